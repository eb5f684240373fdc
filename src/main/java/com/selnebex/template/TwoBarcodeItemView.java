/*
 * Draws a two-dimensional code (QR, PDF417, Data Matrix or Aztec) for one template item on a
 * shared canvas, and lets the item page through a list of values. Constructors and setDatas split
 * mItem.datas into mTexts and copy the entry at the 1-based mItem.index into mItem.content, while
 * showPrev, showNext, setIndex and setIndexData move or edit that entry. draw re-encodes
 * mItem.content into the cached mBitmap through createTowDCode only when no bitmap exists, the
 * content changed or isChange is set, then scales it into the item box. A stretch clears the cache
 * after a 300 ms pause so the code is re-encoded at the new size.
 */
package com.selnebex.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.google.zxin.BarcodeFormat;
import com.google.zxin.EncodeHintType;
import com.google.zxin.MultiFormatWriter;
import com.google.zxin.WriterException;
import com.google.zxin.common.BitMatrix;
import com.google.zxin.pdf417.PDF417Writer;
import com.google.zxin.qrcode.QRCodeWriter;
import com.google.zxin.qrcode.decoder.ErrorCorrectionLevel;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.Text;
import com.selnebex.template.util.BLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码
 */
public class TwoBarcodeItemView extends ItemView {
	private static final String TAG = "TwoBarcodeItemView";
	private Paint mBitmapPaint;
	private Paint mTextPaint;
	private Bitmap mBitmap;
	private int defaultBarcodeW = 200, defaultBarcodeH = 200;
	private static final int TXT_SIZE = 24;
	private static final int y_offset = 10;// 文字好条码的间隙
	/**
	 * Set by setCodeType when the code type really changes, and it forces drawOneBarcodeAndString
	 * to rebuild mBitmap.
	 */
	private boolean isChange = false;
	/**
	 * Content used for the last drawn bitmap. A mismatch with mItem.content makes the next draw
	 * re-encode.
	 */
	private String mContent = "";
	/**
	 * Entries parsed from mItem.datas. mItem.index is 1-based into this list, so index 1 is
	 * mTexts.get(0).
	 */
	private List<String> mTexts = null;

	@Override
	public int getMinWidth() {
		return 200;
	}

	@Override
	public int getMinHeight() {
		return 200;
	}

	/**
	 * 直接调用画布
	 *
	 * @param context
	 * @param templetView
	 */
	public TwoBarcodeItemView(Context context, TempletView templetView) {
		super(context, templetView);
	}

	/**
	 * 调用画布系统
	 *
	 * @param context
	 */
	public TwoBarcodeItemView(Context context, TempletView parent,
	                          Item item) {
		super(context, parent, item);
		if (item.datas != null) {
			mItem.datas = item.datas;
			// 默认用第一条数据
			mItem.index = 1;
			mTexts = convetToListStr(item.datas);
			if (mTexts != null && mTexts.size() > 0) {
				mItem.content = mTexts.get(mItem.index - 1);
			}
		}
	}

	public TwoBarcodeItemView(Context context, TempletView templetView,
	                          String mDatas) {
		super(context, templetView);
		if (mDatas != null) {
			mItem.datas = mDatas;
			// 默认用第一条数据
			mItem.index = 1;
			mTexts = convetToListStr(mItem.datas);
			if (mTexts != null && mTexts.size() > 0) {
				mItem.content = mTexts.get(mItem.index - 1);
			}
		}
	}

	public List<String> getmTexts() {
		return mTexts;
	}

	@Override
	public void init() {
		initPaint();
	}

	private void initPaint() {
		mBitmapPaint = new Paint();
		mBitmapPaint.setAntiAlias(true);
		mTextPaint = new Paint();
		mTextPaint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas) {
		// The text paint is configured first because getTextHeight reads its font metrics.
		initTextPaint();
		float textHeight = getTextHeight();
		drawOneBarcodeAndString(canvas, textHeight);
	}

