/*
 * Binds the root RelativeLayout of layout lm_bd_ocr_take_picture and five required children (four
 * ImageViews and a CameraView) into final fields, so callers reach them without doing their own
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * each child by id and throws a NullPointerException naming the first id it cannot find. The
 * constructor is private, so bind is the only way to get an instance, and every field is non-null
 * once one exists.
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
import com.mw.airlabel.common.baidu.ocr.ui.camera.CameraView;

public final class LmBdOcrTakePictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView lightButton;

  @NonNull
  public final ImageView takePhotoButton;

  private LmBdOcrTakePictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumButton, @NonNull ImageView backBtn, @NonNull CameraView cameraView,
      @NonNull ImageView lightButton, @NonNull ImageView takePhotoButton) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.backBtn = backBtn;
    this.cameraView = cameraView;
    this.lightButton = lightButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmBdOcrTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its layout_ attributes, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmBdOcrTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only builds the root's LayoutParams. Attaching happens in the next step, so
    // passing attachToParent as true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.lm_bd_ocr_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already inside parent when bind runs, so if bind throws, the view stays
    // attached.
    return bind(root);
  }

  @NonNull
  public static LmBdOcrTakePictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is updated before every lookup, so after a break it holds the id that was not found. For
    // example, if back_btn and light_button are both absent, the message names back_btn because
    // its lookup runs first.
    missingId: {
      id = R.id.album_button;
      ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.light_button;
      ImageView lightButton = ViewBindings.findChildViewById(rootView, id);
      if (lightButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout throws ClassCastException here, after all five
      // lookups have succeeded.
      return new LmBdOcrTakePictureBinding((RelativeLayout) rootView, albumButton, backBtn,
          cameraView, lightButton, takePhotoButton);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
