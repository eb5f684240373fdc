/*
 * Shows label templates in one of two modes set by mHistoryType. Mode 2 draws network
 * LabelItemBean entries from mItems, and any other mode draws local Templet entries from
 * mLocalItems; count, bind and selection methods all branch on that field. One index, select, gets
 * a red background. In edit mode each row shows a checkbox, and a tap toggles the entry's select
 * status and reports it to the checked-change listener instead of sending an item click. clear,
 * removeLocal and addAllLocal change the held lists in place.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LabelItemBean;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.core.Templet;

import java.util.List;

public class GoodsSelectTemplateAdapter extends RecyclerView.Adapter<GoodsSelectTemplateAdapter.HomeHistoryViewHolder> {
    private static final int BTN_PRINT = 0;
    private static final int BTN_SAVE = 1;
    private static final int BTN_NetWork = 2;

    private Context mContext;
    private List<Templet> mLocalItems;



    /**
     * -1 matches no position, so no row is highlighted until setSelect is called.
     */
    private int select = -1 ;

    public class HomeHistoryViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rl_item_bg;
        public RelativeLayout itemBgRl;
        public TextView       itemTagName;
        public TextView       itemTagWh;
        public TextView       itemTagType;
        public ImageView      itemTagIcon;
        public CheckBox       itemCheckBox;

        public HomeHistoryViewHolder(View view) {
            super(view);

            itemBgRl = (RelativeLayout) view.findViewById(R.id.rl_item_bg);
            itemTagName = (TextView) view.findViewById(R.id.tv_tag_name);
            itemTagWh = (TextView) view.findViewById(R.id.tv_tag_wh);
            itemTagType = (TextView) view.findViewById(R.id.tv_tag_type);
            itemTagIcon = (ImageView) view.findViewById(R.id.iv_tag_icon);
            itemCheckBox = (CheckBox) view.findViewById(R.id.cb_history_edit);
        }
    }

    /**
     * Any value outside 0..count-1 clears the highlight, since bind compares it with each
     * position.
     */
    public void setSelect(int i){
        select = i;
        GoodsSelectTemplateAdapter.this.notifyDataSetChanged();
    }
    /**
     * Only swaps the reference; rows are not redrawn until a later notify, such as the one in
     * setSelect, and the mode is left unchanged.
     */
    public void setList(List<Templet> list){
        mLocalItems = list ;
    }


    // 1 = local templates, 2 = network labels
    private int mHistoryType = 1;
    private boolean mAllChecked = false;
    private boolean mIsEditing = false;

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemCheckedChangeListener onCheckedChangeListener;
    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }


    /**
     * Leaves both lists null and the mode at 1, so setList must supply a list before the view asks
     * for getItemCount.
     */
    public GoodsSelectTemplateAdapter(Context context) {
        mContext = context;
    }

    /**
     * Starts in network mode with mItems; mLocalItems stays null.
     */
    public GoodsSelectTemplateAdapter(Context context, List<LabelItemBean> local) {
        mContext = context;
        mItems = local;
        mHistoryType = 2;
    }

    /**
     * type sets the mode directly; with any value other than 2, the given list is the one drawn.
     */
    public GoodsSelectTemplateAdapter(Context context, List<Templet> items, int type) {
        mContext = context;
        mLocalItems = items;
        mHistoryType = type;
    }

    /**
     * Empties the list for the current mode in place and leaves the other list untouched.
     */
    public void clear() {
        if (mHistoryType ==2){
            if (mItems != null) {
                mItems.clear();
            }
        }else
        {
            if (mLocalItems != null) {
                mLocalItems.clear();
            }
        }

        notifyDataSetChanged();
    }

    public void removeLocal(Templet item) {
        mLocalItems.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Switches to local mode and appends to the existing mLocalItems, which must already be
     * non-null.
     */
    public void addAllLocal(List<Templet> local) {
        mHistoryType = 1;
        mLocalItems.addAll(local);
        notifyDataSetChanged();
    }

    private List<LabelItemBean> mItems;
    /**
     * Replaces mItems with the given list without copying it, so later changes to that list show
     * here after a notify.
     */
    public void addAll(List<LabelItemBean> items) {
        mHistoryType = 2;
        mItems=items;
        Log.e("qob","addAll "+items.size()+" mItes Size "+mItems.size());
        notifyDataSetChanged();
    }

    /**
     * Passing false goes to setCancelAllChecked, which clears every flag and notifies, then the
     * list is notified again. Only the list for the current mode changes.
     */
    public void setAllChecked(boolean isChecked) {
        mAllChecked = isChecked;
        if (mAllChecked) {
            if (mHistoryType == 2) {
                for (int i = 0; i < mItems.size(); i++) {
                    mItems.get(i).setSelectStatus(true);
                }
            } else {
                for (int i = 0; i < mLocalItems.size(); i++) {
                    mLocalItems.get(i).setSelectStatus(true);
                }
            }
        } else {
            setCancelAllChecked();
        }

        notifyDataSetChanged();
    }

    public void setCancelAllChecked() {
        mAllChecked = false;
        if (mHistoryType == 2) {
            for (int i = 0; i < mItems.size(); i++) {
                mItems.get(i).setSelectStatus(false);
            }
        } else {
            for (int i = 0; i < mLocalItems.size(); i++) {
                mLocalItems.get(i).setSelectStatus(false);
            }
        }

        notifyDataSetChanged();
    }

    public void setEditState(boolean isEditing) {
        mIsEditing = isEditing;
        notifyDataSetChanged();
    }

    @Override
    public HomeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_history, parent, false);
        HomeHistoryViewHolder holder = new HomeHistoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeHistoryViewHolder holder, int position) {
        BLogUtil.d("===onBindViewHolder="+mHistoryType);
        if (mHistoryType ==2){
            LabelItemBean item = mItems.get(position);
            Glide.with(mContext).load(item.getPicture()).apply(new RequestOptions()).into(holder.itemTagIcon);
            holder.itemTagName.setText(item.getLabelName());
            // Size text is width, "*", length, then "mm", so 40 and 30 give "40*30mm"; local
            // templates use height in place of length.
            holder.itemTagWh.setText(item.getLabelWidth() + "*" + item.getLabelLength() + "mm");
            holder.itemTagType.setText(R.string.lm_history_net_label);
            if (position == select ){
                holder.itemBgRl.setBackgroundResource(R.drawable.item_template_red_bg);
            }else {
                holder.itemBgRl.setBackgroundResource(R.drawable.item_template_bg);
            }
        }else
        {

            Templet item = mLocalItems.get(position);

            holder.itemTagName.setText(item.getLabelName());
            holder.itemTagWh.setText(item.getLabelWidth() + "*" + item.getLabelHeight() + "mm");
            String picpath= item.getPicPath();


            Log.d("PIC-TEST","pic path: " + picpath+"  item.isSelectStatus():"+item.isSelectStatus());

            try {
                // decodeFile returns null when the path cannot be decoded, and setting null clears
                // the icon left from a recycled row.
                Bitmap bitmap = BitmapFactory.decodeFile(picpath);
                holder.itemTagIcon.setImageBitmap(bitmap);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            holder.itemTagType.setText(R.string.lm_history_local_label);
            if (position == select){
                holder.itemBgRl.setBackgroundResource(R.drawable.item_template_red_bg);
            }else {
                holder.itemBgRl.setBackgroundResource(R.drawable.item_template_bg);
            }
        }

         // The checkbox is hidden when not editing and shown with the item's selection state
         // in edit mode.
         if (!mIsEditing) {
            holder.itemCheckBox.setVisibility(View.GONE);
        } else {
            holder.itemCheckBox.setVisibility(View.VISIBLE);
            // The checked state comes from the bean, so it stays correct when views are recycled.
            holder.itemCheckBox.setChecked(mHistoryType == 2 ? mItems.get(position).isSelectStatus() : mLocalItems.get(position).isSelectStatus());
        }

        // position is the index captured at bind time. An item click listener is needed even in
        // edit mode, because the null check comes before the edit branch.
        holder.itemBgRl.setOnClickListener(view -> {
            if (onItemClickListener == null) {
                return;
            }
            if (mIsEditing) {
                // Toggle the selection state of the tapped item
                boolean isCheck = false;
                if (mHistoryType == 2) {
                    LabelItemBean item = mItems.get(position);
                    if (item.isSelectStatus()) {
                        item.setSelectStatus(false);
                    }else{
                        item.setSelectStatus(true);
                        isCheck = true;
                    }
                }else{
                    Templet item = mLocalItems.get(position);

                    if (item.isSelectStatus()) {
                        item.setSelectStatus(false);
                    }else{
                        item.setSelectStatus(true);
                        isCheck = true;
                    }
                }

                // isCheck is true only when this tap turned selection on.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onItemChecked(position, isCheck);
                }

                // Redraws all rows so the toggled checkbox shows the new flag.
                notifyDataSetChanged();
                return;
            }

            onItemClickListener.onItemClick(position);
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list for the current mode; the other list may be null.
        if (mHistoryType == 2) {
            return mItems.size();
        }
        return mLocalItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemCheckedChangeListener {
        void onItemChecked(int position, boolean isChecked);
    }

}
