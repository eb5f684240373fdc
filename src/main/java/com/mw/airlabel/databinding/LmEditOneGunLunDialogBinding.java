/*
 * Gives typed access to the lm_edit_one_gun_lun_dialog layout, whose root is a RelativeLayout
 * rather than a LinearLayout. The root holds an EasyPickerView, a LinearLayout and two TextViews,
 * all required. inflate builds the tree and calls bind, which resolves the four children by id in
 * a fixed order and throws NullPointerException naming the first missing one.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.main.view.activity.templateedit.EasyPickerView;

public final class LmEditOneGunLunDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyPickerView epvView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private LmEditOneGunLunDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyPickerView epvView, @NonNull LinearLayout llTop, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.epvView = epvView;
    this.llTop = llTop;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout to match the layout's root, so callers get that type without
    // casting.
    return rootView;
  }

  @NonNull
  public static LmEditOneGunLunDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditOneGunLunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lm_edit_one_gun_lun_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditOneGunLunDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.epv_view;
      // The generic lookup is cast to EasyPickerView on assignment, so the view at epv_view must
      // be that class or a subclass, or ClassCastException is thrown.
      EasyPickerView epvView = ViewBindings.findChildViewById(rootView, id);
      if (epvView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      // All four lookups passed; the root must be a RelativeLayout for this cast to succeed.
      return new LmEditOneGunLunDialogBinding((RelativeLayout) rootView, epvView, llTop, tvOk,
          tvTitle);
    }
    // With tv_ok missing, id equals R.id.tv_ok here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
