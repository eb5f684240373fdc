/*
 * Binds the dialog_goods_type layout: a RelativeLayout root holding a RecyclerView, a title
 * RelativeLayout, an ImageView and two TextViews. inflate builds the tree and bind resolves the
 * five children by id. bind returns an instance only when all five exist; otherwise it throws a
 * NullPointerException that names the first missing id. The RecyclerView is only located here; its
 * layout manager and adapter are left to the caller.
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

public final class DialogGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvGoodsType;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed ImageView although prefixed tv, so the layout must place an ImageView under tv_cancel.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogGoodsTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvGoodsType, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvGoodsType = rcvGoodsType;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, and parent only lends layout
    // params. The parent is added to by hand when attachToParent is true, which then needs it
    // non-null.
    View root = inflater.inflate(R.layout.dialog_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_goods_type;
      RecyclerView rcvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoodsType == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The generic lookup result is cast to ImageView on assignment, so a different view class
      // under tv_cancel throws ClassCastException rather than reaching the missing-id path.
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGoodsTypeBinding((RelativeLayout) rootView, rcvGoodsType, rlTitle, tvCancel,
          tvOk, tvTitle);
    }
    // Only reached via break: if rl_title is absent, id is R.id.rl_title and the message names it
    // in the form package:id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
