/*
 * Binds the dialog_add_goods layout, whose RelativeLayout root holds 35 required views. These are
 * nine EditTexts, one LinearLayout, twelve RelativeLayouts, twelve TextViews and one ImageView.
 * inflate builds the layout and passes it to bind. bind looks up every id in a fixed order and
 * builds the instance only if all 35 are present. The first missing id ends the search with a
 * NullPointerException naming it. The public final fields are set once in the private constructor,
 * so callers read views directly without further lookups.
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

public final class DialogAddGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nine EditTexts each share a suffix with a TextView and a RelativeLayout, for example
   * etName with tvName and rlName; the binding itself keeps no link between them.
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
   * llBottom is the only LinearLayout bound; rlBottom is a separate RelativeLayout id, and both
   * must exist.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * The twelve RelativeLayout fields run from rlBottom to rlUnit; rlTitle and rlType have no
   * EditText partner.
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
   * tvAdd is a TextView; the binding only exposes it, and any click handling is attached by
   * whoever holds the binding.
   */
  @NonNull
  public final TextView tvAdd;

  /**
   * Typed as ImageView despite the prefix, so the view with id tv_cancel must be an ImageView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlaceOrigin;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPricePart;

  @NonNull
  public final TextView tvSpecification;

  /**
   * tvTitleType and tvType are distinct ids and are looked up separately, so both must exist.
   */
  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameter order matches both the field order and the lookup order in bind. Most parameters
   * share a type, so swapping two arguments still compiles but silently attaches the wrong views
   * to fields.
   */
  private DialogAddGoodsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etGoodsCode,
      @NonNull EditText etGrade, @NonNull EditText etName, @NonNull EditText etPlaceOrigin,
      @NonNull EditText etPrice1, @NonNull EditText etPrice2, @NonNull EditText etPricePart,
      @NonNull EditText etSpecification, @NonNull EditText etUnit, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlGoodsCode,
      @NonNull RelativeLayout rlGrade, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlPlaceOrigin, @NonNull RelativeLayout rlPrice1,
      @NonNull RelativeLayout rlPrice2, @NonNull RelativeLayout rlPricePart,
      @NonNull RelativeLayout rlSpecification, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlType, @NonNull RelativeLayout rlUnit, @NonNull TextView tvAdd,
      @NonNull ImageView tvCancel, @NonNull TextView tvGoodsCode, @NonNull TextView tvGrade,
      @NonNull TextView tvName, @NonNull TextView tvPlaceOrigin, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPricePart, @NonNull TextView tvSpecification,
      @NonNull TextView tvTitleType, @NonNull TextView tvType, @NonNull TextView tvUnit) {
    // Each assignment stores the reference as given; the views stay owned by the root's hierarchy.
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
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvPlaceOrigin = tvPlaceOrigin;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPricePart = tvPricePart;
    this.tvSpecification = tvSpecification;
    this.tvTitleType = tvTitleType;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root passed to bind, typed as RelativeLayout so callers avoid a cast.
    return rootView;
  }

  @NonNull
  public static DialogAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddGoodsBinding bind(@NonNull View rootView) {
    int id;
    // All 35 lookups share this block, and any break jumps past the constructor call, so no
    // partially filled binding is ever created.
    missingId: {
      // Lookups follow the ids in alphabetical order; if et_goods_code is absent, none of the
      // other 34 is searched.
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

      // The first non-EditText lookup; it is cast to LinearLayout on assignment, so a different
      // view type here throws ClassCastException rather than breaking out.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Assigned to an ImageView, so this lookup fails with a cast error, not a break, if
      // tv_cancel is some other view type.
      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The last lookup; reaching the return below means every one of the 35 ids was found.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; arguments follow the constructor's parameter order
      // exactly.
      return new DialogAddGoodsBinding((RelativeLayout) rootView, etGoodsCode, etGrade, etName,
          etPlaceOrigin, etPrice1, etPrice2, etPricePart, etSpecification, etUnit, llBottom,
          rlBottom, rlGoodsCode, rlGrade, rlName, rlPlaceOrigin, rlPrice1, rlPrice2, rlPricePart,
          rlSpecification, rlTitle, rlType, rlUnit, tvAdd, tvCancel, tvGoodsCode, tvGrade, tvName,
          tvPlaceOrigin, tvPrice1, tvPrice2, tvPricePart, tvSpecification, tvTitleType, tvType,
          tvUnit);
    }
    // id still holds the failed lookup. For example, a missing tv_unit yields a message ending in
    // the full resource name of tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
