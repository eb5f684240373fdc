/*
 * Lists Excel column beans through SuperAdapter, titling each row with a localized label plus the
 * bean's content and a second text chosen by the adapter-wide itemType. SuperAdapter inflates the
 * layout id given to the constructor, and onBind looks up its views and sets a tap handler on the
 * row parent. A tap passes the bean and its bind-time position to the lock listener.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.ExcelBean;
import com.mw.airlabel.main.view.activity.ExcelOpenActivity;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class LmExcelLieSeleteAdapter extends SuperAdapter<ExcelBean> {

    private Context mContext;
    /**
     * Set once in the constructor and applied to every row; TYPE_ONE and TYPE_TWO from
     * ExcelOpenActivity pick the code labels and any other value picks the text label.
     */
    private int itemType;

    public LmExcelLieSeleteAdapter(Context context, int itemType, List<ExcelBean> data, int layoutResId) {
        // The base adapter inflates layoutResId for each row, so that layout must contain every
        // view id onBind looks up.
        super(context, data, layoutResId);
        mContext = context;
        this.itemType = itemType;
    }

    public interface OnItemClickListener {
        void onItemClick(ExcelBean excelBean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemLockListener onItemLockListener;

    public interface OnItemLockListener {
        void onItemLock(ExcelBean excelBean, int position);
    }

    /**
     * Sets the lock listener. Only that listener is fired on click.
     */
    public void setOnItemLockListener(OnItemLockListener onItemLockListener) {
        this.onItemLockListener = onItemLockListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ExcelBean excelBean) {
        final TextView tvTitle = holder.findViewById(R.id.adapter_excel_content_tv);
        TextView tvYuansu = holder.findViewById(R.id.tv_yuan_su);

        // The title is the localized column label, a space, then the content; content "B" gives
        // the label followed by " B".
        tvTitle.setText(mContext.getString(R.string.excel_cloum_title) + " " + excelBean.getContent());

        Log.e("liu", "itemType=" + itemType);
        // Every row gets the same label, because itemType does not vary per bean.
        if (itemType == ExcelOpenActivity.TYPE_ONE) {
            tvYuansu.setText(mContext.getString(R.string.zh_onecode));
        } else if (itemType == ExcelOpenActivity.TYPE_TWO) {
            tvYuansu.setText(mContext.getString(R.string.zh_twocode));
        } else {
            tvYuansu.setText(mContext.getString(R.string.zh_text));
        }

        // A new anonymous listener is set on each bind and replaces the one left on a recycled
        // row.
        holder.findViewById(R.id.module_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemLockListener != null)
                    onItemLockListener.onItemLock(excelBean, layoutPosition);
            }
        });

    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to SuperAdapter unchanged.
        return super.onCreateViewHolder(parent, viewType);
    }
}
