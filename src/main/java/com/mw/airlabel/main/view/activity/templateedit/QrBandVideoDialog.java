/*
 * A dialog with cancel and OK buttons, using the lm_dialog_edit_qr_band_video layout. Both buttons
 * close it, and OK then passes the click on to the listener given at construction.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.mw.airlabel.R;

public class QrBandVideoDialog extends Dialog {

    View.OnClickListener onClickListener;

    public QrBandVideoDialog(@NonNull Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lm_dialog_edit_qr_band_video);

        findViewById(R.id.lm_canle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.lm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs; with a null listener, OK
                // behaves like cancel.
                dismiss();

                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }

            }
        });


    }
}
