/*
 * Shows a list of drawable resource ids, each as the background of a row, and reports the tapped
 * row's position to a listener.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;

import com.mw.airlabel.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ModuleAdapter extends SuperAdapter<Integer> {

    public interface OnItemClickListener {
        void onItemClick(int layoutPosition);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ModuleAdapter(Context context, List<Integer> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final Integer iconResId) {
        // Each Integer is unboxed as a drawable resource id, so entries must be non-null and name
        // existing drawables.
        holder.setBackgroundResource(R.id.rl_module_parent, iconResId);
        holder.setOnClickListener(R.id.module_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any row is tapped.
                onItemClickListener.onItemClick(layoutPosition);
            }
        });
    }
}
