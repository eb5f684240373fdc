/*
 * Draws a serial-number text item. createText builds the content from the prefix, then either
 * startStr or serial.start, then the profix suffix, and falls back to a string resource when all
 * are empty. setIndex fills startStr for index 2 and above as start + increase*(index-1). Each
 * draw rebuilds the content, styles mTextPaint from mItem.text, and calls calculate to wrap the
 * content into TextLines that fit mItem.width and to set mItem.height. It then draws each line
 * left, centre or right aligned according to text.sort. Zoom methods change the font size in
 * steps.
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

import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;
import com.selnebex.template.core.Text;
import com.selnebex.template.util.TLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SerialItemView extends ItemView {
	private Paint mTextPaint = null;
	private static final String TAG = "TextItemView";

	private boolean showT = false;
	/**
	 * Holds the wrapped lines. calculate clears and refills this list, and draw iterates it.
	 */
	private List<TextLine> mTextLines = new CopyOnWriteArrayList<TextLine>();
	private String startStr = null;

	private static final int MAX_FONT_SIZE = Integer.MAX_VALUE;
	private static final int MIN_FONT_SIZE = 15;

	public SerialItemView(Context context, TempletView templetView) {
		super(context,templetView);
	}

	public SerialItemView(Context context, TempletView templetView,
	        Item item) {
		super(context, templetView, item);
	}

	@Override
	public void init() {
		// The paint has to exist before getTextHeight, which reads its font metrics. The item
		// therefore starts one line tall and 400 wide when no width is set.
		mTextPaint = crateDaultTextPaint();
		mItem.height = (int) getTextHeight();
		if (mItem.width <= 0) {
			mItem.width =400;
		}
		calculate();
	}

	@Override
	public void draw(Canvas canvas) {

		if (mTextPaint == null) {
			mTextPaint = crateDaultTextPaint();
		}

		// Content is rebuilt on every draw, so a new index or new serial fields show without any
		// other call.
		createText();

		mTextPaint.setTextSize(getTextSizedp( mItem.text.size));
		if (mItem.text.U) {
			mTextPaint.setUnderlineText(true);
		}else {
			mTextPaint.setUnderlineText(false);
		}

		if (mItem.text.B) {
			mTextPaint.setFakeBoldText(true);
		}else{
			mTextPaint.setFakeBoldText(false);
		}

		if (mItem.text.I) {
			// A negative skew slants the glyphs to the right, to give an italic look.
			mTextPaint.setTextSkewX(-0.5f);
		}else {
			mTextPaint.setTextSkewX(0f);
		}
		mTextPaint.setLetterSpacing(mItem.text.spacing);
		// Lines are recomputed after the size, spacing and bold settings are applied, because
		// wrapping measures text with this paint.
		calculate();
		if (mItem.text.sort == 0) {
			for (TextLine line : mTextLines) {
				// Sets the baseline so the glyph box is centred vertically on the line's rect.
				// With top -30, bottom 8 and centerY 50, the baseline is 50 - 19 + 30 = 61.
				float fontTotalHeight = line.rect.centerY()
				        - (mTextPaint.getFontMetrics().bottom - mTextPaint.getFontMetrics().top)
				        / 2 - mTextPaint.getFontMetrics().top;
				canvas.drawText(line.content, line.left, fontTotalHeight, mTextPaint);
			}
		}
		else if (mItem.text.sort == 1) {
			for (int i = 0; i < mTextLines.size(); i++) {
				TextLine line = mTextLines.get(i);
				float fontTotalHeight = line.rect.centerY()
				        - (mTextPaint.getFontMetrics().bottom - mTextPaint.getFontMetrics().top)
				        / 2 - mTextPaint.getFontMetrics().top;
				float width = mTextPaint.measureText(line.content);
                // Centres the text in the item width. With left 10, width 400 and text 100 wide,
                // drawing starts at 160.
                float left=line.left  + (mItem.width - width)/2;
                canvas.drawText(line.content, left, fontTotalHeight, mTextPaint);
			}
		}else if (mItem.text.sort == 2) {
			for (int i = 0; i < mTextLines.size(); i++) {
				TextLine line = mTextLines.get(i);
				float fontTotalHeight = line.rect.centerY()
				        - (mTextPaint.getFontMetrics().bottom - mTextPaint.getFontMetrics().top)
				        / 2 - mTextPaint.getFontMetrics().top;
				float width = mTextPaint.measureText(line.content);
				// Right-aligns the text so it ends at the item's right edge.
				canvas.drawText(line.content,	mItem.left+(mItem.width -width), fontTotalHeight, mTextPaint);
			}
		}
	}

	@Override
	public Item createDefaultItem() {
		if (mItem == null) {
			mItem = new Item();
		}
		mItem.type = 9;
		mItem.left =mTempletView.unit * 2;
		mItem.top = mTempletView.unit * 2;
		mItem.content = "请输入起始数据";
		createDafaultText();
		return mItem;
	}

	@Override
	public int getMinWidth() {
		if (TextUtils.isEmpty(mItem.content)) {
			return getBaseCharWith(mTextPaint);
		}else {
			return getMaxCharWith(mTextPaint, mItem.content);
		}

	}

	@Override
	public int getMaxWidth() {
		// The item may widen only up to the frame's right edge.
		return  (int) (mTempletView.mFrameWidth - mItem.left);
	}

	@Override
	public void zoomIn() {
		if(mItem != null){
			// The font grows by 2 and shrinks by 1, with a floor of 15. At size 15, zoomOut leaves
			// it at 15. The paint is updated here only when the size is not clamped, and draw sets
			// the size again in any case.
			if(mItem.text.size + 2 > MAX_FONT_SIZE){
				mItem.text.size = MAX_FONT_SIZE;
			}else{
				mItem.text.size = mItem.text.size + 2;
				if (mTextPaint != null) {
					mTextPaint.setTextSize(mItem.text.size);
				}
			}
		}
	}

	@Override
	public void zoomOut() {
		if(mItem != null){
			if(mItem.text.size - 1 < MIN_FONT_SIZE){
				mItem.text.size = MIN_FONT_SIZE;
			}else{
				mItem.text.size = mItem.text.size - 1;
				if (mTextPaint != null) {
					mTextPaint.setTextSize(mItem.text.size);
				}
			}
		}
	}

	private void createDafaultText() {
		if (mItem == null) {
			return;
		}
		Text text = mItem.text;
		// A missing Text is created and attached to the item once the defaults are filled in.
		if (text == null) {
			text = new Text();
		}
		text.size = defTextSize;
		text.color = Color.BLACK;
		text.sort = 1;
		text.location = 0;
		text.spacing = 0f;
		text.hang = 1f;
		mItem.text = text;
	}

	private Paint crateDaultTextPaint() {
		Paint p = new Paint();
		p.setAntiAlias(false);
		p.setDither(false);
		p.setColor(mItem.text.color);
		if(!TextUtils.isEmpty(mItem.text.fontType)){
			Typeface typeFace ;
			// A font path starting with "fonts" is loaded from the app assets. Any other path is
			// loaded as a file, and if that throws, the bundled heiti.ttf asset is used instead.
			if (mItem.text.fontType.startsWith("fonts")) {
				typeFace = Typeface.createFromAsset(mContext.getAssets(), mItem.text.fontType);
			}else {
				try {
					typeFace = Typeface.createFromFile(mItem.text.fontType);
				} catch (Exception e) {
					typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
					e.printStackTrace();
				}
			}
			p.setTypeface(typeFace);
		}else{
			p.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf"));
		}
		return p;
	}

	public float getTextHeight() {
		Paint.FontMetrics fm = mTextPaint.getFontMetrics();
		float textHeight = fm.bottom - fm.top;
		return  textHeight;
	}

	public void calculate() {
		if (mTextLines == null) {
			mTextLines = new CopyOnWriteArrayList<TextLine>();
		} else {
			mTextLines.clear();
		}

		float textHeight = getTextHeight();

		if (mTextPaint == null || mItem == null) {
			return;
		}

		//将需要drawText的字符串内容的长和宽求出
		Rect rect = new Rect();
		mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), rect);
		int getContentLength = rect.width();
		TLog.e("serialdbg-->","mItem.width = "+mItem.width);
		//如果设置的宽度能容纳上所有的字符串，直接赋值即可
		if (getContentLength <= mItem.width) {
			TextLine mTextLine = new TextLine();
			mTextLine.content = mItem.content;
			mTextLine.top = mItem.top;
			mTextLine.left = mItem.left;
			mTextLine.rect = new RectF(mTextLine.left, mTextLine.top,
					mTextLine.left, mTextLine.top + textHeight);
			mTextLines.add(mTextLine);
		}else {//如果设置的宽度不能够容纳上所有的字符串，进行分行处理
			float top = mItem.top;
			Rect bounds = new Rect();
			String content = mItem.content;
			StringBuilder sb = new StringBuilder();
			// Wraps one character at a time. When the measured width reaches mItem.width, the last
			// character is removed and j-- reads it again on the next line. Each char 30 wide at
			// width 100 turns "ABCD" into "ABC" and "D". A single character wider than the item
			// becomes a line by itself, so the loop always moves forward.
			for (int j = 0; j < content.length(); j++) {
				sb.append(content.charAt(j));
				mTextPaint.getTextBounds(sb.toString(), 0, sb.length(), bounds);
				if (bounds.width() >= mItem.width) {
					TextLine mTextLine = new TextLine();
					if (sb.length()>1) {
						mTextLine.content = sb.deleteCharAt(sb.length()-1).toString();
						j--;
					}else {
						mTextLine.content = sb.toString();
					}
					mTextLine.top = top;
					mTextLine.left = mItem.left;
					mTextLine.rect = new RectF(mTextLine.left, mTextLine.top,
							mTextLine.left + mItem.width, mTextLine.top + textHeight);
					mTextLines.add(mTextLine);
					top += textHeight;
					sb = new StringBuilder();
				}else if (j == content.length()-1) {//最后一个字符，添加进list中
					TextLine mTextLine = new TextLine();
					mTextLine.content = sb.toString();
					mTextLine.top = top;
					mTextLine.left = mItem.left;
					mTextLine.rect = new RectF(mTextLine.left, mTextLine.top,
							mTextLine.left + mItem.width, mTextLine.top + textHeight);
					mTextLines.add(mTextLine);
					top += textHeight;
				}
			}

		}
		// Height becomes line count times line height: 2 lines at 38 give 76. An empty list keeps
		// the previous height.
		if (mTextLines.size() > 0) {
			mItem.height =  textHeight * mTextLines.size();
		}
	}

	@Override
	public boolean onclickTruckIcon(float x, float y) {
		// A tap counts as a hit on either the up-down or the left-right stretch icon.
		return onClickTruckIcon_SX(x, y) || onClickTruckIcon_ZY(x, y);
	}

	@Override
	public boolean translateForStretch(float moveX, float moveY, float oldx,
	        float oldy) {
		boolean bl = stretchXie(moveX, moveY, oldx, oldy);
		if (bl) {
			return true;
		}
		return false;
	}

	/**
	 * One wrapped line. draw uses content and left, and uses rect only for its vertical centre.
	 */
	class TextLine {
		String content;
		float top;
		float left;
		RectF rect;
		boolean last;
	}

	/**
	 * 水平center
	 * @param c
	 * @param lines
	 */
	private void drawCenterMultiText2(Canvas c, List<TextLine> lines) {
		Paint.FontMetrics fm = mTextPaint.getFontMetrics();
		float fmTop = Math.abs(fm.top);// 行顶部到baseline的距离
		float fmAscent = Math.abs(fm.ascent);// baseline到字体顶部的距离
		float fmDescent = fm.descent;// baseline到字体底部的距离
		float fmBottom = fm.bottom; // 行底部到baseline的距离

		int textCount = lines.size();// str的行数
		float offsetLine = fmTop + fmBottom;// 按顺序每行字符baseline到下一行字符baseline的距离
		// 字符块的总高度
		float textHeightLength = textCount * offsetLine;
		// 中间那一行的索引，用来找文字的中间位置
		float centerLineNum = (textCount - 1) / 2.0f;
		int i = 0;
		for (TextLine s : lines) {
			float textLength = mTextPaint.measureText(s.content);// s文本的长度
			float offy = 0f;
			if (i < centerLineNum) {
				offy = -(textHeightLength / 2 - offsetLine * i - fmTop);
			} else if (i > centerLineNum) {
				offy = textHeightLength / 2 - (offsetLine * (textCount - i - 1)) - fmBottom;
			} else {
				offy = (fmAscent - fmDescent) / 2; // 中间那一行走这里
			}
			c.drawText(s.content, mItem.left+ (-textLength)/2,// drawText从指定的baseline向右画字符串内容 左下角是（mTextItem.left,mTextItem.top）
			        mItem.top + offy, mTextPaint);
			i++;
		}
	}

	private void createText() {//生产流水号
		if (mItem == null) {
			return;
		}
		mItem.content = "";
		if (mItem.serial.prefix != null) {
			mItem.content = mItem.content + mItem.serial.prefix;
		}
		if (startStr != null) {
			mItem.content = mItem.content + startStr;
		}else {
			if (mItem.serial.start != null) {
				mItem.content = mItem.content + mItem.serial.start;
			}
		}
		if (mItem.serial.profix != null) {
			mItem.content = mItem.content + mItem.serial.profix;
		}

		// When the prefix, start and suffix give nothing, the content shows a placeholder from the
		// resources.
		if ("".equals(mItem.content)) {
			mItem.content = mContext.getString(R.string.serial_start_value);
		}
	}

	public void setPrefix(String prefix) {
		if (prefix != null) {
			mItem.serial.prefix = prefix;
		}
	}

	public void setProfix(String profix) {
		if (profix != null) {
			mItem.serial.profix = profix;
		}
	}

	public void setStart(String start) {
		if (start != null) {
			mItem.serial.start = start;
		}
	}

	/**
	 * Only positive steps are accepted, cut to an int: 2.7 becomes 2.
	 */
	public void setIncrease(float increase) {
		if (increase > 0) {
			mItem.serial.increase = (int) increase;
		}
	}

	@Override
	public void setFontType(String path) {
		super.setFontType(path);
		// A null path resets the stored font type and goes back to the bundled heiti.ttf asset.
		if (path == null) {
			mItem.text.fontType = path;
			mTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf"));
			return;
		}
		TLog.e(TAG, mTextPaint+"  "+path);
		mItem.text.fontType = path;
		if (mTextPaint != null) {
			Typeface typeFace ;
			if(!TextUtils.isEmpty(mItem.text.fontType)){
				if (mItem.text.fontType.startsWith("fonts")) {
					typeFace = Typeface.createFromAsset(mContext.getAssets(), mItem.text.fontType);
				}else {
					try {
						typeFace = Typeface.createFromFile(mItem.text.fontType);
					} catch (Exception e) {
						typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
						e.printStackTrace();
					}
				}
				mTextPaint.setTypeface(typeFace);
			}else{
				mTextPaint.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf"));
			}
		}
	}

	@Override
	public void showNext() {
		super.showNext();
	}

	@Override
	public void setIndex(int index) {
		super.setIndex(index);
		// Index 1 clears startStr so createText uses serial.start unchanged.
		if (index ==1) {
			startStr = null;
		}
		// For later indexes, start is parsed as a long, and 0 is used if parsing fails. With start
		// "100", increase 5 and index 3, the text is "110". Leading zeros are not kept: "007" with
		// increase 1 at index 2 gives "8". An index of 0 or less leaves startStr as it was.
		if (index  > 1) {
			long start = 0;
			try {
				start = Long.parseLong(mItem.serial.start);
			} catch (Exception e) {
				TLog.e(TAG,"解析数据出错："+mItem.serial.start);
			}
			startStr =(""+  (start + (mItem.serial.increase *(index - 1))));
		}
		TLog.e(TAG, "SerialItemView = "+mItem.serial.start+"  index = "+index);
	}

    @Override
    public Item convertToItem() {
        return null;
    }

}
