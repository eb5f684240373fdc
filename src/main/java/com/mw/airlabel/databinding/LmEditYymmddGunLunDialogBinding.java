/*
 * Binds lm_edit_yymmdd_gun_lun_dialog with the same shape as the three-picker binding: a
 * LinearLayout root, EasyPickerViews epvView01 to epvView03, TextViews tvOk and tvTitle, and Views
 * v1 to v3. inflate produces the view tree and hands its root to bind, which resolves each child
 * by id. The instance exists only once all nine references, root included, are set, and any absent
 * child aborts with a NullPointerException that names the id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.activity.templateedit.EasyPickerView;

public final class LmEditYymmddGunLunDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three pickers are distinct views found under epv_view_01, epv_view_02 and epv_view_03;
   * nothing in this class sets their content.
   */
  @NonNull
  public final EasyPickerView epvView01;

  @NonNull
  public final EasyPickerView epvView02;

  @NonNull
  public final EasyPickerView epvView03;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  private LmEditYymmddGunLunDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EasyPickerView epvView01, @NonNull EasyPickerView epvView02,
      @NonNull EasyPickerView epvView03, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.epvView01 = epvView01;
    this.epvView02 = epvView02;
    this.epvView03 = epvView03;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the inflated root gets no parent-derived layout params and is
   * never attached.
   */
  @NonNull
  public static LmEditYymmddGunLunDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditYymmddGunLunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. A true flag
    // later adds it to parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.lm_edit_yymmdd_gun_lun_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditYymmddGunLunDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A break from this labelled block skips the return and falls through to the error, with id
    // still holding the view that failed.
    missingId: {
      id = R.id.epv_view_01;
      EasyPickerView epvView01 = ViewBindings.findChildViewById(rootView, id);
      if (epvView01 == null) {
        break missingId;
      }

      id = R.id.epv_view_02;
      EasyPickerView epvView02 = ViewBindings.findChildViewById(rootView, id);
      if (epvView02 == null) {
        break missingId;
      }

      id = R.id.epv_view_03;
      EasyPickerView epvView03 = ViewBindings.findChildViewById(rootView, id);
      if (epvView03 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; rootView must be a LinearLayout or the cast
      // throws.
      return new LmEditYymmddGunLunDialogBinding((LinearLayout) rootView, epvView01, epvView02,
          epvView03, tvOk, tvTitle, v1, v2, v3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
