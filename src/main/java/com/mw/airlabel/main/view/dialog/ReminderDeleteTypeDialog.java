/*
 * Reminder dialog preset for deleting items. initView fixes the button labels to delete and
 * cancel, and loads a default delete message into the body. The caller may still replace the title
 * and body after bindData. The buttons forward to an OnItemListerer and then dismiss.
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
public class ReminderDeleteTypeDialog extends BaseDialog implements View.OnClickListener {
    String TAG = "SuccessfulDialog";
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOk;
    private TextView tvCancel;
    /**
     * Until set, both buttons ignore taps and the dialog stays open.
     */
    public OnItemListerer onItemListerer;

    public ReminderDeleteTypeDialog(Context context) {
        super(context);
    }

    public ReminderDeleteTypeDialog(Context context, int themeResId) {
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
        // Labels are fixed here during bindData; no setter in this class changes them afterwards.
        tvOk.setText(getContext().getString(R.string.edit_delete));
        tvCancel.setText(getContext().getString(R.string.cancel));
        // Default body; a later setContent call overwrites it.
        tvContent.setText(R.string.delete_goods_tip);
    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Only works after bindData, because tvContent is assigned in initView.
     */
    public void setContent(String title) {
        tvContent.setText(title);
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
                // Runs the listener's delete step, then closes; without a listener nothing
                // happens.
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

    public interface OnItemListerer {
        void clickCancel();

        void clickOk();

    }
}
