/*
 * Binds the views of the activity_edit_preview_layout resource into a small holder. inflate builds
 * the view tree and hands its root to bind, which looks up the back button and the previewParent
 * container by id and keeps them with the root. Callers use getRoot() as the screen's content and
 * the two public fields to reach its children.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityEditPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editPreviewBackBtn;

  @NonNull
  public final LinearLayout previewParent;

  private ActivityEditPreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editPreviewBackBtn, @NonNull LinearLayout previewParent) {
    this.rootView = rootView;
    this.editPreviewBackBtn = editPreviewBackBtn;
    this.previewParent = previewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout parameters.
    // Attaching happens in the next step, so when attachToParent is true the parent must be
    // non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_edit_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A break out of this block therefore leaves id naming the
    // first view that was not found, and the code below reports that view.
    missingId: {
      id = R.id.edit_preview_back_btn;
      ImageView editPreviewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPreviewBackBtn == null) {
        break missingId;
      }

      id = R.id.previewParent;
      LinearLayout previewParent = ViewBindings.findChildViewById(rootView, id);
      if (previewParent == null) {
        break missingId;
      }

      return new ActivityEditPreviewLayoutBinding((LinearLayout) rootView, editPreviewBackBtn,
          previewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
