/*
 * Binds the isp_layout_titlebar layout: a RelativeLayout root with required children iv_back,
 * iv_forward and text_title, plus a public field for the root itself. Both inflate methods inflate
 * the layout and pass the root to bind. bind finds the children in that order and stops at the
 * first missing one with a NullPointerException that names it. layoutTitlebar and the private
 * rootView end up as the same object.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;

public final class IspLayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  /**
   * The same object that getRoot returns, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout layoutTitlebar;

  @NonNull
  public final TextView textTitle;

  private IspLayoutTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivForward, @NonNull RelativeLayout layoutTitlebar,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.layoutTitlebar = layoutTitlebar;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IspLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IspLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.isp_layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IspLayoutTitlebarBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only below the root and could never return the root itself. A root that is not a
      // RelativeLayout fails here with a ClassCastException, before text_title is looked up. id is
      // left unchanged at this step, which does no harm because the next line overwrites it before
      // any break can use it.
      RelativeLayout layoutTitlebar = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This cast repeats the one made for layoutTitlebar and cannot fail once that cast has
      // passed.
      return new IspLayoutTitlebarBinding((RelativeLayout) rootView, ivBack, ivForward,
          layoutTitlebar, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
