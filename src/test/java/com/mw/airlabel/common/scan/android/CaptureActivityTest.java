/*
 * Robolectric tests for CaptureActivity's decoding step, with no camera involved. frame draws a
 * ZXing BitMatrix into a Bitmap. Each test passes that Bitmap straight to decodeFrame, then checks
 * the returned text and the result the activity set before finishing. The first test uses the
 * default mode and also toggles the flash. The second launches with lmScanCodeType, so a QR frame
 * gives null while an EAN-13 frame with the same digits is read.
 */
package com.mw.airlabel.common.scan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mw.airlabel.main.view.activity.JobRun.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.mw.airlabel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes createBitmap and setPixel keep real pixel data, which decodeFrame
 * needs in order to find a code in the frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /** A camera frame showing the code (the home scan test shows one to the screen too). */
    public static Bitmap frame(String text, BarcodeFormat format) throws Exception {
        // The bitmap below takes the matrix's own width and height rather than the requested 300,
        // so the pixel loop covers every module the writer produced, quiet zone included.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set bits become black modules and clear bits white, which gives the two-tone
                // image a scanner reads.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** The editor asks for any code: the flash light switches on, a QR frame ends the screen with its text as codedContent. */
    @Test
    public void aFrameWithACodeIsReturnedAsCodedContent() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The flash toggle is tapped before any frame is decoded, and its icon's selected state
        // shows that it switched on.
        tap(activity.findViewById(R.id.flashLightLayout));
        assertTrue(activity.findViewById(R.id.flashLightIv).isSelected());

        // decodeFrame returns the decoded text directly and also sets the activity's result, which
        // the next three assertions check.
        assertEquals("https://example.com/label/42", activity.decodeFrame(frame("https://example.com/label/42", BarcodeFormat.QR_CODE)));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://example.com/label/42", shadowOf(activity).getResultIntent().getStringExtra("codedContent"));
    }

    /** With lmScanCodeType (a product look-up) only barcodes are read: a QR code is passed over. */
    @Test
    public void aProductScanReadsBarcodesOnly() throws Exception {
        // The extra is put on the launching intent, so it is already there when setup() runs the
        // activity's lifecycle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("lmScanCodeType", 0);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();

        // A QR frame gives null in this mode, while the EAN-13 frame of the same digits below is
        // read and returned as codedContent.
        assertNull(activity.decodeFrame(frame("6901234567892", BarcodeFormat.QR_CODE)));
        assertEquals("6901234567892", activity.decodeFrame(frame("6901234567892", BarcodeFormat.EAN_13)));
        assertEquals("6901234567892", shadowOf(activity).getResultIntent().getStringExtra("codedContent"));
    }
}
