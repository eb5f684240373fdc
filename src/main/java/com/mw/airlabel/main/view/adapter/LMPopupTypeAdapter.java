/*
 * Shows device-type beans as rows with a picture and two text lines, and sends the tapped row's
 * position to a listener. The constructor keeps the caller's list, onCreateViewHolder inflates
 * each row and caches its four views, and onBindViewHolder fills them and sets the tap handler.
 * The list is read directly by both binding and getItemCount, so it must be non-null, and its
 * entries must be non-null because bean methods are called on them without checks.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LMDeviceTypeBean;

import java.util.List;

public class LMPopupTypeAdapter extends RecyclerView.Adapter<LMPopupTypeAdapter.LMPopupTypeViewHolder> {

    private Context mContext;
    private List<LMDeviceTypeBean> mDeviceTypeBeans;

    public interface OnItemClickListener {
        void onItemClick(int layoutPosition);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * The raw List is stored as a List of LMDeviceTypeBean without checking; each element is cast
     * only when its row is bound.
     */
    public LMPopupTypeAdapter(Context context, List deviceTypeBeans) {

        mContext = context;
        mDeviceTypeBeans = deviceTypeBeans;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public LMPopupTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to add it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_popup_devtype, parent, false);

        return new LMPopupTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LMPopupTypeViewHolder holder, int position) {

        LMDeviceTypeBean bean = mDeviceTypeBeans.get(position);
        holder.itemTitleTv.setText(bean.getName());
        holder.itemSubTitleTv.setText(bean.getName());
        // Glide loads the picture path into the icon with no placeholder or transform, since
        // RequestOptions is empty.
        Glide.with(mContext).load(bean.getPicturePath()).apply(new RequestOptions()).into(holder.itemTypeIv);
        // The position captured here is the one at bind time; the listener field is read only when
        // the row is tapped, so it may be set after binding.
        holder.itemBgRl.setOnClickListener(v -> {

            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }

        });

    }

    @Override
    public int getItemCount() {
        return mDeviceTypeBeans.size();
    }

    public class LMPopupTypeViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemBgRl;
        public ImageView itemTypeIv;
        public TextView itemTitleTv;
        public TextView itemSubTitleTv;

        public LMPopupTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBgRl = itemView.findViewById(R.id.rl_item_bg);
            itemTypeIv = itemView.findViewById(R.id.iv_item_icon);
            itemTitleTv = itemView.findViewById(R.id.tv_item_title);
            itemSubTitleTv = itemView.findViewById(R.id.tv_item_subtitle);
        }
    }
}
