/*
 * Test variant of the firmware prompt that sends an image set beforehand through setOTAData
 * instead of downloading one. On confirm it checks for a connected BLE or SPP device and hands the
 * stored bytes to the shared OtaAgreement. The listener posts progress (3), finish (4) and error
 * (5) messages to mHandler, which drives the inherited progress bar or shows a toast and closes
 * the dialog.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.draterel.blelibrary.spp.BtManager;
import com.mw.airlabel.R;
import com.mw.airlabel.bean.FirmwareVersionBean;
import com.mw.airlabel.ble.BleManager;
import com.mw.airlabel.ble.OtaAgreement;
import com.mw.airlabel.main.view.tools.BLogUtil;

/*******************************************************
 * 蓝牙打印机固件升级提示框
 *
 *******************************************************/
public class LMFirmwareOTATestDialog extends LMVersionUpdateDialog implements View.OnClickListener {
    private final String TAG = "LMFirmwareOTATestDialog";
    private FirmwareVersionBean mVersionBean;

    public LMFirmwareOTATestDialog(Context context,  FirmwareVersionBean versionBean, String currentVersion,  boolean canceled) {
        // The parent receives fixed version strings and empty content text.
        super(context, "", "25", "26","");
        this.mContext=context;
        this.mVersionBean = versionBean;
        // Throws NumberFormatException if currentVersion is not an integer.
        this.mOldVersion = Integer.parseInt(currentVersion);
        this.setCancelable(true);
        this.setTitle("发现新固件");
        otaAgreement = OtaAgreement.getInstance();
    }
    byte[] otaData;

    /**
     * Must be called before the confirm button is pressed, because the stored array is what gets
     * sent.
     */
    public void setOTAData(byte[] otaData){
        this.otaData=otaData;
    }
    OtaAgreement otaAgreement;

    /**
     * Each callback only posts a message, so UI updates happen on mHandler's looper thread rather
     * than on the thread where the OTA code calls back.
     */
    OtaAgreement.OtaAgreementListener listener = new OtaAgreement.OtaAgreementListener() {
        @Override
        public void onFinishSend() {
            BLogUtil.d("============OTA成功");
            Message message = Message.obtain();
            message.what = 4;
            mHandler.sendMessage(message);
        }

        @Override
        public void onProgress(int progress) {
            BLogUtil.d("============OTA进度："+progress);
            Message message = Message.obtain();
            message.obj = progress;
            message.what = 3;
            mHandler.sendMessage(message);
        }

        @Override
        public void onError() {
            BLogUtil.d("============OTA失败：");
            Message message = Message.obtain();
            message.what = 5;
            mHandler.sendMessage(message);
        }
    };


    private void LMBtprinterUpdate(byte[] firmware){
        // Reads firmware.length for the log, so a null array throws here before the connection
        // check.
        BLogUtil.d("=====发送OTA文件数据到设备=="+firmware.length);
        // Nothing is sent and no message is shown unless a BLE or SPP device is connected.
        if(BleManager.getInstance().getConnectedDevices().size()>0 || BtManager.getBtManager().getConnectedDevices().size()>0){
            otaAgreement.sendOTAData(otaData,listener);
        }
    }

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 3){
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
     * Ignores v and resets the bar to 0%.
     */
    public void updateProgressDealing(float v) {
        Log.d(TAG, " updateProgressDealing v :" + v);
        pb.setProgress(0);
        pbTv.setText(0 + "%");
    }

    public void updateProgressSending(float v) {
        Log.d(TAG, " updateProgressSending v :" + v);
        // The cast truncates, e.g. 12.7 becomes 12%.
        int progress = (int) v;
        pb.setProgress(progress);
        pbTv.setText(progress + "%");
        Log.d(TAG, "sending : " + progress + "%");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.app_btn) {
            BLogUtil.d("===needToUpdate:"+needToUpdate);
            // needToUpdate comes from the parent; when it is false the button only closes the
            // dialog.
            if (needToUpdate) {
                LMBtprinterUpdate(otaData);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        // Detaches the OtaAgreement listener on every close, including closes triggered by the
        // finish and error messages.
        OtaAgreement.getInstance().unListener();
        super.dismiss();
    }
}
