/*
 * Gives typed access to the views of the edit_handle_translate_item layout, a LinearLayout root
 * holding five ImageButtons named top, bottom, left, right and exit. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so each instance it returns holds
 * all five buttons. An instance keeps no other state, and its fields cannot be reassigned after
 * construction.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class EditHandleTranslateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton editTranslateBottom;

  @NonNull
  public final ImageButton editTranslateExit;

  @NonNull
  public final ImageButton editTranslateLeft;

  @NonNull
  public final ImageButton editTranslateRight;

  @NonNull
  public final ImageButton editTranslateTop;

  private EditHandleTranslateItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton editTranslateBottom, @NonNull ImageButton editTranslateExit,
      @NonNull ImageButton editTranslateLeft, @NonNull ImageButton editTranslateRight,
      @NonNull ImageButton editTranslateTop) {
    this.rootView = rootView;
    this.editTranslateBottom = editTranslateBottom;
    this.editTranslateExit = editTranslateExit;
    this.editTranslateLeft = editTranslateLeft;
    this.editTranslateRight = editTranslateRight;
    this.editTranslateTop = editTranslateTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHandleTranslateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in XML are not applied, so the caller
    // sets them or attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHandleTranslateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is asked for; a given parent
    // still supplies the layout params for the root, and the view is added by hand below.
    View root = inflater.inflate(R.layout.edit_handle_translate_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHandleTranslateItemBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so with both the bottom and top
    // buttons absent the message names edit_translate_bottom.
    missingId: {
      id = R.id.edit_translate_bottom;
      ImageButton editTranslateBottom = ViewBindings.findChildViewById(rootView, id);
      if (editTranslateBottom == null) {
        break missingId;
      }

      id = R.id.edit_translate_exit;
      ImageButton editTranslateExit = ViewBindings.findChildViewById(rootView, id);
      if (editTranslateExit == null) {
        break missingId;
      }

      id = R.id.edit_translate_left;
      ImageButton editTranslateLeft = ViewBindings.findChildViewById(rootView, id);
      if (editTranslateLeft == null) {
        break missingId;
      }

      id = R.id.edit_translate_right;
      ImageButton editTranslateRight = ViewBindings.findChildViewById(rootView, id);
      if (editTranslateRight == null) {
        break missingId;
      }

      id = R.id.edit_translate_top;
      ImageButton editTranslateTop = ViewBindings.findChildViewById(rootView, id);
      if (editTranslateTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, which is checked
      // only after all five buttons have been found.
      return new EditHandleTranslateItemBinding((LinearLayout) rootView, editTranslateBottom,
          editTranslateExit, editTranslateLeft, editTranslateRight, editTranslateTop);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
