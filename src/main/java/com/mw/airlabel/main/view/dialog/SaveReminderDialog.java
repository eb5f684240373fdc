/*
 * Shows a confirm-or-cancel reminder with the dialog_reminder layout and reports the tap through
 * OnItemListerer. Callers can set the title, the message and both button labels first. initView,
 * called from bindData, resolves the views used by the setters and by bindListener. Each button
 * invokes its callback and dismisses, only if a listener is registered.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;

public class SaveReminderDialog extends BaseDialog implements View.OnClickListener {
    String TAG = "SuccessfulDialog";

    private TextView tvTitle, tvOk, tvCancel;
    /**
     * This view is public, so code outside the class can reach the message view directly. It holds
     * null until initView has assigned it.
     */
    public TextView tvContent;

    public SaveReminderDialog(Context context) {
        super(context);
    }

    public SaveReminderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_reminder;
    }

    @Override
    protected void bindData() {
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
    }


    @Override
    public void onClick(View v) {

    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String title) {
        tvContent.setText(title);
    }

    /**
     * The first argument labels cancel and the second labels ok. For example,
     * setCancelOrOk("Later", "Save") shows Later on the cancel button and Save on ok.
     */
    public void setCancelOrOk(String cancelOrok, String ok) {
        tvCancel.setText(cancelOrok);
        tvOk.setText(ok);
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemListerer != null) {
                    onItemListerer.clickCancel();
                    dismiss();
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListerer != null) {
                    onItemListerer.clickOk();
                    dismiss();
                }
            }
        });
    }


    public interface OnItemListerer {
        void clickOk();

        void clickCancel();
    }

    public OnItemListerer onItemListerer;

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

}
