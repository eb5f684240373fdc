/*
 * Binds a history list row whose root is a LinearLayout, exposing three ImageViews, two TextViews,
 * a CheckBox, and the root again as llHistoryBg. Both inflate overloads lead into bind, which
 * checks six child IDs one after another and builds the binding only when all six are present. Any
 * missing child ends the labelled block and raises a NullPointerException carrying that child's
 * resource name.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterHistoryModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adapterEditIv;

  @NonNull
  public final ImageView adapterModuleIv;

  @NonNull
  public final ImageView adapterModuleIvBg;

  @NonNull
  public final TextView adapterNameTv;

  @NonNull
  public final CheckBox adapterSelectCb;

  @NonNull
  public final TextView adapterTimeTv;

  /**
   * Refers to the same LinearLayout as rootView, so a change made through either reference affects
   * one view.
   */
  @NonNull
  public final LinearLayout llHistoryBg;

  private AdapterHistoryModuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adapterEditIv, @NonNull ImageView adapterModuleIv,
      @NonNull ImageView adapterModuleIvBg, @NonNull TextView adapterNameTv,
      @NonNull CheckBox adapterSelectCb, @NonNull TextView adapterTimeTv,
      @NonNull LinearLayout llHistoryBg) {
    this.rootView = rootView;
    this.adapterEditIv = adapterEditIv;
    this.adapterModuleIv = adapterModuleIv;
    this.adapterModuleIvBg = adapterModuleIvBg;
    this.adapterNameTv = adapterNameTv;
    this.adapterSelectCb = adapterSelectCb;
    this.adapterTimeTv = adapterTimeTv;
    this.llHistoryBg = llHistoryBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root element get no container to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, and addView below does it only on request. A
    // true flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_history_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryModuleBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that a break leaves it naming the failed child. For
    // example, if adapter_name_tv is absent, the three image lookups succeed, id becomes
    // adapter_name_tv, and that name appears in the message.
    int id;
    missingId: {
      id = R.id.adapter_edit_iv;
      ImageView adapterEditIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterEditIv == null) {
        break missingId;
      }

      id = R.id.adapter_module_iv;
      ImageView adapterModuleIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterModuleIv == null) {
        break missingId;
      }

      id = R.id.adapter_module_iv_bg;
      ImageView adapterModuleIvBg = ViewBindings.findChildViewById(rootView, id);
      if (adapterModuleIvBg == null) {
        break missingId;
      }

      id = R.id.adapter_name_tv;
      TextView adapterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterNameTv == null) {
        break missingId;
      }

      id = R.id.adapter_select_cb;
      CheckBox adapterSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (adapterSelectCb == null) {
        break missingId;
      }

      id = R.id.adapter_time_tv;
      TextView adapterTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterTimeTv == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so this step cannot fail on a missing ID. A root of
      // another type throws a ClassCastException here instead.
      LinearLayout llHistoryBg = (LinearLayout) rootView;

      return new AdapterHistoryModuleBinding((LinearLayout) rootView, adapterEditIv,
          adapterModuleIv, adapterModuleIvBg, adapterNameTv, adapterSelectCb, adapterTimeTv,
          llHistoryBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
