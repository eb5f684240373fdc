/*
 * Custom title bar that reads its XML attributes once at construction, inflates layout_top_title,
 * and sets up the back area, title text, search field and tool icon from those values. One boolean
 * attribute picks between the fixed title and the editable search field, and two others decide
 * whether the back and tool areas are visible. Taps on the back and tool areas are passed to the
 * matching listener field when one is set.
 */
package com.mw.airlabel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mw.airlabel.R;

public class CustomTopTitle extends RelativeLayout {

    private TextView mTitle;

    private EditText mSearch;

    private LinearLayout mBackRl;

    private LinearLayout mToolRl;

    private Drawable backIcon;

    private Drawable toolIcon;

    private boolean editAble;

    private boolean showBackIcon;

    private boolean showToolIcon;

    private CharSequence titleText;

    private float titleSize;

    private OnBackClickListener onBackClickListener;

    private OnToolClickListener onToolClickListener;

    public CustomTopTitle(Context context) {
        this(context, null);
    }

    public CustomTopTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTopTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes have to be read first, because addViews uses the fields that getAttrs fills
        // in.
        getAttrs(context, attrs);
        addViews(context);
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.top_title);
        // 索引对应 R.styleable.top_title 中的属性顺序
        editAble = typedArray.getBoolean(1, false);
        showBackIcon = typedArray.getBoolean(2, false);
        showToolIcon = typedArray.getBoolean(3, false);
        backIcon = typedArray.getDrawable(0);
        toolIcon = typedArray.getDrawable(6);
        titleText = typedArray.getText(4);
        // getDimensionPixelSize returns pixels, and setTextSize below reads the value as pixels. The
        // fallback is 18sp converted to pixels.
        titleSize = typedArray.getDimensionPixelSize(5, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics()));
        typedArray.recycle();
    }

    private void addViews(Context context) {
        View view = View.inflate(context, R.layout.layout_top_title, null);
        mBackRl = (LinearLayout) view.findViewById(R.id.common_title_back);
        mTitle = (TextView) view.findViewById(R.id.common_title_text);
        mSearch = (EditText) view.findViewById(R.id.common_title_search);
        mToolRl = (LinearLayout) view.findViewById(R.id.common_title_tool);
        ImageView mToolIv = (ImageView) view.findViewById(R.id.common_title_tool_iv);
        // INVISIBLE rather than GONE, so a hidden area still keeps its space in the layout.
        mBackRl.setVisibility(showBackIcon ? VISIBLE : INVISIBLE);
        mToolRl.setVisibility(showToolIcon ? VISIBLE : INVISIBLE);
        // Title and search field are mutually exclusive: an editable bar shows only the search
        // field, otherwise only the title shows.
        mTitle.setVisibility(editAble ? GONE : VISIBLE);
        mSearch.setVisibility(editAble ? VISIBLE : GONE);
        // titleSize is already in pixels, so the unit must be PX. With SP the size would be scaled
        // a second time.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        mTitle.setText(titleText);
        mToolIv.setImageDrawable(toolIcon);

        View.OnClickListener onBackClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the click happens, so a listener set after
                // construction still takes effect, and a null one makes the tap do nothing.
                if (CustomTopTitle.this.onBackClickListener != null) {
                    CustomTopTitle.this.onBackClickListener.OnBackClick();
                }
            }
        };
        mBackRl.setOnClickListener(onBackClickListener);
        View.OnClickListener onToolClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CustomTopTitle.this.onToolClickListener != null) {
                    CustomTopTitle.this.onToolClickListener.OnToolClick();
                }
            }
        };
        mToolRl.setOnClickListener(onToolClickListener);
        // The layout was inflated with no parent, so the XML root's layout params are dropped.
        // These explicit params make the bar fill the width and wrap its content height.
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 顶部标题栏返回监听器接口
     */
    public interface OnBackClickListener {

        void OnBackClick();

    }

    /**
     * 顶部标题栏工具图标监听器接口
     */
    public interface OnToolClickListener {

        void OnToolClick();

    }
}
