/*
 * Renders a time stamp as a block of text on a template canvas. createContent builds a
 * SimpleDateFormat pattern from the item's date and time formats and formats either stored epoch
 * milliseconds or the stored calendar fields into mItem.content. calculate wraps that content into
 * TextLine rows no wider than mItem.width and sets the item height from the row count. draw
 * rebuilds the content, styles mTextPaint from mItem.text, recalculates the rows and draws them
 * left, centered or right aligned. init needs mItem and its content set, because it builds the
 * paint first and then wraps the content with it.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 时间字体
 *
 */
public class TimeItemView extends ItemView {

    private static final String TAG = "TimeItemView";
	//默认时间格式
	private static final String mDefaultFormat = "yyyy-MM-dd HH:mm";
    /**
     * zoomIn clamps the size to this value and zoomOut clamps it to MIN_FONT_SIZE.
     */
    private static final int MAX_FONT_SIZE = Integer.MAX_VALUE;          //文字最大像素
	private static final int MIN_FONT_SIZE = 15;    //文本框文字最小像素

	/**
	 * Created in init, or lazily in draw; getTextHeight, calculate and getMinWidth all read it.
	 */
	private Paint mTextPaint = null;
    /**
     * Cleared and refilled by every calculate call, which draw makes before drawing the rows.
     */
    private List<TextLine> mTextLines = new CopyOnWriteArrayList<TextLine>();//文本行
    /**
     * Rebuilt by each createContent call from the pattern chosen there, using the default locale.
     */
    private SimpleDateFormat mSDF = null;

	public TimeItemView(Context context, TempletView templetView) {
		super(context, templetView);
	}

	public TimeItemView(Context context, TempletView templetView, Item mItem) {
		super(context,templetView,mItem);
	}

	private boolean showT = false;

	/**
	 * The paint must exist before getTextHeight runs, so the height comes from the paint's current
	 * size rather than the styled size draw later sets; a width of zero or less becomes 400 pixels
	 * before wrapping.
	 */
	@Override
	public void init() {
		mTextPaint = crateDaultTextPaint();

        mItem.height=(int) getTextHeight();
		if (mItem.width <= 0) {
			mItem.width = 400;
		}
        calculate();
	}

	@Override
	public void draw(Canvas canvas) {
		if (mTextPaint == null) {
            mTextPaint = crateDaultTextPaint();
        }
        createContent();

		// Any raw size set by zoomIn or zoomOut is replaced here on the next draw.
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
			// A negative skew slants glyphs to the right, giving a fake italic.
			mTextPaint.setTextSkewX((float) -0.5);
		} else {
			mTextPaint.setTextSkewX(0);
		}

		mTextPaint.setLetterSpacing(mItem.text.spacing);

