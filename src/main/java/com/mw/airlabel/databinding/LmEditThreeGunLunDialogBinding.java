/*
 * Binds lm_edit_three_gun_lun_dialog, a LinearLayout root holding three EasyPickerViews, the
 * TextViews tvOk and tvTitle, and three plain Views v1 to v3. Either inflate path ends in bind,
 * which looks up all eight children in declaration order and stops at the first missing one with a
 * NullPointerException naming its id. The private constructor therefore only ever receives
 * non-null views. The fields are public and final, so callers read them directly and cannot swap
 * them after binding.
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

public final class LmEditThreeGunLunDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * v1, v2 and v3 are typed only as View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  private LmEditThreeGunLunDialogBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static LmEditThreeGunLunDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditThreeGunLunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned View is this layout's root; the same root is then added
    // to parent when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lm_edit_three_gun_lun_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditThreeGunLunDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Eight lookups run in a fixed order; with epv_view_02 and v3 both absent, the block breaks at
    // epv_view_02 and the message names it alone.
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

      // All eight views are known non-null here; the cast requires the inflated root to be a
      // LinearLayout.
      return new LmEditThreeGunLunDialogBinding((LinearLayout) rootView, epvView01, epvView02,
          epvView03, tvOk, tvTitle, v1, v2, v3);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
