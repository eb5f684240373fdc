/*
 * Gives typed access to the lm_edit_goods layout: a root LinearLayout holding a required CheckBox,
 * cbGoods, and a required RecyclerView, rcvGoods. inflate builds the tree and calls bind, which
 * looks both up by id and throws NullPointerException naming whichever is absent first.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmEditGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGoods;

  @NonNull
  public final RecyclerView rcvGoods;

  private LmEditGoodsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGoods,
      @NonNull RecyclerView rcvGoods) {
    this.rootView = rootView;
    this.cbGoods = cbGoods;
    this.rcvGoods = rcvGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attaching is a separate addView call, so attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.lm_edit_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cb_goods;
      CheckBox cbGoods = ViewBindings.findChildViewById(rootView, id);
      if (cbGoods == null) {
        break missingId;
      }

      // Reached only if cb_goods was found; with both ids missing, only cb_goods is named.
      id = R.id.rcv_goods;
      RecyclerView rcvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoods == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new LmEditGoodsBinding((LinearLayout) rootView, cbGoods, rcvGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
