/*
 * Binds logo_shjy_gradview_item, whose whole layout is one ImageView. The root has no children, so
 * bind does no id lookups. It checks the argument for null and uses the same ImageView for both
 * rootView and logoShjyGradviewItem.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mw.airlabel.R;

public final class LogoShjyGradviewItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final ImageView logoShjyGradviewItem;

  private LogoShjyGradviewItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView logoShjyGradviewItem) {
    this.rootView = rootView;
    this.logoShjyGradviewItem = logoShjyGradviewItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoShjyGradviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoShjyGradviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logo_shjy_gradview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoShjyGradviewItemBinding bind(@NonNull View rootView) {
    // The casts below accept null, so without this check a binding holding null views would be
    // built; instead a null argument throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View that is not an ImageView makes this cast throw ClassCastException.
    return new LogoShjyGradviewItemBinding((ImageView) rootView, (ImageView) rootView);
  }
}
