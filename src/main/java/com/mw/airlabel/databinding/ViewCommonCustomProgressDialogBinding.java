/*
 * Binds the views of the view_common_custom_progress_dialog layout to final fields: an icon
 * ImageView and a TextView under a LinearLayout root. Both inflate overloads end in bind, so the
 * ID lookups and the missing-view check live in one place. Callers reach the root through getRoot.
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

public final class ViewCommonCustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonCustomProgressDialogIdIcon;

  @NonNull
  public final TextView commonCustomProgressDialogIdText;

  private ViewCommonCustomProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonCustomProgressDialogIdIcon,
      @NonNull TextView commonCustomProgressDialogIdText) {
    this.rootView = rootView;
    this.commonCustomProgressDialogIdIcon = commonCustomProgressDialogIdIcon;
    this.commonCustomProgressDialogIdText = commonCustomProgressDialogIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonCustomProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first view that was
    // not found. If the icon is missing, id holds the icon's ID, the message below gives that
    // resource name, and the text view is never searched.
    missingId: {
      id = R.id.common_custom_progress_dialog_id_icon;
      ImageView commonCustomProgressDialogIdIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonCustomProgressDialogIdIcon == null) {
        break missingId;
      }

      id = R.id.common_custom_progress_dialog_id_text;
      TextView commonCustomProgressDialogIdText = ViewBindings.findChildViewById(rootView, id);
      if (commonCustomProgressDialogIdText == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is a LinearLayout; a root of another type
      // throws ClassCastException here.
      return new ViewCommonCustomProgressDialogBinding((LinearLayout) rootView,
          commonCustomProgressDialogIdIcon, commonCustomProgressDialogIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
