/*
 * Yes/no delete confirmation built on the dialog_delete_reminder layout. The caller fills the
 * title and body through setTitle and setContent after the views are bound in bindData. Cancel and
 * OK call the matching OnItemListerer method and then dismiss.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;

/**
 * 删除提示dialog
 */
public class DeleteReminderDialog extends BaseDialog implements View.OnClickListener {
    String TAG = "SuccessfulDialog";
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOk;
    private TextView tvCancel;
    /**
     * Both buttons do nothing, including not closing the dialog, until this is set.
     */
    public OnItemListerer onItemListerer;

    public DeleteReminderDialog(Context context) {
        super(context);
    }

    public DeleteReminderDialog(Context context, int themeResId) {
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
     * tvTitle is found in initView, so calling this before bindData throws a NullPointerException.
     */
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
                // The callback and dismiss happen only when a listener exists; otherwise the tap
                // is ignored.
                if (onItemListerer != null) {
                    onItemListerer.clickCancel();
                    dismiss();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs its delete action first, then the dialog closes.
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
        return R.layout.dialog_delete_reminder;
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnItemListerer {
        void clickCancel();

        void clickOk();

    }
}
