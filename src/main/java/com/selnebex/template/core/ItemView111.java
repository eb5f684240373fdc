/*
 * Provides the shared base for one editable element on a label template canvas. It keeps the
 * element's geometry and settings in an Item and turns touch input into drawing, selection, moves,
 * resizes and rotation. onDraw rotates the canvas about the element's centre, lets the concrete
 * type draw, then overlays a dashed frame, a corner handle bitmap and optional guide lines; it is
 * also where mCenterX and mCenterY are refreshed, and the hit tests and stretch methods read those
 * values later. canSelected records the parent's offset (fMoveX, fMoveY) and scale (fScanBi), so
 * it has to run before translate, the stretch methods or the guide lines use them. Geometry
 * branches are chosen by mItem.rotate, which moves in steps of 90, and each stretch method latches
 * the start point of a drag so that later move events skip the handle hit test.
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
import android.graphics.Rect;
import android.graphics.RectF;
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
 * Abstract, so only a concrete element type is created. Its content comes from draw(canvas), which
 * onDraw calls while the canvas is already rotated about the element's centre, so draw works in
 * unrotated item coordinates.
 */
public abstract class ItemView111 implements IView {

    private static final String TAG = "ItemView";
    /**
     * This is static, so every instance shares it: each constructor overwrites it. uuid() returns
     * the id kept by each view in itemId.
     */
    public static String ITEMID;
    /**
     * Per-instance id. createUUID sets it in the constructor, and uuid() recreates it lazily if it
     * is ever null.
     */
    private String itemId;

    /**
     * Model for position (left, top), size (width, height), rotation and content. Most setters
     * below write through to it, so it must be non-null before they are called. The constructor
     * sets it and setmItem replaces it.
     */
    public Item mItem = null;

    /**
     * Parent view that supplies screen and frame sizes (mWidth, mHeight, mFrameWidth,
     * mFrameHeight), the selection mode and the template's label dimensions used by the unit
     * conversions.
     */
    public TempletView mTempletView;
    public Context mContext;
    public Paint rectFramePaint = null;
    public Rect frameRect = null;
    /**
     * Starts true, so a new element draws its frame and corner handle until setSelected(false) is
     * called.
     */
    private boolean isSelected = true; //是否被选中
    private boolean needShowBx = false; //是否画出标线
    private boolean rotateStatus = false; //是否被旋转，默认没有

    private Paint mLinesPaint;    //画虚线的画笔

    //图片相关
    private Bitmap mXie;

    private Paint mStretchPaint;
    private Rect mStrechRectBottom;
    private Rect mStretchRectRight;

    /**
     * Local copy of the product type; setProductType also writes it into mItem.labelType.
     */
    private int labelType; //当前条码的价签类型
    private boolean isVisibleColum;
    private String productTitle; // 标题


    public String getProductTitle() {
        return productTitle;
    }

    /**
     * Reads only the local flag, which starts false and is not copied from a supplied Item, so a
     * view built around an existing model reports false until setVisibleColum is called.
     */
    public boolean isVisibleColum() {
        return isVisibleColum;
    }

    /**
     * Writes both the local flag and mItem.isVisibleColum; the getter reads only the local one.
     */
    public void setVisibleColum(boolean visibleColum) {
        isVisibleColum = visibleColum;
        this.mItem.isVisibleColum = visibleColum;
    }

