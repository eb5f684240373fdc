/*
 * A numeric stepper: a decrease button, an increase button and a text field between them that
 * shows the current value followed by an optional unit. The setValue overloads set the starting
 * value, step size, bounds and unit. Each button tap moves the stored value by one step while it
 * is inside the bounds, re-renders the text through floatToString and reports the value to the
 * registered listener. Sizes for the buttons and the field come from styled XML attributes read
 * once in the constructor.
 */
package com.mw.airlabel.main.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mw.airlabel.R;

import java.text.DecimalFormat;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AmountView";
    private Button btnIncrease;
    private Button btnDecrease;
    private TextView etAmount;
    private OnAmountChangeListener mListener;
    /**
     * The current value; the setters, the buttons and afterTextChanged all read and write it, and
     * the text shown is always rebuilt from it.
     */
    private float dafaultValue = 1;
    private float gap = 1;
    private float max = 1;
    private float min = 1;
    /**
     * Appended after the number when the value is shown; null shows the bare number.
     */
    private String unit = null;
    /**
     * When true, floatToString truncates toward zero instead of keeping one decimal place.
     */
    private boolean intFormat = false;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (TextView) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        int textSize;
        int btnSize;
        int btnWidth;
        // Attribute indices within R.styleable.AmountView
        TypedArray mT = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Without the attribute the buttons keep WRAP_CONTENT width; the text size defaults to 0,
        // which the checks below treat as "leave the layout's size".
        btnWidth = mT.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        textSize = mT.getDimensionPixelSize(2, 0);
        btnSize = mT.getDimensionPixelSize(0, 0);
        // The field is 80 px wide when no width attribute is given.
        int amountWidth = mT.getDimensionPixelSize(3, 80);
        mT.recycle();

        // One LayoutParams instance is shared by both buttons, so they always get the same width
        // and fill the parent's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(params);
        btnIncrease.setLayoutParams(params);
        if (btnSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize);
        }

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(amountWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(mParams);
        if (textSize != 0) {
            // The pixel value is applied as px, like the buttons.
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Also sets the unit but leaves intFormat as it was; the four-argument overload keeps both the
     * unit and intFormat from earlier calls.
     */
    public void setValue(float pSize, float pGap, float max, float min, String unit) {
        dafaultValue = pSize;
        gap = pGap;
        this.max = max;
        this.min = min;
        this.unit = unit;
        etAmount.setText(floatToString(dafaultValue) + "" + (unit == null ? "" : unit));
    }

    public void setValue(float pSize, float pGap, float max, float min, String unit, boolean intFormat) {
        dafaultValue = pSize;
        gap = pGap;
        this.max = max;
        this.min = min;
        this.unit = unit;
        this.intFormat = intFormat;
        etAmount.setText(floatToString(dafaultValue) + "" + (unit == null ? "" : unit));
    }

    public void setValue(float pSize, float pGap, float max, float min) {
        dafaultValue = pSize;
        gap = pGap;
        this.max = max;
        this.min = min;
        etAmount.setText(floatToString(dafaultValue) + "" + (unit == null ? "" : unit));
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnDecrease) {
            // The bound is checked before stepping, so the value can pass it by up to one gap:
            // with value 9.5, max 10 and gap 1, a tap gives 10.5.
            if (dafaultValue > min) {
                dafaultValue -= gap;
                etAmount.setText(floatToString(dafaultValue) + "" + (unit == null ? "" : unit));
            }

        } else if (i == R.id.btnIncrease) {
            if (dafaultValue < max) {
                dafaultValue += gap;
                etAmount.setText(floatToString(dafaultValue) + "" + (unit == null ? "" : unit));
            }
        }
        // Runs on every tap, even when a bound blocked the step, so the listener may get the same
        // value again.
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, dafaultValue);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null && !s.toString().isEmpty()) {
            String str = s.toString();
            if (str != null && !"".equals(unit != null ? str.replace(unit, "") : str)) {
                str = unit != null ? str.replace(unit, "") : str;
                float v = Float.valueOf(str);
                dafaultValue = v;
                if (v > max) {
                    etAmount.setText(floatToString(max) + (unit != null ? unit : ""));
                    dafaultValue = max;
                } else if (v < min) {
                    etAmount.setText(floatToString(min) + (unit != null ? unit : ""));
                    dafaultValue = min;
                } else if (mListener != null) {
                    mListener.onAmountChange(this, v);
                }
            }
        }
    }

    /**
     * 自定义监听接口
     */
    public interface OnAmountChangeListener {
        /**
         * Receives this AmountView and the current value; onClick calls it after every button tap.
         */
        void onAmountChange(View view, float amount);
    }

    /**
     * With intFormat, 2.7 gives "2"; otherwise the "0.0" pattern keeps one decimal, so 3 gives
     * "3.0" and 3.14 gives "3.1", using the default locale's decimal separator.
     */
    public String floatToString(float value) {
        if (intFormat) {
            return "" + (int) value;
        }
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(value);
    }
}
