/*
 * Shows a two-level list: each category row has a header and an embedded RecyclerView of its
 * children, driven by a DeviceConnectChildAdapter. selectPosition marks one header as expanded and
 * highlighted. Tapping a different header moves the selection and redraws every row, while tapping
 * the current header only toggles its child list in place. Header taps and child taps both go to
 * one OnDeviceItemClickListener. Each holder keeps its own child list and child adapter.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.CategoryItemBean;
import com.mw.airlabel.common.utils.LogUtil;

import io.realm.RealmList;

import java.util.List;

public class DeviceConnectAdapter extends RecyclerView.Adapter<DeviceConnectAdapter.ViewHolder> {
    private static final String TAG = "DeviceConnectAdapter";
    /**
     * Shared by reference with the caller; getItemCount treats null as empty.
     */
    private List<CategoryItemBean> mList;
    private Context mContext;
    /**
     * Index of the expanded header, starting at the first row; setSelectPosition only stores it,
     * so callers notify afterwards to redraw.
     */
    private int selectPosition = 0;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public DeviceConnectAdapter(Context context, List<CategoryItemBean> list) {
        this.mContext = context;
        this.mList = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_type, parent, false);
        return new ViewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_title.setText(mList.get(position).getName());
        // Row 0 shows a line image in place of the arrow icon; every other row shows the arrow.
        if (position == 0) {
            holder.ivLine.setVisibility(View.VISIBLE);
            holder.ivIcon.setVisibility(View.GONE);
        } else {
            holder.ivLine.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.VISIBLE);
        }
        //根据是否被选择来给不同的状态的标题
        if (selectPosition == position) {
            holder.rvItemItem.setVisibility(View.VISIBLE);
            holder.ivIcon.setImageResource(R.mipmap.bp_temp_down);
            holder.tv_title.setTextColor(Color.parseColor("#6181EF"));
            holder.rlTitle.setBackgroundResource(R.drawable.btn_logo_bg);
        } else {
            holder.rvItemItem.setVisibility(View.GONE);
            holder.ivIcon.setImageResource(R.mipmap.bp_template_up);
            holder.tv_title.setTextColor(Color.parseColor("#333333"));
            holder.rlTitle.setBackgroundColor(Color.parseColor("#F5f5f5"));
        }

        holder.rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d(TAG, "=====position:" + position);
                // Tapping the expanded header only flips its children's visibility here, with no
                // redraw, so selectPosition still points at this row while it is collapsed, and a
                // later full rebind expands it again.
                if (position == selectPosition) {
                    selectPosition = position;
                    if (!holder.rvItemItem.isShown()) {
                        holder.rvItemItem.setVisibility(View.VISIBLE);
                        holder.ivIcon.setImageResource(R.mipmap.bp_temp_down);
                    } else {
                        holder.rvItemItem.setVisibility(View.GONE);
                        holder.ivIcon.setImageResource(R.mipmap.bp_template_up);
                    }
                } else {
                    // For a newly tapped header the local toggle runs first, then
                    // notifyDataSetChanged rebinds every row from the new selectPosition, leaving
                    // this row expanded and the previous one collapsed.
                    if (!holder.rvItemItem.isShown()) {
                        holder.rvItemItem.setVisibility(View.VISIBLE);
                        holder.ivIcon.setImageResource(R.mipmap.bp_temp_down);
                    } else {
                        holder.rvItemItem.setVisibility(View.GONE);
                        holder.ivIcon.setImageResource(R.mipmap.bp_template_up);
                    }
                    selectPosition = position;
                    notifyDataSetChanged();
                }
                // Row 0 reports its own bean; other rows report the child adapter's current item,
                // which is null when the row has no children. Example: a freshly built child
                // adapter for row 2 with three children reports (2, first child).
                if (onDeviceClickListener != null) {
                    if (position > 0) {
                        onDeviceClickListener.onClick(position, holder.mRvAdapter.getCurItem());
                    }else {
                        onDeviceClickListener.onClick(position, mList.get(position));
                    }
                }
            }
        });


        // The holder's list is refilled in place. The child adapter is replaced when the holder
        // moves to another row, and otherwise shows this row's children after a notify.
        holder.list.clear();
        // Only a non-empty child list is copied; a null or empty one leaves the embedded list
        // empty.
        if (mList!=null && mList.size()>0){
            List<CategoryItemBean> children = mList.get(position).getChildren();
            if (children!=null && children.size()>0){
                holder.list.addAll(children);
            }
        }

        // The child adapter is created again whenever the holder is bound to a different row, so
        // its position argument and selected child always belong to the current row.
        if (holder.mRvAdapter == null || holder.boundPosition != position) {
            holder.boundPosition = position;
            // A new child adapter starts with its first child selected, so moving a holder to
            // another row also resets the child choice.
            holder.mRvAdapter = new DeviceConnectChildAdapter(mContext, holder.list,position);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            holder.rvItemItem.setLayoutManager(manager);
            holder.rvItemItem.setAdapter(holder.mRvAdapter);

            // Child taps are forwarded as onItemChild; the parent listener is read at tap time, so
            // it may be set after binding.
            holder.mRvAdapter.setOnDeviceClickListener(new DeviceConnectChildAdapter.OnDeviceClickListener() {
                @Override
                public void onClickItem(CategoryItemBean categoryItemBean) {
                    LogUtil.e(TAG,"========categoryItemBean:"+categoryItemBean.getName());
                    if (onDeviceClickListener!=null){
                        onDeviceClickListener.onItemChild(categoryItemBean);
                    }
                }
            });
        } else {
            // Same row bound again: holder.list was refilled in place, so notifying the existing
            // child adapter is enough, and its selected child is kept.
            holder.mRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * RecyclerView's item click listener
     */
    public interface OnDeviceItemClickListener {
        /**
         * @param position         adapter中位置
         * @param categoryItemBean 数据对象
         */
        void onClick(int position, CategoryItemBean categoryItemBean);

        void onItemChild(CategoryItemBean categoryItemBean);
    }

    /**
     * Receives both header and child taps; while it is null, neither is reported.
     */
    private OnDeviceItemClickListener onDeviceClickListener;

    public void setOnDeviceClickListener(OnDeviceItemClickListener onDeviceClickListener) {
        this.onDeviceClickListener = onDeviceClickListener;
    }


    /**
     * RecyclerView 的项的长按监听
     */
    interface OnDeviceItemLongClickListener {
        /**
         * @param position recycleView中条目的位置
         */
        void onLongClick(int position);

    }

    private OnDeviceItemLongClickListener onDeviceItemLongClickListener;

    public void setOnDeviceLongClickListener(OnDeviceItemLongClickListener onDeviceLongClickListener) {
        this.onDeviceItemLongClickListener = onDeviceLongClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_title)
        TextView tv_title;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;

        @BindView(R.id.rv_item)
        RecyclerView rvItemItem;

        @BindView(R.id.iv_line)
        ImageView ivLine;

        /**
         * Per-holder backing list for the child adapter, refilled on every bind; a RealmList
         * created with new is not tied to a Realm and acts as a plain in-memory list.
         */
        private RealmList<CategoryItemBean> list = new RealmList<>();

        private DeviceConnectChildAdapter mRvAdapter;

        /**
         * The row this holder last built its child adapter for; -1 means none yet, so the first
         * bind always creates one.
         */
        private int boundPosition = -1;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields by id; a missing or mistyped view throws here, when the
            // row is created.
            ButterKnife.bind(this, view);

        }


    }


}