        // Rows are rebuilt after styling, because size, bold and letter spacing change the
        // measured widths.
        calculate();
        // sort 0 draws from each row's left, 1 centers it in the item width, 2 right aligns
        // trimmed text; any other value draws nothing.
        if (mItem.text.sort == 0) {

            for (TextLine tline : mTextLines) {
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                // Centers the font's top-to-bottom box on the row's vertical center: with top -30,
                // bottom 10 and centerY 50, the baseline is 50 - 20 + 30 = 60.
                float y = tline.rect.centerY() - (fm.bottom - fm.top)/2 - fm.top;
                canvas.drawText(tline.content, tline.left, y, mTextPaint);
            }
        }else if (mItem.text.sort == 1) {
            for (int i=0; i<mTextLines.size();i++) {
                TextLine tline= mTextLines.get(i);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                float textWidth = mTextPaint.measureText(tline.content);
                float y = tline.rect.centerY() - (fm.bottom - fm.top)/2 - fm.top;
                // Only the horizontal position differs from the left aligned case: half the free
                // width is added to the row's left.
                canvas.drawText(tline.content, tline.left + (mItem.width - textWidth) / 2, y, mTextPaint);
            }
        }else if (mItem.text.sort == 2) {

            for (int i=0; i<mTextLines.size();i++) {
                TextLine tline= mTextLines.get(i);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                // Trimming drops trailing spaces so the visible glyphs end at the item's right
                // edge; a null or empty row draws as an empty string.
                String content = "";
                if (!TextUtils.isEmpty(tline.content)) {
                    content = tline.content.trim();
                }
                float textWidth = mTextPaint.measureText(content);
                float y = tline.rect.centerY() - (fm.bottom - fm.top)/2 - fm.top;
                canvas.drawText(content, mItem.left + (mItem.width - textWidth), y, mTextPaint);
            }
        }
	}

	/**
	 * Marks the item as type 8, offsets it two template units from the frame corner, then fills
	 * its content before resetting the text style.
	 */
	@Override
	public Item createDefaultItem() {
		if (mItem == null) {
			mItem = new Item();
		}
		mItem.type = 8;
		mItem.left = mTempletView.unit * 2;
		mItem.top = mTempletView.unit * 2;

        createContent();
		createDafaultText();
		return mItem;
	}

	/**
	 * Chooses the pattern and the instant to format, storing the result in mItem.content.
	 */
	private void createContent() {
		String format = null;
        if (mItem.time.dateFormat != null) {
            format = mItem.time.dateFormat;
        }
		// When dateFormat is null but timeFormat is set, format is the time pattern alone.
		if (mItem.time.timeFormat != null) {
			// With both formats set the pattern is the date pattern, a space, then the time
			// pattern.
			format = (format == null ? "" : format + " ") + mItem.time.timeFormat;
		}

		Date date = null;
        // Nonzero epoch milliseconds take priority over the separate year-to-second fields.
        if (mItem.time.time != 0) {
            date = new Date(mItem.time.time);
        }
		// Only when neither format is set are default patterns stored and the fields overwritten
		// with the current moment, which also replaces any stored milliseconds.
		if (null == format) {
			//设置时间格式的默认值
			mItem.time.dateFormat = "yyyy-MM-dd";
			mItem.time.timeFormat = "HH:mm";
			Calendar c = Calendar.getInstance();
			mItem.time.year = c.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, and the same value is passed back to Calendar.set
			// below, so the round trip keeps the month.
			mItem.time.month = c.get(Calendar.MONTH);
			mItem.time.day = c.get(Calendar.DAY_OF_MONTH);
			mItem.time.hour = c.get(Calendar.HOUR_OF_DAY);
			mItem.time.minute = c.get(Calendar.MINUTE);
			mItem.time.second = c.get(Calendar.SECOND);
			date = c.getTime();
			format = mDefaultFormat;
		}
        TLog.e(TAG,mItem.time.year+" "+mItem.time.month+"  "+mItem.time.day+"  "
                +mItem.time.hour+"  "+mItem.time.minute+"  "+mItem.time.second);
		// Without stored milliseconds the instant is rebuilt from the fields in the default time
		// zone.
		if (null == date) {
			Calendar c = Calendar.getInstance();
			c.set(mItem.time.year, mItem.time.month, mItem.time.day, mItem.time.hour, mItem.time.minute, mItem.time.second);
			date = c.getTime();
		}

		mSDF = new SimpleDateFormat(format);
		mItem.content = mSDF.format(date);
	}

	/**
	 * Returns the average glyph width, for example 320 pixels over 16 characters gives 20; content
	 * must be non-empty since its length is the divisor.
	 */
	@Override
	public int getMinWidth() {
		Rect rect = new Rect();
		mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), rect);
		return rect.width() / mItem.content.length();
	}

	/**
	 * The item may grow only up to the right edge of the template frame.
	 */
	@Override
	public int getMaxWidth() {
		return (int) (mTempletView.mFrameWidth - mItem.left);
	}

	/**
	 * Grows by 2 per call; the paint gets the raw size only if it already exists.
	 */
	@Override
	public void zoomIn() {
		if (mItem == null) {
			return;
		}

		if (mItem.text.size + 2 > MAX_FONT_SIZE) {
			mItem.text.size = MAX_FONT_SIZE;
		} else {
			mItem.text.size += 2;
			if (mTextPaint != null) {
				mTextPaint.setTextSize(mItem.text.size);
			}
		}
	}

	/**
	 * Shrinks by 1 per call, never below MIN_FONT_SIZE.
	 */
	@Override
	public void zoomOut() {
		if (mItem == null) {
			return;
		}
		if (mItem.text.size - 1 < MIN_FONT_SIZE) {
			mItem.text.size = MIN_FONT_SIZE;
		} else {
			mItem.text.size -= 1;
			if (mTextPaint != null) {
				mTextPaint.setTextSize(mItem.text.size);
			}
		}
	}

	/**
	 * Reuses the item's Text when present, otherwise creates one, and resets it to black, left
	 * aligned (sort 0), unspaced text at the default size.
	 */
	private void createDafaultText() {
		if (mItem == null) {
			return;
		}
		Text t = mItem.text;
		if (t == null) {
			t = new Text();
		}
		t.size = defTextSize;
		t.color = Color.BLACK;
		t.sort = 0;
		t.location = 0;
		t.spacing = 0;
		t.hang = 1.0f;
		mItem.text = t;
	}

	/**
	 * Anti-aliasing and dithering are off, and the color comes from the item's text style.
	 */
	private Paint crateDaultTextPaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(false);
		paint.setDither(false);
        //创建一个默认的黑体字画笔
        paint.setColor(mItem.text.color);
        if (!TextUtils.isEmpty(mItem.text.fontType)) {
            Typeface tf = null;
            // Values starting with "fonts" are asset paths; anything else is read as a file path.
            if (mItem.text.fontType.startsWith("fonts")) {
                tf = Typeface.createFromAsset(mContext.getAssets(), mItem.text.fontType);
            } else {
                try {
                    tf = Typeface.createFromFile(mItem.text.fontType);
                } catch (Exception e) {
                    // A file that fails to load falls back to the bundled heiti font.
                    tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
                    e.printStackTrace();
                }

            }
            paint.setTypeface(tf);
        } else {
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
            paint.setTypeface(tf);
        }
        return paint;
    }

    //计算文字高度
    public float getTextHeight(){
        // Line height is the full font box, bottom minus the negative top, and is used as the
        // spacing between wrapped rows.
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        return fontHeight;
    }

    /**
     * Content that fits the width stays on one row; otherwise characters are added one at a time
     * until the bounds reach the width.
     */
    public void calculate() {
        if (null == mTextLines) {
            mTextLines = new CopyOnWriteArrayList<TextLine>();
        } else {
            mTextLines.clear();
        }
        float lineHeight= getTextHeight();
        if (mTextPaint != null && mItem != null) {
            Rect bounds = new Rect();
            mTextPaint.getTextBounds(mItem.content, 0, mItem.content.length(), bounds);
            int contentWidth = bounds.width();
            TLog.e("devlog-->", "mItem.width = " + mItem.width);
            // Only this row's vertical extent is used by draw, so its zero-width rect does not
            // affect drawing.
            if (contentWidth <= mItem.width) {//文本在框范围内显示
                TextLine tmpLine = new TextLine();
                tmpLine.content = mItem.content;
                // 计算纵坐标
                tmpLine.top = mItem.top;
                tmpLine.left = mItem.left;
                tmpLine.rect = new RectF(tmpLine.left, tmpLine.top, tmpLine.left, tmpLine.top + lineHeight);
                mTextLines.add(tmpLine);
            } else {//文本超出范围，需要换行显示
                float startY = mItem.top;
                Rect rect = new Rect();
                String textStr = mItem.content;
                StringBuilder builder = new StringBuilder();
                // Example with width 100 and 30-pixel glyphs, "abcd": at "abcd" the bounds reach
                // 120, so "abc" becomes a row and "d" is measured again, then becomes the last
                // row.
                for (int i = 0; i < textStr.length(); i++) {
                    builder.append(textStr.charAt(i));
                    //计算一个要拼接的字符串矩形
                    mTextPaint.getTextBounds(builder.toString(), 0, builder.length(), rect);
                    // Reaching exactly the width also starts a new row.
                    if (rect.width() >= mItem.width) {//一行文本长度超出范围,换行显示
                        TextLine tmp = new TextLine();
                        if (builder.length() > 1) {
                            //去掉最后一个字符,避免截断
                            tmp.content = builder.deleteCharAt(builder.length() - 1).toString();
                            // Stepping back makes the removed character start the next row instead
                            // of being lost.
                            i--;
                        } else {
                            //截取当前长度的文本行，不裁剪最后一个字符
                            tmp.content = builder.toString();
                        }
                        tmp.top = startY;
                        tmp.left = mItem.left;
                        tmp.rect = new RectF(tmp.left, tmp.top, tmp.left + mItem.width, tmp.top + lineHeight);
                        mTextLines.add(tmp);
                        //换行文本
                        startY += lineHeight;
                        builder = new StringBuilder();
                    } else {//未超出范围,并且到了所有文本结尾
                        // The final partial row is emitted only when the last character fits.
                        if (i == textStr.length() - 1) {
                            TextLine tmp = new TextLine();
                            tmp.content = builder.toString();
                            tmp.top = startY;
                            tmp.left = mItem.left;
                            tmp.rect = new RectF(tmp.left, tmp.top, tmp.left + mItem.width, tmp.top + lineHeight);
                            mTextLines.add(tmp);
                            //换行
                            startY += lineHeight;
                        }
                    }
                }
            }

        }
        // Height is left unchanged when no row was produced, which happens when the paint or item
        // is null.
        if (mTextLines.size()>0) {
            mItem.height=lineHeight*mTextLines.size();
        }
    }

    /**
     * Draws rows centered horizontally on mItem.left and stacked around mItem.top as a vertical
     * center, with the middle row's glyphs centered on that line.
     */
    private void drawCenterMultiText2(Canvas canvas, List<TextLine> lines) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = Math.abs(fontMetrics.top);
        float ascent = Math.abs(fontMetrics.ascent);
        float descent = fontMetrics.descent;
        float bottom = fontMetrics.bottom;

        int count = 0;
        int size = lines.size();

        // base is the full height of all rows; half is the middle index, so with 3 rows, top 30
        // and bottom 10, base is 120 and half is 1.
        float base = size * (top + bottom);
        float half = (size - 1) / 2.0f;
        float tmp = 0;
        for (TextLine tline : lines) {
            float width = mTextPaint.measureText(tline.content);
            // Rows above the middle move up: row 0 of that example gets baseline offset -(60 - 0 -
            // 30) = -30, and row 2 below gets 60 - 10 = 50.
            if (count < half) {
                float dy = (base / 2.0f - count * (top + bottom) - top);
                tmp = -dy;

            } else if (count > half) {
                float dy = (base / 2.0f - ((size - count - 1) * (top + bottom)) - bottom);
                tmp = dy;
            } else {
                // Centers the middle row's ascent-to-descent span on mItem.top.
                tmp = (ascent - descent) / 2.0f;
            }
            canvas.drawText(tline.content, mItem.left + -width / 2, mItem.top + tmp, mTextPaint);
            count += 1;
        }
    }

	/**
	 * The second hit test runs only when the first one does not report a hit.
	 */
	@Override
	public boolean onclickTruckIcon(float x, float y) {
		return onClickTruckIcon_SX(x, y) || onClickTruckIcon_ZY(x, y);
	}

	/**
	 * Returns stretchXie's result for this drag.
	 */
	@Override
	public boolean translateForStretch(float dx, float dy, float sx, float sy) {
		if (stretchXie(dx, dy, sx, sy)) {
			return true;
		}
		return false;
	}

	@Override
	public void setFontType(String fontType) {
		super.setFontType(fontType);
		// A null font type resets to the bundled heiti font; the paint is updated only if it exists.
		if (fontType == null) {
			Typeface tf = null;
			mItem.text.fontType = fontType;
			tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
			if (mTextPaint != null) {
				mTextPaint.setTypeface(tf);
			}
		} else {
			// The font type is stored even without a paint, so crateDaultTextPaint picks it up
			// later; an empty value uses heiti.
			mItem.text.fontType = fontType;
			if (mTextPaint != null) {
				Typeface tf = null;
				if (!TextUtils.isEmpty(mItem.text.fontType)) {
					if (mItem.text.fontType.startsWith("fonts")) {
						tf = Typeface.createFromAsset(mContext.getAssets(), mItem.text.fontType);
					} else {
						try {
							tf = Typeface.createFromFile(mItem.text.fontType);
						} catch (Exception e) {
							tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
							e.printStackTrace();
						}
					}
					mTextPaint.setTypeface(tf);
				} else {
					tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/heiti.ttf");
					mTextPaint.setTypeface(tf);
				}
			}
		}

	}

	/**
	 * Always returns null.
	 */
	@Override
	public Item convertToItem() {
		return null;
	}

    //逐行显示项目类
    class TextLine {
        String content;     // 内容
        float top;          // 顶部纵坐标
        float left;         // 起始横坐标（左对齐）
        boolean last;       // 是否尾行
        /**
         * draw reads only its vertical center to place the baseline.
         */
        RectF rect;         // 矩形范围
    }
}
