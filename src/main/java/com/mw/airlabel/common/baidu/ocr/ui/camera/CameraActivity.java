/*
 * Runs a three-step picture flow for text reading: a live back-camera preview, a crop step and a
 * confirm step. showStep switches between them so exactly one include shows at a time. The shutter
 * or the album result hands a bitmap to showCrop, which stores it in picture. The confirm button
 * cuts the inner frame into cropped, and savePicture writes cropped as a JPEG. The camera is
 * opened when the preview surface appears and released when it goes, and every use checks it for
 * null.
 */
package com.mw.airlabel.common.baidu.ocr.ui.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.mw.airlabel.R;
import com.mw.airlabel.base.ViewBindingActivity;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.databinding.BdOcrActivityCameraBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The OCR camera: take a picture (or choose one from the album), crop it to the frame, confirm,
 * and the JPEG is written to the "outputFilePath" extra and RESULT_OK returned, as the editor
 * (request 40) expects. Three steps, one include each: take_picture, crop, confirm_result.
 *
 * The picture comes from the back camera (android.hardware.Camera, its preview in a SurfaceView
 * inside the CameraView) when the device has one; without a camera (as under Robolectric) only
 * the album gives pictures, and showCrop takes one from any source.
 */
public class CameraActivity extends ViewBindingActivity<BdOcrActivityCameraBinding> implements SurfaceHolder.Callback {

    /**
     * The request code that onActivityResult matches to recognise the album's answer.
     */
    private static final int REQUEST_ALBUM = 100;
    /** The crop frame's inset on each side, as a part of the picture (FrameOverlayView's tenth). */
    private static final float FRAME_INSET = 0.1f;

    /**
     * Null until surfaceCreated opens a camera, and null again after a release or a failed open.
     * takePicture and switchLight both check it first.
     */
    private Camera camera;
    /**
     * Flips even when there is no camera, so the button's selected state still changes.
     */
    private boolean lightOn;
    /**
     * The bitmap in the crop step. Only showCrop sets it, and both rotate and confirm read it, so
     * neither may run before a picture arrives.
     */
    private Bitmap picture;
    private Bitmap cropped;

    @Override
    public BdOcrActivityCameraBinding getViewBind() {
        return BdOcrActivityCameraBinding.inflate(getLayoutInflater());
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // The preview surface is created here and its callback registered, so the camera opens
        // only once the surface exists.
        SurfaceView preview = new SurfaceView(this);
        getBinding().takePictureContainer.cameraView.addView(preview);
        preview.getHolder().addCallback(this);
        showStep(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        getBinding().takePictureContainer.backBtn.setOnClickListener(v -> finish());
        getBinding().takePictureContainer.takePhotoButton.setOnClickListener(v -> takePicture());
        getBinding().takePictureContainer.lightButton.setOnClickListener(v -> switchLight());
        getBinding().takePictureContainer.albumButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        });
        getBinding().cropContainer.rotateButton.setOnClickListener(v -> {
            Matrix matrix = new Matrix();
            // Each press turns the current picture a further 90 degrees and stores the result, so
            // four presses return to the start.
            matrix.postRotate(90);
            showCrop(Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true));
        });
        getBinding().cropContainer.cancelButton.setOnClickListener(v -> showStep(0));
        getBinding().cropContainer.confirmButton.setOnClickListener(v -> {
            // For a 1000 x 800 picture, left is 100 and top is 80, giving an 800 x 640 cut that
            // matches the overlay's inset frame. Math.max keeps each size at least 1, as
            // createBitmap needs.
            int left = Math.round(picture.getWidth() * FRAME_INSET);
            int top = Math.round(picture.getHeight() * FRAME_INSET);
            cropped = Bitmap.createBitmap(picture, left, top,
                    Math.max(1, picture.getWidth() - 2 * left), Math.max(1, picture.getHeight() - 2 * top));
            getBinding().confirmResultContainer.displayImageView.setImageBitmap(cropped);
            showStep(2);
        });
        getBinding().confirmResultContainer.cancelButton.setOnClickListener(v -> showStep(0));
        getBinding().confirmResultContainer.confirmButton.setOnClickListener(v -> savePicture());
    }

    /** 0 take a picture, 1 crop it, 2 confirm it. */
    private void showStep(int step) {
        getBinding().takePictureContainer.getRoot().setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        getBinding().cropContainer.getRoot().setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        getBinding().confirmResultContainer.getRoot().setVisibility(step == 2 ? View.VISIBLE : View.GONE);
    }

    /** Shows a picture for cropping. */
    public void showCrop(Bitmap bitmap) {
        picture = bitmap;
        getBinding().cropContainer.cropView.setImageBitmap(bitmap);
        showStep(1);
    }

    private void savePicture() {
        String path = getIntent().getStringExtra("outputFilePath");
        // A missing outputFilePath extra makes the stream constructor throw a
        // NullPointerException. The RuntimeException branch turns it into a toast and leaves the
        // screen open.
        try (FileOutputStream out = new FileOutputStream(path)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            WidgetUtil.showToast(e.getMessage(), getSelf());
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        finish();
    }

    private void takePicture() {
        if (camera == null) {
            WidgetUtil.showToast(R.string.no_camera, getSelf());
            return;
        }
        // Only the JPEG callback is given. The bytes are decoded and turned 90 degrees to match
        // the display orientation set in surfaceCreated.
        camera.takePicture(null, null, (data, cam) -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            showCrop(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            // The preview stops after a picture is taken, so it is restarted for the next shot.
            cam.startPreview();
        });
    }

    private void switchLight() {
        lightOn = !lightOn;
        getBinding().takePictureContainer.lightButton.setSelected(lightOn);
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // The torch mode is set only when the camera lists it; otherwise lightOn changes with
            // no effect on the flash.
            if (parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    showCrop(bitmap);
                    return;
                }
            } catch (IOException | RuntimeException e) {
                // reported below
            }
            // Reached when the stream fails or the decode gives null, since only a decoded bitmap
            // returns early.
            WidgetUtil.showToast(R.string.picture_is_null, getSelf());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            // Camera.open takes the first back-facing camera. Any failure here, including a null
            // result, falls to releaseCamera and leaves camera null.
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the surface goes away; surfaceCreated opens it again when
        // the surface returns.
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field makes a second release do nothing and makes takePicture report
            // that there is no camera.
            camera = null;
        }
    }
}
