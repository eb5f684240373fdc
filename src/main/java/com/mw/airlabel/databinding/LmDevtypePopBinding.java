/*
 * Binds the root RelativeLayout of layout lm_devtype_pop together with an ImageView, a
 * RecyclerView and a TextView found inside it. Both inflate overloads build the tree and hand the
 * root to bind. bind looks up the children by id and throws a NullPointerException naming the
 * first one missing. The root is exposed twice: through getRoot and through the rlTypePop field,
 * which hold the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmDevtypePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTypePop;

  @NonNull
  public final RecyclerView rvTypePop;

  @NonNull
  public final TextView tvPopupTitle;

  private LmDevtypePopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTypePop, @NonNull RecyclerView rvTypePop,
      @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlTypePop = rlTypePop;
    this.rvTypePop = rvTypePop;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmDevtypePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmDevtypePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's LayoutParams are derived from its layout_ attributes; the
    // view is not attached in this call.
    View root = inflater.inflate(R.layout.lm_devtype_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmDevtypePopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // rlTypePop is the root view itself. ViewBindings.findChildViewById only searches below the
      // root, so the root is cast directly instead of being looked up, and no missing-id check
      // applies to it.
      RelativeLayout rlTypePop = (RelativeLayout) rootView;

      id = R.id.rv_type_pop;
      RecyclerView rvTypePop = ViewBindings.findChildViewById(rootView, id);
      if (rvTypePop == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      return new LmDevtypePopBinding((RelativeLayout) rootView, ivClose, rlTypePop, rvTypePop,
          tvPopupTitle);
    }
    // Reached only through a break, so id is the last value assigned. For example, it is
    // R.id.rv_type_pop if iv_close was found but rv_type_pop was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
