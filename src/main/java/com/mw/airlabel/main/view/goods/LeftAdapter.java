/*
 * Adapter for a list of goods that shows each product name with a checkbox. The checkbox is
 * visible only while isEidt is true and mirrors each item's selected flag. A tap on a row is
 * passed to ClickItemListener as that row's position. Rows are read from the list given to the
 * constructor on every bind.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.selnebex.template.core.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

public class LeftAdapter extends BaseAdapter {
    List<GoodsInfo> goodsInfoList = new ArrayList<>();
    Context mContext;
    ClickItemListener clickItemListener;
    private boolean isEidt;

    public LeftAdapter(Context mContext, List<GoodsInfo> goodsInfoList) {
        this.mContext = mContext;
        this.goodsInfoList = goodsInfoList;
    }

    @Override
    public int getCount() {
        return goodsInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift when items are inserted or removed.
        return position;
    }

    public boolean isEidt() {
        return isEidt;
    }

    public void setEidt(boolean eidt) {
        isEidt = eidt;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A row is inflated only when none is recycled, and its two child views are cached in the
        // tag so later binds reuse them.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_left_list, null);
            viewHolder.tvLeft = (TextView) convertView.findViewById(R.id.tv_left);
            viewHolder.cbGoods = (CheckBox) convertView.findViewById(R.id.cb_goods);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // isEidt is read on each bind, so changing it shows only after rows are bound again, e.g.
        // after notifyDataSetChanged.
        if (isEidt) {
            viewHolder.cbGoods.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbGoods.setVisibility(View.GONE);
        }
        viewHolder.tvLeft.setText(goodsInfoList.get(position).getProductName());
        // Shows the stored flag only; nothing here writes a checkbox toggle back to the item.
        viewHolder.cbGoods.setChecked(goodsInfoList.get(position).getSelected());

        // Set on every bind so that a recycled row reports its current position, not the one it
        // was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItemListener != null) {
                    BLogUtil.d("====convertView:" + position);
                    clickItemListener.onItem(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvLeft;
        CheckBox cbGoods;
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public interface ClickItemListener {
        void onItem(int position);
    }
}
