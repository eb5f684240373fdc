/*
 * Binds the adapter_secondary_title layout, a LinearLayout root with a name text view and a line
 * image, to typed fields. inflate builds the tree and passes its root to bind, which callers can
 * also use on an existing root. bind requires the name view and then the line image, throwing on
 * the first one missing, and exposes the root again as settingParentLl.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterSecondaryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterNameTv;

  @NonNull
  public final ImageView ivLine;

  /**
   * This is the same object as rootView; it is taken from the root in bind without an id lookup.
   */
  @NonNull
  public final LinearLayout settingParentLl;

  private AdapterSecondaryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterNameTv, @NonNull ImageView ivLine,
      @NonNull LinearLayout settingParentLl) {
    this.rootView = rootView;
    this.adapterNameTv = adapterNameTv;
    this.ivLine = ivLine;
    this.settingParentLl = settingParentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSecondaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSecondaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Because the root is added by hand, a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_secondary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSecondaryTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adapter_name_tv;
      TextView adapterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterNameTv == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // The type is inferred from this variable, so a view with this id that is not an ImageView
      // fails with a ClassCastException.
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // The root needs no lookup but must be a LinearLayout, or this cast throws.
      LinearLayout settingParentLl = (LinearLayout) rootView;

      return new AdapterSecondaryTitleBinding((LinearLayout) rootView, adapterNameTv, ivLine,
          settingParentLl);
    }
    // For example, when adapter_name_tv is found but iv_line is not, id holds R.id.iv_line and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