    /**
     * Also stores the title as mItem.columName. getProductTitle returns only the local copy, which
     * stays null until this setter runs, even if the model already has a column name.
     */
    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
        this.mItem.columName = productTitle;
    }

    /**
     * File path and name live only in mItem.text, so mItem.text must be non-null for these four
     * accessors.
     */
    public String getFilePath() {
        return mItem.text.filePath;
    }

    public void setFilePath(String filePath) {
        this.mItem.text.filePath = filePath;
    }

    public String getFileName() {
        return mItem.text.fileName;
    }

    public void setFileName(String fileName) {
        this.mItem.text.fileName = fileName;
    }

    /**
     * Guide lines appear only when this flag is set, the element is selected and the parent is in
     * single-selection mode.
     */
    public void setNeedShowBx(boolean needShowBx) {
        this.needShowBx = needShowBx;
    }

    /**
     * Recomputed only by refreshCenterXY, which onDraw calls. Hit tests and stretch handles
     * therefore use the centre from the most recent draw; after a move or resize it stays out of
     * date until the next draw.
     */
    public float mCenterX;    //当前组件的中心位置坐标x
    public float mCenterY;    //当前组件的中心位置坐标y

    /**
     * canSelected writes these offsets. The stretch methods subtract them from the raw touch
     * point, and drawItemLines uses them to reach the screen edges.
     */
    public float fMoveX;    //获取到该组件相对父view左上角的X偏移量
    public float fMoveY;    //获取到该组件相对父view左上角的Y偏移量

    /**
     * Parent scale, written by canSelected. Finger deltas are divided by it to become item units,
     * and item coordinates are multiplied by it to compare with touch points, so it must not be
     * zero.
     */
    public float fScanBi = 1;    //获取到父view缩放的比例
    /**
     * Drag latch for translateForStretch, -1 until a stretch is first accepted. When a later call
     * passes the same start point, the handle hit test is skipped and the stretch simply
     * continues.
     */
    public float startX = -1;
    public float startY = -1;

    /**
     * Drag latch for stretchSX, used the same way as startX and startY.
     */
    public float startSXX = -1;//竖向拉伸：
    public float startSXY = -1;

    /**
     * Last start point seen by stretchSX. A change in both coordinates marks a new gesture, and
     * only then is the handle hit-tested.
     */
    public float startTempSX_X; //竖向拉伸：
    public float startTempSX_Y;

    /**
     * Drag latch shared by stretchZY and stretchXie: a drag accepted by one of them also counts as
     * latched for the other when the start point matches.
     */
    public float startXieX = -1;
    public float startXieY = -1;

    /**
     * Last start point seen by stretchXie, used to detect a new gesture.
     */
    public float startTempXJ_X;
    public float startTempXJ_Y;

    /**
     * Last start point seen by stretchZY, used to detect a new gesture.
     */
    public float startTempZY_X;
    public float startTempZY_Y;

    /**
     * Passes a null item, so createDefaultItem supplies the model.
     */
    public ItemView111(Context context, TempletView tv) {
        this(context, tv, null);
    }

    public ItemView111(Context context, TempletView tv, Item item) {
        // The id is generated before anything else, before the model even exists.
        this.createUUID();
        this.mContext = context;
        this.mTempletView = tv;
        // A supplied item is used as is, without being copied, so later edits here change the
        // caller's object.
        if (item == null) {
            this.mItem = createDefaultItem();
        } else {
            this.mItem = item;
        }
        // init() runs after mItem is set but before initPaint and the bitmap load, so it can use
        // the model but not the paints or mXie. Because it is called from a constructor, it also
        // runs before any field initialisers of a subclass.
        this.init();
        initPaint();

        // Decodes the edit_slant drawable once per instance; drawScrollView draws it at the
        // bottom-right corner.
        mXie = BitmapFactory.decodeResource(this.mContext.getResources(),
                R.drawable.edit_slant);

    }

    public void onDraw(Canvas canvas) {
        if (mItem.type == 0) {
            // The centre is refreshed on every draw, and that is the only place it is updated.
            refreshCenterXY();
        } else {
            refreshCenterXY();
        }
        // save/restore limit the rotation to this element, so the next element drawn on the same
        // canvas is not rotated. The rotation is about the centre, so rotate() turns the element
        // in place.
        canvas.save();
        BLogUtil.d("画布旋转角度：" + mItem.rotate + "  mCenterX:" + mCenterX + " mCenterY:" + mCenterY);
        canvas.rotate(mItem.rotate, mCenterX, mCenterY);
        draw(canvas);

        // The frame and corner handle are drawn only for a selected element, and not at all when
        // the logo has fromNet set.
        if (isSelected) {
            if (mItem.logo != null) {
                if (mItem.logo.fromNet) {
                } else {
                    drawItemFrame(canvas);
                    drawScrollView(canvas);
                }
            } else {
                drawItemFrame(canvas);
                drawScrollView(canvas);
            }
        }
        // Guide lines need three things at once: needShowBx, selection and single-selection mode
        // in the parent.
        if (needShowBx && isSelected && mTempletView.isSingleSelection()) {
            if (mItem.logo != null) {
                if (mItem.logo.fromNet) {  //只有本地Logo才有线
                } else {
                    drawItemLines(canvas);
                }
            } else {
                drawItemLines(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * 刷新当前组件的中心位置
     */
    public void refreshCenterXY() {
        // For example, left 100, width 60, top 20 and height 40 give a centre of (130, 40) in
        // unrotated item coordinates.
        this.mCenterX = this.mItem.left + this.mItem.width / 2;
        this.mCenterY = this.mItem.top + this.mItem.height / 2;
        TLog.e("ItemView======", "mCenterX:" + this.mCenterX + " mCenterY:" + this.mCenterY + "  mItem.top：" + this.mItem.top + "  mItem.left:" + this.mItem.left);
    }

    /**
     * 初始化基础画笔
     */
    private void initPaint() {
        // Builds all three paints once. drawItemFrame, drawItemLines and drawScrollView reuse them
        // on every frame.
        rectFramePaint = new Paint();
        rectFramePaint.setAntiAlias(true);
        rectFramePaint.setStyle(Paint.Style.STROKE);
        rectFramePaint.setStrokeWidth(3f);
        rectFramePaint.setColor(Color.parseColor("#567AFF"));
        // The pattern draws 15 units and leaves a 2-unit gap; the phase of 2 shifts where the
        // pattern starts along each path.
        float[] intevals = new float[]{15, 2};
        rectFramePaint.setPathEffect(new DashPathEffect(intevals, 2)); /*绘制虚线*/

        mLinesPaint = new Paint();
        mLinesPaint.setAntiAlias(true);
        mLinesPaint.setStyle(Paint.Style.STROKE);
        mLinesPaint.setStrokeWidth(2f);
        mLinesPaint.setColor(Color.parseColor("#CCD7FF"));
        float[] intevals_xuxian = {20, 5};    //间隔为20
        mLinesPaint.setPathEffect(new DashPathEffect(intevals_xuxian, 0));

        // Solid fill paint that drawScrollView passes when drawing the handle bitmap.
        mStretchPaint = new Paint();
        mStretchPaint.setAntiAlias(true);
        mStretchPaint.setStyle(Paint.Style.FILL);
        mStretchPaint.setColor(Color.DKGRAY);
    }

    /**
     * 绘制item边框
     *
     * @param canvas
     */
    private void drawItemFrame(Canvas canvas) {
        // Traces the item rectangle clockwise from the top-left back to its start. The canvas is
        // already rotated, so the frame turns with the element.
        if (this.rectFramePaint != null) {
            Path rectFramePath = new Path();
            rectFramePath.moveTo(mItem.left, mItem.top);
            rectFramePath.lineTo(mItem.left + mItem.width, mItem.top);
            rectFramePath.lineTo(this.mItem.left + this.mItem.width, this.mItem.top + this.mItem.height);
            rectFramePath.lineTo(mItem.left, mItem.top + mItem.height);
            rectFramePath.lineTo(mItem.left, mItem.top);
            canvas.drawPath(rectFramePath, this.rectFramePaint);
        }
    }

    /**
     * 绘制item标线
     */
    private void drawItemLines(Canvas canvas) {
        // At 0/360 each horizontal line runs from 100 units past the left screen edge to the right
        // screen edge, converted to canvas units by removing fMoveX and dividing by fScanBi. With
        // fMoveX 40, fScanBi 2 and mWidth 1080, it spans x from -70 to 520.
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {
            //拖动后mItem.left会变化，所以要加上fMoveX的偏移
            Path path_top = new Path();
            path_top.moveTo(((0 - fMoveX - 100) / this.fScanBi), mItem.top);
            path_top.lineTo(((mTempletView.mWidth - fMoveX) / this.fScanBi), mItem.top);
            canvas.drawPath(path_top, mLinesPaint);  //画一个长在两边的标线

            //画底部向屏幕两边绘制的标线
            Path path_bottom = new Path();
            path_bottom.moveTo(((0 - fMoveX - 100) / this.fScanBi), mItem.top + mItem.height);
            path_bottom.lineTo(((mTempletView.mWidth - fMoveX) / this.fScanBi), mItem.top + mItem.height);
            canvas.drawPath(path_bottom, mLinesPaint);  //画一个长在两边的标线

            // Vertical lines start 100 units above the top edge, using fMoveY, and end at mHeight
            // / fScanBi, which does not subtract fMoveY.
            Path path_left = new Path();
            path_left.moveTo(mItem.left, ((0 - fMoveY - 100) / this.fScanBi));    //比实际位置多画了100
            path_left.lineTo(mItem.left, mTempletView.mHeight / this.fScanBi);
            canvas.drawPath(path_left, mLinesPaint);  //画一个长在两边的标线

            Path path_right = new Path();
            path_right.moveTo(mItem.left + mItem.width, ((0 - fMoveY - 100) / this.fScanBi));    //比实际位置多画了100
            path_right.lineTo(mItem.left + mItem.width, mTempletView.mHeight / this.fScanBi);
            canvas.drawPath(path_right, mLinesPaint);  //画一个长在两边的标线

        } else if (this.mItem.rotate == 90 || this.mItem.rotate == 270) {
            Log.e("Rowan", "mTempletView.mFrameWidth= " + mTempletView.mFrameWidth + "   mTempletView.mFrameHeight=" + mTempletView.mFrameHeight);
            Log.e("Rowan", "mTempletView.mWidth= " + mTempletView.mWidth + "   mTempletView.mFrameHeight=" + mTempletView.mFrameHeight);

            //画旋转90度位置的左下右上的竖线
            Path path_left = new Path();    //画一个长在上下的标线   不考虑fMoveX，fMoveY
            path_left.moveTo(mItem.left, ((0 - 5000) / this.fScanBi));
            path_left.lineTo(mItem.left, 5000 / this.fScanBi);
            canvas.drawPath(path_left, mLinesPaint);  //画一个长在两边的标线

            Path path_right = new Path();    //画一个长在上下的标线   不考虑fMoveX，fMoveY
            path_right.moveTo(mItem.left + mItem.width, ((0 - 5000) / this.fScanBi));
            path_right.lineTo(mItem.left + mItem.width, 5000 / this.fScanBi);
            canvas.drawPath(path_right, mLinesPaint);  //画一个长在两边的标线

            Path path_top = new Path();    //画一个长在上下的标线   不考虑fMoveX，fMoveY
            path_top.moveTo((0 - 8000), mItem.top);
            path_top.lineTo(8000, mItem.top);
            canvas.drawPath(path_top, mLinesPaint);  //画一个长在两边的标线

            Path path_bottom = new Path();    //画一个长在上下的标线   不考虑fMoveX，fMoveY
            path_bottom.moveTo((0 - 8000), mItem.top + mItem.height);
            path_bottom.lineTo(8000, mItem.top + mItem.height);
            canvas.drawPath(path_bottom, mLinesPaint);  //画一个长在两边的标线

        } else if (this.mItem.rotate == 180) { //旋转180度处理
            Path path_top_180 = new Path();    //画一个长在上下的标线   不考虑fMoveX，fMoveY
            path_top_180.moveTo((0 - 5000), mItem.top);
            path_top_180.lineTo(5000, mItem.top);
            canvas.drawPath(path_top_180, mLinesPaint);  //画一个长在两边的标线

            Path path_bottom_180 = new Path();    //画一个长在上下的标线   不考虑fMoveX，fMoveY
            path_bottom_180.moveTo((0 - 5000), mItem.top + mItem.height);
            path_bottom_180.lineTo(5000, mItem.top + mItem.height);
            canvas.drawPath(path_bottom_180, mLinesPaint);  //画一个长在两边的标线

            Path path_left_180 = new Path();    //画一个长在上下的标线   不考虑fMoveX，fMoveY
            path_left_180.moveTo(mItem.left, (0 - 8000));
            path_left_180.lineTo(mItem.left, 8000);
            canvas.drawPath(path_left_180, mLinesPaint);  //画一个长在两边的标线

            Path path_right_180 = new Path();    //画一个长在上下的标线   不考虑fMoveX，fMoveY
            path_right_180.moveTo(mItem.left + mItem.width, (0 - 8000));
            path_right_180.lineTo(mItem.left + mItem.width, 8000);
            canvas.drawPath(path_right_180, mLinesPaint);  //画一个长在两边的标线

        } else if (this.mItem.rotate == 270) { //旋转270度处理
            Path path_top = new Path();
            path_top.moveTo(mItem.left, mCenterY - mCenterX);
            path_top.lineTo(mItem.left, mCenterY + (mTempletView.mFrameWidth - mCenterX));
            canvas.drawPath(path_top, mLinesPaint);  //画一个长在两边的标线

            Path path_bottom = new Path();
            path_bottom.moveTo(mItem.left + mItem.width, mCenterY - mCenterX);
            path_bottom.lineTo(mItem.left + mItem.width, mCenterY + (mTempletView.mFrameWidth - mCenterX));
            canvas.drawPath(path_bottom, mLinesPaint);  //画一个长在两边的标线

            Path path_left = new Path();
            path_left.moveTo(mCenterX + mCenterY, mItem.top);
            path_left.lineTo(mCenterX - (mTempletView.mFrameHeight - mCenterY), mItem.top);
            canvas.drawPath(path_left, mLinesPaint);  //画一个长在两边的标线

            Path path_rigth = new Path();
            path_rigth.moveTo(mCenterX + mCenterY, mItem.top + mItem.height);
            path_rigth.lineTo(mCenterX - (mTempletView.mFrameHeight - mCenterY), mItem.top + mItem.height);
            canvas.drawPath(path_rigth, mLinesPaint);  //画一个长在两边的标线
        }
    }

    /**
     * Draws the handle bitmap whole (src is null) into a 100×100 box centred on the item's
     * bottom-right corner. With left 100, width 200, top 50 and height 80 the box is (250,
     * 80)–(350, 180). The canvas is rotated, so the handle follows the corner.
     */
    public void drawScrollView(Canvas canvas){
        //画右下角角标 图标
        Rect src = null;

        float leftTemp = mItem.left;
        float topTemp = mItem.top;
        RectF dstF = new RectF(leftTemp + mItem.width - 50
                , topTemp + mItem.height - 50
                , leftTemp + mItem.width + 50
                , topTemp + mItem.height + 50);
        canvas.drawBitmap(mXie, src, dstF, mStretchPaint);
    }

    /**
     * 是否已被选中
     *
     * @param x      触摸屏幕的点击坐标x
     * @param y      触摸屏幕的点击坐标y
     * @param scale: 父view的scanSacle比例
     * @return
     */
    public boolean canSelected(float x, float y, float scale, float fX, float fY) {
        this.fMoveX = fX;   //获取当前组件的左上角原点x
        this.fMoveY = fY;
        this.fScanBi = scale;
        if (mItem == null) return false;
        float tempX = x - fX;
        float tempY = y - fY;
        BLogUtil.d("====mItem.rotate:" + mItem.rotate);
        BLogUtil.d("单击时:x:" + tempX + " y:" + tempY + "  mCenterX:" + mCenterX + " mItem.height:" + mItem.height + " mCenterY:" + mCenterY + " mItem.width:" + mItem.width);
        BLogUtil.d("111单击时:x:" + ((mCenterX - mItem.height / 2) * scale) + "    lll:" + ((mCenterX + mItem.height / 2) * scale));
        // At 0, with left 100, width 50, scale 2 and fX 10, a touch at x 330 becomes tempX 320 and
        // falls inside 200..340. Without the 20-unit allowance the limit would be 300.
        if (this.mItem.rotate == 0) {
            //选中的范围
            BLogUtil.d(scale + "单击时》》》》:x:" + tempX + " mItem.left :" + mItem.left + "  mItem.width:" + mItem.width);
            // Despite the names, tempAreaBottom holds the top edge and tempAreaTop the bottom
            // edge, and the y test allows 20 units below the bottom.
            float tempAreaBottom = mItem.top;
            float tempAreaTop = mItem.top + mItem.height;
            //选中的范围
            if (tempX >= (mItem.left * scale) && tempX <= (mItem.left + mItem.width + 20) * scale //加了20个像素点的点选误差范围
                    && tempY >= (tempAreaBottom * scale)
                    && tempY < (tempAreaTop + 20) * scale) {
                return true;
            }
        } else if (this.mItem.rotate == 90) {
            // At 90 the hit box spans half a height on each side of the center, and one width
            // above and below the center.
            if (tempX >= (mCenterX - mItem.height / 2) * scale && tempX < (mCenterX + mItem.height / 2) * scale
                    && tempY >= (mCenterY - mItem.width) * scale
                    && tempY <= (mCenterY + mItem.width) * scale) {
                return true;
            }
        } else if (this.mItem.rotate == 270) {
            // At 270 the hit box spans half a height on each side of the center, and is
            // shifted down 20 units vertically.
            if (tempX >= (mCenterX - mItem.height / 2) * scale && tempX < (mCenterX + mItem.height / 2) * scale
                    && tempY >= (mCenterY - mItem.width + 20) * scale
                    && tempY <= (mCenterY + mItem.width + 20) * scale) {
                return true;
            }
        } else if (this.mItem.rotate == 360) {
            // At 360 the box matches the 0 case but has no 20-unit allowance on the right or the
            // bottom.
            float tempAreaBottom = mItem.top;
            float tempAreaTop = mItem.top + mItem.height;
            //选中的范围
            if (tempX >= (mItem.left * scale) && tempX <= (mItem.left + mItem.width) * scale
                    && tempY >= (tempAreaBottom * scale)
                    && tempY < (tempAreaTop) * scale) {
                return true;
            }
        } else if (this.mItem.rotate == 180) {
            // At 180 tempAreaBottom holds the bottom edge and tempAreaTop holds the top edge.
            float tempAreaBottom = mItem.top + mItem.height;
            float tempAreaTop = mItem.top;
            //选中的范围
            if (tempX >= (mItem.left - mItem.width) * scale && tempX <= (mItem.left + mItem.width) * scale
                    && tempY <= tempAreaBottom * scale
                    && tempY >= tempAreaTop * scale) {
                return true;
            }
        }
        BLogUtil.d("单击时 根据坐标值判断是否在选中的范围内:isSelect:" + false);
        return false;
    }

    /**
     * Only changes the flag; the frame appears or disappears on the next onDraw.
     */
    public void setSelected(boolean bSelected) {
        isSelected = bSelected;
    }

    public boolean getSelected() {
        return isSelected;
    }


    /**
     * The IView members below return neutral values here: index 0, a total of 0 and a single,
     * non-multi view, with no paging.
     */
    @Override
    public void setIndex(int index) {

    }

    @Override
    public int getCurrentIndex() {
        return 0;
    }

    @Override
    public int getTotal() {
        return 0;
    }

    @Override
    public void showNext() {

    }

    @Override
    public void showPrev() {

    }

    @Override
    public int getMinHeight() {
        return 0;
    }

    /**
     * Cycles the angle 0→90→180→270→360→90, so 0 occurs only before the first turn, and the other
     * branches treat 360 like 0. Size and position are not changed; onDraw turns the element about
     * its centre.
     */
    @Override
    public void rotate() {
        if (mItem != null) {
            if (this.mItem.rotate == 360) {
                this.mItem.rotate = 90;
            } else {
                this.mItem.rotate += 90;
            }
            rotateStatus = true;
        }

    }

    @Override
    public boolean isMultiView() {
        return false;
    }

    @Override
    public void doubleClick() {

    }

    @Override
    public void setDatas(String atts) {

    }

    @Override
    public void setIndexData(String patterId) {

    }

    @Override
    public void click(float x, float y, float scale, float fMoveX, float fMoveY) {

    }

    /**
     * A drag is first offered to the stretch handle; only if that rejects it is the element moved.
     * isS records which path handled the last call. translateForNormal always returns true, so
     * translate does too.
     */
    @Override
    public boolean translate(float startTempX, float startTempY, float xx, float xy) {
        if (translateForStretch(startTempX, startTempY, xx, xy)) {
            isS = true;
            return true;
        } else {
            isS = false;
        }
        return translateForNormal(startTempX, startTempY, xx, xy);
    }

    /**
     * True when the last translate call was handled as a stretch, false when it was a plain move.
     */
    private boolean isS;

    @Override
    public boolean translateForNormal(float startTempX, float startTempY, float xx, float xy) {
        float tempX = mItem.left - ((int) xx / fScanBi);
        float tempY = mItem.top - ((int) xy / fScanBi);
        mItem.left = (int) tempX;
        mItem.top = (int) tempY;
        BLogUtil.d("=====tempX:" + tempX + " tempY:" + tempY + " mItem.left:" + mItem.left + " mItem.top:" + mItem.top);
        return true;
    }

    /**
     * 按旋转角度拉伸宽度
     *
     * @param startTempX
     * @param startTempY
     * @param xx
     * @param xy
     * @return
     */
    @Override
    public boolean translateForStretch(float startTempX, float startTempY, float xx, float xy) {
        BLogUtil.d("====translateForStretch=" + startTempX + " startTempY:" + startTempY);
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {  //画布上的0度拉升
            if (startX == startTempX && startY == startTempY) {
                int tempWidth = (int) (mItem.width - xx);
                if (tempWidth >= this.getMinWidth()) {
                    mItem.width = tempWidth;
                }
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                float disX = Math.abs(startTempX - (mCenterX + mItem.width / 2));
                float disY = Math.abs(startTempY - (mCenterY));
                //半径为50
                if (Math.sqrt(disX * disX + disY * disY) <= 50) {
                    startX = startTempX;
                    startY = startTempY;
                    int tempWidth = (int) (mItem.width - xx);
                    if (tempWidth >= this.getMinWidth()) {
                        mItem.width = tempWidth;
                    }
                    return true;
                }
            }
        } else if (this.mItem.rotate == 90) {  //画布上的90度拉升
            if (startX == startTempX && startY == startTempY) {
                int tempHeight = (int) (mItem.width - xy);
                if (tempHeight >= this.getMinWidth()) {
                    mItem.width = tempHeight;
                }
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                float disX = Math.abs(startTempX - (mCenterX));
                float disY = Math.abs(startTempY - (mCenterY + mItem.width / 2));
                //半径为50
                if (Math.sqrt(disX * disX + disY * disY) <= 50) {
                    startX = startTempX;
                    startY = startTempY;
                    int tempHeight = (int) (mItem.width - xx);
                    if (tempHeight >= this.getMinWidth()) {
                        mItem.width = tempHeight;
                    }
                    return true;
                }
            }
        } else if (this.mItem.rotate == 180) { //画布上的180度拉升
            if (startX == startTempX && startY == startTempY) {
                int tempWidth = (int) (mItem.width + xx);
                if (tempWidth >= this.getMinWidth()) {
                    mItem.width = tempWidth;
                }
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                //此处可根据需求进行选中区域的扩大
                float disX = Math.abs(startTempX - (mCenterX - mItem.width / 2));
                float disY = Math.abs(startTempY - (mCenterY));
                BLogUtil.d("=======180: disX:" + disX + " disY:" + disY);
                if (Math.sqrt(disX * disX + disY * disY) <= 50) {
                    startX = startTempX;
                    startY = startTempY;
                    int tempWidth = (int) (mItem.width + xx);
                    if (tempWidth >= this.getMinWidth()) {
                        mItem.width = tempWidth;
                    }
                    return true;
                }
            }
        } else if (this.mItem.rotate == 270) { //画布上的270度拉升
            //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
            //然后实际拉伸功能：高度不变，拉伸宽度
            if (startX == startTempX && startY == startTempY) {
                int tempHeight = (int) (mItem.width + xy);
                if (tempHeight >= this.getMinWidth()) {
                    mItem.width = tempHeight;
                }
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在右拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                float disX = Math.abs(startTempX - (mCenterX));
                float disY = Math.abs(startTempY - (mCenterY - mItem.width / 2));
                if (Math.sqrt(disX * disX + disY * disY) <= 50) {
                    startX = startTempX;
                    startY = startTempY;
                    int tempWidth = (int) (mItem.width + xy);
                    if (tempWidth >= this.getMinWidth()) {
                        mItem.width = tempWidth;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Also overwrites the static ITEMID, so it always holds the id of the most recently created
     * view.
     */
    @Override
    public void createUUID() {
        itemId = creatItemeuuid();
        ITEMID = itemId;
    }

    @Override
    public String uuid() {
        if (itemId == null) {
            itemId = creatItemeuuid();
        }
        return itemId;
    }

    /**
     * Joins a random UUID and the current time in milliseconds with a hyphen; the random UUID
     * carries the uniqueness.
     */
    private String creatItemeuuid() {
        return UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
    }

    @Override
    public Item copy() {
        if (mItem != null) {
            Item copyItem = mItem.copyOne();
            copyItem.left += 20;
            copyItem.top += 20;
            return copyItem;
        }
        return null;
    }

    /**
     * Same as copy() but keeps the original position.
     */
    public Item copyToOld() {
        if (mItem != null) {
            Item copyItem = mItem.copyOne();
            return copyItem;
        }
        return null;
    }

    /**
     * True while a latched drag continues and false on the hit-tested first step; every stretch
     * method writes it.
     */
    private boolean isM; //是否拉伸匹配

    /**
     * Always false in this class.
     */
    public boolean onclickTruckIcon(float x, float y) {
        return false;
    }

    /**
     * Stretches along the item's own x axis through the side handle. x and y are the drag's start
     * point in raw touch units, and xx and xy are the finger deltas; the start point is first made
     * relative to the parent by removing fMoveX/fMoveY. It returns true when the stretch is
     * accepted, even if a size limit left the size unchanged.
     */
    public boolean stretchZY(float x, float y, float xx, float xy) {
        BLogUtil.d("=====左右拉伸=startTempX:" + x + " startTempY:" + y + " x:" + xx + " y:" + xy + " mItem.rotate:" + mItem.rotate);
        boolean isFirstEvent = false; //触点坐标都变化时为新的一次拉伸事件
        x = x - fMoveX;
        y = y - fMoveY;
        // A new gesture is detected only when both start coordinates differ from the last recorded
        // ones; if only one changes, the handle is not hit-tested again.
        if (startTempZY_X != x && startTempZY_Y != y) {
            BLogUtil.d("======111");
            isFirstEvent = true;
            startTempZY_X = x;
            startTempZY_Y = y;
        }
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {  //画布上的0度拉升
            BLogUtil.d("======startX:" + startXieX + " startTempX:" + x + " startY:" + startXieY + " startTempY:" + y);
            // A latched drag skips the hit test. With width 120, getMinWidth() 100, xx -20 and
            // fScanBi 2, the width becomes 130. Shrinking below the minimum is refused, but
            // growing is always allowed, even from below it.
            if (startXieX == x && startXieY == y) {
                BLogUtil.d("======222  startX:" + startX + " startTempX:" + x + " startY:" + startY + " startTempY:" + y);
                float tempWidth = mItem.width - ((xx / fScanBi));
                if (tempWidth >= this.getMinWidth() || tempWidth > mItem.width) {
                    mItem.width = (tempWidth);
                }
                return true;
            } else {
                if (isFirstEvent) {
                    //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                    //此处的选中区域代表拉伸状态，区别于普通的选中区域
                    //此处可根据需求进行选中区域的扩大
                    float disX = Math.abs(x - (mItem.left * fScanBi + mItem.width * fScanBi));
                    float disY = Math.abs(y - (mCenterY * fScanBi));
                    BLogUtil.d("======333:" + Math.sqrt(disX * disX + disY * disY));
                    //半径为200
                    if (Math.sqrt(disX * disX + disY * disY) <= 200 * fScanBi) {
                        BLogUtil.d("======444");
                        startXieX = x;
                        startXieY = y;
                        float tempWidth = mItem.width - ((xx / fScanBi));
                        if (tempWidth >= this.getMinWidth() || tempWidth > mItem.width) {
                            mItem.width = (tempWidth);
                        }
                        return true;
                    }
                }

            }
        } else if (this.mItem.rotate == 90) {  //画布上的90度拉升
            BLogUtil.d("====90:startXieX:" + startXieX + " startTempX:" + x + " startXieY:" + startXieY + " startTempY:" + y);
            if (startXieX == x && startXieY == y) {
                // At 90, xy drives the width and xx the height. Each change shifts left and top by
                // half the delta, which keeps one centre coordinate fixed: width 200→190 with left
                // 50→55 leaves centre x at 150, while top moves up by 5.
                float tempHeight = mItem.width - ((xy / fScanBi));
                if (tempHeight >= this.getMinWidth()) {
                    mItem.width = tempHeight;
                    mItem.left += ((xy / fScanBi) / 2f);
                    mItem.top -= ((xy / fScanBi) / 2f);
                }
                tempHeight = mItem.height + (xx / fScanBi);
                if (tempHeight >= this.getMinHeight()) {
                    mItem.height = tempHeight;
                    mItem.left -= ((xx / fScanBi) / 2f);
                    mItem.top -= ((xx / fScanBi) / 2f);
                }
                isM = true;
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                if (isFirstEvent) {
                    // At 90 the hit point is (mCenterX − height/2, mCenterY + width/2), the
                    // bottom-right corner after a 90° turn.
                    float disX = Math.abs(x - ((mCenterX - mItem.height / 2) * fScanBi));
                    float disY = Math.abs(y - ((mCenterY + mItem.width / 2) * fScanBi));
                    BLogUtil.d("====90:startXieX111:" + Math.sqrt(disX * disX + disY * disY));
                    if (Math.sqrt(disX * disX + disY * disY) <= 200 * fScanBi) {
                        startXieX = x;
                        startXieY = y;
                        float tempHeight = mItem.width - ((xy / fScanBi));
                        if (tempHeight >= this.getMinWidth()) {
                            mItem.width = tempHeight;
                            mItem.left += ((xy / fScanBi) / 2f);
                            mItem.top -= ((xy / fScanBi) / 2f);
                        }
                        tempHeight = mItem.height + (xx / fScanBi);
                        if (tempHeight >= this.getMinHeight()) {
                            mItem.height = tempHeight;
                            mItem.left -= ((xx / fScanBi) / 2f);
                            mItem.top -= ((xx / fScanBi) / 2f);
                        }
                        isM = false;
                        return true;
                    }
                }
            }
        } else if (this.mItem.rotate == 180) { //画布上的180度拉升
            BLogUtil.d("====180:startXieX:" + startXieX + " startTempX:" + x + " startXieY:" + startXieY + " startTempY:" + y);
            if (startXieX == x && startXieY == y) {
                // At 180 the width and height grow by +xx and +xy, and left and top move back by
                // the same amounts, so left+width and top+height, the right and bottom edges in
                // item coordinates, stay fixed.
                float tempHeight = mItem.width + (xx / fScanBi);
                if (tempHeight >= this.getMinWidth()) {
                    mItem.width = tempHeight;
                    mItem.left -= (xx / fScanBi);

                }
                tempHeight = mItem.height + (xy / fScanBi);
                if (tempHeight >= this.getMinHeight()) {
                    mItem.height = tempHeight;
                    mItem.top -= (xy / fScanBi);
                }
                isM = true;
                return true;
            } else {
                if (isFirstEvent) {
                    //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                    //此处的选中区域代表拉伸状态，区别于普通的选中区域
                    //此处可根据需求进行选中区域的扩大
                    float disX = Math.abs(x - ((mCenterX - mItem.width / 2) * fScanBi));
                    float disY = Math.abs(y - ((mCenterY - mItem.height / 2) * fScanBi));
                    BLogUtil.d("====180:disX:" + disX + " disY:" + disY);
                    //半径为200
                    if (Math.sqrt(disX * disX + disY * disY) <= 200 * fScanBi) {
                        startXieX = x;
                        startXieY = y;
                        float tempHeight = mItem.width + (xx / fScanBi);
                        if (tempHeight >= this.getMinWidth()) {
                            mItem.width = tempHeight;
                            mItem.left -= (xx / fScanBi);

                        }
                        tempHeight = mItem.height + (xy / fScanBi);
                        if (tempHeight >= this.getMinHeight()) {
                            mItem.height = tempHeight;
                            mItem.top -= (xy / fScanBi);
                        }
                        isM = false;
                        return true;
                    }
                }
            }
        } else if (this.mItem.rotate == 270) { //画布上的270度拉升
            //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
            if (startXieX == x && startXieY == y) {
                // At 270, xx shrinks the height and xy grows the width, with half-delta shifts of
                // left and top. Each change keeps its own axis' centre coordinate fixed, as in the
                // 90 case but with opposite signs.
                float tempHeight = mItem.height - (xx / fScanBi);
                if (tempHeight >= this.getMinHeight()) {
                    mItem.height = tempHeight;
                    mItem.left -= ((xx / fScanBi) / 2f);
                    mItem.top += ((xx / fScanBi) / 2f);
                }

                tempHeight = mItem.width + (xy / fScanBi);
                if (tempHeight >= this.getMinWidth()) {
                    mItem.width = tempHeight;
                    mItem.left -= ((xy / fScanBi) / 2f);
                    mItem.top -= ((xy / fScanBi) / 2f);
                }
                isM = true;
                return true;
            } else {
                if (isFirstEvent) {
                    //判断是否拉伸条被选中,当起始位置相同时必定在右拉杆上拉伸，所以在源点不变时不需要判断了
                    //此处的选中区域代表拉伸状态，区别于普通的选中区域
                    float disX = Math.abs(x - ((mCenterX + mItem.height / 2) * fScanBi));
                    float disY = Math.abs(y - ((mCenterY - mItem.width / 2) * fScanBi));
                    BLogUtil.d("======270:mCenterX:" + mCenterX + " mCenterY:" + mCenterY + " mItem.height:" + mItem.height + " mItem.width:" + mItem.width);
                    BLogUtil.d("======270:sqrt:" + Math.sqrt(disX * disX + disY * disY) + "disX:" + disX + " disY:" + disY);
                    if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                        startXieX = x;
                        startXieY = y;
                        float tempHeight = mItem.height - (xx / fScanBi);
                        if (tempHeight >= this.getMinHeight()) {
                            mItem.height = tempHeight;
                            mItem.left -= ((xx / fScanBi) / 2f);
                            mItem.top += ((xx / fScanBi) / 2f);
                        }

                        tempHeight = mItem.width + (xy / fScanBi);
                        if (tempHeight >= this.getMinWidth()) {
                            mItem.width = tempHeight;
                            mItem.left -= ((xy / fScanBi) / 2f);
                            mItem.top -= ((xy / fScanBi) / 2f);
                        }
                        isM = false;
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Defaults to true, so stretchXie keeps the aspect ratio unless this is turned off.
     */
    public boolean isDengBiLasheng = true;

    public void setDengBiLasheng(boolean dengBiLasheng) {
        this.isDengBiLasheng = dengBiLasheng;
    }

    public boolean isDengBiLasheng() {
        return isDengBiLasheng;
    }

    /**
     * 右下角拉伸的功能，可等比例拉伸 0，90，180 ，270
     *
     * @return
     */
    public boolean stretchXie(float x, float y, float xx, float xy) {
        BLogUtil.d("右下角拉伸:" + x + " startTempY:" + y + " x:" + xx + " y:" + xy + "mItem.rotate:" + mItem.rotate);
        boolean isFirstEvent = false; //触点坐标都变化时为新的一次拉伸事件
        x = x - fMoveX;
        y = y - fMoveY;
        if (startTempXJ_X != x && startTempXJ_Y != y) {
            isFirstEvent = true;
            startTempXJ_X = x;
            startTempXJ_Y = y;
        }
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {  //画布上的0度拉升
            // In proportional mode the vertical delta is recomputed from the horizontal one. Width
            // 200, height 100, xx -20 and fScanBi 1 give xy -10, so the size becomes 220×110 and
            // keeps 2:1.
            if (isDengBiLasheng) {
                float ratio = mItem.height / mItem.width;
                xy = ratio * xx;
            }
            BLogUtil.d("==右下角拉：startXieX：" + startXieX + " startTempX:" + x + " startXieY:" + startXieY + " startTempY:" + y);
            if (startXieX == x && startXieY == y) {
                float tWidth = mItem.width - ((xx / fScanBi));
                float tHeight = mItem.height - ((xy / fScanBi));
                // At 0 a size below the minimum is clamped to the minimum rather than refused, so
                // at that limit the ratio can change.
                mItem.width = tWidth >= this.getMinWidth() ? tWidth : this.getMinWidth();
                mItem.height = tHeight >= this.getMinHeight() ? tHeight : this.getMinHeight();
                isM = true;
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                //此处可根据需求进行选中区域的扩大
                if (isFirstEvent) {
                    // Hit point: the bottom-right corner (mCenterX + width/2, mCenterY + height/2)
                    // in scaled touch space.
                    float disX = Math.abs(x - ((mCenterX + mItem.width / 2) * fScanBi));
                    float disY = Math.abs(y - ((mCenterY + mItem.height / 2) * fScanBi));
                    //半径为50
                    if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                        startXieX = x;
                        startXieY = y;
                        float tWidth = mItem.width - ((xx / fScanBi));
                        float tHeight = mItem.height - ((xy / fScanBi));
                        mItem.width = tWidth >= this.getMinWidth() ? tWidth : this.getMinWidth();
                        mItem.height = tHeight >= this.getMinHeight() ? tHeight : this.getMinHeight();
                        isM = false;
                        return true;
                    }
                }

            }
        } else if (this.mItem.rotate == 90) {  //画布上的90度拉升
            if (isDengBiLasheng) {
                // At 90 the axes are swapped: xy drives width, and height follows through the
                // height/width ratio.
                float ratio = mItem.height / mItem.width;
                // The height delta follows xy through the ratio. Left moves by the full width
                // delta, so left+width stays fixed: width 200→180 moves left from 50 to 70.
                float heightDelta = ratio * xy;
                if (startXieX == x && startXieY == y) {
                    float tWidth = mItem.width - ((xy / fScanBi));
                    float tHeight = mItem.height - ((heightDelta / fScanBi));
                    if (tWidth >= this.getMinWidth()) {
                        mItem.width = tWidth;
                        mItem.left += (xy / fScanBi);
                    }
                    if (tHeight >= this.getMinHeight()) {
                        mItem.height = tHeight;
                    }
                    isM = true;
                    return true;
                } else {
                    if (isFirstEvent) {
                        float disX = Math.abs(x - ((mCenterX - mItem.height / 2) * fScanBi));
                        float disY = Math.abs(y - ((mCenterY + mItem.width / 2) * fScanBi));
                        //半径为50
                        if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                            startXieX = x;
                            startXieY = y;
                            float tWidth = mItem.width - ((xy / fScanBi));
                            float tHeight = mItem.height - ((heightDelta / fScanBi));
                            if (tWidth >= this.getMinWidth()) {
                                mItem.width = tWidth;
                                mItem.left += (xy / fScanBi);
                            }
                            if (tHeight >= this.getMinHeight()) {
                                mItem.height = tHeight;
                            }
                            isM = false;
                            return true;
                        }
                    }
                }
            } else {
                // Non-proportional 90 resizes the same way as stretchZY at 90: half-delta shifts
                // keep the matching centre coordinate fixed.
                if (startXieX == x && startXieY == y) {
                    float tWidth = mItem.width - ((xy / fScanBi));
                    float tHeight = mItem.height + ((xx / fScanBi));
                    if (tWidth >= this.getMinWidth()) {
                        mItem.width = tWidth;
                        mItem.left += (xy / fScanBi) / 2f;
                        mItem.top -= (xy / fScanBi) / 2f;
                    }
                    if (tHeight >= this.getMinHeight()) {
                        mItem.height = tHeight;
                        mItem.left -= (xx / fScanBi) / 2f;
                        mItem.top -= (xx / fScanBi) / 2f;
                    }
                    isM = true;
                    return true;
                } else {
                    //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                    //此处的选中区域代表拉伸状态，区别于普通的选中区域
                    //此处可根据需求进行选中区域的扩大
                    if (isFirstEvent) {

                        float disX = Math.abs(x - ((mCenterX - mItem.height / 2) * fScanBi));
                        float disY = Math.abs(y - ((mCenterY + mItem.width / 2) * fScanBi));
                        //半径为50
                        if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                            startXieX = x;
                            startXieY = y;
                            float tWidth = mItem.width - ((xy / fScanBi));
                            float tHeight = mItem.height + ((xx / fScanBi));
                            if (tWidth >= this.getMinWidth()) {
                                mItem.width = tWidth;
                                mItem.left += (xy / fScanBi) / 2f;
                                mItem.top -= (xy / fScanBi) / 2f;
                            }
                            if (tHeight >= this.getMinHeight()) {
                                mItem.height = tHeight;
                                mItem.left -= (xx / fScanBi) / 2f;
                                mItem.top -= (xx / fScanBi) / 2f;
                            }
                            isM = false;
                            return true;
                        }
                    }

                }
            }
        } else if (this.mItem.rotate == 180) { //画布上的180度拉升
            // At 180 the size grows by +xx and +xy, and left and top move back by the same
            // amounts, keeping the right and bottom edges in item coordinates where they were.
            if (isDengBiLasheng) {
                float ratio = mItem.height / mItem.width;
                xy = ratio * xx;
            }
            if (startXieX == x && startXieY == y) {
                float tWidth = mItem.width + ((xx / fScanBi));
                float tHeight = mItem.height + ((xy / fScanBi));
                if (tWidth >= this.getMinWidth()) {
                    mItem.width = tWidth;
                    mItem.left -= (xx / fScanBi);
                }
                if (tHeight >= this.getMinHeight()) {
                    mItem.height = tHeight;
                    mItem.top -= (xy / fScanBi);
                }
                isM = true;
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                //此处可根据需求进行选中区域的扩大
                if (isFirstEvent) {
                    // At 180 the handle is the item's top-left corner in item coordinates, which
                    // is the bottom-right after the turn.
                    float disX = Math.abs(x - ((mCenterX - mItem.width / 2) * fScanBi));
                    float disY = Math.abs(y - ((mCenterY - mItem.height / 2) * fScanBi));
                    //半径为50
                    if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                        startXieX = x;
                        startXieY = y;
                        float tWidth = mItem.width + ((xx / fScanBi));
                        float tHeight = mItem.height + ((xy / fScanBi));
                        if (tWidth >= this.getMinWidth()) {
                            mItem.width = tWidth;
                            mItem.left -= (xx / fScanBi);
                        }
                        if (tHeight >= this.getMinHeight()) {
                            mItem.height = tHeight;
                            mItem.top -= (xy / fScanBi);
                        }
                        isM = false;
                        return true;
                    }
                }

            }
        } else if (this.mItem.rotate == 270) { //画布上的270度拉升
            //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
            if (isDengBiLasheng) {
                // At 270 height follows xy through height/width, and only top is shifted to keep
                // the handle under the finger.
                float ratio = mItem.height / mItem.width;
                float heightDelta = ratio * xy;
                if (startXieX == x && startXieY == y) {
                    // Width and height grow by +xy and its ratio-scaled counterpart; left is
                    // untouched, so the left edge stays put.
                    float tWidth = mItem.width + ((xy / fScanBi));
                    float tHeight = mItem.height + ((heightDelta / fScanBi));

                    if (tWidth >= this.getMinWidth()) {
                        mItem.width = tWidth;
                    }
                    if (tHeight >= this.getMinHeight()) {
                        mItem.height = tHeight;
                        mItem.top -= (heightDelta / fScanBi);
                    }
                    isM = true;
                    return true;
                } else {
                    //此处可根据需求进行选中区域的扩大
                    if (isFirstEvent) {
                        // (mCenterX + height/2, mCenterY − width/2) is where the bottom-right
                        // corner lands after a 270° turn about the centre.
                        float disX = Math.abs(x - ((mCenterX + mItem.height / 2) * fScanBi));
                        float disY = Math.abs(y - ((mCenterY - mItem.width / 2) * fScanBi));
                        //半径为50
                        if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                            startXieX = x;
                            startXieY = y;
                            float tWidth = mItem.width + ((xy / fScanBi));
                            float tHeight = mItem.height + ((heightDelta / fScanBi));
                            if (tWidth >= this.getMinWidth()) {
                                mItem.width = tWidth;
                            }
                            if (tHeight >= this.getMinHeight()) {
                                mItem.height = tHeight;
                                mItem.top -= (heightDelta / fScanBi);
                            }
                            isM = false;
                            return true;
                        }
                    }
                }
            } else {
                // Non-proportional 270 matches stretchZY at 270: xx shrinks the height and xy
                // grows the width, each with half-delta shifts.
                if (startXieX == x && startXieY == y) {
                    float tHeight = mItem.height - ((xx / fScanBi));
                    if (tHeight >= this.getMinHeight()) {
                        mItem.height = tHeight;
                        mItem.left -= (xx / fScanBi) / 2f;
                        mItem.top += (xx / fScanBi) / 2f;
                    }
                    float tWidth = mItem.width + ((xy / fScanBi));
                    if (tWidth >= this.getMinWidth()) {
                        mItem.width = tWidth;
                        mItem.left -= (xy / fScanBi) / 2f;
                        mItem.top -= (xy / fScanBi) / 2f;
                    }
                    isM = true;
                    return true;
                } else {
                    if (isFirstEvent) {
                        float disX = Math.abs(x - ((mCenterX + mItem.height / 2) * fScanBi));
                        float disY = Math.abs(y - ((mCenterY - mItem.width / 2) * fScanBi));
                        //半径为50
                        if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                            startXieX = x;
                            startXieY = y;
                            float tHeight = mItem.height - ((xx / fScanBi));
                            if (tHeight >= this.getMinHeight()) {
                                mItem.height = tHeight;
                                mItem.left -= (xx / fScanBi) / 2f;
                                mItem.top += (xx / fScanBi) / 2f;
                            }
                            float tWidth = mItem.width + ((xy / fScanBi));
                            if (tWidth >= this.getMinWidth()) {
                                mItem.width = tWidth;
                                mItem.left -= (xy / fScanBi) / 2f;
                                mItem.top -= (xy / fScanBi) / 2f;
                            }
                            isM = false;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 竖向拉伸判断
     *
     * @param x
     * @param y
     * @return
     */
    public boolean onClickTruckIcon_SX(float x, float y) {
        // Tests whether a touch is within 60·fScanBi of the bottom-edge midpoint, placed for each
        // rotation: (0, h/2) from the centre at 0, (−h/2, 0) at 90, (0, −h/2) at 180 and (h/2, 0)
        // at 270. Unlike the stretch methods, x and y are used without subtracting fMoveX/fMoveY.
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {  //画布上的0度拉升
            float disX = Math.abs(x - (mCenterX * fScanBi));
            float disY = Math.abs(y - ((mCenterY + mItem.height / 2) * fScanBi));
            if (Math.sqrt(disX * disX + disY * disY) <= 60 * fScanBi) {
                return true;
            }
        } else if (this.mItem.rotate == 90) {  //画布上的90度拉升
            float disX = Math.abs(x - ((mCenterX - mItem.height / 2) * fScanBi));
            float disY = Math.abs(y - (mCenterY * fScanBi));
            //半径为60
            if (Math.sqrt(disX * disX + disY * disY) <= 60 * fScanBi) {
                return true;
            }
        } else if (this.mItem.rotate == 180) { //画布上的180度拉升
            //此处可根据需求进行选中区域的扩大
            float disX = Math.abs(x - (mCenterX * fScanBi));
            float disY = Math.abs(y - ((mCenterY - mItem.height / 2) * fScanBi));
            //半径为60
            if (Math.sqrt(disX * disX + disY * disY) <= 60 * fScanBi) {
                return true;
            }
        } else if (this.mItem.rotate == 270) { //画布上的270度拉升
            float disX = Math.abs(x - ((mCenterX + mItem.height / 2) * fScanBi));
            float disY = Math.abs(y - (mCenterY * fScanBi));
            //半径为60
            if (Math.sqrt(disX * disX + disY * disY) <= 60 * fScanBi) {
                return true;
            }
        }
        return false;
    }

    /**
     * 左右拉伸判断
     *
     * @param x
     * @param y
     * @return
     */
    public boolean onClickTruckIcon_ZY(float x, float y) {
        // Tests against the turned right-edge midpoint: (left + width, mCenterY) at 0, below the
        // centre at 90, at left at 180 and above the centre at 270. The radius is 200·fScanBi at 0
        // and 90 but an unscaled 200 at 180 and 270.
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {  //画布上的0度拉升
            float disX = Math.abs(x - ((mItem.left * fScanBi + mItem.width * fScanBi)));
            float disY = Math.abs(y - (mCenterY * fScanBi));
            //半径为200
            if (Math.sqrt(disX * disX + disY * disY) <= 200 * fScanBi) {
                return true;
            }
        } else if (this.mItem.rotate == 90) {  //画布上的90度拉升
            float disX = Math.abs((x) - ((mCenterX) * fScanBi));
            float disY = Math.abs(y - ((mCenterY + mItem.width / 2) * fScanBi));
            //半径为200
            if (Math.sqrt(disX * disX + disY * disY) <= 200 * fScanBi) {
                return true;
            }
        } else if (this.mItem.rotate == 180) { //画布上的180度拉升
            //此处可根据需求进行选中区域的扩大
            float disX = Math.abs((x) - ((mItem.left) * fScanBi));
            float disY = Math.abs(y - ((mCenterY) * fScanBi));
            //半径为200
            if (Math.sqrt(disX * disX + disY * disY) <= 200) {
                return true;
            }
        } else if (this.mItem.rotate == 270) { //画布上的270度拉升
            float disX = Math.abs((x) - ((mCenterX) * fScanBi));
            float disY = Math.abs(y - ((mCenterY - mItem.width / 2) * fScanBi));
            //半径为200
            if (Math.sqrt(disX * disX + disY * disY) <= 200) {
                return true;
            }
        }
        return false;
    }

    /**
     * 右下角拖拉判断
     *
     * @param x
     * @param y
     * @return
     */
    public boolean onClickTruckIcon_XXJ(float x, float y) {
        // Tests against the on-screen bottom-right corner for each rotation with radius
        // 60·fScanBi, the same points stretchXie uses with its 50·fScanBi radius.
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {  //画布上的0度拉升
            float disX = Math.abs((x) - ((mCenterX + mItem.width / 2) * fScanBi));
            float disY = Math.abs(y - ((mCenterY + mItem.height / 2) * fScanBi));
            //半径为60
            if (Math.sqrt(disX * disX + disY * disY) <= 60 * fScanBi) {
                return true;
            }
        } else if (this.mItem.rotate == 90) {  //画布上的90度拉升
            float disX = Math.abs((x) - ((mCenterX - mItem.height / 2) * fScanBi));
            float disY = Math.abs(y - ((mCenterY + mItem.width / 2) * fScanBi));
            //半径为60
            if (Math.sqrt(disX * disX + disY * disY) <= 60 * fScanBi) {
                return true;
            }
        } else if (this.mItem.rotate == 180) { //画布上的180度拉升
            //此处可根据需求进行选中区域的扩大
            float disX = Math.abs((x) - ((mCenterX - mItem.width / 2) * fScanBi));
            float disY = Math.abs(y - ((mCenterY - mItem.height / 2) * fScanBi));
            //半径为60
            if (Math.sqrt(disX * disX + disY * disY) <= 60 * fScanBi) {
                return true;
            }
        } else if (this.mItem.rotate == 270) { //画布上的270度拉升
            float disX = Math.abs((x) - ((mCenterX + mItem.height / 2) * fScanBi));
            float disY = Math.abs(y - ((mCenterY - mItem.width / 2) * fScanBi));
            //半径为60
            if (Math.sqrt(disX * disX + disY * disY) <= 60 * fScanBi) {
                return true;
            }
        }
        return false;
    }

    /**
     * 竖向拉伸  ，不需要考虑等比例拉伸
     *
     * @param x
     * @param y
     * @param xx
     * @param xy
     * @return
     */
    public boolean stretchSX(float x, float y, float xx, float xy) {
        x = x - fMoveX;
        y = y - fMoveY;
        boolean isFirstEvent = false; //触点坐标都变化时为新的一次拉伸事件

        if (startTempSX_X != x && startTempSX_Y != y) {
            isFirstEvent = true;
            startTempSX_X = x;
            startTempSX_Y = y;
        }
        if (this.mItem.rotate == 0 || this.mItem.rotate == 360) {  //画布上的0度拉升
            if (startSXX == x && startSXY == y) {
                // At 0 the height shrinks by xy/fScanBi: height 80 with xy -20 and fScanBi 2
                // becomes 90.
                float tHeight = mItem.height - ((xy / fScanBi));
                if (tHeight >= this.getMinHeight() || tHeight > mItem.height) {
                    mItem.height = tHeight;
                }
                isM = true;
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                //此处可根据需求进行选中区域的扩大
                if (isFirstEvent) {
                    float disX = Math.abs(x - ((mCenterX) * fScanBi));
                    float disY = Math.abs(y - ((mCenterY + mItem.height / 2) * fScanBi));
                    //半径为50
                    if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                        startSXX = x;
                        startSXY = y;
                        float tHeight = mItem.height - ((xy / fScanBi));
                        if (tHeight >= this.getMinHeight() || tHeight > mItem.height) {
                            mItem.height = tHeight;
                        }
                        isM = false;
                        return true;
                    }
                }

            }
        } else if (this.mItem.rotate == 90) {  //画布上的90度拉升
            if (startSXX == x && startSXY == y) {
                // At 90 the height grows by xx/fScanBi, and the half-delta shifts of left and top
                // keep centre y fixed.
                float tHeight = mItem.height + ((xx / fScanBi));
                if (tHeight >= this.getMinHeight() || tHeight > mItem.height) {
                    mItem.height = tHeight;
                    mItem.left -= (xx / fScanBi) / 2f;
                    mItem.top -= (xx / fScanBi) / 2f;
                }
                isM = true;
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                //此处可根据需求进行选中区域的扩大
                if (isFirstEvent) {

                    float disX = Math.abs(x - ((mCenterX - mItem.height / 2) * fScanBi));
                    float disY = Math.abs(y - (mCenterY * fScanBi));
                    //半径为50
                    if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                        startSXX = x;
                        startSXY = y;
                        float tHeight = mItem.height + ((xx / fScanBi));
                        if (tHeight >= this.getMinHeight() || tHeight > mItem.height) {
                            mItem.height = tHeight;
                            mItem.left -= (xx / fScanBi) / 2f;
                            mItem.top -= (xx / fScanBi) / 2f;
                        }
                        isM = false;
                        return true;
                    }
                }

            }
        } else if (this.mItem.rotate == 180) { //画布上的180度拉升
            if (startSXX == x && startSXY == y) {
                // At 180 the top moves back by the height delta, so top+height, the bottom edge in
                // item coordinates, stays fixed.
                float tHeight = mItem.height + (xy / fScanBi);
                if (tHeight >= this.getMinHeight() || tHeight > mItem.height) {
                    mItem.height = tHeight;
                    mItem.top -= (xy / fScanBi);
                }
                isM = true;
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                //此处可根据需求进行选中区域的扩大
                if (isFirstEvent) {
                    float disX = Math.abs(x - ((mCenterX) * fScanBi));
                    float disY = Math.abs(y - ((mCenterY - mItem.height / 2) * fScanBi));
                    //半径为50
                    if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                        startSXX = x;
                        startSXY = y;
                        float tHeight = mItem.height + (xy / fScanBi);
                        if (tHeight >= this.getMinHeight() || tHeight > mItem.height) {
                            mItem.height = tHeight;
                            mItem.top -= (xy / fScanBi);
                        }
                        isM = false;
                        return true;
                    }
                }

            }
        } else if (this.mItem.rotate == 270) { //画布上的270度拉升
            //判断是否拉伸条被选中,当起始位置相同时必定在拉杆上拉伸，所以在源点不变时不需要判断了
            if (startSXX == x && startSXY == y) {
                // At 270 the height shrinks by xx/fScanBi; left and top shift in opposite
                // directions by half that amount, which keeps centre y fixed.
                float tHeight = mItem.height - (xx / fScanBi);
                if (tHeight >= this.getMinHeight() || tHeight > mItem.height) {
                    mItem.height = tHeight;
                    mItem.left -= (xx / fScanBi) / 2f;
                    mItem.top += (xx / fScanBi) / 2f;
                }
                isM = true;
                return true;
            } else {
                //判断是否拉伸条被选中,当起始位置相同时必定在右拉杆上拉伸，所以在源点不变时不需要判断了
                //此处的选中区域代表拉伸状态，区别于普通的选中区域
                if (isFirstEvent) {
                    float disX = Math.abs(x - ((mCenterX + mItem.height / 2) * fScanBi));
                    float disY = Math.abs(y - ((mCenterY) * fScanBi));
                    //半径为50
                    if (Math.sqrt(disX * disX + disY * disY) <= 50 * fScanBi) {
                        startSXX = x;
                        startSXY = y;
                        float tHeight = mItem.height - (xx / fScanBi);
                        if (tHeight >= this.getMinHeight() || tHeight > mItem.height) {
                            mItem.height = tHeight;
                            mItem.left -= (xx / fScanBi) / 2f;
                            mItem.top += (xx / fScanBi) / 2f;
                        }
                        isM = false;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 将json 字符串转化为List<String>
     *
     * @param json
     * @return
     */
    public List<String> convetToListStr(String json) {
        // Returns null for null input. Otherwise Gson parses a JSON array of strings, and
        // malformed text makes Gson throw JsonSyntaxException.
        if (json != null) {
            BLogUtil.d("=====json:" + json);
            Gson gson = new Gson();
            List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return list;
        }
        return null;
    }

    /**
     * 获取测量单个字符时的宽度值
     *
     * @return
     */
    public int getBaseCharWith(Paint mTextPaint) {
        // Returns the ink-bounds width of one full-width character at the paint's current size and
        // typeface. This is the drawn extent from getTextBounds, not the advance width.
        String mText = "哈";
        //计算单个字的宽度值
        Rect rect;
        rect = new Rect();
        mTextPaint.getTextBounds(mText, 0, 1, rect);
        return rect.width();
    }

    /**
     * 获取当前字符串中的某个字符最大宽度值
     *
     * @return
     */
    public int getMaxCharWith(Paint mTextPaint, String mText) {
        // Measures each char on its own and keeps the widest ink bounds; an empty string returns
        // 0.
        int wdith = 0;
        //计算每个字的宽度值
        Rect rect;
        for (int i = 0; i < mText.length(); i++) {
            rect = new Rect();
            mTextPaint.getTextBounds(mText.charAt(i) + "", 0, 1, rect);
            if (wdith < rect.width()) {
                wdith = rect.width();
            }
        }
        return wdith;
    }


    //将String 的list转化为json格式的String
    public String convertToStr(List<String> list) {
        // Both null and an empty list give null rather than "[]", so an empty list comes back as
        // null from convetToListStr.
        if (list != null && list.size() > 0) {
            Gson gson = new Gson();
            return gson.toJson(list);
        }
        return null;
    }

    /**
     * Does nothing in this class.
     */
    public void upWidth() {

    }

    public Item getmItem() {
        return mItem;
    }

    /**
     * Replaces the model and passes its datas to setDatas, which is empty in this class.
     * getProductTitle and the other local copies are not refreshed.
     */
    public void setmItem(Item item) {
        this.mItem = item;
        setDatas(mItem.datas);
    }

    @Override
    public String toString() {
        // Includes only the model, through Item's own toString.
        return "ItemView{" +
                "mItem=" + mItem +
                '}';
    }


    /**
     * @param textSize： 实际上应该是mm 单位的值  sp----->dp--->mm--->dp
     * @return
     */
    public float getTextSizedp(float textSize) {
        // Scales by frame width over label width. With labelWidth 40 and mFrameWidth 800 the
        // factor is 20, so 3.17 becomes 63.4. labelWidth must not be zero.
        float realW = mTempletView.mTemplet.labelWidth;
        float pingW = mTempletView.mFrameWidth;
        float value = (pingW / realW) * textSize;
        Log.e("rowan", "realW=" + realW + "       pingW=" + pingW
                + "realValue=" + value + "   textSize=" + textSize);
        return value;
    }

    /**
     * Same width-based factor as getTextSizedp, applied to a length.
     */
    public float getmmtoWidthdp(float mmLen) {
        float realW = mTempletView.mTemplet.labelWidth;
        float pingW = mTempletView.mFrameWidth;
        float value = (pingW / realW) * mmLen;
        Log.e("rowan", "realW=" + realW + "       pingW=" + pingW
                + "realValue=" + value + "   textSize=" + mmLen);
        return value;
    }

    /**
     * Uses heights instead: with labelHeight 30 and mFrameHeight 600, 2 becomes 40. labelHeight
     * must not be zero.
     */
    public float getmmToHeightdp(float mmLen) {
        float realW = mTempletView.mTemplet.labelHeight;
        float pingW = mTempletView.mFrameHeight;
        float value = (pingW / realW) * mmLen;
        Log.e("rowan", "realW=" + realW + "       pingW=" + pingW
                + "realValue=" + value + "   textSize=" + mmLen);
        return value;
    }

    //条码 字号 默认是中号
    public static float defTextSize = 3.17f;
    /**
     * Sixteen sizes in ascending order; getIndexBySize returns a position in this table.
     */
    public static float[] ziTiSizeReal = {1.76f, 1.94f, 2.29f, 2.65f, 3.17f, 3.7f, 4.23f, 4.94f, 5.29f, 5.64f, 6.35f, 7.76f,
            8.47f, 9.17f, 12.70f, 14.80f};

    /**
     * Does nothing in this class.
     */
    public void setFontType(String font) {

    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    /**
     * Returns the local copy, not mItem.labelType, so it is 0 until setProductType runs.
     */
    public int getProductType() {
        return labelType;
    }

    public void setProductType(int labelType) {
        this.labelType = labelType;
        this.mItem.labelType = labelType;
    }


    /**
     * Does nothing in this class.
     */
    public void setCodeType(int codeType) {

    }

    //返回与给定字号相等或最接近的字号下标
    public static int getIndexBySize(float size) {
        int index = 5;
        float fDvalue = 10000;
        for (int i = 0; i < ziTiSizeReal.length; i++) {
            float f1 = ziTiSizeReal[i];
            if (size == ziTiSizeReal[i]) {
                return i;
            } else {
                float temp = Math.abs(size - f1);
                if (fDvalue > temp) {
                    fDvalue = temp;
                    index = i;
                }
            }
        }
        return index;
    }
}
