/*
 * Holds typed references to the views of the dialog_selected_goods layout: a RelativeLayout root
 * that contains a RecyclerView, a title RelativeLayout, an ImageView and a TextView. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and creates
 * the instance through the private constructor. bind can also be called on a tree inflated
 * elsewhere. Every field is final and set once, so a binding keeps pointing at the tree it was
 * bound to.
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

public final class DialogSelectedGoodsBinding implements ViewBinding {
  /**
   * The inflated root is stored privately and returned by getRoot, which gives it to callers
   * already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvGoods;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogSelectedGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvGoods, @NonNull RelativeLayout rlTitle, @NonNull ImageView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.rcvGoods = rcvGoods;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that parent, but attach is
    // always false. Attaching happens below, after inflation, and only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.dialog_selected_goods, parent, false);
    // If attachToParent is true and parent is null, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcv_goods;
      RecyclerView rcvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoods == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogSelectedGoodsBinding((RelativeLayout) rootView, rcvGoods, rlTitle, tvCancel,
          tvOk);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
