/*
 * Lists the child categories of one header row, marking one selected child with a visible icon and
 * highlight text color. Tapping a child makes it the selection, redraws the list and hands that
 * child to an optional listener. getCurItem lets the parent read the current choice when its
 * header is tapped. The list belongs to the parent's holder, which refills it and then notifies
 * this adapter.
 */
package com.mw.airlabel.main.view.adapter.group;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.CategoryItemBean;

import java.util.List;

public class DeviceConnectChildAdapter extends RecyclerView.Adapter<DeviceConnectChildAdapter.ViewHolder> {

    /**
     * Shared with the parent holder and refilled there; this adapter only reads it.
     */
    private List<CategoryItemBean> mList;
    private Context mContext;
    /**
     * Index of the selected child, the first child by default; setPosition only stores it and does
     * not redraw.
     */
    private int selectPosition = 0;
    private boolean visibleEnable;

    public DeviceConnectChildAdapter(Context context, List<CategoryItemBean> list, int position) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * RecyclerView's item click listener
     */
    interface OnDeviceClickListener {
        /**
         * @param categoryItemBean 数据对象
         */
        void onClickItem(CategoryItemBean categoryItemBean);
    }

    private OnDeviceClickListener onDeviceClickListener;

    public void setOnDeviceClickListener(OnDeviceClickListener onDeviceClickListener) {
        this.onDeviceClickListener = onDeviceClickListener;
    }

    public void setPosition(int position) {
        this.selectPosition = position;
    }

    /**
     * Returns null for an empty list, otherwise the child at the stored index; example: with three
     * children and the third tapped, it returns the third child.
     */
    public CategoryItemBean getCurItem(){
        if (mList.size()>0){
            return mList.get(selectPosition);
        }
        return null;
    }

    public void setVisibleEnable(boolean visibleEnable) {
        this.visibleEnable = visibleEnable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_child_type, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getName());
        // Only the selected row shows its icon; the others use INVISIBLE, so the icon keeps its
        // space and the titles stay aligned.
        if (selectPosition == position) {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextColor(Color.parseColor("#6181EF"));

        } else {
            holder.ivIcon.setVisibility(View.INVISIBLE);
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is stored before the redraw, so the rebind moves the icon to this
                // row; the listener then gets the tapped child from the current list.
                selectPosition = position;
                notifyDataSetChanged();
                if (onDeviceClickListener!=null){
                    onDeviceClickListener.onClickItem(mList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields; a missing id throws when the row is created.
            ButterKnife.bind(this, view);
        }

    }

}
