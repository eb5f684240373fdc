/*
 * Sends label images to the connected printer. print checks that the list is non-empty and that a
 * BLE or classic Bluetooth device is connected. printImage then turns every bitmap into one byte
 * stream through PrintImageConvert and sends it off the calling thread, with the outcome coming
 * back through DiyAgreementListener. onPrintEvent wires this to the EventBus, turning a template
 * view into bitmaps and the callbacks into BluetoothEvent posts. The listener lives in a single
 * shared field, so a new job or setListener redirects the callbacks of a job still running.
 */
package com.mw.airlabel.ble;

import android.content.Context;
import android.graphics.Bitmap;

import com.draterel.blelibrary.ble.model.BleDevice;
import com.draterel.blelibrary.spp.BtManager;
import com.draterel.blelibrary.utils.LogUtil;
import com.draterel.blelibrary.utils.ThreadUtils;
import com.draterel.blelibrary.utils.callback.CallBack;
import com.mw.airlabel.AppData;
import com.mw.airlabel.common.event.BluetoothEvent;
import com.mw.airlabel.common.event.PrintEevent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class PrintManager {

    private static PrintManager instance=null;
    /**
     * Read when each callback fires, not when the job starts; printImage and setListener both
     * overwrite it.
     */
    public DiyAgreementListener listener;

    //单例
    public static PrintManager getInstance(){

        if(instance==null){
            instance=new PrintManager();
        }
        return instance;

    }

    /**
     * A null list is treated as empty; in that case, or when no device is connected on either
     * stack, nothing is sent and no listener is called.
     */
    public void print(Context application, List<Bitmap> bitmaps, DiyAgreementListener listener1){

        List<Bitmap> bitmaps1=new ArrayList<>();
        for (int i=0;bitmaps!=null&&i<bitmaps.size();i++){
            bitmaps1.add(bitmaps.get(i));
        }
        if(bitmaps1.size()>0){

            LogUtil.d("开始打印图片");
            if(BleManager.getInstance().getConnectedDevices().size()>0 || BtManager.getBtManager().getConnectedDevices().size()>0){
                //开始打印
                printImage(bitmaps1,listener1);

            }

        }

    }


    /**
     * 打印图片
     * @param bitmaps
     * @param listener1
     */
    public void printImage(List<Bitmap> bitmaps,DiyAgreementListener listener1){
        //将图片转换成数据
        listener=listener1;
        // Conversion runs on the calling thread before the send is scheduled; each page's framing
        // comes from its position in this list.
        final byte[] printData =PrintManager.getInstance().generatedDataByBimtapList(bitmaps);
        final PrintAgreement animAgreement= PrintAgreement.getInstance();

        PrintAgreement. DiyAgreementListener diyAgreementListener=new   PrintAgreement.DiyAgreementListener() {
            @Override
            public void onFinishSend(BleDevice device) {

                if(listener!=null){
                    // The device is dropped and null is passed on.
                    listener.onFinishSend(null);
                }

            }

            @Override
            public void onProgress(BleDevice device, int progress) {
                if(listener!=null){
                    listener.onProgress(device,progress);
                }
            }
            @Override
            public void onError(BleDevice device, int code) {

                if(listener!=null){
                    listener.onError(device,code);
                }
            }
        };

        ThreadUtils.async(new CallBack() {
            @Override
            public void execute() {
                // generatedDataByBimtapList returns null only when a page's data is null; an empty
                // bitmap list gives an empty array, which still goes on to the send below.
                if (printData == null) {
                    diyAgreementListener.onError(null,-1);
                    return;
                }
                LogUtil.d("====发送的打印数据长度:"+printData.length);
                LogUtil.d("====发送的打印:"+AppData.getInstance().getDeviceType());

                //设备类型1通过经典蓝牙(SPP)发送
                if (AppData.getInstance().getDeviceType()== 1){
                    // Writes the whole stream in one call and reports finish or error -1 from its
                    // boolean result; this path never calls onProgress.
                    boolean isNet=BtManager.getBtManager().writeData(printData);
                    if(isNet){
                        diyAgreementListener.onFinishSend(null);
                    }else{
                        diyAgreementListener.onError(null,-1);
                    }
                }else{
                    // Hands the stream to PrintAgreement for the first connected BLE device; if
                    // none is connected by now, no callback fires.
                    List<BleDevice> bleDevices=BleManager.getInstance().getConnectedDevices();
                    if(bleDevices.size()>0){
                        animAgreement.sendMoreDefaultAnim(bleDevices.get(0), printData,diyAgreementListener);
                    }

                }
            }
        });
    }


    /**
     * 对集合中的bitmap 进行处理，供打印
     * @param bitmaps
     * @return
     */
    public byte[] generatedDataByBimtapList(List<Bitmap> bitmaps) {
        // Converts each bitmap with its index and the list size, so the first page gets the job
        // start code and the last the end code, then concatenates all pages in order. A page whose
        // conversion throws is logged and left out, and the indexes of later pages are not
        // shifted. A null list gives an empty array.
        List<byte[]> datas = new ArrayList<>();
        if (bitmaps != null) {
            for (int i=0;i<bitmaps.size();i++) {
                Bitmap bitmap=bitmaps.get(i);
                try {
                    byte[] data = PrintImageConvert.getInstance().printPicture(bitmap,i,bitmaps.size());
                    datas.add(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        List<Byte> byteList = new ArrayList<>();
        for (int i=0;i<datas.size();i++){
            byte[] data=datas.get(i);
            if (data == null) {
                return null;
            }

            for (int j=0;j<data.length;j++){
                byteList.add(data[j]);
            }
        }

        byte[] byteArray = new byte[byteList.size()];
        for (int i=0;i<byteList.size();i++){
            byteArray[i]=byteList.get(i);
        }
        return byteArray;
    }


    /**
     * A job posted on the EventBus (BulkPrintActivity's PrintEevent): every page of its template view
     * times its copies goes out as print() sends PrintNewActivity's, and the printer's answers come
     * back as BluetoothEvents (PRINT_SUCCESS per packet taken, PRINT_FINISH, PRINT_FAILED; overheat
     * only pauses the printer).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintEvent(PrintEevent event) {
        // Runs on the main thread, so rendering, the 100 ms pause per label in PrintImageUtil and
        // the byte conversion all happen there; drawBitmap may return null, which print treats as
        // nothing to send.
        print(event.templetViews.getContext(), PrintImageUtil.drawBitmap(event.templetViews), new DiyAgreementListener() {
            public void onFinishSend(BleDevice bleDevice) {
                post(BluetoothEvent.PRINT_FINISH, 0);
            }

            public void onProgress(BleDevice bleDevice, int progress) {
                post(BluetoothEvent.PRINT_SUCCESS, 0);
            }

            public void onError(BleDevice bleDevice, int code) {
                // Codes 1 and 2 are not posted; every other code, including -1, posts PRINT_FAILED
                // with that code.
                if (code != 1 && code != 2) {
                    post(BluetoothEvent.PRINT_FAILED, code);
                }
            }
        });
    }

    /**
     * Posts a fresh BluetoothEvent on the default bus on each call.
     */
    private static void post(int state, int errorCode) {
        BluetoothEvent event = new BluetoothEvent();
        event.state = state;
        event.errorCode = errorCode;
        EventBus.getDefault().post(event);
    }

    public  void setListener(DiyAgreementListener listener1){
        listener=listener1;
    }



    /**
     * Callbacks for a print job; within PrintManager, onFinishSend always receives null as the
     * device.
     */
    public interface DiyAgreementListener {
        void onFinishSend(BleDevice bleDevice);

        void onProgress(BleDevice bleDevice, int progress);

        void onError(BleDevice bleDevice, int code);
    }
}
