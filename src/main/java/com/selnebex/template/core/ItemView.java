/*
 * Base class for one element placed on a label template. It keeps the element's geometry (left,
 * top, width, height, rotate) in a serializable Item, draws it on a canvas rotated about its
 * centre, and hit-tests and resizes it from touches at 0, 90, 180 or 270 degrees. onDraw
 * recomputes mCenterX/mCenterY, and the handle tests and stretch methods read those values, so
 * they work from the geometry of the last frame drawn. canSelected caches the pan offsets and zoom
 * (fMoveX, fMoveY, fScanBi); the stretch methods, handle tests and guide lines later reuse them,
 * so it must run with the current values first. Millimetre sizes become pixels through the owning
 * TempletView's frame size and its template's label size.
 */
package com.selnebex.template.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnebex.template.R;
import com.selnebex.template.TempletView;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.TLog;

import java.util.List;
import java.util.UUID;

/**
 * 模板上的图元
 *
 */
public abstract class ItemView implements IView {

    private static final String TAG = "ItemView";

    // 字体默认大小
    public static float defTextSize = 3.17f;
    // 可选的字体大小
    public static float[] ziTiSizeReal = {1.76f, 1.94f, 2.29f, 2.65f, 3.17f, 3.7f, 4.23f, 4.94f, 5.29f, 5.64f, 6.35f,7.76f,8.47f,9.17f,12.7f,14.8f};


    public Context mContext;
    // 图元ID标识
    public static String ITEMID;
    /**
     * Id of this instance, filled by createUUID during construction and returned by uuid().
     */
    private String itemId;

    // 每个图元对应的序列化实体
    public Item mItem = null;

    // 图元中心点的位置
    public float mCenterX, mCenterY;

    // 图元边框画笔
    public Paint rectFramePaint = null;

    // 图元背景方框绘制矩形
    public Rect frameRect = null;
    /**
     * Handle bitmap, decoded once in the constructor. drawScrollView draws it over the
     * bottom-right corner whenever the frame is drawn.
     */
    private Bitmap mXie;
    //画布
    public TempletView mTempletView;

    //当前图元是否被选中或者移动、拉伸被点击到
    private boolean isSelected = true;

    /**
     * Guide lines are drawn only when this flag is true, the element is selected and the
     * TempletView reports single selection.
     */
    private boolean needShowBx = false;

    //获取当前图元的总页数
    @Override
    public int getTotal() {
        // Base value for an element that does not page. isMultiView also returns false here, so
        // callers see a single-page element.
        return 0;
    }

    //获取当前图元的最小高度（mm）
    @Override
    public int getMinHeight() {
        // getMinHeight is the floor used by stretchXie and stretchSX. At zero here, any
        // non-negative height passes the stretchSX test, and stretchXie floors heights at zero.
        return 0;
    }

    //获取当前图元的最大高度（mm）
    @Override
    public int getMaxHeight() {
        return 0;
    }

    //获取当前图元的最大宽度（mm）
    @Override
    public int getMaxWidth() {
        return 0;
    }


    //获取当前图元的当前页
    @Override
    public int getCurrentIndex() {
        return 0;
    }

    /**
     * 设置刷新的数据
     */
    @Override
    public void setDatas(String datas) {
    }

    //展示或者隐藏虚线
    public void setNeedShowBx(boolean isNeedShowBx) {
        this.needShowBx = isNeedShowBx;
    }

    /**
     * 设置当前序号
     */
    @Override
    public void setIndex(int currentIndex) {
    }

    /**
     * 设置刷新的数据
     */
    @Override
    public void setIndexData(String datas) {
    }

    //是否是多页的控件图元
    @Override
    public boolean isMultiView() {
        return false;
    }

    public boolean onclickTruckIcon(float x, float y) {
        // Always false at this level; no truck-icon area is defined here.
        return false;
    }

    public String getFilePath() {
        // Reads through mItem.text, so the item must carry a non-null text block or this throws a
        // NullPointerException. The same applies to the three accessors below.
        return mItem.text.filePath;
    }

    public void setFilePath(String filePath) {
        mItem.text.filePath = filePath;
    }

    public String getFileName() {
        return mItem.text.fileName;
    }

    public void setFileName(String fileName) {
        mItem.text.fileName = fileName;
    }

    public void setFontType(String fontType) {
    }

    public void setCodeType(int codeType) {
    }

    public ItemView(Context context, TempletView templetView) {
        // Passing a null item makes the main constructor build a default item.
        this(context, templetView, null);
    }

    // 图元初始化。大量配置信息在此处初始化
    public ItemView(Context context, TempletView templetView, Item item) {
        // The id is assigned before mItem exists, so init and initPaint can already read it. Each
        // construction also overwrites the static ITEMID.
        createUUID();
        this.mContext = context;
        this.mTempletView = templetView;

        // 当前图元为新建状态，创建该图元对应的实体
        if (item == null) {
            // A new element gets its entity from createDefaultItem. An existing one wraps the
            // given Item, which is shared rather than copied.
            this.mItem = createDefaultItem();
        } else {
            this.mItem = item;

        }
        // init runs only after mItem is set, and initPaint after init, so both can rely on the
        // item's fields.
        init();
        initPaint();

        // Needs a valid Context with resources. The bitmap is sized at draw time into a 100 by 100
        // square.
        mXie = BitmapFactory.decodeResource(context.getResources(), R.drawable.edit_slant);
    }

    @Override
    public void showPrev() {
    }

    @Override
    public void showNext() {
    }

    public void onDraw(Canvas canvas) {
        // The centre is recomputed every frame from the current left, top, width and height, so
        // the rotation pivot follows moves and resizes. The hit tests read these same fields.
        refreshCenterXY();
        // 以图元中心点旋转画布
        canvas.save();
        BLogUtil.d("====onDraw:" + mItem.rotate + " mCenterX:" + mCenterX + " mCenterY:" + mCenterY);
        // Rotating about the centre lets the content, frame, handle and guides all be drawn in the
        // item's unrotated coordinates. The save before it and the restore at the end keep the
        // rotation from leaking into later items drawn on the same canvas.
        canvas.rotate(mItem.rotate, mCenterX, mCenterY);
        draw(canvas);
        // 画边框线
        if (this.isSelected) {
            // The frame and handle are skipped only for a logo whose fromNet flag is true. Any
            // element without a logo, or with a local logo, gets them while selected.
            if (this.mItem.logo != null) {
                if (!this.mItem.logo.fromNet) {
                    drawItemFrame(canvas);
                    drawScrollView(canvas);
                }
            } else {
                drawItemFrame(canvas);
                drawScrollView(canvas);
            }

        }

        // 画辅助对齐线
        if (needShowBx && this.isSelected && mTempletView.isSingleSelection()) {
            //来自网络的logo不显示
            if (this.mItem.logo != null) {
                // Guide lines follow the same logo rule as the frame, on top of the needShowBx and
                // single-selection conditions checked above.
                if (!this.mItem.logo.fromNet) {
                    drawItemLines(canvas);
                }
            } else {
                drawItemLines(canvas);
            }

        }
        // Undoes the rotation pushed at the start of onDraw.
        canvas.restore();
    }

