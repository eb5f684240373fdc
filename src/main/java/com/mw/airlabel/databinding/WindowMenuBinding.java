/*
 * Binds the window_menu layout to final fields: a FrameLayout root with the TextViews
 * tv_goods_manager and tv_type_manager. Both inflate overloads end in bind, which either returns a
 * binding with every field non-null or throws, so callers never see a partly filled binding.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class WindowMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGoodsManager;

  @NonNull
  public final TextView tvTypeManager;

  private WindowMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvGoodsManager,
      @NonNull TextView tvTypeManager) {
    this.rootView = rootView;
    this.tvGoodsManager = tvGoodsManager;
    this.tvTypeManager = tvTypeManager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the ID of the
    // view that came back null, for example tv_type_manager when only that one is missing.
    missingId: {
      id = R.id.tv_goods_manager;
      TextView tvGoodsManager = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsManager == null) {
        break missingId;
      }

      id = R.id.tv_type_manager;
      TextView tvTypeManager = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeManager == null) {
        break missingId;
      }

      return new WindowMenuBinding((FrameLayout) rootView, tvGoodsManager, tvTypeManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
