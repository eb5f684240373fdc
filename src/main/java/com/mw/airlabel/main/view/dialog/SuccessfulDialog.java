/*
 * Shows a message dialog with a title, a content text and one OK button whose press is passed to
 * OnItemListerer.clickOk. bindData looks up the three views, so setTitle and setContent only work
 * after it has run.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;

public class SuccessfulDialog extends BaseDialog implements View.OnClickListener {

    String TAG = SuccessfulDialog.class.getSimpleName();

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOk;

    public SuccessfulDialog(Context context) {
        super(context);
    }

    public SuccessfulDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void bindData() {
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvOk = (TextView) findViewById(R.id.tv_ok);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * tvContent is assigned in initView; calling this before bindData has run would hit a null
     * view.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not close itself on OK; closing it is left to the listener. With
                // no listener, the button does nothing.
                if (onItemListerer != null) {
                    onItemListerer.clickOk();
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_successful;
    }

    @Override
    public void onClick(View v) {

    }

    public OnItemListerer onItemListerer;

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

    public interface OnItemListerer {
        void clickOk();
    }
}
