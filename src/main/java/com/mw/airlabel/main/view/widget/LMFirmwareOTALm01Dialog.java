/*
 * Firmware update prompt that sends a firmware image the caller already holds in memory, through a
 * new CustomSppManager, instead of downloading it. The SendListener posts progress (3), finish (4)
 * and failure (5) messages to mHandler. mHandler then updates the inherited progress bar, or shows
 * a toast and closes the dialog.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mw.airlabel.R;
import com.mw.airlabel.ble.OtaAgreement;
import com.mw.airlabel.main.view.tools.BLogUtil;
import com.mw.airlabel.ui.CustomSppManager;
import com.mw.airlabel.ui.SendListener;

/*******************************************************
 * 蓝牙打印机固件升级提示框
 *
 *******************************************************/
public class LMFirmwareOTALm01Dialog extends LMVersionUpdateDialog implements View.OnClickListener {
    private final String TAG = "LMFirmwareOTADialog";
    private byte[] otaData;


    public LMFirmwareOTALm01Dialog(Context context, int otaLen,byte[] otaData,  boolean canceled) {
        // The parent receives the fixed version strings "0" and "1", and the image length as text
        // in the content slot.
        super(context, "", "0", "1",otaLen+"");
        this.mContext=context;
        this.setCancelable(canceled);
        this.otaData = otaData;
        this.setTitle("发现新固件");
    }

    /**
     * Each callback only builds a message, so the UI work runs on mHandler's looper thread.
     */
    SendListener sendListener = new SendListener() {
        @Override
        public void sending(int progress) {
            BLogUtil.d("============OTA进度："+progress);
            Message message = Message.obtain();
            message.obj = progress;
            message.what = 3;
            mHandler.sendMessage(message);
        }

        @Override
        public void senFail() {
            BLogUtil.d("============OTA失败：");
            Message message = Message.obtain();
            message.what = 5;
            mHandler.sendMessage(message);
        }

        @Override
        public void sendFinish() {
            BLogUtil.d("============OTA成功");
            Message message = Message.obtain();
            message.what = 4;
            mHandler.sendMessage(message);
        }
    };


    private void sendData(){
        BLogUtil.d("=====发送OTA文件数据到设备==");
        // A null image skips the transfer without any message to the user.
        if(otaData!=null){
            new CustomSppManager().updateSystem(otaData,sendListener);
        }
    }

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 3){
                // obj holds the Integer boxed in sending(), and it is unboxed here for the
                // progress bar.
                int percent = (int) msg.obj;
                updateProgressSending(percent);
            }else if(msg.what == 4){
                Toast.makeText(mContext,"升级成功",Toast.LENGTH_SHORT).show();
                dismiss();
            }else if(msg.what == 5){
                Toast.makeText(mContext,"升级失败",Toast.LENGTH_SHORT).show();
                dismiss();
            }
        }
    };


    /**
     * Ignores v and resets the bar and its label to 0%.
     */
    public void updateProgressDealing(float v) {
        Log.d(TAG, " updateProgressDealing v :" + v);
        pb.setProgress(0);
        pbTv.setText(0 + "%");
    }

    public void updateProgressSending(float v) {
        Log.d(TAG, " updateProgressSending v :" + v);
        // The cast truncates, so 99.6 shows as 99%.
        int progress = (int) v;
        pb.setProgress(progress);
        pbTv.setText(progress + "%");
        Log.d(TAG, "sending : " + progress + "%");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.app_btn) {
            // The transfer is started and the dialog is dismissed straight away, so progress and
            // result messages are handled after it has closed.
            sendData();
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        OtaAgreement.getInstance().unListener();
        super.dismiss();
    }
}
