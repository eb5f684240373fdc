/*
 * Binds the adapter_popup_devtype layout, a RelativeLayout root with an icon and two text views,
 * to typed fields. inflate builds the tree and hands its root to bind, which can also take a root
 * that already exists. bind checks the icon, then the subtitle, then the title, and throws naming
 * the first one missing. The root is reused as rlItemBg, so that field and getRoot() refer to one
 * view.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterPopupDevtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  /**
   * This is the same object as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final RelativeLayout rlItemBg;

  @NonNull
  public final TextView tvItemSubtitle;

  @NonNull
  public final TextView tvItemTitle;

  private AdapterPopupDevtypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull RelativeLayout rlItemBg,
      @NonNull TextView tvItemSubtitle, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.rlItemBg = rlItemBg;
    this.tvItemSubtitle = tvItemSubtitle;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopupDevtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopupDevtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The manual addView below means a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_popup_devtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopupDevtypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      // The root needs no lookup and cannot trigger the missing-id exit, but it must be a
      // RelativeLayout or this cast throws.
      RelativeLayout rlItemBg = (RelativeLayout) rootView;

      id = R.id.tv_item_subtitle;
      TextView tvItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed, so every field of the new instance
      // is non-null.
      return new AdapterPopupDevtypeBinding((RelativeLayout) rootView, ivItemIcon, rlItemBg,
          tvItemSubtitle, tvItemTitle);
    }
    // For example, with the icon and subtitle present but no title, id holds R.id.tv_item_title
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
