/*
 * A modal dialog that previews one string as plain text, as a CODE_128 one-dimensional barcode or
 * as a QR code, and reports which form the user picked. onCreate binds the views and opens on the
 * text tab. Each tab click goes through upItem, which resets all three tabs, highlights the
 * clicked one, swaps the preview between the scrolling text and the image, and records selectType.
 * OK passes selectType to the listener and dismisses, while cancel only dismisses. Touching
 * outside the dialog does not close it.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.zxin.BarcodeFormat;
import com.google.zxin.WriterException;
import com.mw.airlabel.R;
import com.selnebex.template.TwoBarcodeItemView;
import com.selnebex.template.util.EncodingUtils;

public class SelectItemDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the chosen preview type when OK is pressed: 0 for text, 1 for the one-dimensional
     * barcode, 2 for the QR code.
     */
    public interface SelectOnclickListener {
        void selectView(int type);
    }

    SelectOnclickListener listener;
    /**
     * Written only by upItem; it starts at 0, which matches the text tab that onCreate selects
     * first.
     */
    int selectType = 0;

    /**
     * Field initializers run before the constructor body, so the text passed here replaces the
     * field's default, and every preview renders the caller's string.
     */
    public SelectItemDialog(Context context, String text, SelectOnclickListener onclickListener) {
        super(context, R.style.timeDialogTheme);
        this.text = text;
        this.listener = onclickListener;
    }

    private TextView item_text, item_one_code, item_two_code;
    private ScrollView text_sv;
    private TextView item_text_tv;
    private ImageView code_image;
    private TextView tv_cancel, ok_tv;
    private String text = "123456";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //指定布局
        this.setContentView(R.layout.select_item_view_dialog);
        item_text = this.findViewById(R.id.item_text);
        item_one_code = this.findViewById(R.id.item_one_code);
        item_two_code = this.findViewById(R.id.item_two_code);
        text_sv = this.findViewById(R.id.text_sv);
        item_text_tv = this.findViewById(R.id.item_text_tv);
        code_image = this.findViewById(R.id.code_image);
        tv_cancel = this.findViewById(R.id.tv_cancel);
        ok_tv = this.findViewById(R.id.ok_tv);
        item_text.setOnClickListener(this);
        item_one_code.setOnClickListener(this);
        item_two_code.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // Must run after every view above is bound, because upItem touches all of them; it makes
        // the text preview the initial state.
        upItem(R.id.item_text);
        this.setCanceledOnTouchOutside(false);

    }

    //创建一维码
    private Bitmap createOneQrCode() {
        String contentString = text;
        Bitmap qrCodeBitmap = null;
        // Renders the text as a 400 by 200 pixel CODE_128 bitmap each time this tab is chosen;
        // nothing is cached between clicks.
        qrCodeBitmap = EncodingUtils.createBarcode(contentString, 400, 200, BarcodeFormat.CODE_128);
        return qrCodeBitmap;
    }

    private Bitmap creatTwoQrCode() {
        Bitmap qrCodeBitmap = null;
        // An encoding failure is only logged and null is returned, and setting a null bitmap
        // leaves the image view empty.
        try {
            // A square 200 by 200 QR bitmap of the same text.
            qrCodeBitmap = TwoBarcodeItemView.createTowDCode(text, BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return qrCodeBitmap;
    }

    @Override
    public void onClick(View v) {
        // The three tab ids share one path through upItem; any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.item_text:
            case R.id.item_one_code:
            case R.id.item_two_code:
                upItem(v.getId());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ok_tv:
                // A null listener is allowed; the dialog still dismisses without reporting a
                // choice.
                if (listener != null) {
                    listener.selectView(selectType);
                }
                dismiss();
                break;
        }
    }

    private void upItem(int res) {
        // Every tab is first reset to the normal background and black text, so only the tab picked
        // below stands out.
        item_text.setBackgroundColor(getContext().getResources().getColor(R.color.item_bg_color));
        item_one_code.setBackgroundColor(getContext().getResources().getColor(R.color.item_bg_color));
        item_two_code.setBackgroundColor(getContext().getResources().getColor(R.color.item_bg_color));

        item_text.setTextColor(Color.BLACK);
        item_one_code.setTextColor(Color.BLACK);
        item_two_code.setTextColor(Color.BLACK);

        // An id other than the three tab ids leaves every tab unhighlighted and keeps selectType
        // and the preview as they were.
        switch (res) {
            case R.id.item_text:
                selectType = 0;
                item_text.setTextColor(Color.WHITE);
                item_text.setBackground(getContext().getResources().getDrawable(R.drawable.edit_select_item_bg));
                text_sv.setVisibility(View.VISIBLE);
                item_text_tv.setText(text);
                code_image.setVisibility(View.GONE);
                break;
            case R.id.item_one_code:
                item_one_code.setTextColor(Color.WHITE);
                selectType = 1;
                item_one_code.setBackground(getContext().getResources().getDrawable(R.drawable.edit_select_item_bg));
                text_sv.setVisibility(View.GONE);
                code_image.setVisibility(View.VISIBLE);
                code_image.setImageBitmap(createOneQrCode());
                break;
            case R.id.item_two_code:
                item_two_code.setTextColor(Color.WHITE);
                selectType = 2;
                item_two_code.setBackground(getContext().getResources().getDrawable(R.drawable.edit_select_item_bg));
                text_sv.setVisibility(View.GONE);
                code_image.setVisibility(View.VISIBLE);
                code_image.setImageBitmap(creatTwoQrCode());
                break;

        }
    }
}