    public void refreshCenterXY() {
        // Example: left 100 and width 60 give mCenterX 130; top 20 and height 40 give mCenterY 40.
        mCenterX = mItem.left + (mItem.width) / 2;
        mCenterY = mItem.top + (mItem.height) / 2;
        TLog.e("更新中心点的位置-->left:", mItem.left + "    top" + mItem.top + "    mCenterX" + mCenterX + " mCenterY:" + mCenterY);
    }

    private Paint mLinesPaint;
    private Paint mStretchPaint;

    private void initPaint() {
        // Selection frame paint: an anti-aliased 3 px stroke drawn around the item rectangle by
        // drawItemFrame.
        rectFramePaint = new Paint();
        rectFramePaint.setAntiAlias(true);
        rectFramePaint.setStyle(Paint.Style.STROKE);
        rectFramePaint.setStrokeWidth(3);
        rectFramePaint.setColor(Color.parseColor("#567AFF"));
        // 设置虚线
        PathEffect effects_rect = new DashPathEffect(new float[]{0, 0}, 2);
        rectFramePaint.setPathEffect(effects_rect);

        // Guide line paint: a 2 px stroke with 20 px dashes and 5 px gaps.
        mLinesPaint = new Paint();
        mLinesPaint.setAntiAlias(true);
        mLinesPaint.setStyle(Paint.Style.STROKE);
        mLinesPaint.setStrokeWidth(2);
        mLinesPaint.setColor(Color.parseColor("#CCD7FF"));
        // 设置虚线
        PathEffect effects = new DashPathEffect(new float[]{20, 5}, 0);
        mLinesPaint.setPathEffect(effects);

        // Filled dark grey paint, passed to drawBitmap for the handle image.
        mStretchPaint = new Paint();
        mStretchPaint.setAntiAlias(true);
        mStretchPaint.setStyle(Paint.Style.FILL);
        mStretchPaint.setColor(Color.DKGRAY);

    }

    private Rect mStrechRectBottom;
    private Rect mStretchRectRight;

    private void drawItemFrame(Canvas canvas) {
        if (rectFramePaint != null) {
            BLogUtil.d("在画布中把该矩形框画出来：left:" + mItem.left + " top:" + mItem.top);
            // Traces the item rectangle back to its starting corner. It is drawn in unrotated
            // coordinates because onDraw has already rotated the canvas.
            Path path = new Path();
            path.moveTo(mItem.left, mItem.top);
            path.lineTo(mItem.left + mItem.width, mItem.top);
            path.lineTo(mItem.left + mItem.width, mItem.top + mItem.height);
            path.lineTo(mItem.left, mItem.top + mItem.height);
            path.lineTo(mItem.left, mItem.top);

            canvas.drawPath(path, rectFramePaint);
        }
    }

    /**
     * isS records whether the last translate call was taken by the stretch path. isM is set by the
     * stretch methods: true when an anchored drag continues, false on the first touch that hits a
     * handle.
     */
    private boolean isS;
    private boolean isM;

    // 0 90  180 270
    private void drawItemLines(Canvas canvas) {
        BLogUtil.d("====被选中时指示位置的虚线 共4条：" + mItem.rotate);

        // At 0 or 360 degrees, two horizontal lines run along the top and bottom edges and two
        // vertical lines along the left and right edges. The horizontal lines start 100 px left of
        // the screen edge and end at the view's right edge, each converted by subtracting the pan
        // and dividing by the zoom. Example: fMoveX 40, fScanBi 2 and mWidth 1080 give a start of
        // -70 and an end of 520. The vertical lines end at mHeight divided by the zoom.
        if (mItem.rotate == 0 || mItem.rotate == 360) {
            BLogUtil.d("======上方X=" + (0 - fMoveX - 100f) / fScanBi);
            Path path = new Path();
            path.moveTo((0 - fMoveX - 100f) / fScanBi, mItem.top);
            path.lineTo((mTempletView.mWidth - fMoveX) / fScanBi, mItem.top);
            canvas.drawPath(path, mLinesPaint);

            Path path2 = new Path();
            path2.moveTo((0 - fMoveX - 100f) / fScanBi, mItem.top + mItem.height);
            path2.lineTo((mTempletView.mWidth - fMoveX) / fScanBi, mItem.top + mItem.height);
            canvas.drawPath(path2, mLinesPaint);

            Path path3 = new Path();
            path3.moveTo(mItem.left, (0 - fMoveY - 100f) / fScanBi);
            path3.lineTo(mItem.left, (mTempletView.mHeight) / fScanBi);
            canvas.drawPath(path3, mLinesPaint);

            Path path4 = new Path();
            path4.moveTo(mItem.left + mItem.width, (0 - fMoveY - 100f) / fScanBi);
            path4.lineTo(mItem.left + mItem.width, (mTempletView.mHeight) / fScanBi);
            canvas.drawPath(path4, mLinesPaint);
        } else if (mItem.rotate == 90 || mItem.rotate == 270) {
            Log.e("Liu" , "mTempletView.mFrameWidth= "+mTempletView.mFrameWidth + "   mTempletView.mFrameHeight=" + mTempletView.mFrameHeight);
            Log.e("Liu" , "mTempletView.mWidth= "+mTempletView.mWidth + "   mTempletView.mFrameHeight=" + mTempletView.mFrameHeight);


                Path path1 = new Path();
                path1.moveTo(mItem.left, (-5000) / fScanBi);
                path1.lineTo(mItem.left, (5000) / fScanBi);
                canvas.drawPath(path1, mLinesPaint);

                Path path2 = new Path();
                path2.moveTo(mItem.left + mItem.width, (-5000) / fScanBi);
                path2.lineTo(mItem.left + mItem.width, (5000) / fScanBi);
                canvas.drawPath(path2, mLinesPaint);

                Path path3 = new Path();
                path3.moveTo((-8000), mItem.top);
                path3.lineTo((8000), mItem.top);
                canvas.drawPath(path3, mLinesPaint);

                Path path4 = new Path();
            path4.moveTo((-8000), mItem.top + mItem.height);
            path4.lineTo((8000), mItem.top + mItem.height);
            canvas.drawPath(path4, mLinesPaint);
        } else if (mItem.rotate == 180) {
            Path path1 = new Path();
            path1.moveTo((-5000), mItem.top);
            path1.lineTo((5000), mItem.top);
            canvas.drawPath(path1, mLinesPaint);


            Path path2 = new Path();
            path2.moveTo((-5000), mItem.top + mItem.height);
            path2.lineTo((5000), mItem.top + mItem.height);
            canvas.drawPath(path2, mLinesPaint);

            Path path3 = new Path();
            path3.moveTo(mItem.left, (-8000));
            path3.lineTo(mItem.left, (8000));
            canvas.drawPath(path3, mLinesPaint);

            Path path4 = new Path();
            path4.moveTo(mItem.left + mItem.width, (-8000));
            path4.lineTo(mItem.left + mItem.width, (8000));
            canvas.drawPath(path4, mLinesPaint);
        } else if (mItem.rotate == 270) {
            Path path1 = new Path();
            path1.moveTo(mItem.left, mCenterY - mCenterX);
            path1.lineTo(mItem.left, mCenterY + (mTempletView.mFrameWidth - mCenterX));
            canvas.drawPath(path1, mLinesPaint);

            Path path2 = new Path();
            path2.moveTo(mItem.left + mItem.width, mCenterY - mCenterX);
            path2.lineTo(mItem.left + mItem.width, mCenterY + (mTempletView.mFrameWidth - mCenterX));
            canvas.drawPath(path2, mLinesPaint);

            Path path3 = new Path();
            path3.moveTo(mCenterX + mCenterY, mItem.top);
            path3.lineTo(mCenterX - (mTempletView.mFrameHeight - mCenterY), mItem.top);
            canvas.drawPath(path3, mLinesPaint);

            Path path4 = new Path();
            path4.moveTo(mCenterX + mCenterY, mItem.top + mItem.height);
            path4.lineTo(mCenterX - (mTempletView.mFrameHeight - mCenterY), mItem.top + mItem.height);
            canvas.drawPath(path4, mLinesPaint);
        }
    }

