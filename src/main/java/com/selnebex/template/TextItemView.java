/*
 * Lays out and draws a text element of a template, whose content may be one entry picked from a
 * list of variable values. A Paint is built from the item's Text style, the content is split on
 * "--" and wrapped by measured width into TextLine rows, and each row is then drawn with left,
 * center or right alignment. The item (mItem), the paint, the row list and the parsed value list
 * are shared by every method. The paint must exist before calculate, getTextHeight or getMinWidth
 * run: draw creates it lazily and createDefaultItem creates it eagerly. The index methods move a
 * 1-based position through the parsed values and copy the chosen value into mItem.content.
 */
package com.selnebex.template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.Text;
import com.selnebex.template.util.BLogUtil;
import com.selnebex.template.util.TLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextItemView extends ItemView {
    private final static String TAG = "TextItemView";
    /**
     * Set to the current time at the start of each draw.
     */
    long curTime;
    /**
     * Created only after mItem.text is set, because building it reads the color, font and size
     * from that style.
     */
    private Paint mTextPaint = null;
    /**
     * Rebuilt by each calculate call. Iterating this CopyOnWriteArrayList in draw works on a
     * snapshot, so the loop never fails when the list changes during drawing.
     */
    private List<TextLine> mTextLines = new CopyOnWriteArrayList<>();
    /**
     * Values parsed from mItem.datas by convetToListStr. mItem.index is a 1-based position into
     * this list.
     */
    private List<String> mTexts = null;
    private boolean showT = false;
    /**
     * zoomIn clamps against this upper bound and zoomOut against the lower one.
     */
    private static final int MAX_FONT_SIZE = Integer.MAX_VALUE;
    private static final int MIN_FONT_SIZE = 15;


    public TextItemView(Context context, TempletView templetView) {
        super(context, templetView);
    }

    /**
     * 从item数据加入item数据的文本
     *
     */
    public TextItemView(Context context, TempletView templetView, Item item) {
        super(context, templetView, item);


        // With variable data, the index is reset to 1 and the content becomes the first parsed
        // value. If parsing yields null or an empty list, the item keeps its own content.
        if (item.datas != null) {//变量文本的内容
            mItem.datas = item.datas;
            mItem.index = 1;

            mTexts = convetToListStr(item.datas);
            if (mTexts != null && mTexts.size() > 0) {
                mItem.content = mTexts.get(mItem.index - 1);
            }

        }
    }


    /**
     * 从string类型变量构造项目数据
     */
    public TextItemView(Context context, TempletView templetView, String str) {
        super(context, templetView);

        // Same setup as the Item constructor, but the raw string itself becomes mItem.datas.
        if (str != null) {//变量文本的内容
            mItem.datas = str;
            mItem.index = 1;

            mTexts = convetToListStr(mItem.datas);
            if (mTexts != null && mTexts.size() > 0) {
                mItem.content = mTexts.get(mItem.index - 1);
            }
        }
    }

    @Override
    public void init() {

    }

    /**
     * 按对齐方式逐行绘制文本
     *
     * @param canvas 画布
     */
    @Override
    public void draw(Canvas canvas) {
        curTime = System.currentTimeMillis();
        BLogUtil.e("======绘制文本");
        if (null == mTextPaint) {
            mTextPaint = crateDaultTextPaint();
        }
        // The style is applied again on every draw, so changes made to mItem.text after the paint
        // was created (size, underline, bold, italic, spacing) take effect here.
        mTextPaint.setTextSize(getTextSizedp(mItem.text.size));
        if (mItem.text.U) {
            mTextPaint.setUnderlineText(true);
        } else {
            mTextPaint.setUnderlineText(false);
        }
        if (mItem.text.B) {
            mTextPaint.setFakeBoldText(true);
        } else {
            mTextPaint.setFakeBoldText(false);
        }
        if (mItem.text.I) {
            // A skew of -0.5 draws a synthetic italic slant.
            mTextPaint.setTextSkewX(-0.5f);
        } else {
            mTextPaint.setTextSkewX(0.0f);
        }
        // Letter spacing is given in ems as spacing divided by size; for example, spacing 3 at
        // size 30 gives 0.1 em. A size of 0 falls back to no spacing.
        if (mItem.text.size != 0) {
            mTextPaint.setLetterSpacing(mItem.text.spacing / mItem.text.size);
        } else {
            mTextPaint.setLetterSpacing(0);
        }
        // Lines are rebuilt before drawing so they follow the current content, width and paint
        // metrics.
        calculate();
        BLogUtil.d("====mItem.text.sort:" + mItem.text.sort);
        //循环绘制文本
        if (mItem.text.sort == 0) {
            //左对齐
            BLogUtil.d("===左对齐：" + mItem.text.sort + " mTextLines:" + mTextLines.size() + " mItem.rotate:" + mItem.rotate);
            int maxCharWith = getMaxCharWith(mTextPaint, mItem.content);
            for (TextLine textLine : mTextLines) {
                BLogUtil.d("====绘制的文本内容：" + textLine.content + "当前X中心:" + mCenterX + " 当前Y中心" + mCenterY);

                // scaleX 为矩形的大小比例
                Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                // Centers the font's top-to-bottom box in the row. With centerY 50, top -28 and
                // bottom 8, the box height is 36 and the baseline is 50 - 18 + 28 = 60.
                float baseline = (textLine.rect.centerY() - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top);
                BLogUtil.d("==rect.centerY()" + textLine.rect.centerY() + "  (fontMetrics.bottom - fontMetrics.top):" + (fontMetrics.bottom - fontMetrics.top) + "  fontMetrics.top:" + fontMetrics.top);

                // A row whose stored width is larger than the current item width is squeezed
                // horizontally, for example 80 / 100 gives 0.8. The scale is capped at 1, so text
                // is never stretched. The pivot is the item's left edge at its vertical middle.
                float temp = mItem.width / textLine.width;
                float scaleX = temp > 1 ? 1 : temp;
                // Saving and restoring around each row keeps the scales of successive rows from
                // compounding.
                canvas.save();//保存当前的矩阵
                canvas.scale(scaleX, 1, mItem.left, mItem.top + mItem.height / 2);

                // Start x is moved left by half the widest character (integer division) multiplied
                // by the spacing-to-size ratio.
                float x = textLine.left - maxCharWith / 2 * (mItem.text.spacing / mItem.text.size);
                BLogUtil.d("=绘制的文本内容：" + textLine.content + " x:" + x + " y:" + baseline);
                canvas.drawText(textLine.content, x, baseline, mTextPaint);//设置y坐标就是baseline
                canvas.restore();
            }
        } else if (mItem.text.sort == 1) {
            //居中
            for (int i = 0; i < mTextLines.size(); i++) {
                TextLine textLine = mTextLines.get(i);
                Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                float textWidth = mTextPaint.measureText(textLine.content);
                float baseline = (textLine.rect.centerY() - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top);

                float temp = mItem.width / textLine.width;
                float scaleX = temp > 1 ? 1 : temp;
                canvas.save();//保存当前的矩阵
                canvas.scale(scaleX, 1, mItem.left, mItem.top + mItem.height / 2);

                // Centers within the item width. With width 200 and text 120, the text starts 40
                // past the row's left edge.
                canvas.drawText(textLine.content, textLine.left + (mItem.width - textWidth) / 2, baseline, mTextPaint);
                canvas.restore();
            }

        }else if (mItem.text.sort==2){
            //居右
            int maxCharWith = getMaxCharWith(mTextPaint, mItem.content);
            //循环绘制文本
            for (int i = 0; i < mTextLines.size(); i++) {
                TextLine textLine = mTextLines.get(i);
                Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
                float textWidth = mTextPaint.measureText(textLine.content);
                float baseline = (textLine.rect.centerY() - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top);

                float temp = mItem.width / textLine.width;
                float scaleX = temp > 1 ? 1 : temp;
                canvas.save();//保存当前的矩阵
                canvas.scale(scaleX, 1, mItem.left, mItem.top + mItem.height / 2);

                // x equals left + width - textWidth, so the text ends at the item's right edge,
                // plus the half-character spacing offset.
                canvas.drawText(textLine.content, mItem.left + (mItem.width - textWidth)+maxCharWith / 2 * (mItem.text.spacing / mItem.text.size), baseline, mTextPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public Item createDefaultItem() {
        if (null == mItem) {
            mItem = new Item();
        }
        // Type 0 marks this item as text.
        mItem.type = 0;
        //TODO 这块没有考虑位置居中
        mItem.left = mTempletView.unit * 2.0f;
        mItem.top = mTempletView.unit * 2.0f;
        //初始化的内容
        mItem.content = mContext.getString(R.string.defalt_textview_content);
        // The order matters: the style must exist before the paint reads it, and the paint must
        // exist before the height and width are measured.
        createDafaultText();
        mTextPaint = crateDaultTextPaint();
        // The height is one line of the paint's font metrics. The width is the content's bounds
        // plus 1, so the default content passes the single-line check in calculate.
        mItem.height = (int) getTextHeight();
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), bounds);
        mItem.width = bounds.width() + 1;
        Log.e("dev","mItem.width="+mItem.width);
        // Builds the rows and recomputes the height from them.
        calculate();
        return mItem;
    }

    @Override
    public int getMinWidth() {
        // Empty content falls back to a base character width; otherwise the widest character of
        // the content sets the minimum, so one glyph always fits.
        if (TextUtils.isEmpty(mItem.content)) {
            return getBaseCharWith((mTextPaint));
        } else {
            return getMaxCharWith((mTextPaint), mItem.content);
        }
    }

    @Override
    public void zoomIn() {
        if (null != mItem) {
            // Each step grows the size by 2 and shrinks it by 1. draw applies the size again
            // through getTextSizedp, so the raw value set on the paint here is replaced at the
            // next draw.
            if (mItem.text.size + 2 > MAX_FONT_SIZE) {
                mItem.text.size = MAX_FONT_SIZE;
            } else {
                mItem.text.size = mItem.text.size + 2;
                if (null != mTextPaint)
                    mTextPaint.setTextSize(mItem.text.size);
            }
        }
    }

    @Override
    public void zoomOut() {
        if (null != mItem) {
            // The size never falls below 15; for example, a size of 15 stays at 15 instead of
            // dropping to 14.
            if (mItem.text.size - 1 < MIN_FONT_SIZE) {
                mItem.text.size = MIN_FONT_SIZE;
            } else {
                mItem.text.size = mItem.text.size - 1;
                if (null != mTextPaint)
                    mTextPaint.setTextSize(mItem.text.size);
            }
        }
    }

    private void createDafaultText() {
        if (mItem == null) {
            return;
        }
        // An existing Text object is reused, so fields not reset below, such as fontType and the
        // bold, italic and underline flags, keep their values.
        Text text = mItem.text != null ? mItem.text : new Text();
        //TODO 这里的大小也需要通过界面获得
        text.size = getTextHeightTest(defTextSize);
        text.color = Color.BLACK;
        //左对齐
        text.sort = 0;
        text.location = 0;
        //字距
        text.spacing = 0;
        //行距(毫米大小)
        text.hang = 0;

        mItem.text = text;
    }

    /**
     * 字符画笔
     *
     */
    private Paint crateDaultTextPaint() {
        Paint paint = new Paint();
        // With anti-aliasing and dithering off, glyph edges are drawn as hard pixels.
        paint.setAntiAlias(false);
        paint.setDither(false);
        paint.setColor(mItem.text.color);
        if(!TextUtils.isEmpty(mItem.text.fontType)){
            Typeface typeface ;
            // A fontType starting with "fonts" is loaded from the app assets; any other value is
            // treated as a file path. If loading from the file fails, and whenever fontType is
            // empty, the bundled fonts/heiti.ttf is used.
            if (mItem.text.fontType.startsWith("fonts")){
                typeface = Typeface.createFromAsset(mContext.getAssets(), mItem.text.fontType);
            }else {
                try {
                    typeface = Typeface.createFromFile(mItem.text.fontType);
                } catch (Exception e) {
                    typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
                    e.printStackTrace();
                }
            }
            paint.setTypeface(typeface);
        }else {
            paint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf"));
        }

        // The size and style setup below mirrors the per-draw setup in draw.
        paint.setTextSize(getTextSizedp( mItem.text.size));


        if (mItem.text.U) {
            paint.setUnderlineText(true);
        } else {
            paint.setUnderlineText(false);
        }
        if (mItem.text.B) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
        if (mItem.text.I) {
            paint.setTextSkewX(-0.5f);
        } else {
            paint.setTextSkewX(0.0f);
        }
        if (mItem.text.size != 0) {
            paint.setLetterSpacing(mItem.text.spacing / mItem.text.size);
        } else {
            paint.setLetterSpacing(0);
        }
        return paint;
    }


    public float getTextHeight() {

        // One line's height is bottom minus top of the current paint's metrics, so mTextPaint must
        // already be set.
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        return (fontMetrics.bottom - fontMetrics.top);
    }

    public float getTextHeightTest(float textSize) {
        // The measurement uses a fresh paint with the default typeface, not the item's font.
        Paint textPaint = new Paint();
        textPaint.setTextSize(getTextSizedp(textSize));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHigh = fontMetrics.bottom - fontMetrics.top;
        // If one line is taller than the frame height minus four units, the method recurses with
        // the previous entry of ziTiSizeReal, stepping down one table entry per call until a size
        // fits.
        if (mTempletView.mFrameHeight - mTempletView.unit * 4 < textHigh) {
            //需要减行的大小
            textSize = getTextHeightTest(ziTiSizeReal[getIndexBySize(textSize) - 1]);
        }
        return textSize;
    }

    //按宽度算出每一行
    public void calculate() {
        if (mTextLines == null) {
            mTextLines = new CopyOnWriteArrayList<>();
        } else {
            mTextLines.clear();//这里需要一次性清除之前的限制的数据，否则会越写越多
        }

        // Row pitch is the font height plus the line spacing hang, converted from millimetres by
        // getmmToHeightdp.
        float textHeight = getTextHeight() + getmmToHeightdp(mItem.text.hang);

        if (mItem.content != null) {
            // "--" acts as an explicit line break. A segment spelled "null" is treated as empty.
            String[] split=mItem.content.split("--");
            // Rows start half a line spacing above the item top, so the spacing is split above and
            // below each row.
            float top = mItem.top - getmmToHeightdp(mItem.text.hang) / 2;
            for (int j=0;j<split.length;j++){
                String s=split[j];
                if("null".equals(s)){
                    s="";
                }
                if (!"".equals(s)&&s!=null&&!"\n".equals(s)) {
                    Rect rect = new Rect();
                    mTextPaint.getTextBounds(s, 0, s.length(), rect);//获得字符串的长度 返回到rect
                    // A segment that fits the width becomes a single row.
                    if (rect.width() <= mItem.width) {
                        TextLine textLine = new TextLine();
                        textLine.content = s;
                        textLine.top = top;
                        textLine.left = mItem.left;
                        textLine.width = mItem.width;
                        textLine.columName = mItem.columName;
                        textLine.isVisibleColum = mItem.isVisibleColum;
                        BLogUtil.e("是否显示列名2：" + textLine.isVisibleColum + " columName:"+textLine.columName);
                        textLine.content = getText(textLine);
                        textLine.rect = new RectF(textLine.left, textLine.top, textLine.left + mItem.width, textLine.top + textHeight);
                        mTextLines.add(textLine);
                    } else {
                        StringBuilder subContent = new StringBuilder();
                        // Greedy wrap: characters are added until the bounds reach the width. The
                        // last character is then dropped and i is stepped back so that character
                        // starts the next row. For example, with width 100, if "ABC" measures 90
                        // and "ABCD" measures 110, the row is "ABC" and "D" starts the next one.
                        for (int i = 0; i < s.length(); i++) {
                            subContent.append(s.charAt(i));
                            mTextPaint.getTextBounds(subContent.toString(), 0, subContent.length(), rect);
                            if (rect.width() >= mItem.width) {
                                //这个长度即将超过了这个，所以这一行需要换行了
                                if (subContent.toString().length() == 1) {
                                    // A single character wider than the box widens the box to that
                                    // character. No step back happens in this case, so the loop
                                    // still advances.
                                    mItem.width = rect.width();//单个字符就超过规定宽度时，用字符宽度作为文本框宽度
                                }
                                TextLine textLine = new TextLine();
                                if (subContent.length() > 1) {
                                    textLine.content = subContent.deleteCharAt(subContent.length() - 1).toString();
                                    i = i - 1;
                                } else {
                                    textLine.content = subContent.toString();
                                }
                                textLine.top = top;
                                textLine.left = mItem.left;
                                textLine.width = mItem.width;
                                textLine.columName = mItem.columName;
                                textLine.isVisibleColum = mItem.isVisibleColum;
                                BLogUtil.e("是否显示列名3：" + textLine.isVisibleColum);
                                textLine.content = getText(textLine);
                                textLine.rect = new RectF(textLine.left, textLine.top, textLine.left + mItem.width, textLine.top + textHeight);
                                mTextLines.add(textLine);
                                top += textHeight;
                                //换行
                                subContent = new StringBuilder();
                            } else {
                                // Emits the remaining characters when the end of the segment is
                                // reached without overflow.
                                if (i == s.length() - 1) {
                                    TextLine textLine = new TextLine();
                                    textLine.content = subContent.toString();
                                    textLine.top = top;
                                    textLine.left = mItem.left;
                                    textLine.width = mItem.width;
                                    textLine.columName = mItem.columName;
                                    textLine.isVisibleColum = mItem.isVisibleColum;
                                    BLogUtil.e("是否显示列名4：" + textLine.isVisibleColum);
                                    textLine.content = getText(textLine);
                                    textLine.rect = new RectF(textLine.left, textLine.top, textLine.left + mItem.width, textLine.top + textHeight);
                                    mTextLines.add(textLine);
                                    top += textHeight;
                                }
                            }

                        }
                        //换行时已经累加过行高
                        continue;
                    }
                }else {
                    // An empty or "\n" segment still takes a blank row, so an empty piece between
                    // "--" markers leaves a gap.
                    TextLine textLine = new TextLine();
                    textLine.content = s;
                    textLine.top = top;
                    textLine.left = mItem.left;
                    textLine.width = mItem.width;
                    textLine.columName = mItem.columName;
                    textLine.isVisibleColum = mItem.isVisibleColum;
                    BLogUtil.e("是否显示列名1：" + textLine.isVisibleColum);
                    textLine.content = getText(textLine);
                    textLine.rect = new RectF(textLine.left, textLine.top, mItem.width, textLine.top + textHeight);
                    mTextLines.add(textLine);
                }
                top=top+textHeight;
            }
            if (mTextLines.size() > 0) {
                // Height is rows times pitch minus one line spacing. For example, 3 rows at height
                // 36 plus 4 spacing give 3 * 40 - 4 = 116.
                mItem.height = textHeight * mTextLines.size() - getmmToHeightdp(mItem.text.hang);
            }
        }
    }

    /**
     * 得到文本一行能排版完的字符长度
     *
     */
    private int getLineLetterNum() {
        //测量字符宽度 签
        Rect textbounds = new Rect();
        // Uses the width of a fixed wide glyph as the per-character width. The count is truncated,
        // so width 200 with a 30-wide glyph gives 6.
        mTextPaint.getTextBounds("签", 0, 1, textbounds);
        int letterWidth = textbounds.width();
        int lineNum = (int) (mItem.width / letterWidth);
        return lineNum;
    }

    /**
     * Centers a block of lines on (left, top). Each line is shifted left by half its width. Lines
     * before the middle index go upward, lines after it go downward, and the middle line is offset
     * by half of ascent minus descent. With 3 lines, the middle index is 1.
     */
    private void drawCenterMultiText2(Canvas canvas, List<TextLine> list) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float topDistance = Math.abs(fontMetrics.top);
        float ascentDistance = Math.abs(fontMetrics.ascent);
        float descentDistance = fontMetrics.descent;
        float bottomDistance = fontMetrics.bottom;
        int centerLine = list.size();
        float singleLineDistance = topDistance + bottomDistance;
        float allTextHeight = centerLine * singleLineDistance;
        float centralLineHight = (centerLine - 1) / 2.0f;
        int currentLine = 0;
        for (TextLine content : list) {
            float currentTextWidth = mTextPaint.measureText(content.content);
            float textWidth = -currentTextWidth / 2;
            float verticalDistance = 0;
            if (currentLine < centralLineHight) {
                float upCenterHight = allTextHeight / 2.0f;
                float upCenterCurrHight = currentLine * singleLineDistance;
                verticalDistance = -(upCenterHight - upCenterCurrHight - topDistance);
            } else if (currentLine > centralLineHight) {
                float downCenterHight = allTextHeight / 2.0f;
                int downLine = centerLine - currentLine - 1;
                float downCenterCurrHight = downLine * singleLineDistance;
                verticalDistance = downCenterHight - downCenterCurrHight - bottomDistance;
            } else {
                verticalDistance = (ascentDistance - descentDistance) / 2;
            }

            canvas.drawText(content.content, mItem.left + textWidth, mItem.top + verticalDistance, mTextPaint);
            currentLine++;
        }
    }

    @Override
    public void setFontType(String pathType) {
        super.setFontType(pathType);
        // A null path stores null and resets an existing paint to the bundled font.
        if (pathType == null) {
            mItem.text.fontType = pathType;
            if (mTextPaint != null)
                mTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf"));
            return;
        }
        // The path is stored even when there is no paint yet; crateDaultTextPaint reads it when
        // the paint is created later.
        TLog.e(TAG, mTextPaint + "  " + pathType);
        mItem.text.fontType = pathType;
        if(mTextPaint!=null) {

            Typeface typeface ;
            if (!TextUtils.isEmpty(mItem.text.fontType)) {
                if (mItem.text.fontType.startsWith("fonts")) {
                    typeface = Typeface.createFromAsset(mContext.getAssets(), mItem.text.fontType);
                } else {
                    try {
                        typeface = Typeface.createFromFile(mItem.text.fontType);
                    } catch (Exception e) {
                        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
                        e.printStackTrace();
                    }
                }
                mTextPaint.setTypeface(typeface);
            } else {
                mTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf"));
            }
        }
    }

    @Override
    public boolean onclickTruckIcon(float startTempX,float startTempY) {
        // Delegates the hit test on the corner icon to the base class.
        boolean translate=onClickTruckIcon_ZY(startTempX,startTempY);
        BLogUtil.d("===点击了右下角的图标：startTempX："+startTempX+ " startTempY:"+translate);
        return translate;
    }

    @Override
    public boolean translateForStretch(float startTempX, float startTempY, float x, float y) {//整个child的移动的回调，如果处理了当前的操作，请返回true
        BLogUtil.d("=======文本拉伸=====startTempX："+startTempX+ " startTempY:"+startTempY+ " x:"+x+"y:"+y);
        BLogUtil.d("=====translate2222222"+startTempX+ " startTempY:"+startTempY+ " x:"+x+"y:"+y);

        //记录是等比例压缩还是斜压缩
        setDengBiLasheng(false);

        boolean isMy =stretchXie( startTempX,  startTempY,  x,  y);
        if (isMy){
            return true;
        }else {
            return false;
        }

    }



    @Override
    public int getMaxWidth(){
        // Keeps the box from extending past the frame's right edge.
        return (int) (mTempletView.mFrameWidth -mItem.left) ;
    }

    @Override
    public void showPrev() {
        super.showPrev();
        // Moves the 1-based index back by one without going below 1, then shows that value.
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
            // Moves forward by one but stops at the last value.
            if (mItem.index < mTexts.size()) {
                mItem.index++;
            } else {
                mItem.index =mTexts.size() ;
            }
            mItem.content = mTexts.get(mItem.index - 1);
            BLogUtil.e("=======默认显示第一条=="+mItem.content);
        }
    }

    @Override
    public void setDatas(String datas){
        super.setDatas(datas);
        // New data resets the view to the first parsed value.
        if (datas != null) {//变量文本的内容
            mItem.datas = datas;
            mItem.index = 1;

            mTexts = convetToListStr(mItem.datas);
            if (mTexts!=null&&mTexts.size()>0) {
                mItem.content = mTexts.get(mItem.index - 1);
                BLogUtil.e("=======默认显示第一条=1="+mItem.content);
            }
        }
    }

    @Override
    public int getTotal(){
        // Counts parsed values when present; otherwise the base class decides.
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
        // Clamps the index to the range 1 to size. With 3 values, an index of 5 becomes 3 and an
        // index of 0 becomes 1.
        if (mTexts != null && mTexts.size() > 0) {
            mItem.index = index;
            if (index >= mTexts.size()) {
                mItem.index = mTexts.size();
            }
            if (index < 1) {
                mItem.index = 1;
            }

            mItem.content = mTexts.get(mItem.index - 1);
        }
    }

    @Override
    public boolean isMultiView() {
        super.isMultiView();
        // The item counts as multi-valued whenever it holds variable data.
        return ( mItem.datas != null);
    }

    @Override
    public void setIndexData(String content) {
        super.setIndexData(content);
        // Replaces the currently shown value and serializes the list back into datas, so datas and
        // mTexts stay in step. An index past the end changes nothing.
        if (mTexts != null && mTexts.size() > 0) {
            if (mItem.index > mTexts.size()) {
                return;
            } else {
                mTexts.set(mItem.index - 1, content);

                mItem.datas = convertToStr(mTexts);

                mItem.content = mTexts.get(mItem.index - 1);

            }
        }
    }

    /**
     * One laid-out row as built by calculate.
     */
    class TextLine {
        String content;//内容
        float top;
        float left;
        float width;
        String columName;//列名
        boolean isVisibleColum;//是否显示列名
        int productType;
        boolean last;
        /**
         * The row box, one pitch tall, which draw uses to center the baseline.
         */
        RectF rect; //文本行的矩形
    }

    public String getText(TextLine textLine){
        String text=textLine.content;
        // When the column is visible, the text becomes "name:content", except that the column name
        // "无类型" produces an empty row text. Otherwise the content is returned unchanged.
        if (textLine.isVisibleColum){
            if (!("无类型").equals(textLine.columName)){
                text=textLine.columName+":"+textLine.content;
            }else {
                text="";
            }
        }else {
            text=textLine.content;
        }
        return text;
    }

    @Override
    public Item convertToItem() {
        // This view produces no item here.
        return null;
    }
}
