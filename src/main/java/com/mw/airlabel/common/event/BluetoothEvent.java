package com.mw.airlabel.common.event;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.Templet;

import java.util.List;

/**
 * 返回蓝牙状态、控制蓝牙打印、停止的事件
 */
public class BluetoothEvent {
    /**
     * Defaults to 0, so it differs from the other states only by not being assigned.
     */
    public static int CONNECTED;  //已连接
    public static int DISCONNECTED = 1; //未连接

    public static int PRINT_SUCCESS = 2; //发送成功
    public static int PRINT_FAILED = 3; //发送失败

    public static int PRINT_START = 4; //发送开始

    public static int PRINT_FINISH = 5; //发送结束

    public String showName;
    public String showMacAddr;
    /**
     * -1 means no state has been set yet.
     */
    public int state = -1;

    //是否多图打印
    public boolean isMutlPrint;
    public Templet templet; //打印模板

    public List<Templet> templets; //打印模板集合

    /**
     * Only meaningful when isMutlPrint is true.
     */
    public int currenIndex; //多图打印时，当前打印的索引

    public List<Item> itemLists;
    public int total;
    /** With PRINT_FAILED: the printer's answer (0 low power, 3 no paper) or -1 when the SPP write failed. */
    public int errorCode;


    @Override
    public String toString() {
        // itemLists and total are left out of the string.
        return "BTEvent{" +
                "state=" + state +
                ", showName='" + showName + '\'' +
                ", templet=" + templet +
                ", isMutlPrint=" + isMutlPrint +
                ", templets=" + templets +
                ", currenIndex=" + currenIndex +
                '}';
    }
}
