/*
 * Lists labels as an icon loaded with Glide plus a name, and passes row taps to an optional
 * listener. The adapter works on the list passed to its constructor. clear and addAll change that
 * same list but do not notify, so callers call a notify method afterwards for the screen to match.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LabelItemBean;

import java.util.List;

public class ThirdDataAdapter extends RecyclerView.Adapter<ThirdDataAdapter.ThirdDataViewHolder> {

    /**
     * Shared with the caller: clear and addAll change this same list object, and an unmodifiable
     * list would make them throw UnsupportedOperationException.
     */
    private List<LabelItemBean> mItems;
    private Context mContext;

    /**
     * itemclick Listener
     */
    public interface OnItemClickListener {
        /**
         * @param labelItemBean 数据对象
         * @param position      adapter中位置
         */
        void onItemClick(LabelItemBean labelItemBean, int position);
    }

    /**
     * Optional; a null listener turns row taps into no-ops.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ThirdDataAdapter(Context context, List<LabelItemBean> list) {
        this.mContext = context;
        this.mItems = list;
    }

    @Override
    public ThirdDataAdapter.ThirdDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_third_data, parent, false);
        return new ThirdDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ThirdDataAdapter.ThirdDataViewHolder holder, final int position) {
        final LabelItemBean labelItemBean = mItems.get(position);

        // Empty options, so Glide uses its defaults. Loading into a recycled ImageView replaces
        // the earlier request on that view, so a reused row does not end up showing the previous
        // label's picture.
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(mContext).
                load(labelItemBean.getPicture()).
                apply(requestOptions).
                into(holder.itemIconIv);
        holder.itemNameTv.setText(labelItemBean.getLabelName());

        //条目点击事件
        holder.itemBgLL.setOnClickListener(view -> {
            if (onItemClickListener == null) {
                return;
            }
            onItemClickListener.onItemClick(labelItemBean, position);
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ThirdDataViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemBgLL;
        public ImageView itemIconIv;
        public TextView itemNameTv;

        /**
         * The tap target is the module_parent container, so a tap anywhere in the row counts.
         */
        public ThirdDataViewHolder(View view) {
            super(view);
            itemBgLL = view.findViewById(R.id.module_parent);
            itemIconIv = view.findViewById(R.id.adapter_icon_iv);
            itemNameTv = view.findViewById(R.id.adapter_name_tv);
        }
    }

    /**
     * 清空集合
     */
    public void clear() {
        // Empties the shared list without notifying; callers follow with notifyDataSetChanged so
        // the view drops the old rows.
        mItems.clear();
    }

    /**
     * 添加数据集合
     * @param list
     */
    public void addAll(List<LabelItemBean> list) {
        // Appends in order and keeps duplicates; no notify here either, so clear then addAll then
        // one notify refreshes the list in a single pass.
        mItems.addAll(list);
    }

}
