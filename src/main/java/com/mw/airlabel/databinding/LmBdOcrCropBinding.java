/*
 * Connects the lm_bd_ocr_crop layout to seven typed descendants of its root RelativeLayout: three
 * ImageView and one each of MaskView, CropView, OCRFrameLayout and FrameOverlayView. Both inflate
 * methods create the view tree and forward the root to bind. bind also accepts a root inflated
 * elsewhere. It looks up each view once in field order, stops with an exception at the first
 * absent view, and otherwise returns a binding whose public fields are all set.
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
import com.mw.airlabel.common.baidu.ocr.ui.camera.MaskView;
import com.mw.airlabel.common.baidu.ocr.ui.camera.OCRFrameLayout;
import com.mw.airlabel.common.baidu.ocr.ui.crop.CropView;
import com.mw.airlabel.common.baidu.ocr.ui.crop.FrameOverlayView;

public final class LmBdOcrCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final MaskView cropMaskView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final OCRFrameLayout cropViewContainer;

  @NonNull
  public final FrameOverlayView overlayView;

  @NonNull
  public final ImageView rotateButton;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private LmBdOcrCropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelButton,
      @NonNull ImageView confirmButton, @NonNull MaskView cropMaskView,
      @NonNull CropView cropView, @NonNull OCRFrameLayout cropViewContainer,
      @NonNull FrameOverlayView overlayView, @NonNull ImageView rotateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.cropMaskView = cropMaskView;
    this.cropView = cropView;
    this.cropViewContainer = cropViewContainer;
    this.overlayView = overlayView;
    this.rotateButton = rotateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmBdOcrCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmBdOcrCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root, which bind needs; a parent, if
    // passed, only supplies layout params.
    View root = inflater.inflate(R.layout.lm_bd_ocr_crop, parent, false);
    // parent must be non-null for this branch, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmBdOcrCropBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so an early break keeps the ID of the view not found. Because
    // checks run in field order, if crop_view and rotate_button are both absent, only crop_view is
    // named.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ImageView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.crop_mask_view;
      MaskView cropMaskView = ViewBindings.findChildViewById(rootView, id);
      if (cropMaskView == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.crop_view_container;
      OCRFrameLayout cropViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cropViewContainer == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      FrameOverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      ImageView rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root class throws ClassCastException here.
      return new LmBdOcrCropBinding((RelativeLayout) rootView, cancelButton, confirmButton,
          cropMaskView, cropView, cropViewContainer, overlayView, rotateButton);
    }
    // Expands the ID left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
