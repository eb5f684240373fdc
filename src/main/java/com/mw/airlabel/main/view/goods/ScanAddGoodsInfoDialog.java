/*
 * Dialog form for a scanned goods record. It fills nine edit fields and a type label from a
 * GoodsInfo, then copies the edited text back into that same object. setGoodsInfo must be called
 * before bindData runs, because the form reads the object at once. OK and the save button both run
 * save, stop while the name is empty, then hand the updated object to ClickListener and close;
 * they differ only in which callback they use. Cancel closes without changing the record.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.common.utils.ToastUtils;
import com.selnebex.template.core.GoodsInfo;

/**
 * 扫码新增商品
 */
public class ScanAddGoodsInfoDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_price1)
    EditText etPrice1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.rl_price1)
    RelativeLayout rlPrice1;
    @BindView(R.id.et_price2)
    EditText etPrice2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.rl_price2)
    RelativeLayout rlPrice2;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.et_specification)
    EditText etSpecification;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.rl_specification)
    RelativeLayout rlSpecification;
    @BindView(R.id.et_place_origin)
    EditText etPlaceOrigin;
    @BindView(R.id.tv_place_origin)
    TextView tvPlaceOrigin;
    @BindView(R.id.rl_place_origin)
    RelativeLayout rlPlaceOrigin;
    @BindView(R.id.et_grade)
    EditText etGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.et_goods_code)
    EditText etGoodsCode;
    @BindView(R.id.tv_goods_code)
    TextView tvGoodsCode;
    @BindView(R.id.rl_goods_code)
    RelativeLayout rlGoodsCode;
    @BindView(R.id.et_price_part)
    EditText etPricePart;
    @BindView(R.id.tv_price_part)
    TextView tvPricePart;
    @BindView(R.id.rl_price_part)
    RelativeLayout rlPricePart;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_cancel)
    ImageView tvCancel;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Record being edited; save writes into this object through its setters, so the instance
     * passed in is changed in place.
     */
    private GoodsInfo goodsInfo;
    /**
     * Values last read by save; onClick checks name after save returns to decide whether to go on.
     */
    private String name;
    private String price1;
    private String price2;
    private String unit;
    private String specification;
    private String placeOrigin;
    private String grade;
    private String goodsCode;
    private String pricePart;
    private String type;
    public ClickListener clickListener;

    public ScanAddGoodsInfoDialog(Context context) {
        super(context);
    }

    private boolean isEidt;

    public ScanAddGoodsInfoDialog(@NonNull Context mActivity, int themeResId) {
        super(mActivity, themeResId);
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    @Override
    protected void bindData() {
        setGoodsInfo();
    }

    /**
     * Copies each GoodsInfo field into its view without a null check, so goodsInfo must already be
     * set.
     */
    private void setGoodsInfo() {
        etName.setText(goodsInfo.getProductName());
        etPrice1.setText(goodsInfo.getProductRetailPrice());
        etPrice2.setText(goodsInfo.getProductSalePrice());
        etUnit.setText(goodsInfo.getProductUnit());
        etSpecification.setText(goodsInfo.getProductSize());
        etPlaceOrigin.setText(goodsInfo.getProductOrigin());
        etGrade.setText(goodsInfo.getProductLevel());
        etGoodsCode.setText(goodsInfo.getProductCode());
        etPricePart.setText(goodsInfo.getProductPriceClerk());
        tvType.setText(goodsInfo.getTypeName());

        // Text is set to black after filling, whatever colour the layout gives these views.
        etName.setTextColor(Color.BLACK);
        etPrice1.setTextColor(Color.BLACK);
        etPrice2.setTextColor(Color.BLACK);
        etUnit.setTextColor(Color.BLACK);
        etSpecification.setTextColor(Color.BLACK);
        etPlaceOrigin.setTextColor(Color.BLACK);
        etGrade.setTextColor(Color.BLACK);
        etGoodsCode.setTextColor(Color.BLACK);
        etPricePart.setTextColor(Color.BLACK);
        tvType.setTextColor(Color.BLACK);
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.tv_save, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // save returns early on an empty name; the dialog then stays open and onSave is
                // not called.
                save();
                if (TextUtils.isEmpty(name)) {
                    break;
                }

                if (clickListener != null) {
                    clickListener.onSave(goodsInfo);
                }
                dismiss();
                break;
            // Same flow as OK, but reports onSaveAndNext instead of onSave.
            case R.id.tv_save:
                save();
                if (TextUtils.isEmpty(name)) {
                    break;
                }
                if (clickListener != null) {
                    clickListener.onSaveAndNext(goodsInfo);
                }
                dismiss();
                break;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Reads every field's text into the instance fields first. With an empty name it shows a toast
     * and returns, leaving goodsInfo unchanged. Otherwise it writes the nine text values into
     * goodsInfo, in the same order they were read.
     */
    public void save() {
        name = etName.getText().toString();
        price1 = etPrice1.getText().toString();
        price2 = etPrice2.getText().toString();
        unit = etUnit.getText().toString();
        specification = etSpecification.getText().toString();
        placeOrigin = etPlaceOrigin.getText().toString();
        grade = etGrade.getText().toString();
        goodsCode = etGoodsCode.getText().toString();
        pricePart = etPricePart.getText().toString();
        type = tvType.getText().toString();

        // TextUtils.isEmpty only tests for null or length 0, so a name made of a single space
        // passes and is saved.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLongToast(R.string.input_pinmin);
            return;
        }
        // Only the name is required; the price and other fields may be stored as empty strings.
        goodsInfo.setProductName(name);
        goodsInfo.setProductRetailPrice(price1);
        goodsInfo.setProductSalePrice(price2);
        goodsInfo.setProductUnit(unit);
        goodsInfo.setProductSize(specification);
        goodsInfo.setProductOrigin(placeOrigin);
        goodsInfo.setProductLevel(grade);
        goodsInfo.setProductCode(goodsCode);
        goodsInfo.setProductPriceClerk(pricePart);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_scan_add_goods_info;
    }

    /**
     * Both callbacks get the object after save has filled it, and the dialog dismisses as soon as
     * the call returns.
     */
    public interface ClickListener {
        void onSave(GoodsInfo goodsInfo);

        void onSaveAndNext(GoodsInfo goodsInfo);
    }
}
