/*
 * Binds a logo grid item whose root is a RelativeLayout holding one ImageView, and exposes the
 * root again as rlItemBg. Both inflate overloads funnel into bind. bind throws naming the image's
 * ID if that child is missing.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterLmLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemLogoIcon;

  @NonNull
  public final RelativeLayout rlItemBg;

  private AdapterLmLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemLogoIcon,
      @NonNull RelativeLayout rlItemBg) {
    this.rootView = rootView;
    this.ivItemLogoIcon = ivItemLogoIcon;
    this.rlItemBg = rlItemBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLmLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLmLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a parent only supplies layout params, and attaches by hand only when asked.
    View root = inflater.inflate(R.layout.adapter_lm_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLmLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_logo_icon;
      ImageView ivItemLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLogoIcon == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so a missing-ID error can only concern the
      // ImageView.
      RelativeLayout rlItemBg = (RelativeLayout) rootView;

      return new AdapterLmLogoBinding((RelativeLayout) rootView, ivItemLogoIcon, rlItemBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
