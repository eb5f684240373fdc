/*
 * A vertical scroll container for the template editing area that sizes itself to the screen minus
 * the system bars and, optionally, a bottom menu. On each touch-down it asks the attached
 * TempletView whether the touch hits something clickable, passing the current scroll offset. A hit
 * marks the template as selected and feeds a 500 ms double-tap detector; a miss clears the
 * selection. While selected, touches go to the injected GestureDetector instead of normal
 * scrolling, and every scroll change is pushed to the TempletView so both sides share the same
 * offset.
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
import android.widget.ScrollView;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.listener.OnDoubleClickListener;
import com.selnebex.template.TempletView;

public class EditScrollView extends ScrollView {

    private static final String TAG = "EditScrollView";
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    private TempletView templetView;

    public EditScrollView(Context context) {
        this(context, null);
    }

    public EditScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Screen size is captured once here, so later onMeasure calls keep using the size at
        // construction time.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenW = dm.widthPixels;
        mScreenH = dm.heightPixels;

        try {
            // 获取status_bar_height资源的ID
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                mStatueBarH = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            // If looking up the status bar height throws, a fixed 48 px is used.
            mStatueBarH = 48;
        }

        try {
            // Failures are ignored and the navigation bar height stays 0.
            mNavigationBarH = getNavigationBarHeight(context);
        } catch (Exception e) {
        }

        //底部菜单栏高度
        mMenuH = context.getResources().getDimensionPixelSize(R.dimen.y300);
    }

    private int mScreenW;
    private int mScreenH;
    /**
     * Field initializers run before the constructor body, so the values assigned in the
     * constructor are not reset despite being declared later.
     */
    private int mStatueBarH = 0;
    private int mNavigationBarH = 0;
    private int mMenuH = 0;
    private boolean isShowMenu = true;
    private Handler mHandler = new Handler();
    /**
     * 手否选中模板
     */
    boolean selected = false;
    /**
     * Extra touch-downs counted within 500 ms of the first; any non-zero count when the timer
     * fires counts as a double tap.
     */
    private int clickNum = 0;
    /**
     * Time of the first touch-down in a tap sequence; 0 means no sequence is open.
     */
    private long preTime = 0;
    private OnDoubleClickListener mDoubleListener;

    public static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // Reports a navigation bar only when the device has neither a permanent menu key nor a
        // back key.
        return !hasMenuKey && !hasBackKey;
    }


    public static int getNavigationBarHeight(Context activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int mh = 0;
        // Returns 0 when the system dimension is missing or the device has hardware keys.
        if (id > 0 && checkDeviceHasNavigationBar(activity)) {
            mh = resources.getDimensionPixelSize(id);
        }
        return mh;
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public void setScaleGestureDetector(ScaleGestureDetector scaleGestureDetector) {
        this.scaleGestureDetector = scaleGestureDetector;
    }

    public void setTempletView(TempletView templetView) {
        this.templetView = templetView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.e("qob", "EditScrollView onTouchEvent " + ev.getAction());
        // setScaleGestureDetector must be called before touches arrive, and setGestureDetector
        // before a template is selected, since both are used without checks.
        scaleGestureDetector.onTouchEvent(ev);
        if (selected) {
            return gestureDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("qob", "EditScrollView dispatchTouchEvent " + ev.getAction());
        if (ev.getAction() == MotionEvent.ACTION_DOWN) { //双击
            // mY is the current vertical scroll offset, so the template can map the touch position
            // into its own content.
            if (templetView != null && templetView.canClick(ev, mY)) {
                selected = true;

                // Example: a first tap at time T posts the check for T+500 ms; a second tap at
                // T+200 ms raises clickNum to 1, so the check fires onDoubleClick and then resets
                // both counters.
                if (clickNum == 0 && preTime == 0) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (clickNum != 0) {
                                if (mDoubleListener != null) {
                                    mDoubleListener.onDoubleClick();
                                }
                            }
                            clickNum = 0;
                            preTime = 0;
                        }
                    }, 500);
                    preTime = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - preTime < 500) {
                        clickNum++;
                    } else {
                        // A tap arriving 500 ms or more after the first closes the sequence; the
                        // timer that is still pending will then find clickNum at 0.
                        preTime = 0;
                        clickNum = 0;
                    }
                }
            } else {
                // A touch outside any clickable template element drops the selection and any open
                // double-tap sequence.
                if (templetView != null) {
                    templetView.unSelecte();
                }
                selected = false;
                clickNum = 0;
                preTime = 0;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Selection lasts only for one gesture; the next touch-down must hit the template
            // again.
            selected = false;
        }

        // The touch always reaches normal dispatch, so scrolling and children still see it.
        return super.dispatchTouchEvent(ev);
    }

    private float mY;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isShowMenu) {
            // Example: a 1920 px screen with a 72 px status bar, no navigation bar and a 300 px
            // menu measures 1548 px tall.
            setMeasuredDimension(mScreenW, mScreenH - mStatueBarH - mNavigationBarH - mMenuH);
        } else {
            setMeasuredDimension(mScreenW, mScreenH - mStatueBarH - mNavigationBarH);
        }

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Keeps the vertical offset that the hit test above uses and forwards it to the template.
        mY = t;
        if (templetView != null) {
            templetView.setMY(mY);
        }
    }

    /**
     * 更新模版预览区域高度
     */
    public void updateHeight(boolean isShowMenu) {
        this.isShowMenu = isShowMenu;
        // Needed so that onMeasure runs again and applies the new height.
        requestLayout();
    }

    public void setDoubleListener(OnDoubleClickListener doubleListener) {
        this.mDoubleListener = doubleListener;
    }

    public float getMY() {
        return mY;
    }
}
