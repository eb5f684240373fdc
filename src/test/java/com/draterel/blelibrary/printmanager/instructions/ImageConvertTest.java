package com.draterel.blelibrary.printmanager.instructions;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageConvertTest {

    /**
     * A 2 x 48 label: each band of 24 rows becomes one ESC * command (1B 2A, mode 21, width low/high),
     * then per column three bytes of eight rows each, the top row in the high bit, black = 1.
     */
    @Test
    public void labelBitmapBecomesBandCommands() {
        Bitmap bitmap = Bitmap.createBitmap(2, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(0, 9, Color.BLACK);
        bitmap.setPixel(1, 23, Color.BLACK);
        bitmap.setPixel(1, 24, Color.BLACK);
        bitmap.setPixel(0, 47, Color.BLACK);

        byte[] bytes = new ImageConvert().printPicture(bitmap, 0, 1);

        assertArrayEquals(new byte[]{
                0x1B, 0x2A, 0x21, 0x02, 0x00, (byte) 0x80, 0x40, 0x00, 0x00, 0x00, 0x01,
                0x1B, 0x2A, 0x21, 0x02, 0x00, 0x00, 0x00, 0x01, (byte) 0x80, 0x00, 0x00,
        }, bytes);
    }

    /** A width of 255 gives a low byte of FF, which is sent like any other width byte. */
    @Test
    public void widthOf255KeepsItsLowByte() {
        Bitmap bitmap = Bitmap.createBitmap(255, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);

        byte[] expected = new byte[5 + 255 * 3];
        System.arraycopy(new byte[]{0x1B, 0x2A, 0x21, (byte) 0xFF, 0x00}, 0, expected, 0, 5);
        assertArrayEquals(expected, new ImageConvert().printPicture(bitmap, 0, 1));
    }
}
