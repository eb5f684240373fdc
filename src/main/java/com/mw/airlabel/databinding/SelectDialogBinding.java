/*
 * Binds the select_dialog layout: a LinearLayout root holding two RelativeLayout containers and
 * four TextViews. inflate creates the tree and passes its root to bind. bind resolves the six
 * children in field order and only then builds the holder. The first id that resolves to nothing
 * ends the search and is reported in a NullPointerException.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

/**
 * Bindings class for {@link R.layout select_dialog}.
 */
@SuppressWarnings("unchecked")
public final class SelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlOk;

  @NonNull
  public final TextView selectDialogContentTv;

  @NonNull
  public final TextView selectDialogMsgTv;

  @NonNull
  public final TextView selectDialogNegativeBtn;

  @NonNull
  public final TextView selectDialogPositiveBtn;

  /**
   * Private, so an instance exists only after all six lookups in bind returned views.
   */
  private SelectDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlOk, @NonNull TextView selectDialogContentTv,
      @NonNull TextView selectDialogMsgTv, @NonNull TextView selectDialogNegativeBtn,
      @NonNull TextView selectDialogPositiveBtn) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlOk = rlOk;
    this.selectDialogContentTv = selectDialogContentTv;
    this.selectDialogMsgTv = selectDialogMsgTv;
    this.selectDialogNegativeBtn = selectDialogNegativeBtn;
    this.selectDialogPositiveBtn = selectDialogPositiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag leave the root detached with no parent layout params, so the
    // caller adds getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false so the inflater returns the layout root. With true it would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the failed lookup. For example, a missing
    // rl_ok leaves id equal to R.id.rl_ok and skips the four later lookups.
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_ok;
      RelativeLayout rlOk = ViewBindings.findChildViewById(rootView, id);
      if (rlOk == null) {
        break missingId;
      }

      id = R.id.select_dialog_content_tv;
      TextView selectDialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDialogContentTv == null) {
        break missingId;
      }

      id = R.id.select_dialog_msg_tv;
      TextView selectDialogMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDialogMsgTv == null) {
        break missingId;
      }

      id = R.id.select_dialog_negative_btn;
      TextView selectDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.select_dialog_positive_btn;
      TextView selectDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectDialogPositiveBtn == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException at this cast.
      return new SelectDialogBinding((LinearLayout) rootView, rlCancel, rlOk, selectDialogContentTv,
          selectDialogMsgTv, selectDialogNegativeBtn, selectDialogPositiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
