/*
 * Editable line item drawn as one horizontal stroke through the vertical middle of its box. Stroke
 * width and dash style come from item.shape, and the paint is rebuilt on every draw. Zooming
 * changes stroke thickness, not the box. The box height is pushed up to fit the stroke both while
 * painting and in setLineWidth.
 */
package com.selnebex.template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;

public class LineItemView extends ItemView{
	
	private static String TAG=LineItemView.class.getSimpleName();
	private Paint mLinePaint;
	
	public LineItemView(Context context, TempletView templetView) {
		super(context, templetView);
	}
	
	public LineItemView(Context context, TempletView templetView,Item item) {
		super(context, templetView,item);		
	}
	
	private void initPaint(){
		if(mLinePaint==null){
			mLinePaint = new Paint();
		}
		mLinePaint.setAntiAlias(true);
		mLinePaint.setStyle(Style.STROKE);
		mLinePaint.setColor(Color.BLACK);
		mLinePaint.setStrokeWidth(mItem.shape.lineWidth);
		// Drawing mutates the model: the box is raised to at least the stroke width so the stroke
		// fits inside it.
		if(mItem.height<mItem.shape.lineWidth){
			mItem.height = mItem.shape.lineWidth;
		}
		
		if(mItem.shape.lineType==Constant.LINE_DOTTED){
			// For dotted lines, dash and gap are each 2.5 mm converted to width units by the base
			// class, with a phase offset of 1.
			float areWidth = getmmtoWidthdp(2.5f);
			mLinePaint.setPathEffect(new DashPathEffect(new float[] {areWidth, areWidth},1));
		}else {
			// The paint is reused across draws, so the dash effect must be cleared explicitly when
			// the type switches back to solid.
			mLinePaint.setPathEffect(null);
		}
	}
	
	private void drawLine(Canvas canvas){
		Path mPath = new Path();
		int shape = mItem.shape.shape;	
		// The line runs from the left edge to the right edge at top + height/2, so changing height
		// moves the line vertically within the box.
		mPath.moveTo(mItem.left, mItem.top+mItem.height/2);
		mPath.lineTo(mItem.left+mItem.width, mItem.top+mItem.height/2);

		canvas.drawPath(mPath, mLinePaint);
	}
	
	@Override
	public void draw(Canvas canvas) {
		initPaint();
		drawLine(canvas);
	}

	@Override
	public void init() {

	}
	
	@Override
	public Item createDefaultItem() {
		if(mItem==null){
			mItem = new Item();
		}
		mItem.type = Constant.TYPE_LINE;
		mItem.width = 300;
		mItem.shape.lineWidth = 10;
		mItem.shape.shape = Constant.DrawStyleLine_h;
		mItem.height = getmmToHeightdp(5);
		mItem.left = mTempletView.unit*2;
		mItem.shape.lineType = Constant.LINE_SOLID;
		mItem.top = mTempletView.unit*2;
		return mItem;
	}

	@Override
	public void zoomIn() {
		if(mItem != null){
			// Keeps thickness below 50 in steps of 1, and zoomOut keeps it at or above 1. From 49,
			// zoomIn does nothing because 50 < 50 is false.
			if(mItem.shape.lineWidth+1<50){
				mItem.shape.lineWidth+=1;
			}
		}
	}
	
	@Override
	public void zoomOut() {
		if(mItem != null){
			if(mItem.shape.lineWidth-1>=1){
				mItem.shape.lineWidth-=1;
			}
		}
	}
	
	public void setLineWidth(float lineWidth){
		if(mItem != null){
			mItem.shape.lineWidth = lineWidth;
			// Height is set to twice the new thickness; no range check is made here, unlike zoomIn
			// and zoomOut.
			mItem.height = 2*mItem.shape.lineWidth;
		}
	}
	
	public void setLineType(int lineType){
		if(mItem != null){
			mItem.shape.lineType = lineType;
		}
	}

	@Override
	public boolean onclickTruckIcon(float startTempX, float startTempY) {
		if(onClickTruckIcon_SX(startTempX, startTempY)||onClickTruckIcon_ZY(startTempX, startTempY)){
			return true;
		}
		return false;
	}

	@Override
	public boolean translateForStretch(float translateX, float translateY,
			float startTempX, float startTempY) {
		if (stretchXie(translateX, translateY, startTempX, startTempY)) {
			// After a successful diagonal stretch, setDengBiLasheng(false) is called before
			// reporting the stretch as handled.
			setDengBiLasheng(false);
			return true;
		}
		return false;
	}


	@Override
	public Item convertToItem() {
		return null;
	}

	@Override
	public int getMinWidth() {
		return 10;
	}
	
	@Override
	public int getMaxHeight() {
		return Integer.MAX_VALUE;
	}
	
	@Override
	public int getMaxWidth() {
		return (int) (mTempletView.mFrameWidth - mItem.left);
	}


}
