/*
 * General two-button reminder dialog on the dialog_reminder layout, the same layout
 * ReminderDeleteTypeDialog uses. Title, body and both button labels are supplied by the caller.
 * Cancel and OK forward to an OnItemListerer and then dismiss. Every setter writes to a view found
 * in bindData, so setters must be called after binding.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;

/**
 * 提示dialog
 */
public class ReminderDialog extends BaseDialog implements View.OnClickListener {
    String TAG = "SuccessfulDialog";
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOk;
    private TextView tvCancel;
    /**
     * Required for the buttons to act; with it null, taps are ignored and the dialog is not
     * dismissed.
     */
    public OnItemListerer onItemListerer;

    public ReminderDialog(Context context) {
        super(context);
    }

    public ReminderDialog(Context context, int themeResId) {
        super(context, themeResId);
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

    /**
     * Replaces the cancel button's label, so one layout can serve different prompts.
     */
    public void setCancel(String title) {
        tvCancel.setText(title);
    }

    /**
     * Replaces the OK button's label.
     */
    public void setOk(String title) {
        tvOk.setText(title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String title) {
        tvContent.setText(title);
    }

    @Override
    protected void bindListener() {
        super.bindListener();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismissal; both steps are skipped when no
                // listener is set.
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

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_reminder;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * One method per button; neither receives any data from the dialog.
     */
    public interface OnItemListerer {
        void clickCancel();

        void clickOk();

    }
}
