/*
 * Encodes text in each one-dimensional format with OneDimensionalWriter and in QR with
 * QrCodeWriter. It renders each matrix to a bitmap, pads and scales it, and reads it back with
 * zxing to compare the text and the format found. A second test covers text that falls back to
 * Code 128 and text that no format can take.
 */
package com.syrovia.barcode.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code39Reader;
import com.syrovia.symbology.BarcodeFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BarcodeWriterTest {

    /** Each format the writers encode, a text it holds, and the format zxing reads it back as. */
    private static final Object[][] CASES = {
            {BarcodeFormat.CODABAR, "123456", "CODABAR"},
            {BarcodeFormat.CODE_128, "Label-128", "CODE_128"},
            {BarcodeFormat.CODE_39, "LABEL 39", "CODE_39"},
            {BarcodeFormat.ECODE_39, "Label 39", "CODE_39"},
            {BarcodeFormat.CODE_93, "LABEL-93", "CODE_93"},
            {BarcodeFormat.EAN_13, "5901234123457", "EAN_13"},
            {BarcodeFormat.ISBN, "9780306406157", "EAN_13"},
            {BarcodeFormat.EAN_8, "96385074", "EAN_8"},
            {BarcodeFormat.UPC_A, "012345678905", "UPC_A"},
            {BarcodeFormat.UPC_E, "01234565", "UPC_E"},
            {BarcodeFormat.ITF, "12345678901231", "ITF"},
            {BarcodeFormat.ITF_14, "10012345678902", "ITF"},
    };

    /** The bitmap a writer's matrix gives, with a white quiet zone of 10 modules, 3 pixels a module. */
    private static Result decode(EncodeResult result, Reader reader) throws Exception {
        Bitmap bitmap = BarcodeWriter.toBitmap(result.matrix);
        int quiet = 10, scale = 3;
        // For example, a 100 by 1 bitmap becomes (100 + 20) * 3 = 360 by (1 + 20) * 3 = 63 pixels.
        int w = (bitmap.getWidth() + 2 * quiet) * scale, h = (bitmap.getHeight() + 2 * quiet) * scale;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Each output pixel maps back to one bitmap pixel: x = 30 gives 30 / 3 - 10 = 0,
                // the first module, while any x below 30 lands in the quiet zone.
                int bx = x / scale - quiet, by = y / scale - quiet;
                if (bx >= 0 && by >= 0 && bx < bitmap.getWidth() && by < bitmap.getHeight()) {
                    // Pixels outside the bitmap keep the white fill, which forms the quiet zone
                    // around the code.
                    pixels[y * w + x] = bitmap.getPixel(bx, by);
                }
            }
        }
        // HybridBinarizer turns the luminance into black and white before the reader looks for a
        // code.
        return reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
    }

    @Test
    public void eachFormatEncodesTextThatDecodesBack() throws Exception {
        for (Object[] c : CASES) {
            // The writer gets null as its second argument and a 200 by 80 target size.
            EncodeResult result = new OneDimensionalWriter((BarcodeFormat) c[0], null).encode((String) c[1], 200, 80);
            // Full ASCII Code 39 is read back only by a reader told to expect it.
            Reader reader = c[0] == BarcodeFormat.ECODE_39 ? new Code39Reader(false, true) : new MultiFormatReader();
            Result decoded = decode(result, reader);
            assertEquals(c[0] + " text", c[1], decoded.getText());
            // Some formats are read back under another name: ISBN as EAN_13, ITF_14 as ITF and
            // ECODE_39 as CODE_39.
            assertEquals(c[0] + " format", c[2], decoded.getBarcodeFormat().name());
            // The width reported in the result must match the width of the matrix it returns.
            assertEquals(result.matrix.getWidth(), result.width);
        }
        // The text mixes ASCII and Chinese characters, so the QR writer has to carry text beyond
        // ASCII.
        EncodeResult qr = new QrCodeWriter().encode("Label 标签 QR", 200, 200);
        Result decoded = decode(qr, new MultiFormatReader());
        assertEquals("Label 标签 QR", decoded.getText());
        // The zxing enum is written out in full because BarcodeFormat in this file is the
        // project's own.
        assertEquals(com.google.zxing.BarcodeFormat.QR_CODE, decoded.getBarcodeFormat());
    }

    /**
     * Text the chosen format can't hold falls back to Code 128; text Code 128 can't hold either, or a text
     * too long for any QR symbol, gives an empty result.
     */
    @Test
    public void textAFormatCannotHoldFallsBackToCode128OrIsRefused() throws Exception {
        OneDimensionalWriter ean13 = new OneDimensionalWriter(BarcodeFormat.EAN_13, null);
        // EAN-13 holds only digits, so AB-12 comes back as Code 128; a 0 by 0 size still gives a
        // readable code.
        Result decoded = decode(ean13.encode("AB-12", 0, 0), new MultiFormatReader());
        assertEquals("AB-12", decoded.getText());
        assertEquals(com.google.zxing.BarcodeFormat.CODE_128, decoded.getBarcodeFormat());

        // Chinese characters fit neither EAN-13 nor Code 128, so no matrix is made and the width
        // is 0.
        EncodeResult refused = ean13.encode("标签", 0, 0);
        assertNull(refused.matrix);
        assertEquals(0, refused.width);

        char[] tooLong = new char[3000];
        Arrays.fill(tooLong, 'x');
        // 3000 bytes is more than the largest QR symbol holds (2953 bytes in byte mode at the
        // lowest error correction), so the result is empty.
        EncodeResult qr = new QrCodeWriter().encode(new String(tooLong), 0, 0);
        assertNull(qr.matrix);
        assertEquals(0, qr.height);
    }
}
