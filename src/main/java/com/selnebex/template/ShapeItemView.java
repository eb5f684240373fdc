/*
 * Draws an item as an outlined shape on a canvas and sizes that item inside a template view's
 * frame. Each draw first rebuilds the shared paint from the item's shape settings, then uses the
 * shape code to choose a figure: rectangles with different corner radii, an ellipse, a circle, a
 * triangle path or a stretched pentacle bitmap. createDefaultItem fills in a starting size and
 * position from the frame height and unit. zoomIn, zoomOut and the stretch handling then change
 * the item's width and height within limits taken from the frame.
 */
package com.selnebex.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;

public class ShapeItemView extends ItemView {
	private Paint mShapePaint = new Paint();// 形状画笔
	private Bitmap mWJX;
	public ShapeItemView(Context context, TempletView tempview,Item item) {
		super(context, tempview,item);
	}

	public ShapeItemView(Context context, TempletView tempview) {
		super(context, tempview);
	}

	@Override
	public void init() {
		
	}

	private void initPaint() {
		mShapePaint.setAntiAlias(true);
		mShapePaint.setColor(Color.BLACK);
		mShapePaint.setStyle(Paint.Style.STROKE);// 画笔类型，只管空心还是实心
		// The paint is one object reused for every draw, so each setting is applied again from the
		// item's current shape values.
		mShapePaint.setStrokeWidth(mItem.shape.lineWidth);
		if (mItem.shape.lineType == 1) {
			// 虚线,线段长度20，间隔长度5, 偏移10
			DashPathEffect shuixian = new DashPathEffect(new float[]{20,5}, 10);
			mShapePaint.setPathEffect(shuixian);
		}
		else{
			// Clearing the effect matters because the paint is shared: without it, a dash set on
			// an earlier draw would stay after the line type goes back to solid.
			mShapePaint.setPathEffect(null);
		}
	}
	@Override
	public void draw(Canvas canvas) {
		// The paint must be prepared before drawing so the outline uses this item's current width
		// and line type.
		initPaint();
		drawShape(canvas);
	}
	
	private void drawShape(Canvas canvas){
		if (mItem==null) {
			return;
		}
		if (mItem.shape.shape == 0) {//矩形
			canvas.drawRoundRect(mItem.left, mItem.top,
					mItem.left + mItem.width, mItem.top + mItem.height, 1, 1,mShapePaint);
		}
		else if(mItem.shape.shape == 3){//椭圆
			canvas.drawArc(new RectF(mItem.left, mItem.top,
					mItem.left+mItem.width, mItem.top+mItem.height), 0, 360, true,mShapePaint);
		}
		else if(mItem.shape.shape == 2){//圆形
			// The radius is half the shorter side, and the circle is centred in the item box: for
			// width 250 and height 200 the radius is 100.
			float ra = mItem.height/2;
			if (mItem.width<mItem.height) {
				ra = mItem.width/2;
			}
			canvas.drawCircle(mItem.left+mItem.width/2, mItem.top+mItem.height/2, ra,mShapePaint);
		}
		else if(mItem.shape.shape == 5){//三角形
			drawSJ(canvas);
		}
		else if(mItem.shape.shape == 6){//五角星
			drawWJX(canvas);
		}
		else if(mItem.shape.shape == 1){//圆角矩形
			canvas.drawRoundRect(mItem.left, mItem.top,
					mItem.left + mItem.width, mItem.top + mItem.height, 60, 60,mShapePaint);
		}
		else{//默认圆角矩形
			canvas.drawRoundRect(mItem.left, mItem.top,
					mItem.left + mItem.width, mItem.top + mItem.height, 30, 30,mShapePaint);
		}
	}
	@Override
	public Item createDefaultItem() {
		if (mItem==null) {
			mItem = new Item();
		}
		mItem.type = 5;
		float width = 200;
		// The width is capped so the item fits the frame height minus four units. For frame height
		// 300 and unit 30 that gives 180, then 230 wide and 180 high; otherwise the item is 250 by
		// 200.
		if (mTempletView.mFrameHeight - mTempletView.unit*4 < 200) {
			width = mTempletView.mFrameHeight - mTempletView.unit*4;
		}
		width += 50;
		mItem.width 	= 	width;
		mItem.height = width - 50;
		mItem.left		=	mTempletView.unit * 2;
		mItem.top		= 	mTempletView.unit * 2;
				
		mItem.text.color	=	Color.BLACK;
		mItem.shape.lineWidth	=	10;
		mItem.shape.lineType	=	0;//实线
		mItem.shape.shape		=	1;//圆角矩形
		return mItem;
	}

