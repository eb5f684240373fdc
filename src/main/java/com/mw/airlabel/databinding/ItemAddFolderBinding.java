/*
 * Binds the item_add_folder layout: a RelativeLayout root that must contain the ImageView
 * iv_folder_icon and the TextView tv_folder_name. rlRoot is a second public reference to the root.
 * Both inflate methods inflate the layout and pass its root to bind. bind finds the two children
 * in order and throws a NullPointerException naming the first one that is missing.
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

public final class ItemAddFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFolderIcon;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvFolderName;

  private ItemAddFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFolderIcon,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.ivFolderIcon = ivFolderIcon;
    this.rlRoot = rlRoot;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFolderBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_folder_icon;
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      // The root is used directly because a search below it cannot match the root itself; a root
      // of another class fails here with a ClassCastException, before tv_folder_name is looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // rootView and rlRoot receive the same object; this repeated cast cannot fail once the one
      // above has passed.
      return new ItemAddFolderBinding((RelativeLayout) rootView, ivFolderIcon, rlRoot,
          tvFolderName);
    }
    // id holds the first absent child's id here, because the root cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
