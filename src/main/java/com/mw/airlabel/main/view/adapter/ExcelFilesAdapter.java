/*
 * Binds a list of file path strings to rows, showing only the part after the last slash as the
 * name and hiding the delete and preview views. Taps on the row body pass the row position to a
 * listener, which is read when the click happens, so it may be set or replaced after rows are
 * bound.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;

import com.mw.airlabel.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ExcelFilesAdapter extends SuperAdapter<String> {

    private Context mContext;

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ExcelFilesAdapter(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
        mContext = context;
    }

    /**
     * Each click handler captures the layout position from this bind, so it reports the position
     * the row had when it was last bound. Example: "/data/files/list.xlsx" shows "list.xlsx"; a
     * string with no slash gives lastIndexOf -1, so the whole string is shown.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, String item) {
        if (item != null) {
            holder.setText(R.id.adapter_name_tv, item.substring(item.lastIndexOf("/") + 1));
        }
        holder.findViewById(R.id.adapter_delete_ll).setVisibility(View.GONE);
        holder.setOnClickListener(R.id.module_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(layoutPosition);
            }
        });
        holder.setOnClickListener(R.id.adapter_preview_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemPreviewClick(layoutPosition);
                }
            }
        });
        holder.findViewById(R.id.adapter_preview_tv).setVisibility(View.GONE);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemPreviewClick(int position);
    }
}
