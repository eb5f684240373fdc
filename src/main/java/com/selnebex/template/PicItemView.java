/*
 * Shows one image as an item on the template frame and lets it be resized. The constructor records
 * the image source and sets the item's size, or the second constructor restores a saved item.
 * draw() loads the bitmap again when print mode is set. It then builds a derived bitmap from the
 * source bitmap and mItem.logo.binaryValue, caches it by path, and scales it into the item's
 * rectangle. Zoom and stretch change mItem.width and mItem.height, which the next draw picks up.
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
import com.selnebex.template.util.FileUtil;

public class PicItemView extends ItemView {
	private static final String TAG = "PicItemView";

	private Paint mLogoPaint;
	private static final int IO_BUFFER_SIZE = 5 * 1024;
	private boolean isPrint = false;
	
	private Bitmap mBitmap;
	private Bitmap erBitmap;
    PicItemTwoValueData picItemTwoValueData;
    private String oldPath;
	private int oldBinaryValue;

	/**
	 * A network image fills the whole frame at the origin. A local image keeps its bitmap size, or
	 * 30% of it when either side is larger than the frame: a 1000x600 bitmap in an 800x800 frame
	 * becomes 300x180.
	 */
	public PicItemView(Context context, TempletView templetView,
			String imgUrl, boolean fromNet) {
		super(context, templetView);
		Log.e("picdbg", "22222222222222");
		Log.e("qob", "PicItemView path "+imgUrl);
		
		// The super constructor may leave mItem null, and then no logo fields can be set.
		if (mItem == null) {
			return;
		}
		
		if (mBitmap != null) {
			return;
		}
		mItem.logo.name = imgUrl;
		mItem.logo.fromNet = fromNet;
		mBitmap = FileUtil.getimage(imgUrl,800,800);
		
		if (fromNet) { //网络图片
			mItem.width = templetView.mFrameWidth;
			mItem.height = templetView.mFrameHeight;
			mItem.top = 0;
			mItem.left = 0;
		}else{//本地图片
			int w = mBitmap.getWidth();
			int h = mBitmap.getHeight();
			if (w > templetView.mFrameWidth || h > templetView.mFrameHeight) {
				float frameWidth = templetView.mFrameWidth;//这是大框的宽度
				float frameHeigth = templetView.mFrameHeight;//这是大框的高度
				mItem.width = w*0.3f;
				mItem.height = h*0.3f;
			} else {
				mItem.width = w;
				mItem.height = h;
			}
		}
	}
	
	/**
	 * Restores an item from saved data. The bitmap is read with BitmapFactory.decodeFile without
	 * sampling options, unlike the bounded 800x800 load used elsewhere.
	 */
	public PicItemView(Context context, TempletView templetView, Item item) {
		super(context, templetView, item);
		if (mItem == null) {
			return;
		}
		if (mItem.logo.name != null) {
			mBitmap = BitmapFactory.decodeFile(mItem.logo.name);
		}
	}

	@Override
	public void init() {

	}

	@Override
	public void draw(Canvas canvas) {
		if (mLogoPaint == null) {
			mLogoPaint = new Paint();
			mLogoPaint.setAntiAlias(true);
		}
		// A network image whose size is zero or negative is reset to fill the frame before it is
		// laid out.
		if (mItem.logo.fromNet) {
			if (mItem.width <= 0 || mItem.height <= 0) {
				mItem.width = mTempletView.mFrameWidth;
				mItem.height =  mTempletView.mFrameHeight;
				mItem.top = 0;
				mItem.left = 0;
			}
		}

        //打印时重新加载图片

        Log.e("picdbg", "isprint="+isPrint);
        // In print mode each draw reloads the source. The old bitmap is recycled to free its pixel
        // memory and set to null, so a recycled bitmap is never drawn.
        if (isPrint){
			if (mBitmap != null) {
				if (!mBitmap.isRecycled()) {
					mBitmap.recycle();
				}
				mBitmap = null;
			}

            mBitmap = FileUtil.getimage(mItem.logo.name,800,800);
        }

        Log.e("picdbg"," mItem.width="+mItem.width+"    mItem.height= "+mItem.height);

		if (mBitmap != null) {
			//路径改变时重新生成黑白图片
			if(erBitmap==null || !mItem.logo.name.equals(oldPath) || picItemTwoValueData==null){
				Log.e("picdbg", "path " + mItem.logo.name);
				oldPath=mItem.logo.name;

                oldBinaryValue=mItem.logo.binaryValue;

				picItemTwoValueData = FileUtil.gray2Binary(mBitmap,mItem.logo.binaryValue);
                erBitmap=picItemTwoValueData.getBitmap();

			}
            // When only binaryValue has changed, the new bitmap is made from the cached
            // picItemTwoValueData and the source is not processed again.
            if (oldBinaryValue!=mItem.logo.binaryValue){
                oldBinaryValue=mItem.logo.binaryValue;

			erBitmap = picItemTwoValueData.createNewBitMapByGary(mItem.logo.binaryValue);

            }

            // A null source rect draws the whole derived bitmap, stretched to fill the item's
            // rectangle.
            canvas.drawBitmap(erBitmap, null,new RectF(mItem.left, mItem.top, mItem.left + mItem.width,mItem.top + mItem.height), mLogoPaint);
		}
	}

	public void isPrint(boolean isPrint) {
		this.isPrint = isPrint;
	}

	@Override
	public Item createDefaultItem() {
		if (mItem == null) {
			mItem = new Item();
		}
		mItem.type = 11;
		// The default item is a square of side min(frameHeight - 4*unit, 200), placed at 2 units
		// from the top-left. With frameHeight 300 and unit 10, d is 260 and the side is 200. With
		// frameHeight 150, the side is 110.
		float d = mTempletView.mFrameHeight - (mTempletView.unit * 4);
		mItem.width = d < 200 ? d : 200;
		mItem.height = d < 200 ? d : 200;
        mItem.logo.binaryValue = 100;
		mItem.left =mTempletView.unit * 2;
		mItem.top = mTempletView.unit * 2;
		return mItem;
	}

	@Override
	public int getMaxWidth() {
		return Integer.MAX_VALUE;
	}

	@Override
	public int getMaxHeight() {
		return Integer.MAX_VALUE;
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
		if(mItem != null){
			// Grows both sides by 5%. The growth is kept only if the item still fits inside a
			// frame shrunk by its own left and top offsets. With left 20, width 100 and frame
			// width 200, 20 + 105 = 125 is at most 180, so width becomes 105. If the item would
			// not fit, it is clamped to a square.
			float width = mItem.width + (mItem.width * 0.05f);
			float height = mItem.height + (mItem.height * 0.05f);
			if (mItem.left + width <= mTempletView.mFrameWidth - mItem.left
					&& mItem.top + height <= mTempletView.mFrameHeight - mItem.top) {
				mItem.width = width;
				mItem.height = height;
			} else if (mItem.left + width > mTempletView.mFrameWidth - mItem.left) {
				mItem.width = Math.min(mTempletView.mFrameWidth - mItem.left, mTempletView.mFrameHeight - mItem.top);
				mItem.height = mItem.width;
			} else if (mItem.top + height > mTempletView.mFrameHeight - mItem.top) {
				mItem.height = mTempletView.mFrameHeight - mItem.top;
				mItem.width = mTempletView.mFrameHeight - mItem.top;
			}
		}
	}

	@Override
	public void zoomOut() {
		if(mItem != null){
			// The check runs before shrinking, so one step can take a side just under 50: 52
			// becomes 49.4, and then further zoomOut calls do nothing.
			if (mItem.width < getMinWidth()	|| mItem.height < getMinHeight()) {
				return;
			}
			mItem.width = (float) (mItem.width - mItem.width * 0.05);
			mItem.height = (float) (mItem.height - mItem.height * 0.05);
		}
	}

	@Override
	public boolean onclickTruckIcon(float x, float y) {
		return onClickTruckIcon_XXJ(x, y);
	}

	@Override
	public boolean translateForStretch(float moveX, float moveY,
	        float oldx, float oldy) {
		// After a successful stretch, the base class's isDengBiLasheng setting is applied again to
		// the new size.
		boolean bl = stretchXie(moveX, moveY, oldx, oldy);
		if (bl) {
			setDengBiLasheng(isDengBiLasheng);
			return true;
		}
		return false;
	}

	@Override
	public Item convertToItem() {
		return null;
	}
}
