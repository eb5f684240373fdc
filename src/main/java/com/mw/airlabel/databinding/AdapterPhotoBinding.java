/*
 * Binds the adapter_photo layout, a RelativeLayout root with two image views, to typed fields.
 * inflate creates the tree and passes the root to bind, or callers bind a root they already have.
 * bind requires both images, throws on the first one missing, and reuses the root as moduleParent,
 * so moduleParent and getRoot() are the same view.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class AdapterPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adapterPhotoIv;

  @NonNull
  public final ImageView adapterRemoveIv;

  /**
   * This is the same object as rootView, assigned in bind without an id lookup.
   */
  @NonNull
  public final RelativeLayout moduleParent;

  private AdapterPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterPhotoIv, @NonNull ImageView adapterRemoveIv,
      @NonNull RelativeLayout moduleParent) {
    this.rootView = rootView;
    this.adapterPhotoIv = adapterPhotoIv;
    this.adapterRemoveIv = adapterRemoveIv;
    this.moduleParent = moduleParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adapter_photo_iv;
      // The result type is inferred from this variable, so a view with this id that is not an
      // ImageView fails with a ClassCastException.
      ImageView adapterPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterPhotoIv == null) {
        break missingId;
      }

      id = R.id.adapter_remove_iv;
      ImageView adapterRemoveIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterRemoveIv == null) {
        break missingId;
      }

      // The root is this layout's RelativeLayout; any other root type fails at this cast.
      RelativeLayout moduleParent = (RelativeLayout) rootView;

      return new AdapterPhotoBinding((RelativeLayout) rootView, adapterPhotoIv, adapterRemoveIv,
          moduleParent);
    }
    // id names the first lookup that returned null, e.g. adapter_remove_iv when only the photo
    // view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
