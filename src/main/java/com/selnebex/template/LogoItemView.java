/*
 * Editable image item that loads a bitmap from a local file path stored in logo.name and draws a
 * black-and-white version of it. draw keeps a threshold cache: the grayscale conversion from
 * FileUtil.gray2Binary is redone only when the path changes or nothing is cached. When only
 * binaryValue changes, the stored data is re-thresholded instead. Zooming keeps the box square
 * when it reaches the frame limit and otherwise scales each side by 5%.
 */
package com.selnebex.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.FileUtil;

import java.util.HashMap;
import java.util.Map;

public class LogoItemView extends ItemView{

	private static final String TAG="LogoItemView";
	private Bitmap mBitmap,erBitmap;
	private Map<String,Integer> nameToBitmapIds = new HashMap<String,Integer>(){};

	PicItemTwoValueData picItemTwoValueData;
	private Paint mLogoPaint;
	
	public LogoItemView(Context context, TempletView templetView) {
		super(context, templetView);
	}
	
	public LogoItemView(Context context, TempletView templetView,Item item) {
		super(context, templetView,item);
		// Decodes the full image, not just its bounds, from the path in logo.name; if decoding
		// fails BitmapFactory returns null and draw paints nothing.
		if(mItem!=null&&mItem.logo.name!=null){
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			mBitmap = BitmapFactory.decodeFile(item.logo.name, options);
		}
	}
	
	public LogoItemView(Context context, TempletView templetView,String logoName,String networkPath,boolean fromNet) {
		super(context, templetView);
		if(mItem!=null){
			mItem.logo.name = logoName;
			// networkPath is only recorded here; the bitmap is still decoded from the local
			// logoName path.
			mItem.logo.networkPath = networkPath;
			mItem.logo.fromNet = fromNet;

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			mBitmap = BitmapFactory.decodeFile(logoName, options);
		}
	}
	
	public LogoItemView(Context context, TempletView templetView,String logoName,boolean fromNet) {
		super(context, templetView);
		if(mItem!=null){
			mItem.logo.name = logoName;
			mItem.logo.fromNet = fromNet;
			if(mItem!=null&&mItem.logo.name!=null){
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				mBitmap = BitmapFactory.decodeFile(mItem.logo.name, options);
			}
		}
	}

	/**
	 * oldPath and oldBinaryValue record which path and threshold produced erBitmap, so draw can
	 * tell which part of the cache is stale.
	 */
	private String oldPath;
	private int oldBinaryValue;
	@Override
	public void draw(Canvas canvas) {
		if(mLogoPaint==null){
			mLogoPaint = new Paint();
			mLogoPaint.setAntiAlias(true);
		}
		if(mBitmap!=null){
			// A full conversion runs when nothing is cached or the path changed. oldBinaryValue is
			// updated here first, so the threshold check below is skipped right after a fresh
			// conversion. logo.name must be non-null whenever a bitmap exists, since equals is
			// called on it.
			if(erBitmap == null || ! mItem.logo.name.equals(oldPath) || picItemTwoValueData == null){
				Log.e("liu","path "+mItem.logo.name);
				oldPath = mItem.logo.name;
				oldBinaryValue = mItem.logo.binaryValue;
				picItemTwoValueData = FileUtil.gray2Binary(mBitmap,mItem.logo.binaryValue);
				erBitmap = picItemTwoValueData.getBitmap();
			}
			// Only the threshold changed, so the stored gray values are re-thresholded; that call
			// rewrites the same bitmap object in place rather than decoding again.
			if(oldBinaryValue != mItem.logo.binaryValue){
				oldBinaryValue = mItem.logo.binaryValue;
				erBitmap = picItemTwoValueData.createNewBitMapByGary(mItem.logo.binaryValue);
			}
			canvas.drawBitmap(erBitmap, null, new RectF(mItem.left, mItem.top, mItem.left+ mItem.width, mItem.top + mItem.height), mLogoPaint);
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
		mItem.type = Constant.TYPE_LOGO;
		// Square side is the smaller of frameHeight − 4·unit and 200. Example: frameHeight 500 and
		// unit 10 give 460, capped to 200; binaryValue starts at 100.
		float deltHeight = mTempletView.mFrameHeight - mTempletView.unit * 4;
		if(deltHeight < 200){
			deltHeight = mTempletView.mFrameHeight - mTempletView.unit * 4;
		}else{
			deltHeight = 200;
		}
		mItem.width = deltHeight;
		mItem.height = deltHeight;
		mItem.left = mTempletView.unit*2;
		mItem.top = mTempletView.unit*2;
		mItem.logo.binaryValue=100;
		return mItem;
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
	public void zoomIn() {
		if(mItem != null ){
			float deltWidth = mItem.width * 0.05f;
			float deltHeight = mItem.height * 0.05f;

			if(mItem.left + mItem.width + deltWidth>mTempletView.mFrameWidth - mItem.left ||
					mItem.top + mItem.height + deltHeight>mTempletView.mFrameHeight - mItem.top){
				if(mItem.left + mItem.width + deltWidth>mTempletView.mFrameWidth - mItem.left){
					// On a width overflow, both sides become the smaller of the remaining width
					// and remaining height. On a height-only overflow, both become the remaining
					// height, so the box stays square after clamping. Example: remaining 380×150
					// gives 150×150.
					mItem.width = Math.min(mTempletView.mFrameWidth - mItem.left, mTempletView.mFrameHeight - mItem.top);
					mItem.height = mItem.width;
				}else if(mItem.top + mItem.height + deltHeight>mTempletView.mFrameHeight - mItem.top){
					mItem.height = mTempletView.mFrameHeight - mItem.top;
					mItem.width = mTempletView.mFrameHeight - mItem.top;
				}
			}else {
				mItem.width =  (mItem.width + deltWidth);
				mItem.height =  (mItem.height + deltHeight);
			}
		}
	}

	@Override
	public void zoomOut() {
		if(mItem != null){
			// The 40 check is made before shrinking, so a 40-wide box shrinks once to 38 and then
			// stops; this floor differs from getMinWidth's 50.
			if(mItem.width >= 40&&mItem.height >= 40){
				mItem.width =(float) (mItem.width - mItem.width * 0.05);
				mItem.height =(float) (mItem.height - mItem.height * 0.05);
			}
		}
	}

	@Override
	public boolean onclickTruckIcon(float startTempX, float startTempY) {
		return onClickTruckIcon_SX(startTempX, startTempY)||onClickTruckIcon_ZY(startTempX, startTempY);
	}

	@Override
	public boolean translateForStretch(float translateX, float translateY,
			float startTempX, float startTempY) {
		BLogUtil.d("=======文本拉伸=====startTempX：");
		// Tries the diagonal stretch first and the SX stretch only if it fails.
		if (stretchXie(translateX, translateY, startTempX, startTempY) || stretchSX(translateX, translateY, startTempX, startTempY)) {
			BLogUtil.d("======返回true");
			return true;
		}else {
			BLogUtil.d("======返回false");
		}
		return false;
	}


	@Override
	public Item convertToItem() {
		return null;
	}

	@Override
	public int getMinWidth() {
		return 50;
	}
	
	@Override
	public int getMinHeight() {
		return 50;
	}
	
}
