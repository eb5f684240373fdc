/*
 * Draws a one-dimensional barcode item on the template canvas, with its content text optionally
 * shown above or below the bars. draw() fits the text size, regenerates the barcode bitmap through
 * EncodingUtils only when the content or code type changed, scales the bitmap into the item's
 * rectangle and overlays a warning box when generation failed. mItem is shared state: the fitting
 * loops change its text size and spacing, and the multi-data methods (showPrev, showNext,
 * setIndex, setDatas) replace its content with the entry of mTexts at the 1-based mItem.index. The
 * measuring methods all read mTextPaint, so it must exist (from initPaint or initTextPaint) before
 * they run.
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
import android.text.TextUtils;
import android.util.Log;

import com.google.zxin.BarcodeFormat;
import com.google.zxin.WriterException;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.Text;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.EncodingUtils;
import com.selnebex.template.util.TempletUtil;

import java.util.List;

/**
 * <pre>
 *     des: 条形码视图，负责绘制一条包括条形码和字符串
 * </pre>
 */
public class OneBarcodeItemView extends ItemView {
  private static final String TAG = "OneBarcodeItemView";
  private Paint mBitmapPaint;
  /**
   * Cached barcode bitmap; cleared by UpUiRun so the next draw regenerates it.
   */
  private Bitmap mBitmap;
  private Paint mTextPaint;
  private static final int TXT_SIZE = 24;
  private static final int y_offset = 10;
  /**
   * Set by setCodeType when the type actually differs, forcing draw to regenerate the bitmap.
   */
  private boolean isChange;

  //无图时候的提示信息
  private String notBitText;
  private Paint notBitMapPaint;
  /**
   * True when the last generation returned null or threw; draw then paints the warning box over
   * the item.
   */
  boolean needDrawNotBitmap;
  private int notBitMapTextC = 0xff333333;
  private int notBitMapBGC = 0xE6FEECBC;
  private int notBitMapBC = 0xFFFBBF1C;

  //默认属性
  private int defaultBarcodeW = 270;
  private int defaultBarcodeH = 100;

  /**
   * 原始内容，主要是为了比较内容文字是否变化
   */
  private String mContent = "";

  /**
   * Entries parsed from mItem.datas by convetToListStr; the current entry is always read at
   * mItem.index - 1.
   */
  private List<String> mTexts = null;

  public OneBarcodeItemView(Context context, TempletView templetView) {
    super(context, templetView);
  }

  /**
   * When the item carries datas, the view starts on the first entry (index 1) and shows it as
   * content.
   */
  public OneBarcodeItemView(Context context, TempletView templetView, Item item) {
    super(context, templetView, item);

    if (item.datas != null) {
      mItem.datas = item.datas;
      mItem.index = 1;
      mTexts = convetToListStr(item.datas);
      if (mTexts != null && mTexts.size() > 0) {
        mItem.content = mTexts.get(mItem.index - 1);
      }
    }
  }

  /**
   * Same start-up as the item constructor, but from a raw datas string, also storing the given
   * code type.
   */
  public OneBarcodeItemView(Context context, TempletView templetView, String datas, int codeType) {
    super(context, templetView);
    if (datas != null) {
      mItem.datas = datas;
      mItem.index = 1;
      mItem.barcode.codeType = codeType;
      mTexts = convetToListStr(mItem.datas);
      if (mTexts != null && mTexts.size() > 0) {
        mItem.content = mTexts.get(mItem.index - 1);
      }
    }
  }

  /**
   * Last bitmap that generated successfully, kept as the fallback when a later generation yields
   * null.
   */
  private Bitmap oldBitMap;

  public Bitmap getOldBitMap() {
    return oldBitMap;
  }

  public void setOldBitMap(Bitmap oldBitMap) {
    this.oldBitMap = oldBitMap;
  }

  public List<String> getmTexts() {
    return mTexts;
  }

  /**
   * Created with the no-argument constructor, so it posts to the looper of the thread that builds
   * this view.
   */
  private Handler handler = new Handler();

  /**
   * Clears the cached bitmap and invalidates the template view so the following draw generates the
   * barcode again.
   */
  class UpUiRun implements Runnable {
    @Override
    public void run() {
      Log.e("dbg", "一维码调用刷新图片");
      mBitmap = null;
      mTempletView.invalidate();
    }
  }

