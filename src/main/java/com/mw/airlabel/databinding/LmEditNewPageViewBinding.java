/*
 * Gives typed access to the lm_edit_new_page_view layout: a root LinearLayout with a required
 * ImageView, editBackImage, and a required GridView, gridItem. inflate builds the tree and calls
 * bind, which resolves both by id and either returns the binding or throws NullPointerException
 * naming the first absent id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class LmEditNewPageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editBackImage;

  @NonNull
  public final GridView gridItem;

  /**
   * Private, so bind's null checks stand between every binding and its fields.
   */
  private LmEditNewPageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editBackImage, @NonNull GridView gridItem) {
    this.rootView = rootView;
    this.editBackImage = editBackImage;
    this.gridItem = gridItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditNewPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditNewPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. The inflater is told false so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.lm_edit_new_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditNewPageViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.edit_back_image;
      ImageView editBackImage = ViewBindings.findChildViewById(rootView, id);
      if (editBackImage == null) {
        break missingId;
      }

      id = R.id.grid_item;
      GridView gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new LmEditNewPageViewBinding((LinearLayout) rootView, editBackImage, gridItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
