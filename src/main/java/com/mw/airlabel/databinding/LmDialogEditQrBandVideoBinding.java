/*
 * Binds the root RelativeLayout of layout lm_dialog_edit_qr_band_video and four TextViews inside
 * it to public final fields. inflate builds the tree from the layout and forwards the root to
 * bind. bind also works on a view inflated elsewhere; in either case, a missing child stops it
 * with a NullPointerException that names the child's id. The fields are set once in the private
 * constructor and never change.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmDialogEditQrBandVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lmCanle;

  @NonNull
  public final TextView lmOk;

  @NonNull
  public final TextView tvDialogHintInfo;

  @NonNull
  public final TextView tvDialogTitle;

  private LmDialogEditQrBandVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lmCanle, @NonNull TextView lmOk, @NonNull TextView tvDialogHintInfo,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.lmCanle = lmCanle;
    this.lmOk = lmOk;
    this.tvDialogHintInfo = tvDialogHintInfo;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmDialogEditQrBandVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached root with no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmDialogEditQrBandVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when the caller asks for attaching; the add
    // happens separately below.
    View root = inflater.inflate(R.layout.lm_dialog_edit_qr_band_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmDialogEditQrBandVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in the order lm_canle, lm_ok, tv_dialog_hint_info, tv_dialog_title. A child
    // absent from the layout stops the sequence at that point, so later ids are never checked.
    missingId: {
      id = R.id.lm_canle;
      TextView lmCanle = ViewBindings.findChildViewById(rootView, id);
      if (lmCanle == null) {
        break missingId;
      }

      id = R.id.lm_ok;
      TextView lmOk = ViewBindings.findChildViewById(rootView, id);
      if (lmOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_hint_info;
      TextView tvDialogHintInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHintInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All four children were found at this point; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new LmDialogEditQrBandVideoBinding((RelativeLayout) rootView, lmCanle, lmOk,
          tvDialogHintInfo, tvDialogTitle);
    }
    // The message is the fixed prefix followed by the resource name; for example, it ends in
    // id/lm_ok when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
