package com.mw.airlabel.ui;

import android.content.Context;
import android.view.View;

import com.draterel.blelibrary.ble.model.BleDevice;
import com.mw.airlabel.R;
import com.mw.airlabel.base.RecyclerAdapter;
import com.mw.airlabel.base.RecyclerViewHolder;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.util.List;

/**
 * Adapter listing Bluetooth devices.
 */
public class DeviceAdapter extends RecyclerAdapter<BleDevice> {
    /**
     * Device list
     */
    List<BleDevice>                       aninBitmapList;
    /**
     * Item click listener
     */
    public ClickListener                  clickListener;

    /**
     * @param context
     * @param aninBitmapList
     */
    public DeviceAdapter(Context context, List<BleDevice> aninBitmapList) {
        // The same list goes to the base adapter and into aninBitmapList, so both start out
        // sharing one list.
        super(context, R.layout.adapter_bt_listitem, aninBitmapList);
        this.aninBitmapList = aninBitmapList;
    }

    /**
     * Sets the device list.
     *
     * @param aninBitmapList
     */
    public void setList(List<BleDevice> aninBitmapList) {
        // The base adapter draws from mData, so it gets the new list too and the rows are rebuilt.
        this.aninBitmapList = aninBitmapList;
        mData = aninBitmapList;
        notifyDataSetChanged();
    }

    @Override
    public void convert(RecyclerViewHolder holder, final BleDevice device) {
        // A null device leaves the row as it was, which can be the name, address and click handler
        // of a reused earlier row.
        if (device != null) {
            if (!device.isDisconnected()) {
                if (device.isConnectting()) {
                    BLogUtil.d("连接中");
                } else {
                    // The result is discarded, so this call has no effect on the row.
                    device.isConnected();
                }
            }
            // Bluetooth name and Bluetooth address
            holder.setText(R.id.tv_item_scan_title, device.getBleName());
            holder.setText(R.id.tv_item_scan_mac, device.getBleAddress());
            // Clicking the item passes the device to the listener
            holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it can be set after the rows have
                    // been built.
                    if (clickListener != null) {
                        clickListener.onClickConnect(device);
                    }
                }
            });
        }
    }

    /**
     * Sets the click listener.
     *
     * @param clickListener
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClickConnect(BleDevice device);

    }

}
