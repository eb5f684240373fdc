/*
 * Wraps the edit_handle_sort_item layout: four Buttons, editSortHor, editSortLeft, editSortRight
 * and editSortVer, under a LinearLayout root. inflate creates the tree and bind finds the four
 * Buttons by id in that order. bind returns a binding only when all four are present and throws on
 * the first that is not.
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

public final class EditHandleSortItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editSortHor;

  @NonNull
  public final Button editSortLeft;

  @NonNull
  public final Button editSortRight;

  @NonNull
  public final Button editSortVer;

  private EditHandleSortItemBinding(@NonNull LinearLayout rootView, @NonNull Button editSortHor,
      @NonNull Button editSortLeft, @NonNull Button editSortRight, @NonNull Button editSortVer) {
    this.rootView = rootView;
    this.editSortHor = editSortHor;
    this.editSortLeft = editSortLeft;
    this.editSortRight = editSortRight;
    this.editSortVer = editSortVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHandleSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHandleSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation only; adding to it happens below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_handle_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHandleSortItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is edit_sort_hor, edit_sort_left, edit_sort_right, edit_sort_ver. If edit_sort_left is
    // absent, id equals R.id.edit_sort_left at the break and the remaining two lookups never run.
    missingId: {
      id = R.id.edit_sort_hor;
      Button editSortHor = ViewBindings.findChildViewById(rootView, id);
      if (editSortHor == null) {
        break missingId;
      }

      id = R.id.edit_sort_left;
      Button editSortLeft = ViewBindings.findChildViewById(rootView, id);
      if (editSortLeft == null) {
        break missingId;
      }

      id = R.id.edit_sort_right;
      Button editSortRight = ViewBindings.findChildViewById(rootView, id);
      if (editSortRight == null) {
        break missingId;
      }

      id = R.id.edit_sort_ver;
      Button editSortVer = ViewBindings.findChildViewById(rootView, id);
      if (editSortVer == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new EditHandleSortItemBinding((LinearLayout) rootView, editSortHor, editSortLeft,
          editSortRight, editSortVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing Button is reported as NullPointerException with its resource name, so callers
    // never see a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
