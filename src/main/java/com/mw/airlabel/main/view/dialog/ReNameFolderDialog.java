/*
 * Dialog with an editable name field, used both for creating a folder and for renaming one; the
 * constructor's type chooses the heading. OK passes the field's current text to
 * OnItemListerer.clickOk, and Cancel calls clickCancel. Each button then dismisses. bindData binds
 * the views and sets the heading, so setTitle and setContent only work afterwards.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;

/**
 * 新建/重命名文件夹dialog
 */
public class ReNameFolderDialog extends BaseDialog implements View.OnClickListener {
    String TAG = "SuccessfulDialog";
    private TextView tvTitle;
    private EditText tvContent;
    private TextView tvOk;
    private TextView tvCancel;
    public OnItemListerer onItemListerer;
    /**
     * Read once in initView: 0 selects the new-folder heading, and any other value selects the
     * rename heading.
     */
    private int type;

    public ReNameFolderDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public ReNameFolderDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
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
        // Runs during bindData, so a later setTitle call replaces this heading.
        if (type == 0) {
            tvTitle.setText(R.string.new_foder);
        } else {
            tvTitle.setText(R.string.rename_foder);
        }


    }


    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Pre-fills the editable name, as when renaming an existing folder.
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
                if (onItemListerer != null) {
                    // Read at tap time and passed on unchanged; an empty or blank name reaches the
                    // listener as is.
                    String titleString = tvContent.getText().toString();
                    onItemListerer.clickOk(titleString);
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
        return R.layout.dialog_save_as;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * clickOk gets the typed name; clickCancel gets nothing.
     */
    public interface OnItemListerer {
        void clickCancel();

        void clickOk(String title);

    }
}