	/**
	 * 只显示条形码
	 *
	 * @param canvas
	 * @param textHeight
	 */
	private void drawOneBarcodeAndString(Canvas canvas, float textHeight) {
		// Encoding is costly, so the cached bitmap is reused until it is cleared (UpUiRun), the
		// code type changes, or the content differs from the last drawn value.
		if (mBitmap == null||isChange ||//需要重新画条码
				!mContent.equals(mItem.content)) {
			// Encodes a square whose side is the larger box side, e.g. a 300x200 box encodes at
			// 300x300. The canvas scale below then fits it back into the box.
			int w = (int) (mItem.width>mItem.height?mItem.width:mItem.height);
			try {
				mBitmap = createTowDCode(mItem.content,convertToBarcodeFormat(mItem.barcode.codeType), w, w);
			} catch (Exception e) {
				// If encoding throws, the default content from the string resource is encoded
				// instead. If that also fails, mBitmap keeps whatever value it had.
				try {
					mBitmap = createTowDCode(mContext.getString(R.string.defalt_onebarcode_content),convertToBarcodeFormat(mItem.barcode.codeType),w,w);
				} catch (WriterException e1) {
					e1.printStackTrace();
				}
				e.printStackTrace();
			}
		}

		if (mBitmap == null) {
			return;
		}
		//条码底部预留的空间
		float b = mItem.height - textHeight;
		// Each scale pivots on the point where the bitmap is drawn, so the bitmap grows from that
		// corner to fill the item width and the chosen height. save/restore keeps the scale from
		// reaching other drawing.
		canvas.save();
		// Location 2 leaves a band of textHeight below the code, e.g. height 200 and text height
		// 36 give a code 164 high. Location 0 shifts the code down by the same band.
		if (mItem.barcode.textLocation == 2) {// 底部
			canvas.scale(mItem.width / mBitmap.getWidth(),b / mBitmap.getHeight(), mItem.left, mItem.top);
			// 条码处理
			canvas.drawBitmap(mBitmap, mItem.left, mItem.top, mBitmapPaint);
		} else if (mItem.barcode.textLocation == 0) {// 上部
			canvas.scale(mItem.width / mBitmap.getWidth(),b / mBitmap.getHeight(), mItem.left, mItem.top + textHeight);
			canvas.drawBitmap(mBitmap, mItem.left, mItem.top + textHeight,
					mBitmapPaint);
		}
		 else {//无
			 // Any other location, including the default 1 from createDefaultItem, stretches the
			 // code over the full item height.
			 canvas.scale(mItem.width / mBitmap.getWidth(),
					 mItem.height/mBitmap.getHeight(), mItem.left, mItem.top);
			 canvas.drawBitmap(mBitmap, mItem.left, mItem.top,
					 mBitmapPaint);
		 }
		canvas.restore();
		// Records the drawn content so the next draw can skip encoding while it stays the same.
		if (mItem.content != null && !mItem.content.equals(mContent)) {
			mContent = mItem.content;
		}
	}

	private void initTextPaint() {
		if (mTextPaint == null) {
			mTextPaint = new Paint();
			mTextPaint.setAntiAlias(true);
		}
		mTextPaint.setTextSize(mItem.text.size);
		mTextPaint.setStyle(Paint.Style.FILL);
		mTextPaint.setTypeface(Typeface.DEFAULT);// 设置字体
		mTextPaint.setTextSize(mItem.text.size);
		mTextPaint.setColor(mItem.text.color);
	}