    public void drawScrollView(Canvas canvas) {
        // The handle square is centred on the bottom-right corner and extends 50 px each way.
        // Example: left 100, width 60, top 20, height 40 give the rectangle (110, 10, 210, 110).
        canvas.drawBitmap(mXie, null, new RectF(mItem.left + mItem.width - 50, mItem.top + mItem.height - 50, mItem.left + mItem.width + 50, mItem.top + mItem.height + 50), mStretchPaint);
    }

    @Override
    public void click(float x, float y, float fScanBi, float fMoveX, float fMoveY) {

    }

    // 画布的位移和缩放比例
    public float fMoveX;
    /**
     * Pan offsets and zoom, cached by canSelected. fScanBi starts at 1 so the divisions by it are
     * defined before the first canSelected call.
     */
    public float fMoveY;
    public float fScanBi = 1.0f;

    public boolean canSelected(float x, float y, float fScanBi, float fMoveX, float fMoveY) {
        // The pan and zoom are cached before the null check, so they update even when there is no
        // item to test.
        this.fMoveX = fMoveX;
        this.fMoveY = fMoveY;
        this.fScanBi = fScanBi;
        if (null == mItem) {
            return false;
        }
        // The touch is moved into canvas space by removing the pan. It is then compared against
        // item bounds multiplied by zoom, with an extra 50 units to the right and below to cover
        // the handle. Example: left 100, width 60, zoom 2 and fMoveX 10 accept raw x from 210 to
        // 430.
        x = x - fMoveX;
        y = y - fMoveY;
        // A 180 degree turn about the centre maps the rectangle onto itself, so the unrotated box
        // still fits. At 90 and 270 the box swaps width and height around the centre. Any other
        // angle returns false.
        if (mItem.rotate == 0 || mItem.rotate == 180 || mItem.rotate == 360) {
            if (x >= mItem.left * fScanBi && x <= (mItem.left + mItem.width + 50) * fScanBi && y >= mItem.top * fScanBi && y <= (mItem.top + mItem.height + 50) * fScanBi) {
                return true;
            }
        } else if (mItem.rotate == 90 || mItem.rotate == 270) {
            // Example: centre (130, 40), width 60, height 40 and zoom 1 accept x from 110 to 200
            // and y from 10 to 120.
            if (x >= (mCenterX - mItem.height / 2) * fScanBi && x <= (mCenterX + mItem.height / 2 + 50) * fScanBi && y >= (mCenterY - mItem.width / 2) * fScanBi && y <= (mCenterY + mItem.width / 2 + 50) * fScanBi) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置当前图元被选中
     *
     * @param isChoose
     */
    public void setSelected(boolean isChoose) {
        this.isSelected = isChoose;
    }

    /**
     * 获取当前图元是否被选中
     */
    public boolean getSelected() {
        return isSelected;
    }


    /**
     * 旋转90度
     */
    @Override
    public void rotate() {
        // Steps 0, 90, 180, 270, 360, then 360 goes to 90 rather than 0. That is why every
        // geometry branch treats 0 and 360 alike.
        if (null == mItem) {
            return;
        }
        if (mItem.rotate == 360) {
            mItem.rotate = 90;
        } else {
            mItem.rotate += 90;
        }
        rotateStatus = true;
    }

    private boolean rotateStatus = false;

    @Override
    public boolean translate(float x, float y, float startTempX, float startTempY) {
        // A drag on the width handle resizes. Only when no handle is hit does the element move.
        BLogUtil.d("=====translate11111111111:");
        if (translateForStretch(x, y, startTempX, startTempY)) {
            isS = true;
            return true;
        }
        isS = false;
        return translateForNormal(x, y, startTempX, startTempY);
    }

    // 判断不是在拉伸控制点上，第一种方式拖动
    @Override
    public boolean translateForNormal(float x, float y, float startTempX, float startTempY) {

        // startTempX and startTempY are screen-pixel deltas. Each is cast to int before dividing
        // by zoom and is subtracted, so a positive value moves the element left or up. Example:
        // left 100, startTempX 30.7 and zoom 2 give 100 - 15 = 85. The results are truncated to
        // whole units; x and y are only logged.
        float dx = mItem.left - (int) startTempX / fScanBi;
        float dy = mItem.top - (int) startTempY / fScanBi;

        mItem.left = (int) dx;
        mItem.top = (int) dy;

        BLogUtil.d("=====translateForNormal:startTempX:" + x + " startTempY:" + y);
        return true;
    }

    /**
     * Anchor of the touch that first hit the width handle; -1 means none. translateForStretch and
     * stretchZY share it. When a later point equals the anchor exactly, the width changes without
     * testing the handle again.
     */
    public float startX = -1f;
    public float startY = -1f;

    // 当前是不是在拉伸状态操作
    @Override
    public boolean translateForStretch(float x, float y, float startTempX, float startTempY) {
        BLogUtil.d("=====translateForStretch:startTempX:" + x + " startTempY:" + y + " mItem.rotate:" + mItem.rotate);
        // At 0 or 360 degrees the width handle is the midpoint of the right edge, (mCenterX +
        // width/2, mCenterY), and a touch counts within 20 units of it. x and y are compared here
        // without pan or zoom conversion. Example: width 60 and startTempX 10 give 50, kept only
        // if it is at least getMinWidth.
        if (mItem.rotate == 0 || mItem.rotate == 360) {
            if (startX == x && startY == y) {
                int dx = (int) (mItem.width - startTempX);
                if (dx >= getMinWidth()) {
                    mItem.width = dx;
                }
                return true;
            } else {
                // 判断是否点在拉伸块上
                float widthX = Math.abs(x - mCenterX - mItem.width / 2);
                float heightY = Math.abs(y - mCenterY);
                double distance = Math.sqrt((widthX * widthX) + heightY * heightY);
                if (distance <= 20) {
                    startX = x;
                    startY = y;
                    int dx = (int) (mItem.width - startTempX);
                    if (dx >= getMinWidth()) {
                        mItem.width = dx;
                    }
                    return true;
                }
            }
        } else if (mItem.rotate == 90) {
            if (startX == x && startY == y) {
                int dx = (int) (mItem.width - startTempY);
                if (dx >= getMinWidth()) {
                    mItem.width = dx;
                }
                return true;
            } else {
                // 判断是否点在拉伸块上
                float widthX = Math.abs(x - mCenterX);
                float heightY = Math.abs(y - (mCenterY + mItem.width / 2));
                double distance = Math.sqrt((widthX * widthX) + heightY * heightY);
                if (distance <= 20) {
                    startX = x;
                    startY = y;
                    int dx = (int) (mItem.width - startTempX);
                    if (dx >= getMinWidth()) {
                        mItem.width = dx;
                    }
                    return true;
                }
            }

        } else if (mItem.rotate == 180) {
            if (startX == x && startY == y) {
                int dx = (int) (mItem.width + startTempX);
                if (dx >= getMinWidth()) {
                    mItem.width = dx;
                }
                return true;
            } else {
                // 判断是否点在拉伸块上
                float widthX = Math.abs(x - (mCenterX - mItem.width / 2));
                float heightY = Math.abs(y - mCenterY);
                double distance = Math.sqrt((widthX * widthX) + heightY * heightY);
                if (distance <= 20) {
                    startX = x;
                    startY = y;
                    int dx = (int) (mItem.width + startTempX);
                    if (dx >= getMinWidth()) {
                        mItem.width = dx;
                    }
                    return true;
                }
            }
        } else if (mItem.rotate == 270) {
            if (startX == x && startY == y) {
                int dx = (int) (mItem.width + startTempY);
                if (dx >= getMinWidth()) {
                    mItem.width = dx;
                }
                return true;
            } else {
                // 判断是否点在拉伸块上
                float widthX = Math.abs(x - mCenterX);
                float heightY = Math.abs(y - (mCenterY - mItem.width / 2));
                double distance = Math.sqrt((widthX * widthX) + heightY * heightY);
                if (distance <= 20) {
                    startX = x;
                    startY = y;
                    int dx = (int) (mItem.width + startTempY);
                    if (dx >= getMinWidth()) {
                        mItem.width = dx;
                    }
                    return true;
                }
            }

        }
        // Reached on any other angle or a missed handle. translate then falls back to moving the
        // element.
        return false;
    }

    public void upWidth() {

    }

    @Override
    public void doubleClick() {

    }

    @Override
    public void createUUID() {
        // Each instance keeps its own id, and uuid() returns it. ITEMID is static and holds the id
        // of the most recently built view. The id is a random UUID with the current millis
        // appended, for example "<uuid>-1700000000000".
        itemId = creatItemeuuid();
        ITEMID = itemId;
    }

    @Override
    public String uuid() {
        // The id is created lazily only if createUUID has not run for this instance.
        if (null == itemId) {
            itemId = creatItemeuuid();
        }
        return itemId;
    }

    private String creatItemeuuid() {
        return UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
    }

    // 点击图元判断事件
    public boolean onClickTruckIcon_ZY(float x, float y) {
        // Tests the raw touch against the width handle in screen scale: the right-edge midpoint at
        // 0 or 360, below the centre at 90, the left edge at 180, above the centre at 270. The
        // radius is 60 times the zoom at 0 and 90 (120 at zoom 2) and a flat 60 at 180 and 270.
        if (mItem.rotate == 0 || mItem.rotate == 360) {
            float widthX = Math.abs(x - (mItem.left * fScanBi + mItem.width * fScanBi));
            float heightY = Math.abs(y - mCenterY * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        } else if (mItem.rotate == 90) {
            float widthX = Math.abs(x - mCenterX * fScanBi);
            float heightY = Math.abs(y - (mCenterY + mItem.width / 2) * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        } else if (mItem.rotate == 180) {
            float widthX = Math.abs(x - mItem.left * fScanBi);
            float heightY = Math.abs(y - mCenterY * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= 60) {
                return true;
            }
        } else if (mItem.rotate == 270) {
            float widthX = Math.abs(x - mCenterX * fScanBi);
            float heightY = Math.abs(y - (mCenterY - mItem.width / 2) * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= 60) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bottom-right corner per angle, using the 90 degree turn that maps the offset (w/2, h/2) to
     * (-h/2, w/2). At 0 it is (cx + w/2, cy + h/2), at 90 (cx - h/2, cy + w/2), at 180 (cx - w/2,
     * cy - h/2), at 270 (cx + h/2, cy - w/2). The radius is 60 times the zoom at every angle.
     */
    public boolean onClickTruckIcon_XXJ(float x, float y) {
        if (mItem.rotate == 0 || mItem.rotate == 360) {
            float widthX = Math.abs(x - (mCenterX + mItem.width / 2) * fScanBi);
            float heightY = Math.abs(y - (mCenterY + mItem.height / 2) * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        } else if (mItem.rotate == 90) {
            float widthX = Math.abs(x - (mCenterX - mItem.height / 2) * fScanBi);
            float heightY = Math.abs(y - (mCenterY + mItem.width / 2) * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        } else if (mItem.rotate == 180) {
            float widthX = Math.abs(x - (mCenterX - mItem.width / 2) * fScanBi);
            float heightY = Math.abs(y - (mCenterY - mItem.height / 2) * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        } else if (mItem.rotate == 270) {
            float widthX = Math.abs(x - (mCenterX + mItem.height / 2) * fScanBi);
            float heightY = Math.abs(y - (mCenterY - mItem.width / 2) * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bottom-edge midpoint per angle: the offset (0, h/2) becomes (-h/2, 0) at 90, (0, -h/2) at
     * 180 and (h/2, 0) at 270. These match the points stretchSX tests.
     */
    public boolean onClickTruckIcon_SX(float x, float y) {
        if (mItem.rotate == 0 || mItem.rotate == 360) {
            float widthX = Math.abs(x - mCenterX * fScanBi);
            float heightY = Math.abs(y - (mCenterY + mItem.height / 2) * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        } else if (mItem.rotate == 90) {
            float widthX = Math.abs(x - (mCenterX - mItem.height / 2) * fScanBi);
            float heightY = Math.abs(y - mCenterY * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        } else if (mItem.rotate == 180) {
            float widthX = Math.abs(x - mCenterX * fScanBi);
            float heightY = Math.abs(y - (mCenterY - mItem.height / 2) * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        } else if (mItem.rotate == 270) {
            float widthX = Math.abs(x - (mCenterX + mItem.height / 2) * fScanBi);
            float heightY = Math.abs(y - mCenterY * fScanBi);
            if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 60f) {
                return true;
            }
        }
        return false;
    }

    // 就按宽定，第一种模式
    public boolean stretchZY(float x, float y, float dx, float dy) {
        // The touch is moved into canvas space with the cached pan. The handle centre below is
        // multiplied by zoom to compare in the same scale.
        float touchX = x - fMoveX;
        float touchY = y - fMoveY;
        // 是否是新的触摸位置
        boolean newTouch;
        // A touch is new only when both coordinates differ from the previous call. A move along
        // one axis alone, or a first touch at exactly 0 on either axis while the stored value is
        // still 0, is not new and skips the handle test.
        if (startTempZY_X != touchX && startTempZY_Y != touchY) {
            startTempZY_X = touchX;
            startTempZY_Y = touchY;
            newTouch = true;
        } else {
            newTouch = false;
        }
        if (mItem.rotate == 0 || mItem.rotate == 360) {
            // Anchored continuation at 0 or 360 degrees. The left edge stays put while the width
            // changes by -dx/zoom. A new width is accepted if it meets getMinWidth or is larger
            // than the current one, so growing is always allowed. Example: width 60, dx -20 and
            // zoom 2 give 70.
            if (startX == touchX && startY == touchY) {
                float width = mItem.width - dx / fScanBi;
                if (width >= getMinWidth() || width > mItem.width) {
                    mItem.width = width;
                }
                return true;
            }
            // First hit on the right-edge handle, within 50 times the zoom. The touch becomes the
            // new anchor and the first width step is applied.
            if (newTouch) {
                float widthX = Math.abs(touchX - (mItem.left * fScanBi + mItem.width * fScanBi));
                float heightY = Math.abs(touchY - mCenterY * fScanBi);
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                    startX = touchX;
                    startY = touchY;
                    float width = mItem.width - dx / fScanBi;
                    if (width >= getMinWidth() || width > mItem.width) {
                        mItem.width = width;
                    }
                    return true;
                }
            }
        } else if (mItem.rotate == 90) {
            // At 90 degrees the width runs along the screen's vertical axis and dy drives it.
            // Shifting left by +dy/2 and top by -dy/2 keeps the far end fixed. Example: width 60,
            // dy 10 and zoom 1 give width 50; the centre x stays the same, and the end at mCenterY
            // - width/2 keeps its screen position while the handle end moves up 10.
            if (startX == touchX && startY == touchY) {
                float width = mItem.width - dy / fScanBi;
                if (width >= getMinWidth() || width > mItem.width) {
                    mItem.width = width;
                    mItem.left += dy / fScanBi / 2;
                    mItem.top -= dy / fScanBi / 2;
                }
                isM = true;
                return true;
            }
            if (newTouch) {
                float widthX = Math.abs(touchX - mCenterX * fScanBi);
                float heightY = Math.abs(touchY - (mCenterY + mItem.width / 2) * fScanBi);
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                    startX = touchX;
                    startY = touchY;
                    float width = mItem.width - dy / fScanBi;
                    if (width >= getMinWidth() || width > mItem.width) {
                        mItem.width = width;
                        mItem.left += dy / fScanBi / 2;
                        mItem.top -= dy / fScanBi / 2;
                    }
                    isM = false;
                    return true;
                }
            }
        } else if (mItem.rotate == 180) {
            // At 180 degrees the handle is on the screen-left, so the width grows by dx while left
            // moves by -dx. Example: left 100, width 60 and dx 10 give left 90 and width 70, and
            // the right edge stays at 160.
            if (startX == touchX && startY == touchY) {
                float width = mItem.width + dx / fScanBi;
                if (width >= getMinWidth() || width > mItem.width) {
                    mItem.width = width;
                    mItem.left -= dx / fScanBi;
                }
                isM = true;
                return true;
            }
            if (newTouch) {
                float widthX = Math.abs(touchX - mItem.left * fScanBi);
                float heightY = Math.abs(touchY - mCenterY * fScanBi);
                // The 180 and 270 degree first-hit tests use a flat radius of 50 rather than one
                // scaled by zoom.
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= 50) {
                    startX = touchX;
                    startY = touchY;
                    float width = mItem.width + dx / fScanBi;
                    if (width >= getMinWidth() || width > mItem.width) {
                        mItem.width = width;
                        mItem.left -= dx / fScanBi;
                    }
                    isM = false;
                    return true;
                }
            }
        } else if (mItem.rotate == 270) {
            // At 270 degrees the handle is above the centre. Width grows by dy while left and top
            // each move by -dy/2, so the end below the centre stays fixed. Example: width 60 and
            // dy 10 give width 70 with mCenterY + width/2 unchanged.
            if (startX == touchX && startY == touchY) {
                float width = mItem.width + dy / fScanBi;
                if (width >= getMinWidth() || width > mItem.width) {
                    mItem.width = width;
                    mItem.left -= dy / fScanBi / 2;
                    mItem.top -= dy / fScanBi / 2;
                }
                isM = true;
                return true;
            }
            if (newTouch) {
                float widthX = Math.abs(touchX - mCenterX * fScanBi);
                float heightY = Math.abs(touchY - (mCenterY - mItem.width / 2) * fScanBi);
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= 50) {
                    startX = touchX;
                    startY = touchY;
                    float width = mItem.width + dy / fScanBi;
                    if (width >= getMinWidth() || width > mItem.width) {
                        mItem.width = width;
                        mItem.left -= dy / fScanBi / 2;
                        mItem.top -= dy / fScanBi / 2;
                    }
                    isM = false;
                    return true;
                }
            }
        }
        // No anchored continuation and no handle hit at this angle.
        return false;
    }

    // 是否进行等比拉伸
    public boolean isDengBiLasheng = true;

    /**
     * When true, stretchXie derives the height change from the width change so the width-to-height
     * ratio is kept; at 90 and 270 it scales dy instead.
     */
    public void setDengBiLasheng(boolean isDengBiLasheng) {
        this.isDengBiLasheng = isDengBiLasheng;
    }

    public boolean isDengBiLasheng() {
        return isDengBiLasheng;
    }

    // 右下角拉伸，同时改变宽和高
    public boolean stretchXie(float x, float y, float dx, float dy) {
        // Corner resize. It uses its own last-touch pair and its own anchor, so it does not
        // disturb the width and height handles' state.
        float touchX = x - fMoveX;
        float touchY = y - fMoveY;
        // 是否是新的触摸位置
        boolean newTouch;
        if (startTempXJ_X != touchX && startTempXJ_Y != touchY) {
            startTempXJ_X = touchX;
            startTempXJ_Y = touchY;
            newTouch = true;
        } else {
            newTouch = false;
        }
        BLogUtil.d("====右下角拉升：" + mItem.rotate + " isDengBiLasheng:" + isDengBiLasheng);
        if (mItem.rotate == 0 || mItem.rotate == 360) {
            // Proportional mode at 0 or 360 replaces dy with height/width times dx. Example: a 60
            // by 40 item with dx -15 gets dy -10, and at zoom 1 becomes 75 by 50.
            if (isDengBiLasheng) {
                dy = mItem.height / mItem.width * dx;
            }
            if (startXieX == touchX && startXieY == touchY) {
                float width = mItem.width - dx / fScanBi;
                float height = mItem.height - dy / fScanBi;
                BLogUtil.d("====");
                // Unlike the other branches, these clamp to the minimum instead of rejecting the
                // step, and top-left does not move, so the corner simply follows the drag.
                mItem.width = !(width >= getMinWidth()) ? getMinWidth() : width;
                mItem.height = !(height >= getMinHeight()) ? getMinHeight() : height;
                isM = true;
                return true;
            }
            if (newTouch) {
                float widthX = Math.abs(touchX - (mCenterX + mItem.width / 2) * fScanBi);
                float heightY = Math.abs(touchY - (mCenterY + mItem.height / 2) * fScanBi);
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                    startXieX = touchX;
                    startXieY = touchY;
                    float width = mItem.width - dx / fScanBi;
                    float height = mItem.height - dy / fScanBi;
                    mItem.width = !(width >= getMinWidth()) ? getMinWidth() : width;
                    mItem.height = !(height >= getMinHeight()) ? getMinHeight() : height;
                    isM = false;
                    return true;
                }
            }
        } else if (mItem.rotate == 90) {
            // At 90 degrees in proportional mode, width shrinks by dy/zoom and left moves by the
            // full dy/zoom, while height shrinks by the scaled amount. Each change is applied only
            // if it stays at or above its minimum.
            if (isDengBiLasheng) {
                // At 90 and 270 degrees the screen y delta drives the width, and the height scale
                // is height/width times dy.
                float scaledDy = mItem.height / mItem.width * dy;
                if (startXieX == touchX && startXieY == touchY) {
                    float width = mItem.width - dy / fScanBi;
                    float height = mItem.height - scaledDy / fScanBi;
                    if (width >= getMinWidth()) {
                        mItem.width = width;
                        mItem.left += dy / fScanBi;
                    }
                    if (height >= getMinHeight()) {
                        mItem.height = height;
                    }
                    isM = true;
                    BLogUtil.d("=========90度的时候1：mItem.left：" + mItem.left + " mItem.top:" + mItem.top);
                    return true;
                }
                BLogUtil.d("=========90度的时候：mItem.left：" + mItem.left + " mItem.top:" + mItem.top);
                if (newTouch) {
                    // The corner at 90 degrees sits at (mCenterX - height/2, mCenterY + width/2)
                    // on screen, within 50 times the zoom.
                    float widthX = Math.abs(touchX - (mCenterX - mItem.height / 2) * fScanBi);
                    float heightY = Math.abs(touchY - (mCenterY + mItem.width / 2) * fScanBi);
                    if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                        startXieX = touchX;
                        startXieY = touchY;
                        float width = mItem.width - dy / fScanBi;
                        float height = mItem.height - scaledDy / fScanBi;
                        if (width >= getMinWidth()) {
                            mItem.width = width;
                            mItem.left += dy / fScanBi;
                        }
                        if (height >= getMinHeight()) {
                            mItem.height = height;
                        }
                        isM = false;
                        return true;
                    }
                }
            } else {
                // Free mode at 90 degrees: dy drives the width and dx the height. Each applies a
                // half shift to left and top so the corner opposite the handle keeps its screen
                // position.
                if (startXieX == touchX && startXieY == touchY) {
                    float width = mItem.width - dy / fScanBi;
                    if (width >= getMinWidth()) {
                        mItem.width = width;
                        mItem.left += dy / fScanBi / 2;
                        mItem.top -= dy / fScanBi / 2;
                    }
                    float height = mItem.height + dx / fScanBi;
                    if (height >= getMinHeight()) {
                        mItem.height = height;
                        mItem.left -= dx / fScanBi / 2;
                        mItem.top -= dx / fScanBi / 2;
                    }
                    isM = true;
                    return true;
                }
                if (newTouch) {
                    float widthX = Math.abs(touchX - (mCenterX - mItem.height / 2) * fScanBi);
                    float heightY = Math.abs(touchY - (mCenterY + mItem.width / 2) * fScanBi);
                    if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                        startXieX = touchX;
                        startXieY = touchY;
                        float width = mItem.width - dy / fScanBi;
                        if (width >= getMinWidth()) {
                            mItem.width = width;
                            mItem.left += dy / fScanBi / 2;
                            mItem.top -= dy / fScanBi / 2;
                        }
                        float height = mItem.height + dx / fScanBi;
                        if (height >= getMinHeight()) {
                            mItem.height = height;
                            mItem.left -= dx / fScanBi / 2;
                            mItem.top -= dx / fScanBi / 2;
                        }
                        isM = false;
                        return true;
                    }
                }
            }
        } else if (mItem.rotate == 180) {
            // At 180 degrees the handle corner is on the screen's top-left. Width and height grow
            // by dx and dy while left and top move by the same amounts, keeping the opposite edges
            // fixed. Example: left 100, width 60 and dx 10 give left 90 and width 70.
            if (isDengBiLasheng) {
                dy = mItem.height / mItem.width * dx;
            }
            if (startXieX == touchX && startXieY == touchY) {
                float width = mItem.width + dx / fScanBi;
                float height = mItem.height + dy / fScanBi;
                if (width >= getMinWidth()) {
                    mItem.width = width;
                    mItem.left -= dx / fScanBi;
                }
                if (height >= getMinHeight()) {
                    mItem.height = height;
                    mItem.top -= dy / fScanBi;
                }
                isM = true;
                return true;
            }
            if (newTouch) {
                float widthX = Math.abs(touchX - (mCenterX - mItem.width / 2) * fScanBi);
                float heightY = Math.abs(touchY - (mCenterY - mItem.height / 2) * fScanBi);
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                    startXieX = touchX;
                    startXieY = touchY;
                    float width = mItem.width + dx / fScanBi;
                    float height = mItem.height + dy / fScanBi;
                    if (width >= getMinWidth()) {
                        mItem.width = width;
                        mItem.left -= dx / fScanBi;
                    }
                    if (height >= getMinHeight()) {
                        mItem.height = height;
                        mItem.top -= dy / fScanBi;
                    }
                    isM = false;
                    return true;
                }
            }
        } else if (mItem.rotate == 270) {
            // At 270 degrees in proportional mode, width grows by dy with no shift, and height
            // grows by the scaled dy with top moved by the same scaled amount.
            if (isDengBiLasheng) {
                float scaledDy = mItem.height / mItem.width * dy;
                if (startXieX == touchX && startXieY == touchY) {
                    float width = mItem.width + dy / fScanBi;
                    float height = mItem.height + scaledDy / fScanBi;
                    if (width >= getMinWidth()) {
                        mItem.width = width;
                    }
                    if (height >= getMinHeight()) {
                        mItem.height = height;
                        mItem.top -= scaledDy / fScanBi;
                    }
                    isM = true;
                    return true;
                }
                if (newTouch) {
                    float widthX = Math.abs(touchX - (mCenterX + mItem.height / 2) * fScanBi);
                    float heightY = Math.abs(touchY - (mCenterY - mItem.width / 2) * fScanBi);
                    if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                        startXieX = touchX;
                        startXieY = touchY;
                        float width = mItem.width + dy / fScanBi;
                        float height = mItem.height + scaledDy / fScanBi;
                        if (width >= getMinWidth()) {
                            mItem.width = width;
                        }
                        if (height >= getMinHeight()) {
                            mItem.height = height;
                            mItem.top -= scaledDy / fScanBi;
                        }
                        isM = false;
                        return true;
                    }
                }
            } else {
                // Free mode at 270 degrees: height shrinks by dx and width grows by dy. Each
                // applies half shifts so the corner opposite the handle keeps its screen position.
                if (startXieX == touchX && startXieY == touchY) {
                    float height = mItem.height - dx / fScanBi;
                    if (height >= getMinHeight()) {
                        mItem.height = height;
                        mItem.left -= dx / fScanBi / 2;
                        mItem.top += dx / fScanBi / 2;
                    }
                    float width = mItem.width + dy / fScanBi;
                    if (width >= getMinWidth()) {
                        mItem.width = width;
                        mItem.left -= dy / fScanBi / 2;
                        mItem.top -= dy / fScanBi / 2;
                    }
                    isM = true;
                    return true;
                }
                if (newTouch) {
                    float widthX = Math.abs(touchX - (mCenterX + mItem.height / 2) * fScanBi);
                    float heightY = Math.abs(touchY - (mCenterY - mItem.width / 2) * fScanBi);
                    if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                        startXieX = touchX;
                        startXieY = touchY;
                        float height = mItem.height - dx / fScanBi;
                        if (height >= getMinHeight()) {
                            mItem.height = height;
                            mItem.left -= dx / fScanBi / 2;
                            mItem.top += dx / fScanBi / 2;
                        }
                        float width = mItem.width + dy / fScanBi;
                        if (width >= getMinWidth()) {
                            mItem.width = width;
                            mItem.left -= dy / fScanBi / 2;
                            mItem.top -= dy / fScanBi / 2;
                        }
                        isM = false;
                        return true;
                    }
                }
            }
        }
        // The corner was not hit and no anchored drag is running.
        return false;
    }

    // 上下拉伸，只改变高度
    public boolean stretchSX(float x, float y, float dx, float dy) {
        // Height-only resize from the bottom-edge midpoint. It uses its own last-touch pair
        // (startTempSX) and its own anchor (startSXX, startSXY), following the same pattern as
        // stretchZY.
        float touchX = x - fMoveX;
        float touchY = y - fMoveY;
        // 是否是新的触摸位置
        boolean newTouch;
        if (startTempSX_X != touchX && startTempSX_Y != touchY) {
            startTempSX_X = touchX;
            startTempSX_Y = touchY;
            newTouch = true;
        } else {
            newTouch = false;
        }
        if (mItem.rotate == 0 || mItem.rotate == 360) {
            // At 0 or 360 degrees the top stays fixed while height changes by -dy/zoom. Growth is
            // always accepted, and a shrink must stay at or above getMinHeight, which is zero
            // here.
            if (startSXX == touchX && startSXY == touchY) {
                float height = mItem.height - dy / fScanBi;
                if (height >= getMinHeight() || height > mItem.height) {
                    mItem.height = height;
                }
                isM = true;
                return true;
            }
            if (newTouch) {
                float widthX = Math.abs(touchX - mCenterX * fScanBi);
                float heightY = Math.abs(touchY - (mCenterY + mItem.height / 2) * fScanBi);
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                    startSXX = touchX;
                    startSXY = touchY;
                    float height = mItem.height - dy / fScanBi;
                    if (height >= getMinHeight() || height > mItem.height) {
                        mItem.height = height;
                    }
                    isM = false;
                    return true;
                }
            }
        } else if (mItem.rotate == 90) {
            // At 90 degrees height runs along the screen's horizontal axis. Example: dx 10 adds 10
            // to height and moves left and top by -5, so the centre y stays the same and the end
            // at mCenterX + height/2 stays fixed while the handle end moves left.
            if (startSXX == touchX && startSXY == touchY) {
                float height = mItem.height + dx / fScanBi;
                if (height >= getMinHeight() || height > mItem.height) {
                    mItem.height = height;
                    mItem.left -= dx / fScanBi / 2;
                    mItem.top -= dx / fScanBi / 2;
                }
                isM = true;
                return true;
            }
            if (newTouch) {
                float widthX = Math.abs(touchX - (mCenterX - mItem.height / 2) * fScanBi);
                float heightY = Math.abs(touchY - mCenterY * fScanBi);
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                    startSXX = touchX;
                    startSXY = touchY;
                    float height = mItem.height + dx / fScanBi;
                    if (height >= getMinHeight() || height > mItem.height) {
                        mItem.height = height;
                        mItem.left -= dx / fScanBi / 2;
                        mItem.top -= dx / fScanBi / 2;
                    }
                    isM = false;
                    return true;
                }
            }
        } else if (mItem.rotate == 180) {
            // At 180 degrees the handle is above the centre. Height grows by dy and top moves up
            // by the same amount, so the bottom edge stays where it was.
            if (startSXX == touchX && startSXY == touchY) {
                float height = mItem.height + dy / fScanBi;
                if (height >= getMinHeight() || height > mItem.height) {
                    mItem.height = height;
                    mItem.top -= dy / fScanBi;
                }
                isM = true;
                return true;
            }
            if (newTouch) {
                float widthX = Math.abs(touchX - mCenterX * fScanBi);
                float heightY = Math.abs(touchY - (mCenterY - mItem.height / 2) * fScanBi);
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                    startSXX = touchX;
                    startSXY = touchY;
                    float height = mItem.height + dy / fScanBi;
                    if (height >= getMinHeight() || height > mItem.height) {
                        mItem.height = height;
                        mItem.top -= dy / fScanBi;
                    }
                    isM = false;
                    return true;
                }
            }
        } else if (mItem.rotate == 270) {
            // At 270 degrees, dx 10 removes 10 from height while left moves by -5 and top by +5.
            // The centre y stays the same, and the end at mCenterX - height/2 keeps its position.
            if (startSXX == touchX && startSXY == touchY) {
                float height = mItem.height - dx / fScanBi;
                if (height >= getMinHeight() || height > mItem.height) {
                    mItem.height = height;
                    mItem.left -= dx / fScanBi / 2;
                    mItem.top += dx / fScanBi / 2;
                }
                isM = true;
                return true;
            }
            if (newTouch) {
                float widthX = Math.abs(touchX - (mCenterX + mItem.height / 2) * fScanBi);
                float heightY = Math.abs(touchY - mCenterY * fScanBi);
                if (Math.sqrt(widthX * widthX + heightY * heightY) <= fScanBi * 50f) {
                    startSXX = touchX;
                    startSXY = touchY;
                    float height = mItem.height - dx / fScanBi;
                    if (height >= getMinHeight() || height > mItem.height) {
                        mItem.height = height;
                        mItem.left -= dx / fScanBi / 2;
                        mItem.top += dx / fScanBi / 2;
                    }
                    isM = false;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Item copy() {
        Item localItem = null;
        if (null == mItem) {
            return null;
        }
        // The duplicate is offset by 20 units right and down so it does not sit exactly over the
        // original. copyToOld below returns the copy without an offset.
        localItem = mItem.copyOne();
        localItem.left += 20;
        localItem.top += 20;
        return localItem;
    }

    public Item copyToOld() {
        Item localItem = null;
        if (null == mItem) {
            return null;
        }
        localItem = mItem.copyOne();
        return localItem;
    }

    /**
     * The startTemp pairs hold the previous touch for each stretch method's new-touch test and
     * start at 0. The startSX and startXie pairs are the anchors for stretchSX and stretchXie,
     * with -1 meaning none yet.
     */
    public float startTempSX_X = 0f;
    public float startTempSX_Y = 0f;
    public float startSXX = -1f;
    public float startSXY = -1f;
    public float startTempZY_X = 0f;
    public float startTempZY_Y = 0f;
    public float startTempXJ_X = 0f;
    public float startTempXJ_Y = 0f;
    public float startXieX = -1f;
    public float startXieY = -1f;

    /**
     * View-side copies that the setters below also write into mItem. The getters read only these
     * copies, so values that arrive through setmItem are not reflected in them.
     */
    private boolean isVisibleColum;
    private String productTitle;
    private int labelType;

    public List<String> convetToListStr(String str) {
        // A null string yields null. Otherwise Gson parses a JSON array into a list of strings and
        // throws if the text is not valid JSON.
        if (str == null)
            return null;

        Gson gson = new Gson();
        List<String> retList = gson.fromJson(str, new TypeToken<List<String>>() {
        }.getType());

        return retList;
    }

    public String convertToStr(List<String> strList) {
        // A null or empty list yields null rather than an empty JSON array. Example: a list of "a"
        // and "b" becomes ["a","b"].
        if (strList == null || strList.size() <= 0)
            return null;

        Gson gson = new Gson();
        String retList = gson.toJson(strList);

        return retList;
    }

    public Item getmItem() {
        return mItem;
    }

    public void setmItem(Item mItem) {
        // After the item is replaced, its datas string goes to setDatas, which does nothing at
        // this level. A null item throws here.
        this.mItem = mItem;
        setDatas(mItem.datas);
    }

    @Override
    public String toString() {
        return "ItemView{" +
                "mItem=" + mItem + '}';
    }

    // 毫米换算为象素（按宽度）
    public float getTextSizedp(float value) {
        // Pixels per millimetre is the frame width divided by the label width. Example: frame
        // width 800 and label width 40 give 20 px/mm, so 3.17 mm becomes 63.4. A label width of
        // zero makes the float division infinite.
        float labelWidth = mTempletView.mTemplet.labelWidth;
        return mTempletView.mFrameWidth / labelWidth * value;
    }

    // 毫米换算为象素（按宽度）
    public float getmmtoWidthdp(float value) {
        float labelWidth = mTempletView.mTemplet.labelWidth;
        return mTempletView.mFrameWidth / labelWidth * value;
    }

    // 毫米换算为象素（按高度）
    public float getmmToHeightdp(float value) {
        // Same conversion on the vertical axis, using the frame height and the template's label
        // height.
        float labelHeight = mTempletView.mTemplet.labelHeight;
        return mTempletView.mFrameHeight / labelHeight * value;
    }

    public static int getIndexBySize(float fontSize) {
        // An exact match returns at once. Otherwise the nearest table entry wins, and the strict
        // comparison keeps the earlier index on ties. Example: 3.0 is 0.17 from 3.17 and 0.35 from
        // 2.65, so index 4 is returned. The starting index of 5 survives only when no distance
        // compares below 10000, such as for NaN input.
        int i = 5;
        float cha = 10000f;
        for (int index = 0; index < ziTiSizeReal.length; index++) {
            if (fontSize == ziTiSizeReal[index]) {
                return index;
            }
            float temp = Math.abs(fontSize - ziTiSizeReal[index]);
            if (cha > temp) {
                cha = temp;
                i = index;
            }
        }
        return i;
    }

    //获取单个汉字的宽度
    public int getBaseCharWith(Paint paint){
        Rect rect = new Rect();
        // Measures only the first character of the string (end index 1), giving the pixel width of
        // one character's bounds at the paint's current text size.
        paint.getTextBounds("哈哈哈", 0, 1, rect);
        return rect.width() ;
    }
    //获取字符串中单个字符的最大宽度
    public int getMaxCharWith(Paint paint, String text){
        int charWith = 0;
        try {
            // Null or empty text gives 0. Each character is measured on its own and the widest
            // wins. An exception is printed and the widest width found so far is returned.
            if (TextUtils.isEmpty(text)) text = "";
            for (int i = 0; i < text.length(); i++) {
                Rect rect = new Rect();
                paint.getTextBounds(text.charAt(i) + "", 0, 1, rect);
                if(charWith < rect.width()){
                    charWith = rect.width();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return charWith ;
    }

    public void setVisibleColum(boolean visibleColum) {
        isVisibleColum = visibleColum;
        // The flag is written to both the view field and the item, so a later save of the item
        // carries it.
        mItem.isVisibleColum = visibleColum;
    }

    public int getProductType() {
        // Returns the view-side value, which can differ from mItem.labelType if the item was
        // replaced after setProductType.
        return labelType;
    }

    public void setProductType(int labelType) {
        this.labelType = labelType;
        mItem.labelType = labelType;
    }

    public String getProductTitle() {
        return productTitle;
    }


    public boolean isVisibleColum() {
        return isVisibleColum;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
        // The title is stored on the item as columName, while getProductTitle keeps reading the
        // view-side copy.
        mItem.columName = productTitle;
    }
}
