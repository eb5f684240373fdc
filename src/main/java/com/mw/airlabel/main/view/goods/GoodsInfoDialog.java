/*
 * Shows one GoodsInfo in a dialog, first as read-only fields and then, after the edit button is
 * tapped, as editable inputs. setGoodsInfo(GoodsInfo) must supply the record before bindData()
 * fills the fields from it. On save, the input text is copied back into that same GoodsInfo object
 * and passed to the ClickListener. Delete hands the record to the listener and closes the dialog.
 * The listener is optional; without it, cancel, delete and a successful save still close the
 * dialog.
 */
package com.mw.airlabel.main.view.goods;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mw.airlabel.R;
import com.mw.airlabel.base.BaseDialog;
import com.mw.airlabel.common.utils.ToastUtils;
import com.selnebex.template.core.GoodsInfo;

public class GoodsInfoDialog extends BaseDialog implements View.OnClickListener {
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R.id.rl_type)
	RelativeLayout rlType;
	@BindView(R.id.rl_name)
	RelativeLayout rlName;
	@BindView(R.id.rl_price1)
	RelativeLayout rlPrice1;
	@BindView(R.id.rl_price2)
	RelativeLayout rlPrice2;
	@BindView(R.id.rl_unit)
	RelativeLayout rlUnit;
	@BindView(R.id.rl_specification)
	RelativeLayout rlSpecification;
	@BindView(R.id.rl_place_origin)
	RelativeLayout rlPlaceOrigin;
	@BindView(R.id.rl_grade)
	RelativeLayout rlGrade;
	@BindView(R.id.rl_goods_code)
	RelativeLayout rlGoodsCode;
	@BindView(R.id.rl_price_part)
	RelativeLayout rlPricePart;
	@BindView(R.id.rl_bottom)
	RelativeLayout rlBottom;
	@BindView(R.id.tv_cancel)
	ImageView tvCancel;
	@BindView(R.id.tv_edit)
	TextView tvEdit;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.tv_title_type)
	TextView tvTitleType;
	@BindView(R.id.tv_type)
	TextView tvType;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_price1)
	EditText etPrice1;
	@BindView(R.id.et_price2)
	EditText etPrice2;
	@BindView(R.id.et_unit)
	EditText etUnit;
	@BindView(R.id.et_specification)
	EditText etSpecification;
	@BindView(R.id.et_place_origin)
	EditText etPlaceOrigin;
	@BindView(R.id.et_grade)
	EditText etGrade;
	@BindView(R.id.et_goods_code)
	EditText etGoodsCode;
	@BindView(R.id.et_price_part)
	EditText etPricePart;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_price1)
	TextView tvPrice1;
	@BindView(R.id.tv_price2)
	TextView tvPrice2;
	@BindView(R.id.tv_unit)
	TextView tvUnit;
	@BindView(R.id.tv_specification)
	TextView tvSpecification;
	@BindView(R.id.tv_place_origin)
	TextView tvPlaceOrigin;
	@BindView(R.id.tv_grade)
	TextView tvGrade;
	@BindView(R.id.tv_goods_code)
	TextView tvGoodsCode;
	@BindView(R.id.tv_price_part)
	TextView tvPricePart;
	/**
	 * Shown in the fields and, on save, changed in place, so anyone else holding this object sees
	 * the new values.
	 */
	private GoodsInfo goodsInfo;
	private boolean isEidt;
	/**
	 * Text captured by the last save() call; onClick reads name afterwards to decide whether to
	 * close.
	 */
	private String name,price1,price2,unit,specification,placeOrigin,grade,goodsCode,pricePart,type;
	/**
	 * May stay null; every callback site checks it before use.
	 */
	public ClickListener clickListener;

	public GoodsInfoDialog(Context context) {
		super(context);
	}

	public GoodsInfoDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Must be called before bindData() runs, because setGoodsInfo() reads every getter on this
	 * object without a null check.
	 */
	public void setGoodsInfo(GoodsInfo goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	@Override
	protected void bindData() {
		setGoodsInfo();
	}

	/**
	 * Puts the dialog in read-only mode: hints are cleared so empty values show as blank, and
	 * every field is disabled.
	 */
	private void setGoodsInfo() {
		etName.setHint("");
		etPrice1.setHint("");
		etPrice2.setHint("");
		etUnit.setHint("");
		etSpecification.setHint("");
		etPlaceOrigin.setHint("");
		etGrade.setHint("");
		etGoodsCode.setHint("");
		etPricePart.setHint("");
		tvType.setHint("");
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
		etName.setEnabled(false);
		etPrice1.setEnabled(false);
		etPrice2.setEnabled(false);
		etUnit.setEnabled(false);
		etSpecification.setEnabled(false);
		etPlaceOrigin.setEnabled(false);
		etGrade.setEnabled(false);
		etGoodsCode.setEnabled(false);
		etPricePart.setEnabled(false);
		tvType.setEnabled(false);
		// Black is set explicitly so disabled fields use the same text color as in edit mode.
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
	protected int layoutId() {
		return R.layout.dialog_goods_info;
	}

	/**
	 * tv_delete only gets a click binding here; the dialog has no field for it.
	 */
	@OnClick({R.id.tv_cancel, R.id.tv_edit, R.id.tv_save, R.id.tv_delete})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_edit:
				isEidt = true;
				// Switches to edit mode; the edit button is then hidden and save is shown, so edit
				// mode can't be entered twice by the button.
				setEdit(); //设置可编辑
				tvSave.setVisibility(View.VISIBLE);
				tvEdit.setVisibility(View.GONE);
				break;
			case R.id.tv_delete:
				// The listener is told first and the dialog closes even when no listener is set,
				// so deleting without a listener only closes the dialog.
				if (clickListener!=null)
					clickListener.delete(goodsInfo);
				dismiss();
				break;
			case R.id.tv_save:
				// save() returns early on an empty name, so the dialog stays open and the user can
				// correct the name.
				save();
				if (!TextUtils.isEmpty(name))
					dismiss();
				break;
		}
	}

	/**
	 * Callbacks for save and delete; onSave receives the same instance given to setGoodsInfo,
	 * already updated.
	 */
	public interface ClickListener {
		void onSave(GoodsInfo goodsInfo);

		void delete(GoodsInfo goodsInfo);

	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Refills each field from goodsInfo, adds "please input" hints and enables every field; the
	 * type field's hint becomes "unclassified" when it has no type name.
	 */
	private void setEdit() {
		etName.setHint(R.string.please_input);
		etPrice1.setHint(R.string.please_input);
		etPrice2.setHint(R.string.please_input);
		etUnit.setHint(R.string.please_input);
		etSpecification.setHint(R.string.please_input);
		etPlaceOrigin.setHint(R.string.please_input);
		etGrade.setHint(R.string.please_input);
		etGoodsCode.setHint(R.string.please_input);
		etPricePart.setHint(R.string.please_input);
		tvType.setHint(R.string.unclassified);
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
		etName.setEnabled(true);
		etPrice1.setEnabled(true);
		etPrice2.setEnabled(true);
		etUnit.setEnabled(true);
		etSpecification.setEnabled(true);
		etPlaceOrigin.setEnabled(true);
		etGrade.setEnabled(true);
		etGoodsCode.setEnabled(true);
		etPricePart.setEnabled(true);
		tvType.setEnabled(true);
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

	/**
	 * Public, so it can also be called without closing; its result shows only through the changed
	 * goodsInfo and the onSave callback.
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
		// Example: if etName is empty, name becomes "", a toast asks for the name, and goodsInfo
		// and the listener are left untouched.
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showLongToast(R.string.input_pinmin);
			return;
		}
		// Nine input values are written back to the record; the type text captured above is not
		// among them.
		goodsInfo.setProductName(name);
		goodsInfo.setProductRetailPrice(price1);
		goodsInfo.setProductSalePrice(price2);
		goodsInfo.setProductUnit(unit);
		goodsInfo.setProductSize(specification);
		goodsInfo.setProductOrigin(placeOrigin);
		goodsInfo.setProductLevel(grade);
		goodsInfo.setProductCode(goodsCode);
		goodsInfo.setProductPriceClerk(pricePart);
		if (clickListener != null)
			clickListener.onSave(goodsInfo);
	}
}
