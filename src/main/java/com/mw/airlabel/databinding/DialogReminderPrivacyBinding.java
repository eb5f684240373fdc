/*
 * Wraps the dialog_reminder_privacy layout as typed, final references: a RelativeLayout root, a
 * LinearLayout and four TextViews. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every child by id and constructs the object only when all five exist, so no
 * field is null once an instance is returned.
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

public final class DialogReminderPrivacyBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final LinearLayout llBottom;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvContent;

@NonNull
public final TextView tvOk;

@NonNull
public final TextView tvTitle;

private DialogReminderPrivacyBinding(@NonNull RelativeLayout rootView,
    @NonNull LinearLayout llBottom, @NonNull TextView tvCancel, @NonNull TextView tvContent,
    @NonNull TextView tvOk, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.llBottom = llBottom;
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
public static DialogReminderPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent means the inflater has no container to take layout params from, and the returned
  // root is left unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static DialogReminderPrivacyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // False is always passed here, so parent only supplies layout params; attaching happens through
  // the explicit addView below.
  View root = inflater.inflate(R.layout.dialog_reminder_privacy, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogReminderPrivacyBinding bind(@NonNull View rootView) {
  // A missing child view breaks out with its id, which names it in the error below.
  int id;
  // Lookups run in a fixed order and stop at the first absent view. If ll_bottom is found but
  // tv_cancel is not, id still holds R.id.tv_cancel, the remaining three ids are never searched,
  // and the error names tv_cancel.
  missingId: {
    id = R.id.ll_bottom;
    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
    if (llBottom == null) {
      break missingId;
    }

    id = R.id.tv_cancel;
    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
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

    // The cast requires the bound root to be a RelativeLayout; any other root type fails here with
    // a ClassCastException.
    return new DialogReminderPrivacyBinding((RelativeLayout) rootView, llBottom, tvCancel,
        tvContent, tvOk, tvTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