	/**
	 * Centres mItem.content inside the text band above or below the code. It returns without
	 * drawing when textLocation is neither 0 nor 2.
	 */
	private void drawOneBarcodeText(Canvas canvas, float textHeight) {
		Paint.FontMetrics fm = mTextPaint.getFontMetrics();
		float baseY = 0f;
		Rect rec = null;
		if (mItem.barcode.textLocation == 2) {
			rec = new Rect((int) mItem.left, (int) (mItem.top + mItem.height
					- textHeight), (int) (mItem.left + mItem.width),
					(int) (mItem.top + mItem.height));
			// 计算基准线
		} else if (mItem.barcode.textLocation == 0) {
			rec = new Rect((int) mItem.left,
					(int) mItem.top, (int) (mItem.left + mItem.width),
					(int) (mItem.top + textHeight));
		}else{
			return;
		}

		// Centres the line vertically: for centerY 100, top -28 and bottom 8 the baseline is 100 -
		// 18 + 28 = 110.
		baseY = rec.centerY() - (fm.bottom - fm.top) / 2 - fm.top;
		float w = mTextPaint.measureText(mItem.content);
		// 计算绘制到画布的文字的起点X,当前是居中，如要变更，其实就是修改X值
		float baseX = rec.left + (mItem.width - w) / 2f;
		canvas.drawText(mItem.content, baseX, baseY, mTextPaint);

	}
	/**
	 * 获得字符串的高
	 * @return
	 */
	public float getTextHeight() {
		// Full line height. fm.top is negative, so bottom minus top adds the ascent and descent.
		Paint.FontMetrics fm = mTextPaint.getFontMetrics();
		return fm.bottom - fm.top;
	}

	@Override
	public Item createDefaultItem() {
		if (mItem == null) {
			mItem = new Item();
		}
		mItem.type = 2;
		mItem.left = mTempletView.unit * 2;
		mItem.top = mTempletView.unit * 2;
		mItem.content = mContext.getString(R.string.defalt_onebarcode_content);

		// 固定数尺寸
		float w = 0f;
		// The side is 200 unless the frame height less two units at top and bottom is smaller,
		// e.g. frame 180 with unit 8 gives 148. Width and height are equal, so the default item is
		// square.
		if (mTempletView.mFrameHeight - mTempletView.unit * 4
				< 200f) {
			w = mTempletView.mFrameHeight - mTempletView.unit * 4;
		} else {
			w = 200f;
		}
		mItem.width = w;
		mItem.height = w;

		mItem.barcode.codeType = 0;
		mItem.barcode.textLocation = 1;
		createDafaultText();
		return mItem;
	}

	/**
	 * 创建默认的字体字段
	 */
	private void createDafaultText() {
		if (mItem == null) {
			return;
		}
		// An existing Text object is reused and overwritten, and one is created only when the item
		// has none.
		Text text = mItem.text;
		if (text == null) {
			text = new Text();
		}

		text.size = 30f;
		text.color = Color.BLACK;
		text.sort = 0;
		text.location = 0;
		text.spacing = 1f;// 间距
		mItem.text = text;
	}

	@Override
	public int getMaxWidth() {
		return (int) (mTempletView.mFrameWidth - mItem.left);
	}

	@Override
	public int getMaxHeight() {
		return (int) (mTempletView.mFrameHeight - mItem.top);
	}

	/**
	 * 放大
	 */
	@Override
	public void zoomIn() {
		if (mItem != null) {
			// Grows both sides by 5%, e.g. 200 becomes 210. The fit test keeps a gap equal to left
			// and top on the far edges of the frame.
			float uW = mItem.width * 0.05f;// 扩大或者缩小 5%
			float uH = mItem.height * 0.05f;// 扩大或者缩小 5%
			float w = mItem.width + uW;
			float h = mItem.height + uH;
			if ((mItem.left + w <= mTempletView.mFrameWidth - mItem.left)
					&& (mItem.top + h <= mTempletView.mFrameHeight - mItem.top)) {
				mItem.width = w;
				mItem.height = h;
			} else if (mItem.left + w >  mTempletView.mFrameWidth - mItem.left) {
				mItem.width = Math.min(mTempletView.mFrameWidth - mItem.left, mTempletView.mFrameHeight - mItem.top);
				mItem.height = mItem.width;
			} else if (mItem.top + h > mTempletView.mFrameHeight - mItem.top) {
				mItem.height = mTempletView.mFrameHeight - mItem.top;
				mItem.width = mTempletView.mFrameHeight - mItem.top;
			}
		}
	}

