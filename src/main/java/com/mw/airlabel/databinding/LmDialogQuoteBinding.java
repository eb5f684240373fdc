/*
 * Binds the root RelativeLayout of layout lm_dialog_quote and two ImageViews inside it. inflate
 * creates the tree and defers to bind, which finds both children by id and throws a
 * NullPointerException naming the first one absent. Instances exist only through bind.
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

public final class LmDialogQuoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQuoteSrc;

  @NonNull
  public final ImageView ivRightClose;

  private LmDialogQuoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQuoteSrc,
      @NonNull ImageView ivRightClose) {
    this.rootView = rootView;
    this.ivQuoteSrc = ivQuoteSrc;
    this.ivRightClose = ivRightClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root held since construction; the RelativeLayout return type saves callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static LmDialogQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmDialogQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's LayoutParams here, but attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.lm_dialog_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmDialogQuoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // If iv_quote_src is absent, the block is left at once with id still set to R.id.iv_quote_src,
    // and iv_right_close is never looked up.
    missingId: {
      id = R.id.iv_quote_src;
      ImageView ivQuoteSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteSrc == null) {
        break missingId;
      }

      id = R.id.iv_right_close;
      ImageView ivRightClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRightClose == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind expects a RelativeLayout that holds both ids
      // among its descendants.
      return new LmDialogQuoteBinding((RelativeLayout) rootView, ivQuoteSrc, ivRightClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
