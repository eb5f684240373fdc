/*
 * Binds the two text views of the activity_edit_picture_pop layout to fields. Both inflate
 * overloads end in bind, which finds pic_cancel and then pic_photo below a LinearLayout root and
 * builds the instance only if both exist; otherwise it throws a NullPointerException that names
 * the missing id.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class ActivityEditPicturePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView picCancel;

  @NonNull
  public final TextView picPhoto;

  private ActivityEditPicturePopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView picCancel, @NonNull TextView picPhoto) {
    this.rootView = rootView;
    this.picCancel = picCancel;
    this.picPhoto = picPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicturePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicturePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root, not parent; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_picture_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicturePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.pic_cancel;
      TextView picCancel = ViewBindings.findChildViewById(rootView, id);
      if (picCancel == null) {
        break missingId;
      }

      // Checked after pic_cancel, so when both views are absent the message names pic_cancel.
      id = R.id.pic_photo;
      TextView picPhoto = ViewBindings.findChildViewById(rootView, id);
      if (picPhoto == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityEditPicturePopBinding((LinearLayout) rootView, picCancel, picPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
