/*
 * Collects a goods entry from the form fields and hands it to the listener when Add is tapped,
 * then closes. The type row opens a GoodsTypeSelectDialog, and its choice is kept in goodsType
 * until Add reads it. If no type was picked, the entry leaves type and type name unset. Only the
 * name is checked. Prices and the other fields go in as raw text, empty strings included.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.common.utils.ToastUtils;
import com.mw.airlabel.databinding.DialogAddGoodsBinding;
import com.selnebex.template.core.GoodsInfo;
import com.selnebex.template.core.GoodsType;

/**
 * Form for a new goods entry. The name is required; the type is picked from the goods types.
 * Add hands the new GoodsInfo to the listener, which stores it.
 */
public class AddGoodsDialog extends BaseDialog {

    /**
     * Set in bindData. The listeners in bindListener dereference it.
     */
    private DialogAddGoodsBinding binding;
    private ClickListener clickListener;
    /**
     * Last type picked in the type dialog. It stays null until a type is picked, and it is kept
     * when the type dialog is reopened.
     */
    private GoodsType goodsType;

    public AddGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_add_goods;
    }

    @Override
    protected void bindData() {
        // Binds to the first child of the window's content frame, which has to be the root of
        // dialog_add_goods for the binding's lookups to succeed.
        binding = DialogAddGoodsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void bindListener() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.rlType.setOnClickListener(v -> {
            GoodsTypeSelectDialog dialog = new GoodsTypeSelectDialog(mActivity, R.style.colorDialog, 0);
            dialog.show();
            dialog.setOnItemListerer(new GoodsTypeSelectDialog.OnItemListerer() {
                @Override
                public void clickOk(GoodsType type) {
                    // The trailing "add" entry (type -1) is not a type.
                    if (type != null && type.getType() != -1) {
                        // Only a real type replaces the earlier choice. A cancelled or "add" pick
                        // keeps whatever was chosen before.
                        goodsType = type;
                        binding.tvType.setText(type.getTypeName());
                    }
                }

                @Override
                public void clickCancel() {
                }
            });
        });
        binding.tvAdd.setOnClickListener(v -> {
            // Trimmed so a name of only spaces counts as empty. For example, "  Tea " is stored as
            // "Tea".
            String name = binding.etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showLongToast(R.string.input_pinmin);
                return;
            }
            GoodsInfo goodsInfo = new GoodsInfo();
            goodsInfo.setProductName(name);
            goodsInfo.setProductRetailPrice(binding.etPrice1.getText().toString());
            goodsInfo.setProductSalePrice(binding.etPrice2.getText().toString());
            goodsInfo.setProductUnit(binding.etUnit.getText().toString());
            goodsInfo.setProductSize(binding.etSpecification.getText().toString());
            goodsInfo.setProductOrigin(binding.etPlaceOrigin.getText().toString());
            goodsInfo.setProductLevel(binding.etGrade.getText().toString());
            goodsInfo.setProductCode(binding.etGoodsCode.getText().toString());
            goodsInfo.setProductPriceClerk(binding.etPricePart.getText().toString());
            // Goods are filed under their type's id, which the home screen filters by.
            Number typeId = goodsType == null ? null : goodsType.getId();
            if (typeId != null) {
                goodsInfo.setType(typeId.intValue());
                goodsInfo.setTypeName(goodsType.getTypeName());
            }
            if (clickListener != null) {
                clickListener.onAdd(goodsInfo);
            }
            // The dialog dismisses even without a listener, in which case the entry is dropped.
            dismiss();
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onAdd(GoodsInfo goodsInfo);
    }
}
