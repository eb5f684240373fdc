/*
 * Binds a home-screen history row whose root is a RelativeLayout, exposing a CheckBox, an
 * ImageView, a LinearLayout, a second RelativeLayout and three TextViews, plus the root as
 * rlItemBg. inflate creates the view and passes it to bind. bind checks seven child IDs in order,
 * and the first one not found ends the block and raises an exception naming it. Only when every
 * lookup succeeds is the binding built.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterHomeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbHistoryEdit;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final LinearLayout llTagWh;

  /**
   * The root itself, cast rather than looked up, so it is the same view as rootView.
   */
  @NonNull
  public final RelativeLayout rlItemBg;

  /**
   * Filled from the view with ID rl_tag_top, not an ID matching this field's name, so an error for
   * a missing view names rl_tag_top.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final TextView tvTagWh;

  private AdapterHomeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbHistoryEdit, @NonNull ImageView ivTagIcon,
      @NonNull LinearLayout llTagWh, @NonNull RelativeLayout rlItemBg,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvTagName, @NonNull TextView tvTagType,
      @NonNull TextView tvTagWh) {
    this.rootView = rootView;
    this.cbHistoryEdit = cbHistoryEdit;
    this.ivTagIcon = ivTagIcon;
    this.llTagWh = llTagWh;
    this.rlItemBg = rlItemBg;
    this.rlTop = rlTop;
    this.tvTagName = tvTagName;
    this.tvTagType = tvTagType;
    this.tvTagWh = tvTagWh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. A given parent only shapes its layout params,
    // and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHistoryBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. If cb_history_edit is found but iv_tag_icon is not, the block
    // breaks with id equal to iv_tag_icon, and the later lookups are never tried.
    int id;
    missingId: {
      id = R.id.cb_history_edit;
      CheckBox cbHistoryEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbHistoryEdit == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.ll_tag_wh;
      LinearLayout llTagWh = ViewBindings.findChildViewById(rootView, id);
      if (llTagWh == null) {
        break missingId;
      }

      RelativeLayout rlItemBg = (RelativeLayout) rootView;

      id = R.id.rl_tag_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tv_tag_type;
      TextView tvTagType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.tv_tag_wh;
      TextView tvTagWh = ViewBindings.findChildViewById(rootView, id);
      if (tvTagWh == null) {
        break missingId;
      }

      return new AdapterHomeHistoryBinding((RelativeLayout) rootView, cbHistoryEdit, ivTagIcon,
          llTagWh, rlItemBg, rlTop, tvTagName, tvTagType, tvTagWh);
    }
    // Runs only after a break, turning the failed ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
