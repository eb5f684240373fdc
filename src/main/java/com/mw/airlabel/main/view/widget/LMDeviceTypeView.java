/*
 * Shows the user's cached devices as a two-column grid in a focusable popup anchored to the bottom
 * of the screen. The device list is read from CacheDataHelper once, when the object is
 * constructed, so later cache changes only appear in new instances. Picking an item reports its
 * position and bean to the listener and closes the popup; any dismissal, including the one after a
 * pick, then reports position -1 with a null bean. OnLMDeviceClickListener turns the same calls
 * into its own callback.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.common.utils.CacheDataHelper;
import com.mw.airlabel.main.view.adapter.LMPopupTypeAdapter;

import java.util.List;

public class LMDeviceTypeView {
    private Context mContext;
    private OnTypeItemClickListener onItemClickListener;
    private List<LMDeviceTypeBean> mDeviceList;

    public LMDeviceTypeView(Context context, OnTypeItemClickListener onTypeItemClickListener) {
        this.mContext = context;
        this.onItemClickListener = onTypeItemClickListener;
        // Both the adapter and the click handler index into this list, so their positions always
        // refer to the same data.
        mDeviceList = CacheDataHelper.getInstance().getMyDevices();
    }

    public void showDeviceTypePopupWindow(View v) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.lm_devtype_pop, null);
        // The final true makes the popup focusable, so it takes key events such as back, and taps
        // outside it can dismiss it.
        PopupWindow popWnd = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        RecyclerView rvTypePop = contentView.findViewById(R.id.rv_type_pop);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
            }
        });
        rvTypePop.setLayoutManager(gridLayoutManager);
        LMPopupTypeAdapter adapter = new LMPopupTypeAdapter(mContext, mDeviceList);
        adapter.setOnItemClickListener(position -> {
            LMDeviceTypeBean bean = mDeviceList.get(position);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, bean);
            }
            // Closing the popup here also runs the dismiss listener below, so the listener gets
            // (position, bean) first and then (-1, null).
            popWnd.dismiss();
        });
        rvTypePop.setAdapter(adapter);
        popWnd.setOnDismissListener(() -> {
            if (onItemClickListener != null) {
                // This call also follows the close button, outside taps and a pick, so listeners
                // must treat -1 with a null bean as "popup closed".
                onItemClickListener.onItemClick(-1, null);
            }
        });
        // The view passed in is used only to reach its window; the popup is placed at the
        // bottom-left with no offset, and MATCH_PARENT makes it span the full width.
        popWnd.showAtLocation(v, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    public interface OnTypeItemClickListener {
        void onItemClick(int position, LMDeviceTypeBean deviceTypeBean);
    }

    /** Listener with the callback name NewLabelActivity uses; the same (position, bean) calls. */
    public interface OnLMDeviceClickListener extends OnTypeItemClickListener {
        void onLMDeviceTypeCallback(int type, LMDeviceTypeBean deviceTypeBean);

        @Override
        default void onItemClick(int position, LMDeviceTypeBean deviceTypeBean) {
            // The grid position is passed on as the type argument unchanged, so the closing call
            // arrives here as type -1 with a null bean.
            onLMDeviceTypeCallback(position, deviceTypeBean);
        }
    }

}
