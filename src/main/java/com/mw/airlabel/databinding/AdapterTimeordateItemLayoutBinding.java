/*
 * Wraps the adapter_timeordate_item_layout layout, whose whole content is a single TextView root.
 * The binding therefore has no child fields, and bind only checks and casts that root.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mw.airlabel.R;

public final class AdapterTimeordateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterTimeordateItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimeordateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTimeordateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_timeordate_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimeordateItemLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root passed in still reaches
    // here and throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails at this cast.
    return new AdapterTimeordateItemLayoutBinding((TextView) rootView);
  }
}
