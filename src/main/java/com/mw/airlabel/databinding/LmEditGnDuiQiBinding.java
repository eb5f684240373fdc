/*
 * Binds the root LinearLayout of layout lm_edit_gn_dui_qi to ten Button fields and one plain View,
 * center, so calling code can attach listeners without repeated findViewById calls. inflate builds
 * the tree and passes it to bind. bind resolves the eleven children in a fixed order and stops at
 * the first absent id, throwing a NullPointerException with that id's resource name. The
 * constructor is private, so each instance has all eleven children set, and none can be
 * reassigned.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmEditGnDuiQiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btHJuZh;

  @NonNull
  public final Button btMoveShang;

  @NonNull
  public final Button btMoveXia;

  @NonNull
  public final Button btMoveYou;

  @NonNull
  public final Button btMoveZuo;

  @NonNull
  public final Button btShangDuiQi;

  @NonNull
  public final Button btVJuZh;

  @NonNull
  public final Button btXiaDuiQi;

  @NonNull
  public final Button btYouDuiQi;

  @NonNull
  public final Button btZuoDuiQi;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View center;

  /**
   * The arguments are positional and share a type, so swapping two Button parameters would compile
   * but bind the wrong views. bind passes them in field order.
   */
  private LmEditGnDuiQiBinding(@NonNull LinearLayout rootView, @NonNull Button btHJuZh,
      @NonNull Button btMoveShang, @NonNull Button btMoveXia, @NonNull Button btMoveYou,
      @NonNull Button btMoveZuo, @NonNull Button btShangDuiQi, @NonNull Button btVJuZh,
      @NonNull Button btXiaDuiQi, @NonNull Button btYouDuiQi, @NonNull Button btZuoDuiQi,
      @NonNull View center) {
    this.rootView = rootView;
    this.btHJuZh = btHJuZh;
    this.btMoveShang = btMoveShang;
    this.btMoveXia = btMoveXia;
    this.btMoveYou = btMoveYou;
    this.btMoveZuo = btMoveZuo;
    this.btShangDuiQi = btShangDuiQi;
    this.btVJuZh = btVJuZh;
    this.btXiaDuiQi = btXiaDuiQi;
    this.btYouDuiQi = btYouDuiQi;
    this.btZuoDuiQi = btZuoDuiQi;
    this.center = center;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditGnDuiQiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditGnDuiQiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies LayoutParams for the root, but the root is not added yet.
    View root = inflater.inflate(R.layout.lm_edit_gn_dui_qi, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced without a check. The add comes
      // before bind, so a bind failure leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditGnDuiQiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // With eleven checks in sequence, the reported id is the earliest missing one in this order,
    // from bt_h_ju_zh first to center last. If only center is missing, all ten buttons are found
    // before the exception.
    missingId: {
      id = R.id.bt_h_ju_zh;
      Button btHJuZh = ViewBindings.findChildViewById(rootView, id);
      if (btHJuZh == null) {
        break missingId;
      }

      id = R.id.bt_move_shang;
      Button btMoveShang = ViewBindings.findChildViewById(rootView, id);
      if (btMoveShang == null) {
        break missingId;
      }

      id = R.id.bt_move_xia;
      Button btMoveXia = ViewBindings.findChildViewById(rootView, id);
      if (btMoveXia == null) {
        break missingId;
      }

      id = R.id.bt_move_you;
      Button btMoveYou = ViewBindings.findChildViewById(rootView, id);
      if (btMoveYou == null) {
        break missingId;
      }

      id = R.id.bt_move_zuo;
      Button btMoveZuo = ViewBindings.findChildViewById(rootView, id);
      if (btMoveZuo == null) {
        break missingId;
      }

      id = R.id.bt_shang_dui_qi;
      Button btShangDuiQi = ViewBindings.findChildViewById(rootView, id);
      if (btShangDuiQi == null) {
        break missingId;
      }

      id = R.id.bt_v_ju_zh;
      Button btVJuZh = ViewBindings.findChildViewById(rootView, id);
      if (btVJuZh == null) {
        break missingId;
      }

      id = R.id.bt_xia_dui_qi;
      Button btXiaDuiQi = ViewBindings.findChildViewById(rootView, id);
      if (btXiaDuiQi == null) {
        break missingId;
      }

      id = R.id.bt_you_dui_qi;
      Button btYouDuiQi = ViewBindings.findChildViewById(rootView, id);
      if (btYouDuiQi == null) {
        break missingId;
      }

      id = R.id.bt_zuo_dui_qi;
      Button btZuoDuiQi = ViewBindings.findChildViewById(rootView, id);
      if (btZuoDuiQi == null) {
        break missingId;
      }

      // center is taken as a View, so any view type carrying this id in the layout is accepted.
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException after all lookups
      // have succeeded.
      return new LmEditGnDuiQiBinding((LinearLayout) rootView, btHJuZh, btMoveShang, btMoveXia,
          btMoveYou, btMoveZuo, btShangDuiQi, btVJuZh, btXiaDuiQi, btYouDuiQi, btZuoDuiQi, center);
    }
    // id is the one whose lookup returned null, since each break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
