/*
 * Binds the dialog_toast layout, whose LinearLayout root holds an ImageView and a TextView.
 * inflate builds the tree and bind checks the two children by id before building the instance.
 * aclRecordContent is the root itself, cast rather than looked up, so it and getRoot() return the
 * same LinearLayout.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aclRecordContent;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvToast;

  private DialogToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aclRecordContent, @NonNull ImageView ivTitle,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.aclRecordContent = aclRecordContent;
    this.ivTitle = ivTitle;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; whether to attach is
    // decided by the check that follows.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // aclRecordContent takes no id lookup, so it cannot trigger the missing-view exception. A
      // root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout aclRecordContent = (LinearLayout) rootView;

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      return new DialogToastBinding((LinearLayout) rootView, aclRecordContent, ivTitle, tvToast);
    }
    // id holds iv_title or tv_toast, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