	/**
	 * 缩小
	 */
	@Override
	public void zoomOut() {
		if (mItem != null) {
			// Shrinks by 5% only while both sides are at least 40, e.g. 40 becomes 38 and
			// shrinking then stops.
			if (mItem.width >= 40 && mItem.height >= 40) {
				double uW = mItem.width * 0.05;// 扩大或者缩小 5%
				double uH = mItem.height * 0.05;// 扩大或者缩小 5%
				mItem.width = (float) (mItem.width - uW);
				mItem.height = (float) (mItem.height - uH);
			}
		}
	}



	public static Bitmap createTowDCode(String mContents,BarcodeFormat format, int imgWidth,
	                                    int imgHeight) throws WriterException {
		// Null or empty content returns null rather than throwing, and drawOneBarcodeAndString
		// then draws nothing.
		if (mContents == null || "".equals(mContents)) {
			return null;
		}

		// 配置参数
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		// UTF-8 lets non-ASCII content encode. Error correction level L is set only for QR, and
		// the margin is set to zero.
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// 容错级别
		if(format ==BarcodeFormat.QR_CODE){
			//纠错等级
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
		}
		// 设置空白边距的宽度
		hints.put(EncodeHintType.MARGIN, 0);
		// 生成图像
		BitMatrix bitMatrix = null;

		try {
			if (format == BarcodeFormat.QR_CODE) {
				bitMatrix = new QRCodeWriter().encode(mContents, format,
						imgWidth, imgHeight, hints);
			}else if(format == BarcodeFormat.AZTEC){
				bitMatrix = new MultiFormatWriter().encode(mContents, format,
						imgWidth, imgHeight, hints);
			} else if (format == BarcodeFormat.PDF_417) {
				Log.e("dbg","1111111111111111111111111111111");
				// PDF417 is requested at twice the size in each direction.
				bitMatrix = new PDF417Writer().encode(mContents, format,
						imgWidth*2, imgHeight*2, hints);
				Log.e("dbg","22222222222222222222222");
			}else if(format == BarcodeFormat.DATA_MATRIX){
				bitMatrix = new MultiFormatWriter().encode(mContents, format,
						imgWidth, imgHeight, hints);
			}
		} catch (WriterException e) {
			e.printStackTrace();
			throw e;
		}
		// All formats except PDF417 have their blank border trimmed, so the bitmap holds only the
		// code itself.
		if(format!=BarcodeFormat.PDF_417){
			//二维的需要进行删除
			bitMatrix = deleteWhite(bitMatrix);
		}
		Log.e("dbgw", " bitMatrix.getHeight()=" + bitMatrix.getHeight()
				+ "  bitMatrix.getWidth()=" + bitMatrix.getWidth());

		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		int[] pixels = new int[width * height];

		// 下面这里按照二维码的算法，逐个生成二维码的图片，
		// 两个for循环是图片横列扫描的结果
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (bitMatrix.get(x, y)) {
					// Set modules become opaque black and all others transparent, so the canvas
					// shows through the gaps.
					pixels[y * width + x] = 0xff000000;
				} else {
					pixels[y * width + x] = 0x00ffffff;
				}
			}
		}

		// 生成二维码图片的格式，使用ARGB_8888
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
	/**
	 * 删除bitMatrix白边
	 *
	 * @param matrix
	 */
	private static BitMatrix deleteWhite(BitMatrix matrix) {
		// getEnclosingRectangle gives left, top, width and height of the set bits. The loop copies
		// them shifted by left and top into a new matrix anchored at 0,0.
		int[] rec = matrix.getEnclosingRectangle();
		int resWidth = rec[2] + 1;
		int resHeight = rec[3] + 1;

		BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
		resMatrix.clear();
		for (int i = 0; i < resWidth-1; i++) {
			for (int j = 0; j < resHeight-1; j++) {
				try {
					if (matrix.get(i + rec[0], j + rec[1]))
						resMatrix.set(i, j);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}
		return resMatrix;
	}

	/**
	 * 将文字转化为bitmap
	 *
	 * @param text
	 * @param width
	 * @param height
	 * @return
	 */
	public Bitmap stringToBitmap(String text, int width, int height) {
		// The bitmap is one text line tall, from the font metrics, and as wide as requested. The
		// text is drawn black and centred on a white fill.
		TextPaint paint = new TextPaint();
		paint.setAntiAlias(true);
		paint.setTextSize(mItem.text.size);
		paint.setColor(Color.BLACK);
		Paint.FontMetrics fm = paint.getFontMetrics();
		Bitmap canvasBitmap = Bitmap.createBitmap(width,
				(int) (fm.bottom - fm.top), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(canvasBitmap);
		canvas.drawBitmap(canvasBitmap, 0, 0, null);
		StaticLayout layout = new StaticLayout(text, paint,
				canvasBitmap.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F,
				false);
		canvas.drawColor(Color.WHITE);
		layout.draw(canvas);
		return canvasBitmap;
	}

	/**
	 * 合并bitmao
	 *
	 * @param oneBitmap
	 * @param twoBitmap
	 * @return
	 */
	public Bitmap combBitmap(Bitmap oneBitmap, Bitmap twoBitmap) {
		Bitmap headImg = null;
		// Stacks twoBitmap under oneBitmap. Unequal widths scale the second to the first's width
		// and keep its aspect ratio, e.g. width 200 under a 400x50 image gives a 200x25 strip.
		if (twoBitmap.getWidth() != oneBitmap.getWidth()) {
			int w = oneBitmap.getWidth();
			int h = twoBitmap.getHeight() * w / twoBitmap.getWidth();
			headImg = Bitmap.createBitmap(w, oneBitmap.getHeight() + h,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(headImg);
			Bitmap newB = getNewSizeBitmap(twoBitmap, w, h);
			canvas.drawBitmap(oneBitmap, 0, 0, null);
			canvas.drawBitmap(newB, 0, oneBitmap.getHeight(), null);
		} else {
			headImg = Bitmap.createBitmap(oneBitmap.getWidth(),
					oneBitmap.getHeight() + twoBitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(headImg);
			canvas.drawBitmap(oneBitmap, 0, 0, null);
			canvas.drawBitmap(twoBitmap, 0, oneBitmap.getHeight(), null);
		}
		return headImg;

	}

	/**
	 * 调整bitmap大小
	 *
	 * @param bitmap
	 * @param newWidth
	 * @param newHeight
	 * @return
	 */
	public Bitmap getNewSizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		float scaleWidth;
		float scaleHeight;
		// Separate x and y factors let the aspect ratio change, e.g. 400x50 to 200x25 uses 0.5 on
		// each axis.
		scaleWidth = (float) newWidth / (float) bitmap.getWidth();
		scaleHeight = (float) newHeight / (float) bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return newbitmap;
	}

	/**
	 * 返回合并自定义的bitmap
	 *
	 * @param content
	 * @param width
	 * @param height
	 * @return
	 * @throws WriterException
	 */
	public Bitmap createOneDCodeAndString(String content, int width,
	                                      int height, String codeTypeStr) throws WriterException {
		// Builds the code from content with the item's current code type, then appends a text
		// strip 50 tall reading codeTypeStr followed by content.
		Bitmap oneBitmap = combBitmap(createTowDCode(content, convertToBarcodeFormat(mItem.barcode.codeType),
				width, height), stringToBitmap(codeTypeStr + content, width,
				50));
		return oneBitmap;
	}

	//创建Xxj起始点
	@Override
	public boolean onclickTruckIcon(float z,float y){
		return onClickTruckIcon_XXJ(z,y);
	}

	//按左上角和右下角进行拉伸
	@Override
	public boolean translateForStretch(float s,float a,float w,float h){
		BLogUtil.d("=======二维码拉伸=====");
		//根据窗口拉伸
		if (stretchXie(s,a,w,h)){
			// 延迟刷新图片
			handler.removeCallbacks(upUiRun);
			handler.postDelayed(upUiRun,300);
			return true;
		}
		return false;
	}

	private Handler handler = new Handler();
	UpUiRun upUiRun = new UpUiRun();
	class UpUiRun implements Runnable{
		@Override
		public void run() {
			Log.e("dbg","二维码调用刷新图片");
			// Clearing the cache makes the next draw encode again at the item's new size.
			mBitmap = null;
			mTempletView.invalidate();
		}
	}

	@Override
	public void showPrev() {
		super.showPrev();
		if(mTexts!=null&&mTexts.size()>0){
			// Steps back one entry but never below 1, e.g. 3 becomes 2 and both 2 and 1 become 1.
			// The content then follows the index.
			if(mItem.index>2){
				mItem.index--;
			}else{
				mItem.index = 1;
			}
			mItem.content = mTexts.get(mItem.index-1);
		}
	}

	@Override
	public void showNext() {
		super.showNext();
		if(mTexts!=null&&mTexts.size()>0){
			// Steps forward one entry and stops at the last.
			if(mItem.index<mTexts.size()){
				mItem.index++;
			}else{
				mItem.index = mTexts.size();
			}
			mItem.content = mTexts.get(mItem.index-1);
		}

	}

	@Override
	public void setDatas(String datas) {
		super.setDatas(datas);
		if (datas != null) {
			mItem.datas = datas;
			// 默认用第一条数据
			mTexts = convetToListStr(mItem.datas);
			if (mTexts != null && mTexts.size() > 0) {
				// The new list may be shorter, so the index is clamped to 1..size, e.g. index 5
				// with 3 entries becomes 3.
				if (mItem.index > mTexts.size()) {
					mItem.index = mTexts.size();
				} else {
					if (mItem.index < 1) {
						// 默认用第一条数据
						mItem.index = 1;
					}
				}
				mItem.content = mTexts.get(mItem.index - 1);
			} else {
				// An empty parse resets the index to 1 and leaves mItem.content unchanged.
				mItem.index = 1;
			}

		} else {
			// Null data empties the list, so getTotal then reports 0.
			if (mTexts != null) {
				mTexts.clear();
			}
		}

	}

	@Override
	public void setIndexData(String content) {
		super.setIndexData(content);
		if(mTexts!=null){
			if(mTexts.size()>0){
				if(mItem.index<=mTexts.size()){
					// Replaces the current entry and serialises the whole list back into
					// mItem.datas so both stay in step.
					mTexts.set(mItem.index-1,content);
					mItem.datas = convertToStr(mTexts);
					mItem.content = mTexts.get(mItem.index - 1);
				}
			}
		}
	}

	@Override
	public int getTotal() {
		if(mTexts!=null){
			return mTexts.size();
		}else {
			return super.getTotal();
		}

	}

	@Override
	public int getCurrentIndex() {
		return mItem.index;
	}

	@Override
	public void setIndex(int index) {
		super.setIndex(index);
		if (mTexts != null && mTexts.size() > 0) {
			// Indexes past the end clamp to the last entry.
			if (index <= mTexts.size()) {
				mItem.index = index;
			} else {
				mItem.index = mTexts.size();
			}
			mItem.content = mTexts.get(mItem.index - 1);
		}
	}

	@Override
	public boolean isMultiView() {
		super.isMultiView();
		// The item counts as multi-valued whenever datas is set, even if it parses to no entries.
		return mItem.datas!=null;
	}

	@Override
	public Item convertToItem() {
		return null;
	}

	@Override
	public void setCodeType(int codeType) {
		super.setCodeType(codeType);
		// An unchanged type returns early, which keeps isChange from forcing a needless re-encode.
		if(mItem.barcode.codeType==codeType){
			return;
		}
		isChange = true;
		mItem.barcode.codeType = codeType;
	}

	/**
	 * Maps 0 to QR, 1 to PDF417, 2 to Data Matrix and 3 to Aztec. Any other value falls back to
	 * QR.
	 */
	private  BarcodeFormat convertToBarcodeFormat(int codeType){
		if(codeType == 0)return BarcodeFormat.QR_CODE;
		if(codeType == 3)return BarcodeFormat.AZTEC;
		if(codeType == 2)return BarcodeFormat.DATA_MATRIX;
		if(codeType == 1)return BarcodeFormat.PDF_417;
		return BarcodeFormat.QR_CODE;
	}
}
