/*
 * Makes and converts bitmaps: it caches a bitmap as a JPEG temp file and returns a file URI, reads
 * a bitmap back from such a URI, draws test patterns, thresholds an image to pure black and white,
 * and scales an image to a target width. saveBitmapToCache and fromFileUri form a round trip
 * through the URI string. The test-pattern and threshold methods read every pixel into an array in
 * row-major order, change it, and write the array back with setPixels.
 */
package com.mw.airlabel.bluetooth.mwprintsdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

object Picture {
    @Throws(IOException::class)
    fun saveBitmapToCache(context: Context, bitmap: Bitmap): String {
        // createTempFile adds a unique part after prefix and uses the default ".tmp" suffix when
        // the suffix is null, so separate calls never write to the same file.
        val imageFile = File.createTempFile(prefix, null, context.cacheDir)
        val fos = BufferedOutputStream(FileOutputStream(imageFile))
        fos.use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
        }
        // The result is a file: URI string, which is the format fromFileUri expects.
        return imageFile.toURI().toString()
    }

    @Throws(IOException::class, URISyntaxException::class)
    fun fromFileUri(uri: String): Bitmap = FileInputStream(File(URI(uri))).use { inStream ->
        BitmapFactory.decodeStream(inStream)
    }

    fun createTriangleTest(): Bitmap {
        // RGB_565 has no alpha channel, so every pixel is opaque.
        val bitmap: Bitmap = Bitmap.createBitmap(384, 384, Bitmap.Config.RGB_565)
        val dstBuffer: IntArray = IntArray(384 * 384)
        bitmap.getPixels(dstBuffer, 0, 384, 0, 0, 384, 384)

        var i = 0
        for (c in dstBuffer) {
            dstBuffer[i] = Color.rgb(255, 255, 255)

            // Index i is column i % 384 and row i / 384, and a pixel is black when its column is
            // not greater than its row, which gives a lower-left triangle that includes the
            // diagonal. For example, i = 385 is row 1, column 1 and turns black, while i = 386 is
            // row 1, column 2 and stays white.
            if (i % 384 <= i / 384) {
                for (k in 0..i / 384) {
                    dstBuffer[i] = Color.rgb(0, 0, 0)
                }
            }
            i++
        }

        bitmap.setPixels(dstBuffer, 0, 384, 0, 0, 384, 384)
        return bitmap
    }

    fun createTopWhiteTriangleTest(): Bitmap {
        val triangle = createTriangleTest()
        // The new bitmap is 10 rows taller than the triangle, and those rows go at the top.
        val bitmap: Bitmap = Bitmap.createBitmap(triangle.width, triangle.height + 10, Bitmap.Config.RGB_565)

        val dstBuffer: IntArray = IntArray(bitmap.width * bitmap.height)
        val srcBuffer: IntArray = IntArray(triangle.width * triangle.height)
        triangle.getPixels(srcBuffer, 0, triangle.width, 0, 0, triangle.width, triangle.height)

        var i = 0
        for (c in dstBuffer) {
            dstBuffer[i] = Color.rgb(255, 255, 255)
            // Subtracting 10 full rows moves the source down by 10 rows. For the 384-wide image,
            // indices below 3840 give a negative srcIndex and stay white, and i = 3840 reads
            // srcBuffer[0].
            val srcIndex = i - 10 * bitmap.width
            if (srcIndex >= 0) dstBuffer[i] = srcBuffer[srcIndex]
            i++
        }

        bitmap.setPixels(dstBuffer, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return bitmap
    }

    fun generateGreyBitmap(bitmap: Bitmap, threshold: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // The copy is a mutable ARGB_8888 bitmap, so setPixels is allowed on it and the input
        // bitmap is left unchanged.
        val tempBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

        val pixels = IntArray(width * height)
        tempBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var i = 0
        for (c in pixels) {
            val red = Color.red(c)
            val green = Color.green(c)
            val blue = Color.blue(c)
            val alpha = Color.alpha(c)
            // The weighted luminance is compared with threshold, and alpha is kept. For example,
            // pure red (255,0,0) gives 76.5, so with a threshold of 128 it becomes black.
            val grayColor = if (red * 0.3 + green * 0.59 + blue * 0.11 >= threshold) 255.0 else 0.0
            pixels[i++] = Color.argb(alpha, grayColor.toInt(), grayColor.toInt(), grayColor.toInt())
        }
        tempBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return tempBitmap
    }

    fun scaleBitmap(bitmap: Bitmap, targetWidth: Int): Bitmap {
        val bmpWidth = bitmap.width
        val bmpHeight = bitmap.height
        // The same factor is used on both axes to keep the aspect ratio. For example, an image 768
        // wide scaled to 384 gets 0.5, so its height is halved too.
        val scaleX = targetWidth.toFloat() / bmpWidth.toFloat()
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleX)

        // When no scaling is needed, the same bitmap instance is returned, not a copy.
        if (scaleX == 1.0f) {
            return bitmap
        }
        // The last argument turns on filtering, which smooths the resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true)
    }

    const val prefix = "tempBitmap"
}
