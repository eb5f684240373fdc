/*
 * Binds the open_excel_pop layout. inflate builds the view tree and passes its root to bind. bind
 * looks up sixteen child views by id and stores them in the final fields of one holder. Callers
 * reach the LinearLayout root through getRoot and each child through a public field. An already
 * inflated tree can skip inflate and go straight to bind.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.activity.templateedit.EasyPickerView;

/**
 * Bindings class for {@link R.layout open_excel_pop}.
 */
@SuppressWarnings("unchecked")
public final class OpenExcelPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, by the private constructor, and is non-null because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final EasyPickerView epvView;

  @NonNull
  public final EasyPickerView epvViewTwo;

  @NonNull
  public final RadioButton rbCodeType;

  @NonNull
  public final RadioButton rbColType;

  @NonNull
  public final RadioButton rbConvert;

  @NonNull
  public final RadioGroup rbTab;

  @NonNull
  public final RelativeLayout rlOneCode;

  @NonNull
  public final RelativeLayout rlTwoCode;

  @NonNull
  public final View viewNull;

  @NonNull
  public final LinearLayout zhFangshiParent;

  @NonNull
  public final TextView zhLemingContent;

  @NonNull
  public final LinearLayout zhLemingParent;

  @NonNull
  public final TextView zhOk;

  @NonNull
  public final TextView zhOnecode;

  @NonNull
  public final TextView zhText;

  @NonNull
  public final TextView zhTwocode;

  private OpenExcelPopBinding(@NonNull LinearLayout rootView, @NonNull EasyPickerView epvView,
      @NonNull EasyPickerView epvViewTwo, @NonNull RadioButton rbCodeType,
      @NonNull RadioButton rbColType, @NonNull RadioButton rbConvert, @NonNull RadioGroup rbTab,
      @NonNull RelativeLayout rlOneCode, @NonNull RelativeLayout rlTwoCode,
      @NonNull View viewNull, @NonNull LinearLayout zhFangshiParent,
      @NonNull TextView zhLemingContent, @NonNull LinearLayout zhLemingParent,
      @NonNull TextView zhOk, @NonNull TextView zhOnecode, @NonNull TextView zhText,
      @NonNull TextView zhTwocode) {
    this.rootView = rootView;
    this.epvView = epvView;
    this.epvViewTwo = epvViewTwo;
    this.rbCodeType = rbCodeType;
    this.rbColType = rbColType;
    this.rbConvert = rbConvert;
    this.rbTab = rbTab;
    this.rlOneCode = rlOneCode;
    this.rlTwoCode = rlTwoCode;
    this.viewNull = viewNull;
    this.zhFangshiParent = zhFangshiParent;
    this.zhLemingContent = zhLemingContent;
    this.zhLemingParent = zhLemingParent;
    this.zhOk = zhOk;
    this.zhOnecode = zhOnecode;
    this.zhText = zhText;
    this.zhTwocode = zhTwocode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must add
   * getRoot to a view tree itself.
   */
  @NonNull
  public static OpenExcelPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenExcelPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater flag stays false even when a parent is given. The parent then only supplies
    // layout params, and the returned view is the layout root rather than the parent, which is
    // what bind must search.
    View root = inflater.inflate(R.layout.open_excel_pop, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException, so
    // attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenExcelPopBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception.
    // Lookups run in field order, so when several views are absent only the first is reported.
    missingId: {
      id = R.id.epv_view;
      // findChildViewById searches the descendants of rootView, not rootView itself. The
      // assignment casts to the field's type, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      EasyPickerView epvView = ViewBindings.findChildViewById(rootView, id);
      if (epvView == null) {
        break missingId;
      }

      id = R.id.epv_view_two;
      EasyPickerView epvViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (epvViewTwo == null) {
        break missingId;
      }

      id = R.id.rb_code_type;
      RadioButton rbCodeType = ViewBindings.findChildViewById(rootView, id);
      if (rbCodeType == null) {
        break missingId;
      }

      id = R.id.rb_col_type;
      RadioButton rbColType = ViewBindings.findChildViewById(rootView, id);
      if (rbColType == null) {
        break missingId;
      }

      id = R.id.rb_convert;
      RadioButton rbConvert = ViewBindings.findChildViewById(rootView, id);
      if (rbConvert == null) {
        break missingId;
      }

      id = R.id.rb_tab;
      RadioGroup rbTab = ViewBindings.findChildViewById(rootView, id);
      if (rbTab == null) {
        break missingId;
      }

      id = R.id.rl_one_code;
      RelativeLayout rlOneCode = ViewBindings.findChildViewById(rootView, id);
      if (rlOneCode == null) {
        break missingId;
      }

      id = R.id.rl_two_code;
      RelativeLayout rlTwoCode = ViewBindings.findChildViewById(rootView, id);
      if (rlTwoCode == null) {
        break missingId;
      }

      id = R.id.view_null;
      View viewNull = ViewBindings.findChildViewById(rootView, id);
      if (viewNull == null) {
        break missingId;
      }

      id = R.id.zh_fangshi_parent;
      LinearLayout zhFangshiParent = ViewBindings.findChildViewById(rootView, id);
      if (zhFangshiParent == null) {
        break missingId;
      }

      id = R.id.zh_leming_content;
      TextView zhLemingContent = ViewBindings.findChildViewById(rootView, id);
      if (zhLemingContent == null) {
        break missingId;
      }

      id = R.id.zh_leming_parent;
      LinearLayout zhLemingParent = ViewBindings.findChildViewById(rootView, id);
      if (zhLemingParent == null) {
        break missingId;
      }

      id = R.id.zh_ok;
      TextView zhOk = ViewBindings.findChildViewById(rootView, id);
      if (zhOk == null) {
        break missingId;
      }

      id = R.id.zh_onecode;
      TextView zhOnecode = ViewBindings.findChildViewById(rootView, id);
      if (zhOnecode == null) {
        break missingId;
      }

      id = R.id.zh_text;
      TextView zhText = ViewBindings.findChildViewById(rootView, id);
      if (zhText == null) {
        break missingId;
      }

      id = R.id.zh_twocode;
      TextView zhTwocode = ViewBindings.findChildViewById(rootView, id);
      if (zhTwocode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException, and only
      // after all sixteen lookups succeeded.
      return new OpenExcelPopBinding((LinearLayout) rootView, epvView, epvViewTwo, rbCodeType,
          rbColType, rbConvert, rbTab, rlOneCode, rlTwoCode, viewNull, zhFangshiParent,
          zhLemingContent, zhLemingParent, zhOk, zhOnecode, zhText, zhTwocode);
    }
    // Suppose epv_view is found but epv_view_two is absent. Then id still equals
    // R.id.epv_view_two, and the message ends with a name of the form package:id/epv_view_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
