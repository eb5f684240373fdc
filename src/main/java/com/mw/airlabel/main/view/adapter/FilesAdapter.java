/*
 * Shows FileBean rows with name and size text and sends three tap targets, delete, row body and
 * preview, to one listener. The listener is read at click time, so with no listener every tap does
 * nothing, and a later setOnItemClickListener call applies to rows already bound.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.bean.FileBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class FilesAdapter extends SuperAdapter<FileBean> {

    private Context mContext;

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FilesAdapter(Context context, List<FileBean> items, int layoutResId) {
        super(context, items, layoutResId);
        mContext = context;
    }

    /**
     * Every bind installs new click handlers, replacing those from the view's previous item when
     * the view is recycled.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final FileBean item) {
        holder.setText(R.id.adapter_name_tv, item.getFileName());
        holder.setText(R.id.adapter_size_tv, item.getFileSize());
        // Delete passes the position captured at this bind along with the bean, while the other
        // two callbacks get only the bean.
        holder.setOnClickListener(R.id.adapter_delete_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onDelete(item, layoutPosition);
            }
        });
        holder.setOnClickListener(R.id.module_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(item);
            }
        });
        holder.setOnClickListener(R.id.adapter_preview_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onPreview(item);
            }
        });

    }


    /**
     * One implementer handles all three actions; they cannot be registered separately.
     */
    public interface OnItemClickListener {
        void onItemClick(FileBean bean);
        void onDelete(FileBean bean, int position);
        void onPreview(FileBean bean);
    }
}
