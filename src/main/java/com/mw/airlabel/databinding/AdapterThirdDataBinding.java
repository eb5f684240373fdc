/*
 * Binds the adapter_third_data layout, a LinearLayout root with an icon and a name text view, to
 * typed fields. inflate creates the tree and hands its root to bind, or callers bind a root they
 * already have. bind checks the icon and then the name, throws naming the first one missing, and
 * reuses the root as moduleParent, so that field and getRoot() are one view.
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

public final class AdapterThirdDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adapterIconIv;

  @NonNull
  public final TextView adapterNameTv;

  /**
   * This is the same object as rootView, assigned in bind from the root.
   */
  @NonNull
  public final LinearLayout moduleParent;

  private AdapterThirdDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adapterIconIv, @NonNull TextView adapterNameTv,
      @NonNull LinearLayout moduleParent) {
    this.rootView = rootView;
    this.adapterIconIv = adapterIconIv;
    this.adapterNameTv = adapterNameTv;
    this.moduleParent = moduleParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThirdDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThirdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_third_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThirdDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adapter_icon_iv;
      // The result type follows this variable, so a view with this id of another type fails with a
      // ClassCastException rather than a null.
      ImageView adapterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (adapterIconIv == null) {
        break missingId;
      }

      id = R.id.adapter_name_tv;
      TextView adapterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterNameTv == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a LinearLayout fails at this cast.
      LinearLayout moduleParent = (LinearLayout) rootView;

      return new AdapterThirdDataBinding((LinearLayout) rootView, adapterIconIv, adapterNameTv,
          moduleParent);
    }
    // id holds the first lookup that returned null, e.g. adapter_icon_iv when the icon view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
