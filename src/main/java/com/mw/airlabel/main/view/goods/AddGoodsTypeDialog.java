/*
 * Reuses the save-as layout as a one-field name prompt and clears its text field on bind. Ok trims
 * the input. If nothing remains, it shows a toast and stays open; otherwise it passes the name to
 * the listener and closes. Cancel tells the listener and closes.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.common.utils.ToastUtils;
import com.mw.airlabel.databinding.DialogSaveAsBinding;

/**
 * Asks for the name of a new goods type; ok reports the trimmed name (an empty one is refused).
 */
public class AddGoodsTypeDialog extends BaseDialog {

    private DialogSaveAsBinding binding;
    private OnItemListerer onItemListerer;

    public AddGoodsTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_save_as;
    }

    @Override
    protected void bindData() {
        binding = DialogSaveAsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Cleared so the prompt opens empty rather than with the layout's own text.
        binding.tvContent.setText("");
    }

    @Override
    protected void bindListener() {
        binding.tvCancel.setOnClickListener(v -> {
            if (onItemListerer != null) {
                onItemListerer.clickCancel();
            }
            dismiss();
        });
        binding.tvOk.setOnClickListener(v -> {
            // For example, "  Fruit " becomes "Fruit". Input of only spaces leaves an empty
            // string, which the check below refuses.
            String typeName = binding.tvContent.getText().toString().trim();
            if (TextUtils.isEmpty(typeName)) {
                ToastUtils.showLongToast(R.string.please_input);
                return;
            }
            if (onItemListerer != null) {
                onItemListerer.clickOk(typeName);
            }
            dismiss();
        });
    }

    public void setOnItemListerer(OnItemListerer onItemListerer) {
        this.onItemListerer = onItemListerer;
    }

    public interface OnItemListerer {
        void clickOk(String typeName);

        void clickCancel();
    }
}
