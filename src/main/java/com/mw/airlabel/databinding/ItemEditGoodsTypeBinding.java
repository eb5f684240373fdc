/*
 * Binds the item_edit_goods_type layout: a RelativeLayout root that must contain the ImageView
 * iv_type_icon and the TextView tv_type_name. rlRoot is another name for the root itself. Both
 * inflate methods inflate the layout and pass its root to bind. bind fills the fields in order or
 * throws a NullPointerException naming the first missing id.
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

public final class ItemEditGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeIcon;

  /**
   * The same object as getRoot(); it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTypeName;

  private ItemEditGoodsTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTypeIcon,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.rlRoot = rlRoot;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditGoodsTypeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById never returns the view it searches
      // from; this is also where a root of the wrong class fails.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Both the first and third arguments are the root; the cast here is the same as the one
      // already passed above.
      return new ItemEditGoodsTypeBinding((RelativeLayout) rootView, ivTypeIcon, rlRoot, tvTypeName);
    }
    // Reached only through a break; getResourceName turns the number left in id into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
