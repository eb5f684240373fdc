/*
 * Hosts a TempletView and turns touches on it into selection changes, scale and gesture callbacks,
 * and undo records. dispatchTouchEvent runs first on each event. On a press it either marks a hit,
 * or clears the selection and reports a single- or multi-selection click to the listener.
 * onTouchEvent then sends two-finger events to the scale detector and all others to the gesture
 * detector. It also snapshots the touched item on a press and compares it on release. Until
 * setTempletView is called, all touches are consumed and ignored.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mw.airlabel.main.view.listener.LMOnSingeClickListener;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.selnebex.template.TempletView;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.util.LMOperationInfo;

public class LMMyFrameLayout extends FrameLayout {
    private int mStatueBarH = 0;
    private int mScreenW;
    private int mScreenH;
    private int mNavigationBarH = 0;
    private int mMenuH = 0;
    private boolean isShowMenu = true;
    private Handler mHandler = new Handler();
    private OnDoubleClickListener mDoubleListener;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    private ItemView currSelectItemView;
    private Item item;
    /**
     * Reported through isSelected; it is true only between a press that hits the template and the
     * following release.
     */
    boolean selected = false;
    private LMOnSingeClickListener lmOnSingeClickListener;

    public void setLmOnSingeClickListener(LMOnSingeClickListener lmOnSingeClickListener) {
        this.lmOnSingeClickListener = lmOnSingeClickListener;
    }

    public LMMyFrameLayout(Context context) {
        this(context, null);
    }

    public LMMyFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LMMyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenW = dm.widthPixels;
        mScreenH = dm.heightPixels;
    }

    /**
     * 检查是否存在虚拟按键
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // True only when the device has neither a permanent menu key nor a hardware back key,
        // which is taken to mean that on-screen keys are shown.
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasPermanentMenuKey && !hasBackKey;
    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the system dimen is missing, so the height stays 0 in that
        // case, and also on devices with hardware keys.
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0 && checkDeviceHasNavigationBar(context)) {
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public void setScaleGestureDetector(ScaleGestureDetector scaleGestureDetector) {
        this.scaleGestureDetector = scaleGestureDetector;
    }

    private TempletView templetView;

    public void setTempletView(TempletView templetView) {
        this.templetView = templetView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    private float mY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event even without a template, so the layout keeps receiving
        // the rest of the gesture.
        if (templetView == null) {
            return true;
        }
        // Two-finger events go only to the scale detector and return early, so the gesture
        // detector and the snapshot logic below never see them.
        if (event.getPointerCount() == 2) {
            if (scaleGestureDetector != null) {
                scaleGestureDetector.onTouchEvent(event);
            }
            return true;
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On a hit, copyToOld gives a snapshot of the selected item's state before the
                // drag. On a miss both fields are cleared, so the release records nothing.
                if (templetView != null && templetView.canClick(event, mY)) {
                    currSelectItemView = templetView.getSelectedView();
                    if (currSelectItemView != null) {
                        item = currSelectItemView.copyToOld();
                    }
                } else {
                    item = null;
                    currSelectItemView = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // In multi-selection mode the snapshot is replaced by the start item that the
                // template keeps for the group move.
                if (!templetView.isSingleSelection()) {
                    currSelectItemView = templetView.getSelectedView();
                    item = templetView.getNotSingleMoveItemViewStartItem();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (item != null && currSelectItemView != null) {
                    // The before and after states are compared by their toString output. If they
                    // differ, an LMOperationInfo holding the view and its old item is added to the
                    // template's operation history.
                    if (item.toString().equals(currSelectItemView.getmItem().toString())) {
                        //没有任何移动和变更
                        Log.e("zora", "没有任何变动，不做处理");
                    } else {
                        Log.e("zora", "变动了，需要处理");
                        templetView.getLmOperationUtil().addNewOperation(new LMOperationInfo(currSelectItemView, item));
                    }
                }
                // Clears the template's saved multi-move start item after each release in
                // multi-selection mode.
                if (!templetView.isSingleSelection()) {//如果是移动并且不是单选的，需要恢复
                    templetView.clearNotSingleMoveItemViewStartItem();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    private int clickNum = 0;
    private long preTime = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (templetView == null) {
            return true;
        }
        // Runs before onTouchEvent, so the selection state is settled before the press is
        // snapshotted.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (templetView != null && templetView.canClick(ev, mY)) {
                selected = true;
            } else {
                if (templetView != null) {
                    // A press that misses clears the selection. If the template was in
                    // multi-selection mode, it switches back to single selection and onDanClick
                    // fires; otherwise onDanSingeClick fires.
                    templetView.unSelecte();
                    if (!templetView.isSingleSelection()) {
                        templetView.setSingleSelection(true);
                        if (lmOnSingeClickListener != null) {
                            lmOnSingeClickListener.onDanClick();
                        }
                    } else {
                        if (lmOnSingeClickListener != null) {
                            lmOnSingeClickListener.onDanSingeClick();
                        }
                    }
                    selected = false;
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            selected = false;
            templetView.setNeedShowRele(false);
        }
        // After the selection bookkeeping, the event is still dispatched normally to the children
        // and to onTouchEvent.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void updateHeight(boolean displayAllBlock) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setDoubleListener(OnDoubleClickListener listener) {
        mDoubleListener = listener;
    }

    /**
     * Returns the offset that is passed to canClick with each press.
     */
    public float getMY() {
        return mY;
    }
}
