/*
 * A custom View that draws a string as vertical columns of single characters, filling each column
 * from top to bottom and placing columns from right to left. One Paint, built in the constructor
 * at size 100, holds the style; the size, bold, underline, italic and typeface setters update that
 * Paint directly, while setColor and setText only store values. onMeasure records the view size.
 * onDraw derives one grid cell from the largest glyph bounds and places the characters in that
 * grid, aligned according to cententType. Callers must request a redraw themselves after changing
 * the text or style.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

public class InputTextView extends View {
    public String text;
    public int size;
    /**
     * Applied to the Paint only when the Paint is created in the constructor.
     */
    public int color = Color.BLACK;
    public boolean U;
    public boolean I;
    public boolean B;
    public String fontType;
    /**
     * 0 centres the block of columns, 1 aligns it left and 2 aligns it right; any other value
     * leaves every character at x = 1.
     */
    public int cententType = 0;
    private float viewHeight;
    private float viewWidth;

    Context context;

    public int getCententType() {
        return cententType;
    }

    public void setCententType(int cententType) {
        this.cententType = cententType;
    }

    private Paint mTextPaint = null;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
        mTextPaint.setTextSize(size);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isB() {
        return B;
    }

    public void setB(boolean bold) {
        this.B = bold;
        mTextPaint.setFakeBoldText(bold);
    }

    public boolean isU() {
        return U;
    }

    public void setU(boolean underline) {
        this.U = underline;
        mTextPaint.setUnderlineText(underline);

    }

    public boolean isI() {
        return I;
    }

    /**
     * Italic is produced by skewing the Paint by -0.5 rather than by choosing an italic typeface,
     * so it works with any loaded font.
     */
    public void setI(boolean italic) {
        this.I = italic;
        if (italic) {
            mTextPaint.setTextSkewX(-0.5f);
        } else {
            mTextPaint.setTextSkewX(0f);
        }
    }

    public InputTextView(Context context) {
        super(context);
        this.context=context;
        mTextPaint = crateDaultTextPaint();
    }

    public InputTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        mTextPaint = crateDaultTextPaint();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("liu","onDraw");
        if (TextUtils.isEmpty(text))
            return;
        // getMaxWh returns the widest and the tallest single-character bounds; adding 1 to each
        // keeps cells from being zero-sized, so the divisions below cannot divide by zero for text
        // such as spaces.
        int[] defultWh = getMaxWh();
        defultWh[0]++;
        defultWh[1]++;
        Log.e("liu", "maxwh=" + defultWh[0] + "   maxh=" + defultWh[1]);
        int charMaxWidth = defultWh[0];
        int charMaxHeight = defultWh[1];
        // rowNumber is how many cells fit across the width and columnNumber how many fit down the
        // height, each floored at 1; for example, a 300x250 view with 60x80 cells gives rowNumber
        // 5 and columnNumber 3.
        int rowNumber = (int) (viewWidth / charMaxWidth);
        int columnNumber = (int) (viewHeight / charMaxHeight);
        if (rowNumber < 1)
            rowNumber = 1;
        if (columnNumber < 1)
            columnNumber = 1;
        // Pixels left over after whole cells: in the example, 300-5*60 = 0 across and 250-3*80 =
        // 10 down; only the horizontal remainder is used, in the centred case.
        float hengYu = viewWidth - rowNumber * charMaxWidth;
        float shangxiaYu = viewHeight - columnNumber * charMaxHeight;
        Log.e("liu", "hengYu=" + hengYu + "  shangxiaYu= " + shangxiaYu);
        Log.e("liu", "lieShu=" + rowNumber+"  hangShu= "+columnNumber);

        for (int i = 0; i < text.length(); i++) {
            String charText=""+text.charAt(i);
            Rect defult = new Rect();
            mTextPaint.getTextBounds(charText, 0, charText.length(), defult);
            // Character i goes to slot i%columnNumber in its column, and y is that slot's bottom
            // baseline; with 3 slots per column, i = 4 is slot 1 and y = 80*1+80 = 160.
            float y = charMaxHeight*(i%columnNumber)+charMaxHeight;
            float x = 1.0f;
            //左右调整位置
            int rowYuShu = text.length() % columnNumber > 0 ? 1 : 0;
            int rowLast = rowNumber - (text.length() / columnNumber+rowYuShu)  ;
            if(rowLast<0)
                rowLast=0;
            // Column i/columnNumber is counted from the right edge, and each glyph is centred in
            // its cell by subtracting half its width. Right alignment uses this directly, left
            // alignment shifts by rowLast columns, and centring shifts by half of rowLast columns
            // plus half the leftover width. With 5 columns 60 wide, no leftover, rowLast 2 and a
            // 40-wide glyph at i = 0, case 2 gives 300-30-20 = 250, case 1 gives 3*60-50 = 130 and
            // case 0 gives 250-60 = 190.
            switch (cententType) {
                case 0:// 居中
                    x=(hengYu / 2) + (rowNumber-i/columnNumber)*charMaxWidth - charMaxWidth / 2 - defult.width() / 2 - rowLast*charMaxWidth/2;
                    break;
                case 1:// 左对齐
                    x=(rowNumber-i/columnNumber-rowLast)*charMaxWidth - charMaxWidth / 2 - defult.width() / 2 ;
                    break;
                case 2:// 右对齐
                    x=(rowNumber-i/columnNumber)*charMaxWidth - charMaxWidth / 2 - defult.width() / 2;
                    break;
            }


            canvas.drawText(charText,
                    x,
                    y,
                    mTextPaint);
        }

    }

    /**
     * Measures each character on its own, because glyph sizes differ and the grid needs one cell
     * that fits the largest; returns {maxWidth, maxHeight}, both 0 when every character has empty
     * bounds.
     */
    private int[] getMaxWh() {
        int[] wh = new int[2];//保存字符串中最大宽度和高度
        for (int i = 0; i < text.length(); i++) {
            Rect defult = new Rect();
            mTextPaint.getTextBounds(text, i, i + 1, defult);
            Log.e("liu", "rew=" + defult.width() + "  H=" + defult.height());
            if (wh[0] < defult.width())
                wh[0] = defult.width();
            if (wh[1] < defult.height())
                wh[1] = defult.height();
        }
        return wh;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for onDraw; before the first measure both are 0, and the grid then falls back to
        // one cell across and one down.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        Log.e("liu", "vh=" + viewHeight + "    vw=" + viewWidth);
    }

    public void setFontType(String fontType) {
        // A null argument resets the Paint to the default typeface but leaves the fontType field
        // at its previous value.
        if(fontType==null){
            mTextPaint.setTypeface(Typeface.DEFAULT);
            return;
        }
        this.fontType = fontType;
        if (mTextPaint != null) {
            if (fontType != null) {
                Typeface typeface = null;
                // A path starting with "fonts" is loaded from the app's assets; any other value is
                // treated as a file path, and if loading throws, the default typeface is used.
                if (fontType.startsWith("fonts")) {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontType);
                } else {
                    try {
                        typeface = Typeface.createFromFile(fontType);
                    } catch (Exception e) {
                        e.printStackTrace();
                        typeface = Typeface.DEFAULT;
                    }
                }
                mTextPaint.setTypeface(typeface);
            } else {
                mTextPaint.setTypeface(Typeface.DEFAULT);
            }

        }
    }

    /**
     * Builds the Paint from the current field values; in the constructors these are black, no
     * underline, no bold, no skew and a null fontType, so the result is plain default-typeface
     * text at size 100.
     */
    private Paint crateDaultTextPaint() {


        Paint paint = new Paint();
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setColor(color);
        paint.setUnderlineText(U);
        paint.setFakeBoldText(B);
        paint.setTextSize(100);
        if (I) {
            paint.setTextSkewX(-0.5f);
        } else {
            paint.setTextSkewX(0f);
        }

        if (fontType != null) {
            Typeface typeface = null;
            if (fontType.startsWith("fonts")) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontType);

            } else {
                try {
                    typeface = Typeface.createFromFile(fontType);
                } catch (Exception e) {
                    e.printStackTrace();
                    typeface=Typeface.DEFAULT;
                }
            }

            paint.setTypeface(typeface);
        } else {
            paint.setTypeface(Typeface.DEFAULT);
        }

        return paint;
    }
}
