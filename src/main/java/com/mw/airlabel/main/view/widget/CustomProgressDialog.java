/*
 * A modal loading dialog whose content is an animated icon with a message line below it.
 * createDialog is the intended way to build it: it applies the dialog style and layout, centres
 * the window and turns off dismissal by outside taps. The icon's frame animation starts whenever
 * window focus changes. The setMessage methods look up the text view in the inflated layout and
 * return the dialog so calls can be chained.
 */
package com.mw.airlabel.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.mw.airlabel.R;

@SuppressWarnings("WeakerAccess")
public class CustomProgressDialog extends Dialog {
    /**
     * Kept so that setMessage(int) can resolve string resources.
     */
    private Context mContext;

    public CustomProgressDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * 当窗口焦点改变时调用
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The icon's background is cast to AnimationDrawable, so the layout must give this view a
        // frame-animation background.
        ImageView imageView = (ImageView) findViewById(R.id.common_custom_progress_dialog_id_icon);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog customProgressDialog = new CustomProgressDialog(context, R.style.style_other_custom_progress_dialog);
        // The content view must be set before setMessage, because findViewById only finds the text
        // view once the layout is inflated.
        customProgressDialog.setContentView(R.layout.view_common_custom_progress_dialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.setCanceledOnTouchOutside(false);
        return customProgressDialog;
    }

    /**
     * 设置进度框显示文字消息
     */
    public CustomProgressDialog setMessage(String string) {
        // When no matching view exists the text is dropped quietly and the dialog is still
        // returned.
        TextView tv = (TextView) findViewById(R.id.common_custom_progress_dialog_id_text);
        if (tv != null) {
            tv.setText(string);
        }

        return this;
    }

    /**
     * 设置进度框显示文字消息（使用资源id）
     */
    public CustomProgressDialog setMessage(int textId) {
        String string = mContext.getString(textId);

        return setMessage(string);
    }

    public CustomProgressDialog setTitile(String str) {
        return this;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Whatever value callers pass, the dialog is never cancelled by a tap outside it.
        super.setCanceledOnTouchOutside(false);
    }
}
