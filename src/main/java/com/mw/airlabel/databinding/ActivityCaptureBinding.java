/*
 * Binds the activity_capture layout to typed, final fields: a RelativeLayout root holding a
 * SurfaceView preview, a ViewfinderView and the surrounding controls. Both inflate methods end in
 * bind, which looks up the eight views in a fixed order and throws a NullPointerException naming
 * the first missing ID, so a constructed instance holds no nulls.
 */
package com.mw.airlabel.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mw.airlabel.R;
import com.mw.airlabel.common.scan.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatImageView flashLightIv;

  @NonNull
  public final LinearLayoutCompat flashLightLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView tvScancodeTip;

  @NonNull
  public final TextView tvScancodeTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Private, so only bind creates instances, and only after all eight lookups succeeded.
   */
  private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull AppCompatImageView flashLightIv,
      @NonNull LinearLayoutCompat flashLightLayout, @NonNull ImageView ivClose,
      @NonNull SurfaceView previewView, @NonNull TextView tvScancodeTip,
      @NonNull TextView tvScancodeTitle, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.flashLightIv = flashLightIv;
    this.flashLightLayout = flashLightLayout;
    this.ivClose = ivClose;
    this.previewView = previewView;
    this.tvScancodeTip = tvScancodeTip;
    this.tvScancodeTitle = tvScancodeTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the bulk-print binding, no field aliases the root, and the root is cast only in the
   * return statement. A root that is not a RelativeLayout therefore throws ClassCastException only
   * after all eight lookups succeed.
   */
  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.flashLightIv;
      AppCompatImageView flashLightIv = ViewBindings.findChildViewById(rootView, id);
      if (flashLightIv == null) {
        break missingId;
      }

      id = R.id.flashLightLayout;
      LinearLayoutCompat flashLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashLightLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // The generic result is cast to SurfaceView at assignment, so a different view type under
      // preview_view throws ClassCastException here.
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_scancode_tip;
      TextView tvScancodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScancodeTip == null) {
        break missingId;
      }

      id = R.id.tv_scancode_title;
      TextView tvScancodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScancodeTitle == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((RelativeLayout) rootView, bottomLayout, flashLightIv,
          flashLightLayout, ivClose, previewView, tvScancodeTip, tvScancodeTitle, viewfinderView);
    }
    // Reached only through a break. For example, if flashLightLayout is absent, id holds
    // R.id.flashLightLayout and the message ends in id/flashLightLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
