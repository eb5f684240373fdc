/*
 * Shows category titles in a RecyclerView, styling each row from its bean's selected flag and
 * passing row taps to an optional listener. The adapter draws straight from the list it holds, so
 * callers flip the selected flags on the beans and then call setList, or another notify method, to
 * redraw. setList swaps the list and forces a full rebind.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.CategoryLogoItemBean;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.util.List;

public class SecondaryTitleAdapter extends RecyclerView.Adapter<SecondaryTitleAdapter.SecondaryTitleViewHolder> {

    /**
     * Held by reference, so later changes to the caller's list show up on the next bind; a null
     * list makes getItemCount throw.
     */
    private List<CategoryLogoItemBean> mItems;
    private Context mContext;

    /**
     * itemclick Listener
     */
    public interface OnItemClickListener {
        /**
         * @param categoryItemBean 数据对象
         * @param position         adapter中位置
         */
        void onTitleItemClick(CategoryLogoItemBean categoryItemBean, int position);
    }

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SecondaryTitleAdapter(Context context, List<CategoryLogoItemBean> list) {
        this.mContext = context;
        this.mItems = list;
    }

    /**
     * Replaces the backing list and rebinds every row, because notifyDataSetChanged reports no
     * specific positions.
     */
    public void setList(List<CategoryLogoItemBean> list) {
        mItems = list;
        notifyDataSetChanged();
    }

    @Override
    public SecondaryTitleAdapter.SecondaryTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_secondary_title, parent, false);
        return new SecondaryTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SecondaryTitleAdapter.SecondaryTitleViewHolder holder, final int position) {
        final CategoryLogoItemBean logoItemBean = mItems.get(position);

        // Selected rows get the drawable background, a visible line image and blue text. Other
        // rows get a flat color, a line set to INVISIBLE (it keeps its space, so row height does
        // not change) and dark text.
        if (logoItemBean.isSelected()) {
            holder.itemBgLL.setBackgroundResource(R.drawable.btn_logo_bg);
        } else {
            holder.itemBgLL.setBackgroundResource(R.color.lm_f5f5f5);
        }
        holder.iv_line.setVisibility(logoItemBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemNameTv.setTextColor(logoItemBean.isSelected() ? mContext.getResources().getColor(R.color.blue) : mContext.getResources().getColor(R.color.lm_333333));
        holder.itemNameTv.setText(logoItemBean.getName());
        BLogUtil.e("列表：" + logoItemBean.getName());
        //条目点击事件
        holder.itemBgLL.setOnClickListener(view -> {
            if (onItemClickListener == null) {
                return;
            }
            onItemClickListener.onTitleItemClick(logoItemBean, position);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Finds the three row views once per holder, so each bind only updates them.
     */
    public class SecondaryTitleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemBgLL;
        public TextView itemNameTv;
        public ImageView iv_line;

        public SecondaryTitleViewHolder(View view) {
            super(view);
            itemBgLL = view.findViewById(R.id.setting_parent_ll);
            itemNameTv = view.findViewById(R.id.adapter_name_tv);
            iv_line = view.findViewById(R.id.iv_line);
        }
    }
}
