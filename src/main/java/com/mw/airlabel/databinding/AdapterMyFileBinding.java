/*
 * Binds a file list row whose root is a RelativeLayout, exposing a LinearLayout, an ImageView and
 * three TextViews, plus the root as moduleParent. inflate creates the view and calls bind. bind
 * resolves the five children in declaration order and builds the binding only when all are
 * present. The first absent child ends the labelled block and raises a NullPointerException whose
 * message carries its resource name.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterMyFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adapterDeleteLl;

  @NonNull
  public final ImageView adapterIconIv;

  @NonNull
  public final TextView adapterNameTv;

  @NonNull
  public final TextView adapterPreviewTv;

  @NonNull
  public final TextView adapterSizeTv;

  /**
   * Alias of rootView: both fields hold the cast root, so neither can be null once construction
   * succeeds.
   */
  @NonNull
  public final RelativeLayout moduleParent;

  private AdapterMyFileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adapterDeleteLl, @NonNull ImageView adapterIconIv,
      @NonNull TextView adapterNameTv, @NonNull TextView adapterPreviewTv,
      @NonNull TextView adapterSizeTv, @NonNull RelativeLayout moduleParent) {
    this.rootView = rootView;
    this.adapterDeleteLl = adapterDeleteLl;
    this.adapterIconIv = adapterIconIv;
    this.adapterNameTv = adapterNameTv;
    this.adapterPreviewTv = adapterPreviewTv;
    this.adapterSizeTv = adapterSizeTv;
    this.moduleParent = moduleParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so a given parent only decides its layout params.
    // Attaching happens below, and needs a non-null parent if requested.
    View root = inflater.inflate(R.layout.adapter_my_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyFileBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the failed ID behind. For example, with
    // adapter_preview_tv absent, id ends as adapter_preview_tv and adapter_size_tv is never
    // searched.
    int id;
    missingId: {
      id = R.id.adapter_delete_ll;
      LinearLayout adapterDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (adapterDeleteLl == null) {
        break missingId;
      }

      id = R.id.adapter_icon_iv;
      ImageView adapterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterIconIv == null) {
        break missingId;
      }

      id = R.id.adapter_name_tv;
      TextView adapterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterNameTv == null) {
        break missingId;
      }

      id = R.id.adapter_preview_tv;
      TextView adapterPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterPreviewTv == null) {
        break missingId;
      }

      id = R.id.adapter_size_tv;
      TextView adapterSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterSizeTv == null) {
        break missingId;
      }

      RelativeLayout moduleParent = (RelativeLayout) rootView;

      return new AdapterMyFileBinding((RelativeLayout) rootView, adapterDeleteLl, adapterIconIv,
          adapterNameTv, adapterPreviewTv, adapterSizeTv, moduleParent);
    }
    // Reached only after a break, where id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
