/*
 * Renders ExcelBean entries as rows that show a column label, a code-type label and a lock image.
 * Column entries pass edit taps to an item listener unless they are locked, in which case a toast
 * is shown instead. They pass lock taps, with the bound position, to a separate lock listener.
 * Sheet and row entries get both click targets cleared. The adapter only reads isLock, when
 * drawing and when clicked, and never changes it.
 */
package com.mw.airlabel.main.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.ExcelBean;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.main.view.activity.ExcelOpenActivity;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ExcelOpenAdapter extends SuperAdapter<ExcelBean> {

    private Context mContext;

    private ExcelOpenAdapter.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private ExcelOpenAdapter.OnItemLockListener onItemLockListener;
    /**
     * Registers the lock listener.
     */
    public void setOnItemLockListener(OnItemLockListener onItemLockListener) {
        this.onItemLockListener = onItemLockListener;
    }

    public ExcelOpenAdapter(Context context, List<ExcelBean> items, int layoutResId) {
        super(context, items, layoutResId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final ExcelBean  item) {

        TextView adapterExcelContentTv = (TextView) holder.findViewById(R.id.adapter_excel_content_tv);
        TextView adapterExcelZhTv = (TextView) holder.findViewById(R.id.adapter_excel_zh_tv);
        ImageView adapterExcelLockIv = (ImageView) holder.findViewById(R.id.select_image_icon);

        // The content text is the column title string, a space, then the bean's content.
        adapterExcelContentTv.setText(mContext.getString(R.string.excel_cloum_title) + " " + item.getContent());
        String zhStr;
        // Only the two code types have their own labels; any other zhType value is shown with the
        // text label.
        if (item.getZhType() == ExcelOpenActivity.TYPE_ONE) {
            zhStr = mContext.getString(R.string.zh_onecode);
        } else if (item.getZhType() == ExcelOpenActivity.TYPE_TWO) {
            zhStr = mContext.getString(R.string.zh_twocode);
        } else {
            zhStr = mContext.getString(R.string.zh_text);
        }

        adapterExcelZhTv.setText(zhStr);

        // The image is the inverse of the flag: a locked entry shows the normal checkbox
        // background and an unlocked one shows the checked background.
        if (item.isLock()) {
           adapterExcelLockIv.setBackgroundResource(R.drawable.common_checkbox_normal);
        } else {
            adapterExcelLockIv.setBackgroundResource(R.drawable.common_checkbox_checked);
        }

        // Sheet and row entries get no click listeners. A recycled view that was once bound to a
        // column has its old listeners cleared.
        if (!item.isSheet() && !item.isRow()) {
            holder.findViewById(R.id.adapter_excel_edit_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isLock is read at click time, so a lock change counts on the next tap even
                    // before the row is rebound. An unlocked entry returns after the listener call
                    // whether or not a listener is set, so the toast appears only for locked
                    // entries.
                    if (!item.isLock()) {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(item);
                        return;
                    }
                    WidgetUtil.showToast(R.string.excel_lock, mContext);
                }
            });

            holder.findViewById(R.id.adapter_excel_jy_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bean plus the position captured at bind time; nothing here
                    // changes isLock, so the image updates only when the row is rebound.
                    if (onItemLockListener != null) {
                        onItemLockListener.onItemLock(item, layoutPosition);
                    }
                }
            });
        } else {
            holder.findViewById(R.id.adapter_excel_edit_ll).setOnClickListener(null);
            holder.findViewById(R.id.adapter_excel_jy_ll).setOnClickListener(null);
        }


    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(ExcelBean bean);
    }

    public interface OnItemLockListener {
        void onItemLock(ExcelBean bean, int position);
    }
}
