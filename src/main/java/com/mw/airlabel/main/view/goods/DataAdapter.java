/*
 * A ListView adapter whose rows show eight text fields of each GoodsInfo, in list order. Row views
 * are reused through a ViewHolder stored in the convertView tag, so findViewById runs only when a
 * row is first inflated. The adapter reads the list it was given directly, so a change to that
 * list shows once notifyDataSetChanged is called.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.selnebex.template.core.GoodsInfo;

import java.util.List;

/**
 * Adapter for the goods detail columns beside LeftAdapter's name column: origin, unit, size,
 * level, prices and code of each item in the list it is given.
 */
public class DataAdapter extends BaseAdapter {
    List<GoodsInfo> goodsInfoList;
    Context mContext;

    public DataAdapter(Context mContext, List<GoodsInfo> goodsInfoList) {
        this.mContext = mContext;
        this.goodsInfoList = goodsInfoList;
    }

    @Override
    public int getCount() {
        // The row count follows the list's current size on every call.
        return goodsInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout params on the item root are dropped and the
            // ListView supplies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list, null);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tvUnit = (TextView) convertView.findViewById(R.id.tv_unit);
            holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
            holder.tvLeve = (TextView) convertView.findViewById(R.id.tv_leve);
            holder.tvPrice1 = (TextView) convertView.findViewById(R.id.tv_price1);
            holder.tvPrice2 = (TextView) convertView.findViewById(R.id.tv_price2);
            holder.tvPricePart = (TextView) convertView.findViewById(R.id.tv_price_part);
            holder.tvGoodsCode = (TextView) convertView.findViewById(R.id.tv_goods_code);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder that was attached when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is written on each bind, so a recycled row never keeps text from its
        // previous item.
        GoodsInfo goodsInfo = goodsInfoList.get(position);
        holder.tvAddress.setText(goodsInfo.getProductOrigin());
        holder.tvUnit.setText(goodsInfo.getProductUnit());
        holder.tvSize.setText(goodsInfo.getProductSize());
        holder.tvLeve.setText(goodsInfo.getProductLevel());
        holder.tvPrice1.setText(goodsInfo.getProductRetailPrice());
        holder.tvPrice2.setText(goodsInfo.getProductSalePrice());
        holder.tvPricePart.setText(goodsInfo.getProductPriceClerk());
        holder.tvGoodsCode.setText(goodsInfo.getProductCode());
        return convertView;
    }

    class ViewHolder {
        TextView tvAddress;
        TextView tvUnit;
        TextView tvSize;
        TextView tvLeve;
        TextView tvPrice1;
        TextView tvPrice2;
        TextView tvPricePart;
        TextView tvGoodsCode;
    }
}
