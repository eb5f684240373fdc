/*
 * Maps the dialog_scan_add_goods_info layout onto typed, final fields: nine EditTexts, two
 * LinearLayouts, eleven RelativeLayouts, one ImageView and fourteen TextViews under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * searches for all 37 children in a fixed order and calls the private constructor only after every
 * lookup has returned a view. If any view is missing, bind throws instead, naming the first absent
 * id. The finished binding's references never change.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class DialogScanAddGoodsInfoBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

/**
 * The nine et fields are the editable views. Most share a suffix with an rl RelativeLayout and a
 * tv TextView further down, for example etGrade, rlGrade and tvGrade.
 */
@NonNull
public final EditText etGoodsCode;

@NonNull
public final EditText etGrade;

@NonNull
public final EditText etName;

@NonNull
public final EditText etPlaceOrigin;

@NonNull
public final EditText etPrice1;

@NonNull
public final EditText etPrice2;

@NonNull
public final EditText etPricePart;

@NonNull
public final EditText etSpecification;

@NonNull
public final EditText etUnit;

/**
 * llBottom and rlBottom are both LinearLayouts, although rlBottom's prefix matches the
 * RelativeLayout fields.
 */
@NonNull
public final LinearLayout llBottom;

@NonNull
public final LinearLayout rlBottom;

/**
 * The eleven RelativeLayout fields start here; rlTitle and rlType have no et field with the same
 * suffix.
 */
@NonNull
public final RelativeLayout rlGoodsCode;

@NonNull
public final RelativeLayout rlGrade;

@NonNull
public final RelativeLayout rlName;

@NonNull
public final RelativeLayout rlPlaceOrigin;

@NonNull
public final RelativeLayout rlPrice1;

@NonNull
public final RelativeLayout rlPrice2;

@NonNull
public final RelativeLayout rlPricePart;

@NonNull
public final RelativeLayout rlSpecification;

@NonNull
public final RelativeLayout rlTitle;

@NonNull
public final RelativeLayout rlType;

@NonNull
public final RelativeLayout rlUnit;

/**
 * tvCancel is an ImageView, the only tv field that is not a TextView, so TextView methods such as
 * setText are not available on it.
 */
@NonNull
public final ImageView tvCancel;

/**
 * tvEdit, tvOk, tvSave and tvTitleType have no et or rl field sharing their suffix.
 */
@NonNull
public final TextView tvEdit;

@NonNull
public final TextView tvGoodsCode;

@NonNull
public final TextView tvGrade;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvOk;

@NonNull
public final TextView tvPlaceOrigin;

@NonNull
public final TextView tvPrice1;

@NonNull
public final TextView tvPrice2;

@NonNull
public final TextView tvPricePart;

@NonNull
public final TextView tvSave;

@NonNull
public final TextView tvSpecification;

@NonNull
public final TextView tvTitleType;

@NonNull
public final TextView tvType;

@NonNull
public final TextView tvUnit;

/**
 * Parameters follow the field order and the lookup order in bind. Many share a type, so reordering
 * two EditTexts or two TextViews would compile but swap the views they refer to.
 */
