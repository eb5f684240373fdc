/*
 * Offers four choices, local save, save to server, save as and cancel, each mapped to one
 * OnItemListerer method. initView, run from bindData, looks up the four buttons from dialog_save,
 * and bindListener attaches a handler to each. The cancel button uses the tv_cancel_save id rather
 * than tv_cancel. Each handler calls its callback before dismissing and does neither when no
 * listener is set, so a caller must register one for any button to respond.
 */
package com.mw.airlabel.main.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;

public class SaveDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvSave, tvSaveAs, tvCancel, tvSaveServer;

    public SaveDialog(Context context) {
        super(context);
    }

    public SaveDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_save;
    }

    @Override
    protected void bindData() {

        initView();
    }

    private void initView() {
        tvSave = findViewById(R.id.tv_save);
        tvSaveAs = findViewById(R.id.tv_save_as);
        tvSaveServer = findViewById(R.id.tv_save_server);
        tvCancel = findViewById(R.id.tv_cancel_save);
    }


    @Override
    protected void bindListener() {
        super.bindListener();
        // The callback runs before dismiss, so listener code executes while the dialog is still
        // showing.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListerer != null) {
                    onItemListerer.saveLocality();
                    dismiss();
                }
            }
        });

        tvSaveServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListerer != null) {
                    onItemListerer.saveServer();
                    dismiss();
                }
            }
        });
        tvSaveAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListerer != null) {
                    onItemListerer.saveAs();
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListerer != null) {
                    onItemListerer.clickCancel();
                    dismiss();
                }
            }
        });
    }


    /**
     * There is one method per button, and an implementer must provide all four because none has a
     * default body.
     */
    public interface OnItemListerer {
        void clickCancel();

        void saveLocality();

        void saveAs();

        void saveServer();
    }

    public OnItemListerer onItemListerer;

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

    @Override
    public void onClick(View v) {

    }
}
