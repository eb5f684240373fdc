/*
 * Gives typed access to the dialog_save_as layout: a RelativeLayout root, an EditText held in
 * tvContent and three TextViews. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up all four children and either returns a binding with every field set or
 * throws naming the missing id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class DialogSaveAsBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView tvCancel;

/**
 * Typed as EditText even though its prefix matches the TextView fields, so callers get an editable
 * view here.
 */
@NonNull
public final EditText tvContent;

@NonNull
public final TextView tvOk;

@NonNull
public final TextView tvTitle;

private DialogSaveAsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
    @NonNull EditText tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.tvCancel = tvCancel;
  this.tvContent = tvContent;
  this.tvOk = tvOk;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogSaveAsBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with no parent and no attaching, leaving placement of the root to the caller.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogSaveAsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater gets the parent only for layout params; the addView below does any attaching.
  View root = inflater.inflate(R.layout.dialog_save_as, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogSaveAsBinding bind(@NonNull View rootView) {
  // A missing child view breaks out with its id, which names it in the error below.
  int id;
  // The block exits on the first null lookup with the failing id still in id. For example, a
  // missing tv_ok makes the error name tv_ok, and tv_title is never searched.
  missingId: {
    id = R.id.tv_cancel;
    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tv_content;
    EditText tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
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

    // Reached only when all four lookups succeeded; the root itself must be a RelativeLayout or
    // this cast throws.
    return new DialogSaveAsBinding((RelativeLayout) rootView, tvCancel, tvContent, tvOk, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
