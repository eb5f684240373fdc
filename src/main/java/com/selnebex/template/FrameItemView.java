/*
 * Editable frame item that draws a bitmap stretched over its box and sizes itself against the
 * template frame. A bitmap is decoded from app resources only when the item's logo is not marked
 * as from the network and the name map yields a resource id. The default placement depends on the
 * template's device name, and zoomIn, zoomOut and the getMax/getMin methods keep the box between a
 * 60×20 minimum and the space left in the frame.
 */
package com.selnebex.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.util.BLogUtil;

import java.util.HashMap;
import java.util.Map;

public class FrameItemView extends ItemView{

	private static final String TAG="LogoItemView";
	private Bitmap mBitmap;
	/**
	 * Lookup from logo name to resource id; both decoding constructors skip decoding when it
	 * returns null, which leaves mBitmap null and draw a no-op.
	 */
	private Map<String,Integer> nameToBitmapIds = new HashMap<String,Integer>(){};

	private Paint mLogoPaint;
	
	public FrameItemView(Context context, TempletView templetView) {
		super(context, templetView);
	}
	
	public FrameItemView(Context context, TempletView templetView,Item item) {
		super(context, templetView,item);		
		if(mItem!=null&&mItem.logo.name!=null&&!mItem.logo.fromNet&&nameToBitmapIds.get(mItem.logo.name)!=null){
			mBitmap = BitmapFactory.decodeResource(context.getResources(), nameToBitmapIds.get(mItem.logo.name));
		}
	}
	
	public FrameItemView(Context context, TempletView templetView,String logoName,boolean fromNet) {
		super(context, templetView);
		if(mItem!=null){
			mItem.logo.name = logoName;
			mItem.logo.fromNet = fromNet;
			if(!fromNet&&nameToBitmapIds.get(logoName)!=null){
				mBitmap = BitmapFactory.decodeResource(context.getResources(), nameToBitmapIds.get(logoName));
			} 
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		// The paint is created on the first draw and reused afterwards, so antialiasing is set
		// once.
		if(mLogoPaint==null){
			mLogoPaint = new Paint();
			mLogoPaint.setAntiAlias(true);
		}
		if(mBitmap!=null){
			// A null source rect scales the whole bitmap into the item's box, so the image is
			// stretched to width×height without keeping its aspect ratio.
			canvas.drawBitmap(mBitmap, null, new RectF(mItem.left, mItem.top, mItem.left+ mItem.width, mItem.top + mItem.height), mLogoPaint);
		}
	}
	
	@Override
	public void init() {
		
	}

	@Override
	public Item createDefaultItem() {
		if(mItem==null){
			mItem = new Item();
		}
		mItem.type = Constant.TYPE_FRAME;
		// On E100 or E200 templates the frame covers the whole template area from the origin.
		if(Constant.E100.equals(mTempletView.mTemplet.getDeviceName())
				||Constant.E200.equals(mTempletView.mTemplet.getDeviceName())
				){
			mItem.left = 0;
			mItem.top = 0;
			mItem.width = mTempletView.mFrameWidth;
			mItem.height = mTempletView.mFrameHeight;
		}else {
			// Height becomes the smaller of frameHeight − 4·unit and 100, and width is three times
			// that. Example: frameHeight 300 and unit 10 give 260, capped to 100, so the box is
			// 300×100; frameHeight 80 gives 40×120.
			float deltHeight = mTempletView.mFrameHeight - mTempletView.unit * 4;
			if(deltHeight < 100){
				deltHeight = mTempletView.mFrameHeight - mTempletView.unit * 4;
			}else{
				deltHeight = 100;
			}
			mItem.height = deltHeight;
			mItem.width = deltHeight * 3;
			mItem.left = mTempletView.unit*2;
			mItem.top = mTempletView.unit*2;
		}

		return mItem;
	}

	@Override
	public void zoomIn() {
		if(mItem!=null){
			float deltWidth = mItem.width * 0.05f;
			float deltHeight = mItem.height * 0.05f;
			// If growing by 5% would cross the limit on either axis, each axis over the limit is
			// set to the frame size minus its offset and neither axis grows this step. Example:
			// frameWidth 400, left 20, width 350: 20+350+17.5 > 380, so width becomes 380.
			if(mItem.left + mItem.width + deltWidth>mTempletView.mFrameWidth - mItem.left ||
					mItem.top + mItem.height + deltHeight>mTempletView.mFrameHeight - mItem.top){
				if(mItem.left + mItem.width + deltWidth>mTempletView.mFrameWidth - mItem.left){
					mItem.width = mTempletView.mFrameWidth - mItem.left;
				}
				if(mItem.top + mItem.height + deltHeight>mTempletView.mFrameHeight - mItem.top){
					mItem.height = mTempletView.mFrameHeight - mItem.top;
				}
			}else {
				mItem.width +=deltWidth;
				mItem.height +=deltHeight;
			}
		}
	}

	@Override
	public void zoomOut() {
		if(mItem != null){
			float deltWidth = mItem.width * 0.05f;
			float deltHeight = mItem.height * 0.05f;
			// Shrinks by 5% only when the result stays at or above 60×20, matching getMinWidth and
			// getMinHeight. Width 62 would become 58.9, so nothing changes.
			if(mItem.width - deltWidth >=60&&mItem.height - deltHeight >= 20){
				mItem.width -=deltWidth;
				mItem.height -=deltHeight;
			}
		}
	}

	@Override
	public boolean onclickTruckIcon(float startTempX, float startTempY) {
		// Accepts a touch on any of the three base-class handle tests; evaluation stops at the
		// first one that matches.
		if(onClickTruckIcon_SX(startTempX, startTempY)||onClickTruckIcon_ZY(startTempX, startTempY)||onClickTruckIcon_XXJ(startTempX, startTempY)){
			return true;
		}
		return false;
	}

	@Override
	public boolean translateForStretch(float translateX, float translateY,
			float startTempX, float startTempY) {
		BLogUtil.d("==============形状：");
		if (stretchXie(translateX, translateY, startTempX, startTempY)) {
			return true;
		}
		return false;
	}


	@Override
	public Item convertToItem() {
		return null;
	}

	@Override
	public int getMaxWidth() {
		return (int) (mTempletView.mFrameWidth - mItem.left);
	}

	@Override
	public int getMaxHeight() {
		return (int) (mTempletView.mFrameHeight - mItem.top);
	}
	
	@Override
	public int getMinWidth() {
		return 60;
	}
	
	@Override
	public int getMinHeight() {
		return 20;
	}

}