	/**
	 * The apex is at the top middle and the base runs along the bottom edge. The last lineTo
	 * returns to the apex so the outline is closed.
	 */
	private void drawSJ(Canvas canvas){
		Path p = new Path();
		p.moveTo(mItem.left+mItem.width/2, mItem.top);
		p.lineTo(mItem.left+mItem.width, mItem.top+mItem.height);
		p.lineTo(mItem.left,mItem.top+mItem.height);
		p.lineTo(mItem.left+mItem.width/2, mItem.top);
		canvas.drawPath(p, mShapePaint);
	}

	private void drawWJX(Canvas canvas){
		// The bitmap is decoded on the first draw only and kept in mWJX for later draws.
		if (mWJX == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			mWJX = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.shape_pentacle);
		}
		// A null source rectangle draws the whole bitmap, scaled to fill the item box.
		canvas.drawBitmap(mWJX, null, new RectF(mItem.left, mItem.top,
				mItem.left + mItem.width, mItem.top + mItem.height), mShapePaint);
	}

	@Override
	public Item convertToItem() {
		return null;
	}

	@Override
	public int getMaxWidth() {
		// The limit runs from the item's left edge to the frame's right edge.
		return (int)(mTempletView.mFrameWidth - mItem.left);
	}

	@Override
	public int getMaxHeight() {
		return (int)(mTempletView.mFrameHeight - mItem.top);
	}

	@Override
	public int getMinWidth() {
		return 50;
	}

	@Override
	public int getMinHeight() {
		return 50;
	}
	@Override
	public void zoomIn() {
		if (mItem != null) {
			// Each step enlarges both sides by 5%. When a side would pass its limit, both sides
			// are set to that one limit; at the width limit the height stays within the frame height.
			float width = mItem.width + mItem.width * 0.05f;
			float height = mItem.height + mItem.height * 0.05f;
			// With frame width 800 and left 60, the grown width must satisfy 60 + width <= 740. A
			// width of 600 grows to 630, and 690 passes the test.
			if (mItem.left+width <= mTempletView.mFrameWidth-mItem.left
					&& mItem.top+height <= mTempletView.mFrameHeight - mItem.top) {
				mItem.width = width;
				mItem.height = height;
			}
			else if(mItem.left + width > mTempletView.mFrameWidth-mItem.left){
				mItem.width = mTempletView.mFrameWidth-mItem.left;
				mItem.height = Math.min(mTempletView.mFrameWidth-mItem.left, mTempletView.mFrameHeight - mItem.top);
			}
			else if(mItem.top+height > mTempletView.mFrameHeight - mItem.top){
				mItem.height = mTempletView.mFrameHeight - mItem.top;
				mItem.width = mTempletView.mFrameHeight - mItem.top;
			}
		}
	}

	@Override
	public void zoomOut() {
		if (mItem != null) {
			// Shrinking stops once either side is under 40. Each step takes off 5%, so 40 becomes
			// 38 and no further steps apply.
			if (mItem.width>=40 && mItem.height>=40) {
				mItem.width = (float) (mItem.width - mItem.width * 0.05);
				mItem.height = (float) (mItem.height - mItem.height * 0.05);
			}
		}
	}

	@Override
	public boolean onclickTruckIcon(float x, float y) {
		// A touch counts if it hits either the vertical or the horizontal stretch icon.
		return onClickTruckIcon_SX(x,y) || onClickTruckIcon_ZY(x,y);
	}

	@Override
	public boolean translateForStretch(float oldX, float oldY, float newX,
			float newY) {
		// After a successful diagonal stretch, setDengBiLasheng(false) is called before reporting
		// the gesture as handled.
		if (stretchXie(oldX, oldY, newX, newY)) {
			this.setDengBiLasheng(false);
			return true;
		} else {
			return false;
		}
	}
}