  UpUiRun upUiRun = new UpUiRun();

  @Override
  public void init() {
    initPaint();
  }

  /**
   * initTextPaint builds a paint with the asset font only when mTextPaint is still null, so the
   * paint made here keeps the default typeface.
   */
  private void initPaint() {
    mBitmapPaint = new Paint();
    mBitmapPaint.setAntiAlias(true);

    mTextPaint = new Paint();
    mTextPaint.setAntiAlias(false);
    mTextPaint.setDither(false);

    notBitMapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    notBitMapPaint.setColor(0xFEECBC);
    notBitMapPaint.setAlpha(200);
    notBitMapPaint.setTextSize(TempletUtil.sp2px(mContext, 10f));
    notBitMapPaint.setStrokeWidth(1.5f);
    notBitMapPaint.setStyle(Paint.Style.FILL);
  }


  @Override
  public void draw(Canvas canvas) {
    // Size and colour are reloaded from mItem.text each frame because the fitting loops below
    // measure with this paint.
    initTextPaint();

    // getTextHeight may shrink mItem.text.size until the text fits, and its result becomes the
    // height of the text band.
    float txtH = getTextHeight();
    drawOneBarcodeAndString(canvas, txtH);
  }

  /**
   * 绘画一条含有图片和文字信息的条码
   */
  private void drawOneBarcodeAndString(Canvas canvas, float txtH) {

    // dealTextSize shrinks only by width; barcodeH is then the item height minus the text height,
    // e.g. 138 - 20 = 118.
    dealTextSize();
    float barcodeH = mItem.height - getTextHeight();
    // Regenerate when nothing is cached, the code type changed, or the content differs from what
    // was last drawn.
    if (mBitmap == null || isChange || !mContent.equals(mItem.content)) {
      try {
        Log.e("dbg", "一直生成二维码");
        // EAN-8 (4) and EAN-13 (5) go to a generator that receives the text paint, the full item
        // height, the text height and this view; other types get a bars-only bitmap of height
        // barcodeH.
        if (mItem.barcode.codeType == 5 || mItem.barcode.codeType == 4) {//type =5 代表EAN13  type=4代表EAN8
          mBitmap = createOneDCodeForEN13AndEN8(mItem.content, mTextPaint, (int) mItem.width, (int) mItem.height, (int) txtH, convertToBarcodeFormat(mItem.barcode.codeType), this);
        } else {
          Log.e("dbg", "1111111111111111111111 =mItem.barcode.codeType=" + mItem.barcode.codeType);
          mBitmap = createOneDCode(mItem.content, (int) mItem.width, (int) barcodeH, convertToBarcodeFormat(mItem.barcode.codeType));
        }

        if (mBitmap != null) {
          //保存位图  为了处理条码生成错误 就显示老的图片
          oldBitMap = mBitmap;
          needDrawNotBitmap = false;
        } else {
          needDrawNotBitmap = true;
          // With no earlier bitmap to fall back on, a bitmap is generated from a fixed sample
          // string in the same format so bars still show beneath the warning.
          if (oldBitMap == null) {
            mBitmap = createOneDCode("12345678", (int) mItem.width, (int) barcodeH, convertToBarcodeFormat(mItem.barcode.codeType));
          }
        }
      } catch (Exception e) {
        // A throwing generator leaves mBitmap at its previous value and only raises the warning
        // flag.
        e.printStackTrace();
        Log.e("dbg", "222222222222222222222222222 =mItem.barcode.codeType=" + mItem.barcode.codeType);
        needDrawNotBitmap = true;
      }
    }

    if (mBitmap == null) {//没有新图时用老的图片
      mBitmap = oldBitMap;
    }
    if (mItem.barcode.codeType == 5 || mItem.barcode.codeType == 4) {
      if (mBitmap != null) {
        int w = mBitmap.getWidth();  //条码的真实宽度
        canvas.save();
        // Scaling around the item's top-left corner stretches the bitmap drawn at that corner to
        // exactly the item size; a 200 px bitmap in a 400 px item is scaled by 2.
        canvas.scale((float) mItem.width / w, (float) mItem.height/mBitmap.getHeight(), mItem.left, mItem.top);
        canvas.drawBitmap(mBitmap, mItem.left, mItem.top, mBitmapPaint);
        canvas.restore();
      }
    } else {
      if (mBitmap != null) {
        int w = mBitmap.getWidth();  //条码的真实宽度
        canvas.save();
        //文字显示种类
        if (mItem.barcode.textLocation == 2) {
          canvas.scale((float) mItem.width / w, (float) barcodeH/mBitmap.getHeight(), mItem.left, mItem.top);//对于条码来讲 条码本身高度+边框高度不能大于mitem 的高度
          canvas.drawBitmap(mBitmap, mItem.left, mItem.top, mBitmapPaint);
        } else if (mItem.barcode.textLocation == 0) {
          canvas.scale((float) mItem.width / w, (float) barcodeH/mBitmap.getHeight(), mItem.left, (mItem.top  + txtH) );//对于条码来讲 条码本身高度+边框高度不能大于mitem 的高度
          canvas.drawBitmap(mBitmap, mItem.left, mItem.top  + txtH , mBitmapPaint);
        } else {
          canvas.scale((float) mItem.width / w, (float) mItem.height/mBitmap.getHeight(), mItem.left, mItem.top);
          canvas.drawBitmap(mBitmap, mItem.left, mItem.top, mBitmapPaint);
        }
        canvas.restore();
      }
      //需要显示文字时绘制文字
      if (mItem.barcode.textLocation == 2 || mItem.barcode.textLocation == 0) {
        try {
          drawOneBarcodeText(canvas, txtH);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

      //提示信息
      if (needDrawNotBitmap) {
        // The box is the message bounds padded by 30 px across and 20 px down, centred on the
        // item: a 100x14 message in an item at left 10, width 400 gives a 130x34 box from x 145 to
        // 275.
        if (TextUtils.isEmpty(notBitText))
          notBitText = mContext.getString(R.string.lm_input_against_regulation);
        Rect rt = new Rect();
        notBitMapPaint.getTextBounds(notBitText, 0, notBitText.length(), rt);
        int rectW = rt.width() + 30;
        int rectH = rt.height() + 20;

        float left = (mItem.left * 2 + mItem.width) / 2 - rectW / 2;
        float right = (mItem.left * 2 + mItem.width) / 2 + rectW / 2;
        float top = (mItem.top + mItem.top + mItem.height) / 2 - rectH / 2;
        float bottom = (mItem.top + mItem.top + mItem.height) / 2 + rectH / 2;

        // One paint is reused for fill, border and text, so colour and style are reset before each
        // of the three draws.
        notBitMapPaint.setColor(notBitMapBGC);
        notBitMapPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(left, top, right, bottom, 5, 5, notBitMapPaint);

        notBitMapPaint.setColor(notBitMapBC);
        notBitMapPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(left, top, right, bottom, 5, 5, notBitMapPaint);

        notBitMapPaint.setColor(notBitMapTextC);
        notBitMapPaint.setStyle(Paint.Style.FILL);
        // The baseline sits half the vertical slack above the box bottom, minus 5 px more.
        canvas.drawText(notBitText, left + 15, bottom - (bottom - top - rt.height()) / 2 - 5, notBitMapPaint);

        Log.e("dbg", " .left=" + left + "   top=" + top + " .right=" + right + "   bottom=" + bottom);
      }
  }

  private void initTextPaint() {
    if (mTextPaint == null) {
      mTextPaint = new Paint();
      mTextPaint.setAntiAlias(false);
      mTextPaint.setDither(false);
      mTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf"));
    }
    mTextPaint.setStyle(Paint.Style.FILL);
    // 重新设置字体大小
    mTextPaint.setTextSize(getTextSizedp(mItem.text.size));
    // 重新设置字体颜色
    mTextPaint.setColor(mItem.text.color);
  }

  /**
   * 绘制条码内容
   */
  private void drawOneBarcodeText(Canvas canvas, float txtH) {
    // Measured before letter spacing is applied; this unspaced width later gives the average glyph
    // width.
    Rect bounds = new Rect();
    mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), bounds);
    int textW = bounds.width();
    // 设置字间距
    mTextPaint.setLetterSpacing(mItem.text.spacing);
    // 计算文本的垂直高度
    Paint.FontMetrics fm = mTextPaint.getFontMetrics();

    // The text band lies under the bars for location 2 and above them for location 0; other
    // locations draw nothing.
    Rect rect = null;
    if (mItem.barcode.textLocation == 2) {
      rect = new Rect((int) mItem.left, (int) (mItem.top + mItem.height - txtH),
              (int) (mItem.left + mItem.width), (int) (mItem.top + mItem.height));
    }

    else if (mItem.barcode.textLocation == 0) {
      rect = new Rect((int) mItem.left, (int) (mItem.top),
              (int) (mItem.left + mItem.width), (int) (mItem.top + txtH));
    } else {
      return;
    }
    // 计算出 baseline
    float baseline = rect.centerY() - (fm.bottom - fm.top) / 2 - fm.top;

    // 如果文字还比条码宽，自动减小字间距
    float realTxtW = mTextPaint.measureText(mItem.content);
    // Spacing shrinks in 0.1 steps while the text is wider than the item and spacing is above 1,
    // and the reduced value is written back into mItem.text.
    while (realTxtW > mItem.width && mItem.text.spacing > 1) {
      mItem.text.spacing -= 0.1f;
      mTextPaint.setLetterSpacing(mItem.text.spacing);
      realTxtW = mTextPaint.measureText(mItem.content);
    }

    // 根据字符串实际长度和宽度计算出 条码文字的最终显示
    int oneWordWidth = textW / mItem.content.length();
    // E.g. 10 characters measuring 200 px give 20 px each; an item 150 px wide then holds 7
    // characters.
    int maxStringLenth = (int) (mItem.width / oneWordWidth);

    // 显示文字
    if (mItem.content.length() <= maxStringLenth) {
      canvas.drawText(mItem.content, rect.left + (mItem.width - realTxtW) / 2,
              baseline, mTextPaint);
    } else {
      String strPrint = "...";
      if (maxStringLenth > 3) {
        strPrint = mItem.content.substring(0, maxStringLenth - 3) + strPrint;
      }
      canvas.drawText(strPrint, rect.left, baseline, mTextPaint);
    }

    // 重新确定内容
    if (!mItem.content.equals(mContent)) {
      mContent = mItem.content;
    }
  }

  /**
   * 处理文字大小
   */
  private void dealTextSize() {
    Rect bounds = new Rect();
    mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), bounds);
    // 当前文本的宽度
    int w = bounds.width();
    int t = 60;
    if (mItem.barcode.codeType == 5 || mItem.barcode.codeType == 4) {
      int textMinH = getMinHeight() + 80;
      t = textMinH;
    }
    // 宽度
    while (w > mItem.width - t) {
      // 缩小文字比
      int index = getIndexBySize(mItem.text.size) - 1;
      if (index < 0) {
        index = 0;
      }

      // The next smaller size table entry is stored in mItem.text.size, so the reduction persists
      // across frames.
      float size = ziTiSizeReal[index];
      mItem.text.size = size;
      mTextPaint.setTextSize(getTextSizedp(size));
      mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), bounds);
      w = bounds.width();
      if (index == 0) {
        break;
      }
    }
  }


  /**
   * Same stepping as dealTextSize, but the text must also fit within the item height minus 50; the
   * returned bounds height in pixels is the text band height used by draw.
   */
  public float getTextHeight() {

    Rect bounds = new Rect();
    BLogUtil.d("===mItem.content:" + mItem.content);
    // Null or empty content becomes "", so the length and measuring calls below always receive a
    // string.
    if (TextUtils.isEmpty(mItem.content)) {
      mItem.content = "";
    }
    mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), bounds);
    // 当前文本的宽度
    int w = bounds.width();
    int h = bounds.height();
    int t = 60;
    if (mItem.barcode.codeType == 5 || mItem.barcode.codeType == 4) {
      int textMinH = getMinHeight() + 80;
      t = textMinH;
    }
    // 宽度
    while (w > mItem.width - t || h > mItem.height - 50) {
      // 缩小文字比
      int index = getIndexBySize(mItem.text.size) - 1;
      if (index < 0) {
        index = 0;
      }
      float size = ziTiSizeReal[index];
      mItem.text.size = size;
      mTextPaint.setTextSize(getTextSizedp(size));
      mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), bounds);
      w = bounds.width();
      h = bounds.height();
      if (index == 0) {
        break;
      }
    }
    return h;
  }


  /**
   * Tries the size snapped to the size table against the same width and height limits as
   * getTextHeight, restoring the previous paint size if it does not fit; on success the paint
   * keeps the new size but mItem.text.size is not changed.
   */
  public boolean canSetTextSize(float size) {
    Rect bounds = new Rect();
    float oldSize = mTextPaint.getTextSize();
    int index = getIndexBySize(size);
    if (index < 0) {
      index = 0;
    }
    size = ziTiSizeReal[index];

    mTextPaint.setTextSize(getTextSizedp(size));
    Log.e("dbgwch", "mItem.content=" + mItem.content + "   mTextPaint s=" + mTextPaint.getTextSize());
    mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), bounds);
    int textWidth = bounds.width();
    int textH = bounds.height();
    Log.e("dbgwch", "textWidth=" + textWidth + "     textH=" + textH);
    int t = 60;
    if (mItem.barcode.codeType == 5 || mItem.barcode.codeType == 4) {
      int textMinH = getMinHeight() + 80;
      t = textMinH;
    }

    if (textWidth > mItem.width - t || textH > mItem.height - 50) {
      mTextPaint.setTextSize(oldSize);
      Log.e("dbgwch", "fdjsjaiofjdisjfijdsafdsa");
      return false;
    }
    Log.e("dbgwch", "ddddddddddddddddddddddd");
    return true;
  }

  @Override
  public Item createDefaultItem() {
    if (mItem == null) {
      mItem = new Item();
    }
    mItem.type = 1;
    mItem.left = mTempletView.unit * 2;
    mItem.top = mTempletView.unit * 2;
    mItem.content = mContext.getString(R.string.defalt_onebarcode_content);

    // 画板可用高度太小时，使用可用高度
    float w = 0;
    if (mTempletView.mFrameHeight - mTempletView.unit * 4 < 138f) {
      w = (mTempletView.mFrameHeight - mTempletView.unit * 4);
    } else {
      w = 138f;
    }
    mItem.height = w;
    mItem.width = w * 400f / 138f;
    // Type 3 maps to CODE_128 in convertToBarcodeFormat; text location 2 puts the text under the
    // bars.
    mItem.barcode.codeType = 3;
    mItem.barcode.textLocation = 2;
    // 创建文字
    createDafaultText();

    return mItem;
  }

  //默认字符文本属性
  private void createDafaultText() {
    if (mItem == null) {
      return;
    }

    Text t = mItem.text;
    if (t == null) {
      t = new Text();
    }
    if (mItem.barcode.codeType == 5 || mItem.barcode.codeType == 4) {
      t.size = TempletUtil.sp2px(mContext, 14f);
    } else {
      t.size = TempletUtil.sp2px(mContext, 14f);
    }

    t.size=2.29f;
    t.color = Color.BLACK;
    t.sort = 0;
    t.location = 0;
    t.spacing = 0;

    mItem.text = t;
  }

  @Override
  public int getMinWidth() {
    int wh = 50;
    if (TextUtils.isEmpty(mItem.content)) {
      int baseCharWhith = getBaseCharWith(mTextPaint);
      return baseCharWhith + wh;
    }

    Rect bounds = new Rect();
    Log.e("dbg", "mItem.content=" + mItem.content);
    mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), bounds);
    Log.e("dbgw", "22222222222222222222222222>>>  +" + bounds.width());
    if (mItem.barcode.codeType == 5 || mItem.barcode.codeType == 4) {

      int h = getMinHeight();

      return bounds.width() + h + 80;
    }
    return bounds.width() + 60;

  }

  @Override
  public void zoomIn() {
    if (mItem != null) {
      if (mItem.text.size <= 60) {
        mItem.text.size += 1;
      }
    }
  }

  @Override
  public void upWidth() {
    // Enlarges the width to one pixel past the minimum whenever it has dropped below it.
    if (mItem.width < getMinWidth()) {
      mItem.width = getMinWidth() + 1;
    }

  }

  @Override
  public void zoomOut() {
    if (mItem != null) {
      if (mItem.text.size >= 15) {
        mItem.text.size -= 1;
      }
    }
  }

  // 生成条码
  public static Bitmap createOneDCode(String content, int w, int h, BarcodeFormat format)
          throws WriterException {
    // convertToCodeType passes CODABAR, CODE_39, CODE_93, CODE_128, EAN_8, EAN_13 and ITF through
    // unchanged and maps any other format to CODE_128.
    return EncodingUtils.createBarcode(content, w, h, convertToCodeType(format));
  }

  // 生成EN8 EN13 条码
  public static Bitmap createOneDCodeForEN13AndEN8(String content, Paint mTPaint, int w, int h, int txH, BarcodeFormat format, ItemView onebarcodeItemView)
          throws WriterException {
    return EncodingUtils.createBarcodeForEN13AndEN8(content, mTPaint, w, h, txH, convertToCodeType(format), onebarcodeItemView);
  }


  // 设置条码类型
  private static BarcodeFormat convertToCodeType(BarcodeFormat barcodeFormat) {
    if (barcodeFormat == BarcodeFormat.CODABAR) {
      return BarcodeFormat.CODABAR;
    }
    if (barcodeFormat == BarcodeFormat.CODE_39) {
      return BarcodeFormat.CODE_39;
    }
    if (barcodeFormat == BarcodeFormat.CODE_93) {
      return BarcodeFormat.CODE_93;
    }
    if (barcodeFormat == BarcodeFormat.CODE_128) {
      return BarcodeFormat.CODE_128;
    }
    if (barcodeFormat == BarcodeFormat.EAN_8) {
      return BarcodeFormat.EAN_8;
    }
    if (barcodeFormat == BarcodeFormat.EAN_13) {
      return BarcodeFormat.EAN_13;
    }
    if (barcodeFormat == BarcodeFormat.ITF) {
      return BarcodeFormat.ITF;
    } else {
      return BarcodeFormat.CODE_128;
    }
  }

  /**
   * 根据String 生成Bitmap
   */
  public Bitmap stringToBitmap(String str, int w, int h) {

    TextPaint paint = new TextPaint();
    paint.setAntiAlias(false);
    paint.setDither(false);
    paint.setTextSize(mItem.text.size);
    paint.setColor(Color.BLACK);

    Paint.FontMetrics fm_temp = paint.getFontMetrics();
    Bitmap bm = Bitmap.createBitmap(w,  (int) (fm_temp.bottom - fm_temp.top), Bitmap.Config.ARGB_8888);
    Canvas tempCanvas = new Canvas(bm);
    tempCanvas.drawBitmap(bm, 0, 0, null);
    StaticLayout layout = new StaticLayout(str, paint, bm.getWidth(),
            Layout.Alignment.ALIGN_CENTER, 1, 0, false);
    tempCanvas.drawColor(Color.WHITE);
    layout.draw(tempCanvas);
    return bm;
  }

  /**
   * 合并图片，以第一张图片宽度为准，对第二张图片进行拉伸压缩
   */
  public Bitmap combBitmap(Bitmap it, Bitmap ca) {
    Bitmap comBitmap;
    int width = it.getWidth();
    int height = 0;
    Canvas canvas;
    Bitmap bitmapMAX1 = null;
    if (ca.getWidth() != width) {
      height = ca.getHeight() * width / ca.getWidth();
      comBitmap = Bitmap.createBitmap(width, it.getHeight() + height,
              Bitmap.Config.ARGB_8888);
      canvas = new Canvas(comBitmap);
      bitmapMAX1 = getNewSizeBitmap(ca, width, height);
      canvas.drawBitmap(it, 0, 0, null);
      canvas.drawBitmap(bitmapMAX1, 0, it.getHeight(), null);
    } else {
      comBitmap = Bitmap.createBitmap(width, it.getHeight() + ca.getHeight(),
              Bitmap.Config.ARGB_8888);
      canvas = new Canvas(comBitmap);
      canvas.drawBitmap(it, 0, 0, null);
      canvas.drawBitmap(ca, 0, it.getHeight(), null);
    }
    return comBitmap;
  }

  /**
   * 拉伸圖片到指定大小
   */
  public Bitmap getNewSizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
    // Separate x and y factors let the image be stretched out of proportion; createBitmap with
    // filtering applies the matrix.
    float scaleWidth = (float) newWidth / bitmap.getWidth();
    float scaleHeight = (float) newHeight / bitmap.getHeight();

    Matrix matrix = new Matrix(); //使用Matrix類来拉伸图片
    matrix.postScale(scaleWidth, scaleHeight);//这里是拉伸图片的方法

    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
            bitmap.getHeight(), matrix, true);

    return bitmap;
  }


  @Override
  public void setCodeType(int codeType) {
    // The superclass call comes first, and only a genuinely different type sets isChange, so
    // setting the same type never forces regeneration.
    super.setCodeType(codeType);

    if (mItem.barcode.codeType == codeType) {
      return;
    }

    isChange = true;
    mItem.barcode.codeType = codeType;
  }

  /**
   * Codes 0 to 5 map to CODABAR, CODE_39, CODE_93, CODE_128, EAN_8 and EAN_13; every other value,
   * negatives included, maps to ITF.
   */
  private BarcodeFormat convertToBarcodeFormat(int codeType) {
    if (codeType == 0) {
      return BarcodeFormat.CODABAR;
    } else if (codeType == 1) {
      return BarcodeFormat.CODE_39;
    } else if (codeType == 2) {
      return BarcodeFormat.CODE_93;
    } else if (codeType == 3) {
      return BarcodeFormat.CODE_128;
    } else if (codeType == 4) {
      return BarcodeFormat.EAN_8;
    } else if (codeType == 5) {
      return BarcodeFormat.EAN_13;
    } else {
      return BarcodeFormat.ITF;
    }

  }


  @Override
  public Item convertToItem() {
    return null;
  }

  @Override
  public boolean onclickTruckIcon(float xxx, float yyy) {
    if (onClickTruckIcon_SX(xxx, yyy)) {
      return true;
    }
    return onClickTruckIcon_ZY(xxx, yyy);
  }

  @Override
  public boolean translateForStretch(float startX, float startY, float endX, float endY) {
    if (stretchXie(startX, startY, endX, endY)) {
      setDengBiLasheng(false);
      return true;
    }

    return false;
  }

  @Override
  public int getMinHeight() {
    int baseCharWith = getBaseCharWith(mTextPaint);
    return 50 + baseCharWith;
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
  public void showPrev() {
    super.showPrev();
    if (mTexts != null && mTexts.size() > 0) {
      if (mItem.index > 2) {
        mItem.index--;
      } else {
        mItem.index = 1;
      }
      mItem.content = mTexts.get(mItem.index - 1);
    }
  }

  @Override
  public void showNext() {
    super.showNext();
    if (mTexts != null && mTexts.size() > 0) {
      if (mItem.index < mTexts.size()) {
        mItem.index++;
      } else {
        mItem.index = mTexts.size();
      }
      mItem.content = mTexts.get(mItem.index - 1);
    }
  }

  @Override
  public void setDatas(String datas) {
    super.setDatas(datas);
    if (datas != null) {
      mItem.datas = datas;
      mTexts = convetToListStr(mItem.datas);
      if (mTexts != null && mTexts.size() > 0) {
        if (mItem.index > mTexts.size()) {
          mItem.index = mTexts.size();
        } else if (mItem.index < 1) {
          mItem.index = 1;
        }
        mItem.content = mTexts.get(mItem.index - 1);
      } else {
        mItem.index = 1;
      }
    }
  }

  @Override
  public int getTotal() {
    if (mTexts != null) {
      return mTexts.size();
    }
    return super.getTotal();
  }

  @Override
  public int getCurrentIndex() {
    return mItem.index;
  }

  @Override
  public void setIndex(int index) {
    super.setIndex(index);
    if (mTexts != null && mTexts.size() > 0) {
      if (index > mTexts.size()) {
        mItem.index = mTexts.size();
      } else {
        mItem.index = index;
      }

      mItem.content = mTexts.get(mItem.index - 1);
    }
  }

  @Override
  public void setIndexData(String datas) {
    super.setIndexData(datas);
    if (mTexts != null && mTexts.size() > 0) {
      if (mItem.index <= mTexts.size()) {
        mTexts.set(mItem.index - 1, datas);
        mItem.datas = convertToStr(mTexts);
        mItem.content = mTexts.get(mItem.index - 1);
      }
    }
  }

  @Override
  public boolean isMultiView() {
    super.isMultiView();
    return mItem.datas != null;
  }




}
