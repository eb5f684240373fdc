/*
 * Binds the dialog_goods_info layout: a RelativeLayout root and 37 child views held in final
 * public fields. Most of them are EditText, TextView and RelativeLayout triples sharing a suffix
 * such as goods_code, grade, name or unit. inflate builds the tree, then bind looks up every id in
 * the order the fields are declared and constructs the object only once all 37 were found. The
 * first id that cannot be found, or a view of another class under an expected id, aborts binding
 * with an exception, so a caller never gets a partly filled instance. No values, visibility or
 * listeners are set here.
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

public final class DialogGoodsInfoBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind fills it by casting the inflated root to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * etGoodsCode through etUnit are the nine EditText fields, and each of their suffixes also
   * appears on an rl_ and a tv_ view, so one item name maps to three views here.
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
   * The only LinearLayout in this binding; bind requires it alongside rlBottom, so removing either
   * from the layout makes binding throw.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBottom;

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

  /**
   * rlTitle has no matching et_ or tv_ view, unlike the nine item suffixes.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * type is the one suffix with rl_ and tv_ views but no et_ view; tvTitleType is a separate
   * TextView.
   */
  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RelativeLayout rlUnit;

  /**
   * Declared as ImageView despite the tv prefix, so bind casts the tv_cancel view to ImageView and
   * TextView methods such as setText are not available on this field.
   */
  @NonNull
  public final ImageView tvCancel;

  /**
   * tvDelete, tvEdit and tvSave are plain TextViews with no listener set in this class; callers
   * attach any click handling after binding.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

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
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  private DialogGoodsInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etGoodsCode,
      @NonNull EditText etGrade, @NonNull EditText etName, @NonNull EditText etPlaceOrigin,
      @NonNull EditText etPrice1, @NonNull EditText etPrice2, @NonNull EditText etPricePart,
      @NonNull EditText etSpecification, @NonNull EditText etUnit, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlGoodsCode,
      @NonNull RelativeLayout rlGrade, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlPlaceOrigin, @NonNull RelativeLayout rlPrice1,
      @NonNull RelativeLayout rlPrice2, @NonNull RelativeLayout rlPricePart,
      @NonNull RelativeLayout rlSpecification, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlType, @NonNull RelativeLayout rlUnit, @NonNull ImageView tvCancel,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvGoodsCode,
      @NonNull TextView tvGrade, @NonNull TextView tvName, @NonNull TextView tvPlaceOrigin,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPricePart,
      @NonNull TextView tvSave, @NonNull TextView tvSpecification, @NonNull TextView tvTitleType,
      @NonNull TextView tvType, @NonNull TextView tvUnit) {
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
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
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
  public static DialogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that never
    // dereferences the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_goods_info, parent, false);
    // Attaching happens after inflation, so a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsInfoBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so after any break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so if both et_grade and
      // tv_unit are missing, only et_grade is reported.
      id = R.id.et_goods_code;
      // findChildViewById returns a generic type, so assigning it to EditText adds a cast; a view
      // of another class under this id throws ClassCastException instead of breaking out.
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

      // Containers are looked up the same way as inputs, and a missing container fails binding
      // just as a missing input would.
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

      // The same tv_cancel id is bound as a TextView in the other dialogs. Here the layout must
      // put an ImageView under it, or this assignment fails with ClassCastException.
      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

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

      // Reached only after all 37 lookups succeeded. The argument order must match the constructor
      // parameters exactly, since many share a type and a swap would compile but bind the wrong
      // view.
      return new DialogGoodsInfoBinding((RelativeLayout) rootView, etGoodsCode, etGrade, etName,
          etPlaceOrigin, etPrice1, etPrice2, etPricePart, etSpecification, etUnit, llBottom,
          rlBottom, rlGoodsCode, rlGrade, rlName, rlPlaceOrigin, rlPrice1, rlPrice2, rlPricePart,
          rlSpecification, rlTitle, rlType, rlUnit, tvCancel, tvDelete, tvEdit, tvGoodsCode,
          tvGrade, tvName, tvPlaceOrigin, tvPrice1, tvPrice2, tvPricePart, tvSave, tvSpecification,
          tvTitleType, tvType, tvUnit);
    }
    // id still holds the failed lookup, for example R.id.rl_price2, which getResourceName turns
    // into a name of the form package:id/rl_price2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
