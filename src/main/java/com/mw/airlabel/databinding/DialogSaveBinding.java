/*
 * Binds the dialog_save layout: a RelativeLayout root holding a RelativeLayout title row and seven
 * TextViews, among them separate save, save-as, save-server, cancel-save, cancel and ok views.
 * inflate inflates the layout and defers to bind. bind resolves the eight children in a fixed
 * order and builds the binding only when every one exists. Otherwise it throws with the resource
 * name of the first missing id.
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

public final class DialogSaveBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RelativeLayout rlTitle;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvCancelSave;

@NonNull
public final TextView tvOk;

@NonNull
public final TextView tvSave;

@NonNull
public final TextView tvSaveAs;

@NonNull
public final TextView tvSaveServer;

@NonNull
public final TextView tvTitle;

/**
 * Private so that instances come only from bind, which has already checked each argument against
 * null.
 */
private DialogSaveBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTitle,
    @NonNull TextView tvCancel, @NonNull TextView tvCancelSave, @NonNull TextView tvOk,
    @NonNull TextView tvSave, @NonNull TextView tvSaveAs, @NonNull TextView tvSaveServer,
    @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.rlTitle = rlTitle;
  this.tvCancel = tvCancel;
  this.tvCancelSave = tvCancelSave;
  this.tvOk = tvOk;
  this.tvSave = tvSave;
  this.tvSaveAs = tvSaveAs;
  this.tvSaveServer = tvSaveServer;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
  // Same as the three-argument overload with no parent and no attaching.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_save, parent, false);
  // When this flag is true, parent must be non-null, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogSaveBinding bind(@NonNull View rootView) {
  // A missing child view breaks out with its id, which names it in the error below.
  int id;
  // Only the first missing view is reported. If rl_title and tv_cancel exist but tv_cancel_save
  // does not, the error names tv_cancel_save, and tv_ok through tv_title are never searched.
  missingId: {
    id = R.id.rl_title;
    RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
    if (rlTitle == null) {
      break missingId;
    }

    id = R.id.tv_cancel;
    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tv_cancel_save;
    TextView tvCancelSave = ViewBindings.findChildViewById(rootView, id);
    if (tvCancelSave == null) {
      break missingId;
    }

    id = R.id.tv_ok;
    TextView tvOk = ViewBindings.findChildViewById(rootView, id);
    if (tvOk == null) {
      break missingId;
    }

    id = R.id.tv_save;
    TextView tvSave = ViewBindings.findChildViewById(rootView, id);
    if (tvSave == null) {
      break missingId;
    }

    id = R.id.tv_save_as;
    TextView tvSaveAs = ViewBindings.findChildViewById(rootView, id);
    if (tvSaveAs == null) {
      break missingId;
    }

    id = R.id.tv_save_server;
    TextView tvSaveServer = ViewBindings.findChildViewById(rootView, id);
    if (tvSaveServer == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // Arguments follow the constructor's order; many are TextViews, so swapping two would still
    // compile but bind the wrong views.
    return new DialogSaveBinding((RelativeLayout) rootView, rlTitle, tvCancel, tvCancelSave, tvOk,
        tvSave, tvSaveAs, tvSaveServer, tvTitle);
  }
  // getResourceName turns the numeric id into its resource name, so the message identifies the
  // view by name instead of by integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
