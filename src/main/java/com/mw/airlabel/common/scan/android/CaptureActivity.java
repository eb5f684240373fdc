package com.mw.airlabel.common.scan.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.mw.airlabel.R;
import com.mw.airlabel.base.ViewBindingActivity;
import com.mw.airlabel.common.utils.WidgetUtil;
import com.mw.airlabel.databinding.ActivityCaptureBinding;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Scans a barcode or QR code with the camera and returns RESULT_OK with the text as "codedContent".
 * With an "lmScanCodeType" extra (the home page, goods and scan-result screens look up products)
 * only product barcodes are read; without it (the editor) QR and other 2D codes too.
 *
 * Frames come from the back camera's preview (android.hardware.Camera) when the device has one,
 * and are decoded with zxing; decodeFrame takes a picture frame from any other source. Where there
 * is no camera (as under Robolectric) the screen shows its frame and waits for frames.
 */
public class CaptureActivity extends ViewBindingActivity<ActivityCaptureBinding>
        implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One-dimensional formats only. initView adds the 2D ones when the extra is absent.
     */
    private static final EnumSet<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.ITF);

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private boolean flashOn;
    private boolean done;

    @Override
    public ActivityCaptureBinding getViewBind() {
        return ActivityCaptureBinding.inflate(getLayoutInflater());
    }

    @Override
    public int layoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Only the presence of the extra counts, never its value.
        boolean productOnly = getIntent().hasExtra("lmScanCodeType");
        getBinding().tvScancodeTitle.setText(R.string.scan_title);
        getBinding().tvScancodeTip.setText(productOnly ? R.string.scan_tip_barcode : R.string.scan_tip_any);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The set is copied so that addAll never changes the shared static set.
        EnumSet<BarcodeFormat> formats = EnumSet.copyOf(PRODUCT_FORMATS);
        if (!productOnly) {
            formats.addAll(Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.PDF_417, BarcodeFormat.AZTEC));
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // Makes each frame slower to decode in exchange for reading more codes.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        getBinding().ivClose.setOnClickListener(v -> finish());
        getBinding().flashLightLayout.setOnClickListener(v -> switchFlashLight());
        getBinding().previewView.getHolder().addCallback(this);
    }

    /** Decodes one picture frame; a code found ends the screen with it. Returns the text or null. */
    public String decodeFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // Four bytes per pixel, so a 1080×1920 frame takes about 8 MB.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private String decode(LuminanceSource source) {
        // After the first result every later frame is ignored, so handleDecode and finish run only
        // once.
        if (done) {
            return null;
        }
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            handleDecode(result.getText());
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Runs on success and on failure, so no state from one frame carries into the next.
            reader.reset();
        }
    }

    private void handleDecode(String text) {
        done = true;
        Intent data = new Intent();
        data.putExtra("codedContent", text);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The torch of the open camera; without a camera only the button's state changes. */
    private void switchFlashLight() {
        flashOn = !flashOn;
        getBinding().flashLightIv.setSelected(flashOn);
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFlashModes() != null
                    && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Returns with camera still null. The flash button then only toggles its own state.
        if (Camera.getNumberOfCameras() == 0) {
            WidgetUtil.showToast(R.string.no_camera, getSelf());
            return;
        }
        try {
            // Camera.open() returns null when there is no back-facing camera. The next line then
            // throws, and the catch below handles it.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Turns the landscape sensor image upright for a portrait screen. onPreviewFrame
            // rotates the data to match.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Asks for a single frame. onPreviewFrame asks for the next one only after decoding
            // fails, so frames never pile up. Callbacks arrive on the main thread, which opened
            // the camera.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Frees a camera that opened but failed to start, so no other app is locked out of it.
            releaseCamera();
            WidgetUtil.showToast(R.string.no_camera, getSelf());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /** One preview frame (NV21: its luminance plane first); the next is asked for until a code is read. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Only the luminance plane, width×height bytes, is kept. zxing reads only luminance, so
        // the chroma bytes after it are dropped.
        byte[] rotated = new byte[size.width * size.height];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Rotates 90° clockwise: (x, y) moves to row x, column height-1-y. For a 640×480
                // frame, pixel (0, 0) lands at index 479, and the result is 480 wide and 640 tall.
                rotated[x * size.height + size.height - 1 - y] = data[y * size.width + x];
            }
        }
        // The preview is shown turned 90 degrees: the frame is tried turned the same way (a code
        // held level on screen), then as the sensor gives it (a code held sideways).
        if (decode(new PlanarYUVLuminanceSource(rotated, size.height, size.width, 0, 0,
                size.height, size.width, false)) == null
                && decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height, false)) == null && this.camera != null) {
            // The parameter shadows the field. Checking the field stops a camera released by
            // surfaceDestroyed from being asked for another frame.
            camera.setOneShotPreviewCallback(this);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clears any pending callback before the preview stops and the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases only when finishing. Otherwise surfaceDestroyed releases the camera when the
        // surface goes away.
        if (isFinishing()) {
            releaseCamera();
        }
    }
}
