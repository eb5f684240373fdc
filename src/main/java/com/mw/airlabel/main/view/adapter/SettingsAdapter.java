/*
 * Binds settings rows through SuperAdapter, which inflates the layout id given to the constructor.
 * The only per-row work here is a click handler on the row's parent layout that forwards the bean
 * and its layout position to an optional listener. No view text is set from the bean in this
 * class.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.bean.SettingBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SettingsAdapter extends SuperAdapter<SettingBean> {

    private Context mContext;

    /**
     * itemclick Listener
     */
    public interface OnItemClickListener {
        /**
         * @param bean     数据对象
         * @param position 条目位置
         */
        void onItemClick(SettingBean bean, int position);
    }

    /**
     * Optional; when null, taps are ignored. It is read at click time, so it can be set after rows
     * are bound.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SettingsAdapter(Context context, List<SettingBean> items, int layoutResId) {
        super(context, items, layoutResId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final SettingBean item) {
        item.getType();

        // Registered again on every bind, so a recycled row reports the item and layout position
        // it currently shows.
        holder.setOnClickListener(R.id.setting_parent_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(item, layoutPosition);
            }
        });
    }
}
