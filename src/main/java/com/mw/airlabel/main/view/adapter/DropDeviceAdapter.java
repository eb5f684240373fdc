/*
 * Drop-down list adapter for device types, where each row shows a picture loaded by Glide and the
 * type's name. Rows are recycled through convertView. A DropDeviceTypeHolder is stored as the
 * view's tag, so the child lookups happen only when a row is first inflated.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.BaseBaseAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.LMDeviceTypeBean;

import java.util.List;

public class DropDeviceAdapter extends BaseBaseAdapter<LMDeviceTypeBean> {
    private final LayoutInflater inflater;

    public DropDeviceAdapter(List<LMDeviceTypeBean> list, Context context) {
        super(list, context);
        // Also sets the inherited context and list fields, which getView reads.
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropDeviceTypeHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the layout's own parameters apply
            // while the list view stays in charge of adding the row.
            convertView = inflater.inflate(R.layout.adapter_popup_devtype, parent, false);
            holder = new DropDeviceTypeHolder();
            holder.itemBgRl = (RelativeLayout) convertView.findViewById(R.id.rl_item_bg);
            holder.itemTypeIv = (ImageView) convertView.findViewById(R.id.iv_item_icon);
            holder.itemTitleTv = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.itemSubTitleTv = (TextView) convertView.findViewById(R.id.tv_item_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (DropDeviceTypeHolder) convertView.getTag();
        }
        LMDeviceTypeBean deviceTypeBean = list.get(position);
        holder.itemTitleTv.setText(deviceTypeBean.getName());
        // The subtitle is set to the same name as the title.
        holder.itemSubTitleTv.setText(deviceTypeBean.getName());
        RequestOptions options = new RequestOptions();
        // Loading into the recycled image view lets Glide replace any earlier request on that
        // view, so a reused row does not end up with another device's picture.
        Glide.with(context)
                .load(deviceTypeBean.getPicturePath())
                .apply(options)
                .into(holder.itemTypeIv);

        return convertView;
    }

    /**
     * Caches one row's child views so a recycled row can be rebound without searching its
     * hierarchy again.
     */
    public static class DropDeviceTypeHolder {
        public RelativeLayout itemBgRl;
        public ImageView itemTypeIv;
        public TextView itemTitleTv, itemSubTitleTv;
    }
}
