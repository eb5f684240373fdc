/*
 * Shows a two-button reminder dialog built from the dialog_reminder layout and reports which
 * button was tapped through an OnItemListerer callback. bindData finds the title, content and two
 * button views, and bindListener wires up the buttons. The setters write into those views, so they
 * must run after the views are found or they dereference null. Each button calls its callback and
 * then dismisses the dialog, but only when a listener is set; with none, taps leave the dialog
 * open.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;

public class ReminderUploadDialog extends BaseDialog implements View.OnClickListener {
    String TAG = "SuccessfulDialog";

    private TextView tvTitle, tvContent, tvOk, tvCancel;

    public ReminderUploadDialog(Context context) {
        super(context);
    }

    public ReminderUploadDialog(Context context, int themeResId) {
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

    /**
     * Arguments map by position: ok labels the ok button, content labels the cancel button, and
     * suce fills the message text. For example, setContent("Yes", "No", "Upload now?") puts Yes on
     * ok, No on cancel and the question in the body.
     */
    public void setContent(String ok, String content, String suce) {
        tvOk.setText(ok);
        tvCancel.setText(content);
        tvContent.setText(suce);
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
