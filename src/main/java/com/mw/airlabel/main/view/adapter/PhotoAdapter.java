/*
 * Shows image paths as photo tiles with Glide; an entry that StringUtil.isNull accepts shows the
 * add icon instead of a photo. Every tile except the one at position 0 shows a remove button.
 * Tapping a tile calls onItemClick and tapping its remove button calls onItemDelete, both with the
 * bind-time position.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mw.airlabel.R;
import com.mw.airlabel.common.utils.StringUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class PhotoAdapter extends SuperAdapter<String> {

    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemDelete(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PhotoAdapter(Context context, List<String> data, int layoutResId) {
        super(context, data, layoutResId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final String imagePath) {
        final ImageView imageView = holder.findViewById(R.id.adapter_photo_iv);
        // Glide accepts either the resource id or the path string, so one load call serves both
        // the add tile and the photo tiles.
        Glide.with(mContext)
                .load(StringUtil.isNull(imagePath) ? R.mipmap.bp_my_feedback_add : imagePath)
                .into(imageView);
        // Position 0 hides the remove button, so the first tile cannot be deleted here; positions
        // 1 and up show it.
        holder.setVisibility(R.id.adapter_remove_iv, layoutPosition == 0 ? View.GONE : View.VISIBLE);
        holder.setOnClickListener(R.id.module_parent, v -> {
            if (onItemClickListener == null) {
                return;
            }

            onItemClickListener.onItemClick(layoutPosition);
        });

        // This handler and the tile handler are independent, and each is a no-op until a listener
        // is set.
        holder.setOnClickListener(R.id.adapter_remove_iv, view -> {
            if (onItemClickListener == null) {
                return;
            }

            onItemClickListener.onItemDelete(layoutPosition);
        });
    }
}