private DialogScanAddGoodsInfoBinding(@NonNull RelativeLayout rootView,
    @NonNull EditText etGoodsCode, @NonNull EditText etGrade, @NonNull EditText etName,
    @NonNull EditText etPlaceOrigin, @NonNull EditText etPrice1, @NonNull EditText etPrice2,
    @NonNull EditText etPricePart, @NonNull EditText etSpecification, @NonNull EditText etUnit,
    @NonNull LinearLayout llBottom, @NonNull LinearLayout rlBottom,
    @NonNull RelativeLayout rlGoodsCode, @NonNull RelativeLayout rlGrade,
    @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPlaceOrigin,
    @NonNull RelativeLayout rlPrice1, @NonNull RelativeLayout rlPrice2,
    @NonNull RelativeLayout rlPricePart, @NonNull RelativeLayout rlSpecification,
    @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlType, @NonNull RelativeLayout rlUnit,
    @NonNull ImageView tvCancel, @NonNull TextView tvEdit, @NonNull TextView tvGoodsCode,
    @NonNull TextView tvGrade, @NonNull TextView tvName, @NonNull TextView tvOk,
    @NonNull TextView tvPlaceOrigin, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
    @NonNull TextView tvPricePart, @NonNull TextView tvSave, @NonNull TextView tvSpecification,
    @NonNull TextView tvTitleType, @NonNull TextView tvType, @NonNull TextView tvUnit) {
  this.rootView = rootView;
  this.etGoodsCode = etGoodsCode;
  this.etGrade = etGrade;
  this.etName = etName;
  this.etPlaceOrigin = etPlaceOrigin;
  this.etPrice1 = etPrice1;
  this.etPrice2 = etPrice2;
  this.etPricePart = etPricePart;
  this.etSpecification = etSpecification;
  this.etUnit = etUnit;
  this.llBottom = llBottom;
  this.rlBottom = rlBottom;
  this.rlGoodsCode = rlGoodsCode;
  this.rlGrade = rlGrade;
  this.rlName = rlName;
  this.rlPlaceOrigin = rlPlaceOrigin;
  this.rlPrice1 = rlPrice1;
  this.rlPrice2 = rlPrice2;
  this.rlPricePart = rlPricePart;
  this.rlSpecification = rlSpecification;
  this.rlTitle = rlTitle;
  this.rlType = rlType;
  this.rlUnit = rlUnit;
  this.tvCancel = tvCancel;
  this.tvEdit = tvEdit;
  this.tvGoodsCode = tvGoodsCode;
  this.tvGrade = tvGrade;
  this.tvName = tvName;
  this.tvOk = tvOk;
  this.tvPlaceOrigin = tvPlaceOrigin;
  this.tvPrice1 = tvPrice1;
  this.tvPrice2 = tvPrice2;
  this.tvPricePart = tvPricePart;
  this.tvSave = tvSave;
  this.tvSpecification = tvSpecification;
  this.tvTitleType = tvTitleType;
  this.tvType = tvType;
  this.tvUnit = tvUnit;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogScanAddGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with no parent and no attaching, so the root comes back with no container and no
  // layout params taken from one.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogScanAddGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False is always passed to the inflater; parent only supplies layout params, and attaching is
  // done by the addView below.
  View root = inflater.inflate(R.layout.dialog_scan_add_goods_info, parent, false);
  if (attachToParent) {
    // Reached only when attachToParent is true, which requires a non-null parent.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogScanAddGoodsInfoBinding bind(@NonNull View rootView) {
  // A missing child view breaks out with its id, which names it in the error below.
  int id;
  // Each step stores the id before searching so that a null result can break out with that id
  // still set. With 37 lookups, only the first gap is reported. For example, if all et views are
  // present but ll_bottom is absent, the error names ll_bottom, and rl_bottom through tv_unit are
  // never searched.
  missingId: {
    // The nine EditText lookups come first, in the same order as their fields.
    id = R.id.et_goods_code;
    EditText etGoodsCode = ViewBindings.findChildViewById(rootView, id);
    if (etGoodsCode == null) {
      break missingId;
    }

    id = R.id.et_grade;
    EditText etGrade = ViewBindings.findChildViewById(rootView, id);
    if (etGrade == null) {
      break missingId;
    }

    id = R.id.et_name;
    EditText etName = ViewBindings.findChildViewById(rootView, id);
    if (etName == null) {
      break missingId;
    }

    id = R.id.et_place_origin;
    EditText etPlaceOrigin = ViewBindings.findChildViewById(rootView, id);
    if (etPlaceOrigin == null) {
      break missingId;
    }

    id = R.id.et_price1;
    EditText etPrice1 = ViewBindings.findChildViewById(rootView, id);
    if (etPrice1 == null) {
      break missingId;
    }

    id = R.id.et_price2;
    EditText etPrice2 = ViewBindings.findChildViewById(rootView, id);
    if (etPrice2 == null) {
      break missingId;
    }

    id = R.id.et_price_part;
    EditText etPricePart = ViewBindings.findChildViewById(rootView, id);
    if (etPricePart == null) {
      break missingId;
    }

    id = R.id.et_specification;
    EditText etSpecification = ViewBindings.findChildViewById(rootView, id);
    if (etSpecification == null) {
      break missingId;
    }

    id = R.id.et_unit;
    EditText etUnit = ViewBindings.findChildViewById(rootView, id);
    if (etUnit == null) {
      break missingId;
    }

    // The two bottom containers are both assigned as LinearLayout, matching their field types.
    id = R.id.ll_bottom;
    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
    if (llBottom == null) {
      break missingId;
    }

    id = R.id.rl_bottom;
    LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
    if (rlBottom == null) {
      break missingId;
    }

    // The eleven RelativeLayout lookups run from rl_goods_code to rl_unit in field order.
    id = R.id.rl_goods_code;
    RelativeLayout rlGoodsCode = ViewBindings.findChildViewById(rootView, id);
    if (rlGoodsCode == null) {
      break missingId;
    }

    id = R.id.rl_grade;
    RelativeLayout rlGrade = ViewBindings.findChildViewById(rootView, id);
    if (rlGrade == null) {
      break missingId;
    }

    id = R.id.rl_name;
    RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
    if (rlName == null) {
      break missingId;
    }

    id = R.id.rl_place_origin;
    RelativeLayout rlPlaceOrigin = ViewBindings.findChildViewById(rootView, id);
    if (rlPlaceOrigin == null) {
      break missingId;
    }

    id = R.id.rl_price1;
    RelativeLayout rlPrice1 = ViewBindings.findChildViewById(rootView, id);
    if (rlPrice1 == null) {
      break missingId;
    }

    id = R.id.rl_price2;
    RelativeLayout rlPrice2 = ViewBindings.findChildViewById(rootView, id);
    if (rlPrice2 == null) {
      break missingId;
    }

    id = R.id.rl_price_part;
    RelativeLayout rlPricePart = ViewBindings.findChildViewById(rootView, id);
    if (rlPricePart == null) {
      break missingId;
    }

    id = R.id.rl_specification;
    RelativeLayout rlSpecification = ViewBindings.findChildViewById(rootView, id);
    if (rlSpecification == null) {
      break missingId;
    }

    id = R.id.rl_title;
    RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
    if (rlTitle == null) {
      break missingId;
    }

    id = R.id.rl_type;
    RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
    if (rlType == null) {
      break missingId;
    }

    id = R.id.rl_unit;
    RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
    if (rlUnit == null) {
      break missingId;
    }

    // The generic result is cast to ImageView in this assignment. A view of another type under
    // tv_cancel therefore fails here with a ClassCastException instead of breaking out to the
    // missing-id error.
    id = R.id.tv_cancel;
    ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      break missingId;
    }

    // The fourteen remaining lookups are all TextViews, continuing the same field order through
    // tv_unit.
    id = R.id.tv_edit;
    TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
    if (tvEdit == null) {
      break missingId;
    }

    id = R.id.tv_goods_code;
    TextView tvGoodsCode = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsCode == null) {
      break missingId;
    }

    id = R.id.tv_grade;
    TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
    if (tvGrade == null) {
      break missingId;
    }

    id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tv_ok;
    TextView tvOk = ViewBindings.findChildViewById(rootView, id);
    if (tvOk == null) {
      break missingId;
    }

    id = R.id.tv_place_origin;
    TextView tvPlaceOrigin = ViewBindings.findChildViewById(rootView, id);
    if (tvPlaceOrigin == null) {
      break missingId;
    }

    id = R.id.tv_price1;
    TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
    if (tvPrice1 == null) {
      break missingId;
    }

    id = R.id.tv_price2;
    TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
    if (tvPrice2 == null) {
      break missingId;
    }

    id = R.id.tv_price_part;
    TextView tvPricePart = ViewBindings.findChildViewById(rootView, id);
    if (tvPricePart == null) {
      break missingId;
    }

    id = R.id.tv_save;
    TextView tvSave = ViewBindings.findChildViewById(rootView, id);
    if (tvSave == null) {
      break missingId;
    }

    id = R.id.tv_specification;
    TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
    if (tvSpecification == null) {
      break missingId;
    }

    id = R.id.tv_title_type;
    TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
    if (tvTitleType == null) {
      break missingId;
    }

    id = R.id.tv_type;
    TextView tvType = ViewBindings.findChildViewById(rootView, id);
    if (tvType == null) {
      break missingId;
    }

    id = R.id.tv_unit;
    TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
    if (tvUnit == null) {
      break missingId;
    }

    // Reached only after all 37 lookups succeeded, so every constructor argument is non-null. The
    // root must itself be a RelativeLayout or this cast throws.
    return new DialogScanAddGoodsInfoBinding((RelativeLayout) rootView, etGoodsCode, etGrade,
        etName, etPlaceOrigin, etPrice1, etPrice2, etPricePart, etSpecification, etUnit, llBottom,
        rlBottom, rlGoodsCode, rlGrade, rlName, rlPlaceOrigin, rlPrice1, rlPrice2, rlPricePart,
        rlSpecification, rlTitle, rlType, rlUnit, tvCancel, tvEdit, tvGoodsCode, tvGrade, tvName,
        tvOk, tvPlaceOrigin, tvPrice1, tvPrice2, tvPricePart, tvSave, tvSpecification, tvTitleType,
        tvType, tvUnit);
  }
  // Reached only by a break, so id holds the first id that had no matching view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
