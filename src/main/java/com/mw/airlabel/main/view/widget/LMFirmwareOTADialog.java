/*
 * Shows a firmware update prompt for a connected printer and, when the user confirms, downloads
 * the firmware file named by the version bean's file key and streams it to the device through the
 * shared OtaAgreement instance. The OTA listener turns progress, finish and error callbacks into
 * Handler messages with codes 3, 4 and 5. mHandler applies them to the inherited progress bar, or
 * shows a toast and closes the dialog. Every close goes through the overridden dismiss.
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
import com.mw.airlabel.common.http.MwLabelHttpHelper;
import com.mw.airlabel.main.view.tools.BLogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

/*******************************************************
 * 蓝牙打印机固件升级提示框
 *
 *******************************************************/
public class LMFirmwareOTADialog extends LMVersionUpdateDialog implements View.OnClickListener {
    private final String TAG = "LMFirmwareOTADialog";
    private FirmwareVersionBean mVersionBean;

    public LMFirmwareOTADialog(Context context,  FirmwareVersionBean versionBean, String currentVersion,  boolean canceled) {
        super(context, "", currentVersion, versionBean.getVersion(),versionBean.getContent());
        this.mContext=context;
        this.mVersionBean = versionBean;
        // Throws NumberFormatException if currentVersion is not a plain integer, so callers must
        // pass a numeric version string.
        this.mOldVersion = Integer.parseInt(currentVersion);
        this.setCancelable(canceled);
        this.setTitle("发现新固件");
        otaAgreement = OtaAgreement.getInstance();
    }

    OtaAgreement otaAgreement;

    /**
     * Callbacks only post messages, and all UI work happens in mHandler on the looper of the
     * thread that built the dialog. Code 3 carries the progress as an Integer in obj, code 4 means
     * finished, and code 5 means failed.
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


    private void LMBtprinterUpdate(byte[] otaData){
        BLogUtil.d("=====发送OTA文件数据到设备=="+otaData.length);
        // Data is sent only when at least one BLE or SPP device is connected. Otherwise the call
        // returns with no toast and no callback.
        if(BleManager.getInstance().getConnectedDevices().size()>0 || BtManager.getBtManager().getConnectedDevices().size()>0){
            otaAgreement.sendOTAData(otaData,listener);
        }
    }

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 3){
                // obj was boxed from an int in onProgress, so this cast unboxes it back for the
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
     * Ignores v and always resets the bar and its label to 0%.
     */
    public void updateProgressDealing(float v) {
        Log.d(TAG, " updateProgressDealing v :" + v);
        pb.setProgress(0);
        pbTv.setText(0 + "%");
    }

    public void updateProgressSending(float v) {
        Log.d(TAG, " updateProgressSending v :" + v);
        // The cast truncates, so 42.9 shows as 42%.
        int progress = (int) v;
        pb.setProgress(progress);
        pbTv.setText(progress + "%");
        Log.d(TAG, "sending : " + progress + "%");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the confirm button is handled; when needToUpdate is false it just closes the
        // dialog.
        if (i == R.id.app_btn) {
            BLogUtil.d("===needToUpdate:"+needToUpdate);
            if (needToUpdate) {
                BLogUtil.d("===mVersionBean:"+mVersionBean.toString());
                // A null or empty file key gives a toast and leaves the dialog open.
                if (mVersionBean.getFilekey() != null && mVersionBean.getFilekey().length()>0) {
                    String filekey = mVersionBean.getFilekey();
                    BLogUtil.d("=====下载OTA文件："+filekey);
                    // A null body and a failed download both end in the same toast, and the dialog
                    // stays open so the button can be pressed again.
                    MwLabelHttpHelper.downloadFile(filekey).subscribe((ResponseBody responseBody) -> {
                        Log.e("qob","downloadFile ota");
                        if (responseBody != null) {
                            try {
                                // bytes() reads the whole body into memory. An empty file skips
                                // the transfer without a message, and an IOException is only
                                // printed.
                                byte[] tFirmwareData = responseBody.bytes();
                                Log.e("qob","downloadFile ota tFirmwareData "+tFirmwareData.length);
                                if (tFirmwareData.length > 0) {
                                    // 开始数据升级
                                    updateProgress(0);
                                    LMBtprinterUpdate(tFirmwareData);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(mContext, "下载升级文件异常!", Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> Toast.makeText(mContext, "下载升级文件异常!", Toast.LENGTH_SHORT).show());

                } else {
                    Toast.makeText(mContext, "下载地址为空!", Toast.LENGTH_SHORT).show();

                }
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        // Runs on every close path, including the finish and error messages, so unListener on the
        // shared OtaAgreement is called however the dialog ends.
        OtaAgreement.getInstance().unListener();
        super.dismiss();
    }
}
