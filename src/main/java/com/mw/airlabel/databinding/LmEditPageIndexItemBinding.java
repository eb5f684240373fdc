/*
 * Binds the lm_edit_page_index_item layout, a LinearLayout root holding an ImageView iamage and a
 * TextView tvPageIndex. inflate creates the view tree and passes it to bind, which resolves both
 * children by id and builds the instance. A missing child stops binding with a
 * NullPointerException carrying that id's resource name.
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

public final class LmEditPageIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iamage;

  @NonNull
  public final TextView tvPageIndex;

  private LmEditPageIndexItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iamage,
      @NonNull TextView tvPageIndex) {
    this.rootView = rootView;
    this.iamage = iamage;
    this.tvPageIndex = tvPageIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmEditPageIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmEditPageIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent shape the layout params while still returning the
    // inflated root that bind needs; addView below does the attaching.
    View root = inflater.inflate(R.layout.lm_edit_page_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmEditPageIndexItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // iamage is looked up before tv_page_index, so when both are absent only iamage is reported.
    missingId: {
      id = R.id.iamage;
      ImageView iamage = ViewBindings.findChildViewById(rootView, id);
      if (iamage == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new LmEditPageIndexItemBinding((LinearLayout) rootView, iamage, tvPageIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
