/*
 * Lists FontBean entries by name, falling back to a name taken from the file key, and shows a
 * download icon only for fonts not yet downloaded. Tapping that icon passes the bean and its bound
 * position to the listener.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.FontBean;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class FontsAdapter extends SuperAdapter<FontBean> {

    private Context mContext;

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FontsAdapter(Context context, List<FontBean> items, int layoutResId) {
        super(context, items, layoutResId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final FontBean item) {
        String name = item.getName();
        BLogUtil.d("字体名字："+name);
        if(name == null){
            // No display name: fall back to the file name without its extension
            String fileKey = item.getFileKey();
            // Takes the text between the last slash and the last dot, e.g. "fonts/Sans.ttf"
            // becomes "Sans"; the key needs a dot after its last slash for this range to be valid.
            holder.setText(R.id.font_name_tv, fileKey.substring(fileKey.lastIndexOf("/") + 1, fileKey.lastIndexOf(".")));
        }else{
            holder.setText(R.id.font_name_tv, item.getName());
        }


        if (item.isDownload()) {
            holder.findViewById(R.id.font_download_iv).setVisibility(View.GONE);
        } else {
            holder.findViewById(R.id.font_download_iv).setVisibility(View.VISIBLE);
        }
        // The handler is attached even when the icon is hidden, so it gets taps only while
        // isDownload was false at bind time.
        holder.setOnClickListener(R.id.font_download_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(item, layoutPosition);
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(FontBean bean, int position);
    }
}
