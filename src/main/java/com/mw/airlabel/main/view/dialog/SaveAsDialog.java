/*
 * Asks for text in an editable field and hands the edited value back through OnItemListerer when
 * ok is tapped. Views come from dialog_save_as in initView, which bindData runs, and both the
 * setters and the listeners wired in bindListener depend on those lookups. Each button fires its
 * callback and then dismisses, but only when a listener is set.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;

public class SaveAsDialog extends BaseDialog implements View.OnClickListener {
    String TAG = "SuccessfulDialog";

    private TextView tvTitle;
    /**
     * setContent fills the initial value the user edits.
     */
    private EditText etContent;
    private TextView tvOk, tvCancel;

    public SaveAsDialog(Context context) {
        super(context);
    }

    public SaveAsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_save_as;
    }

    @Override
    protected void bindData() {
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        // In this layout the editable field uses the tv_content id, and the lookup result is
        // assigned to an EditText. If that view were not an EditText, the assignment would throw
        // ClassCastException.
        etContent = findViewById(R.id.tv_content);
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
        etContent.setText(title);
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
                    // The text is read at tap time, so the callback gets whatever the user typed,
                    // including an empty string if the field was cleared.
                    String content = etContent.getText().toString();
                    onItemListerer.clickOk(content);
                    dismiss();
                }
            }
        });
    }


    public interface OnItemListerer {
        void clickOk(String content);

        void clickCancel();
    }

    public OnItemListerer onItemListerer;

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

}
