/*
 * A two-button dialog in which cancel only dismisses it, while OK dismisses it and then passes the
 * click to the optional listener given at construction.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mw.airlabel.R;

public class DontLoginDiaLog extends Dialog {

    /**
     * This may be null, in which case OK only closes the dialog.
     */
    View.OnClickListener onClickListener;

    public DontLoginDiaLog(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.lm_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.lm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }
}
