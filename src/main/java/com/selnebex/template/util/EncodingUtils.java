/*
 * Turns text into Android bitmaps of QR codes and one-dimensional barcodes, with an optional
 * centered logo or human-readable digits. Each builder encodes the content into a BitMatrix
 * through the barcode library's writers. It then copies set modules into an ARGB pixel array as
 * opaque black and unset ones as white (opaque or transparent, depending on the builder), and
 * wraps that array in a Bitmap. The EAN-13 and EAN-8 paths first complete the check digit with
 * generateEAN and draw digit groups into text rectangles that the matrix reports; some of them
 * then trim columns with cropBitmap. Other formats can get their whole content drawn above or
 * below the bars by showContent. The template-driven overloads size the image from an Item's width
 * and height times scale or compress factors, and one of them may rewrite item.text.size while
 * fitting the text.
 */
package com.selnebex.template.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxin.BarcodeFormat;
import com.google.zxin.EncodeHintType;
import com.google.zxin.MultiFormatWriter;
import com.google.zxin.WriterException;
import com.google.zxin.common.BitMatrix;
import com.google.zxin.oned.EAN13Writer;
import com.google.zxin.oned.EAN8Writer;
import com.google.zxin.qrcode.QRCodeWriter;
import com.google.zxin.qrcode.decoder.ErrorCorrectionLevel;
import com.selnebex.template.core.Item;
import com.selnebex.template.core.ItemView;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds static helpers only; no field changes after class loading, so calls share no mutable state
 * apart from the Item and Paint objects callers pass in.
 */
public class EncodingUtils {
    /**
     * Fully opaque black in ARGB, used for every set module in all builders.
     */
    private static final int BLACK = 0xFF000000;
    //透明白色
    private static final int WHITE = 0x00FFFFFF;

    public EncodingUtils() {
    }

    /**
     * Returns null for null or empty content and when the writer throws WriterException. It
     * encodes as UTF-8 with error-correction level H, the highest QR level, so a logo drawn over
     * the center by addLogo still leaves a readable code.
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logBitmap) {
        try {
            if (content == null || "".equals(content)) {
                return null;
            }

            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = (new QRCodeWriter()).encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major buffer: the pixel at (x, y) lives at y * widthPix + x. The loops read the
            // matrix up to widthPix by heightPix, so they rely on the writer returning a matrix of
            // at least the requested size.
            int[] pixels = new int[widthPix * heightPix];

            for (int y = 0; y < heightPix; ++y) {
                for (int x = 0; x < widthPix; ++x) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = BLACK;
                    } else {
                        // Opaque white here, not the transparent WHITE constant, so QR codes
                        // always get a solid white background.
                        pixels[y * widthPix + x] = Color.WHITE;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            // A logo is optional; addLogo returns a new bitmap and leaves the plain QR bitmap as
            // drawn.
            return logBitmap != null ? addLogo(bitmap, logBitmap) : bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the set region reported by getEnclosingRectangle (left, top, width, height) to the
     * origin of a new matrix. The new matrix is one column and one row larger than that region.
     * The loops stop one short of those sizes, so only the region itself is copied and the extra
     * row and column stay clear. A failed read of a cell is printed and the copy goes on with the
     * next cell.
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth-1  ; i++) {
            for (int j = 0; j < resHeight -1; j++) {
                try {
                    if (matrix.get(i + rec[0], j + rec[1]))
                        resMatrix.set(i, j);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return resMatrix;
    }

    /**
     * Returns null for a null QR bitmap or one with zero width or height. It returns the QR bitmap
     * unchanged when the logo is null or has zero size. In every other case it draws both onto a
     * new ARGB bitmap of the QR's size, and the result stays null if drawing throws.
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        Bitmap result = null;
        if (qrBitmap == null) {
            return null;
        } else if (logoBitmap == null) {
            return qrBitmap;
        } else {
            int qrBitmapWidth = qrBitmap.getWidth();
            int qrBitmapHeight = qrBitmap.getHeight();
            int logoWidth = logoBitmap.getWidth();
            int logoHeight = logoBitmap.getHeight();
            if (qrBitmapWidth != 0 && qrBitmapHeight != 0) {
                if (logoWidth != 0 && logoHeight != 0) {
                    // Scales the logo to one fifth of the QR width, keeping its aspect ratio. For
                    // example, a 500 px QR and a 200 px logo give 500 / 5 / 200 = 0.5, so the logo
                    // appears 100 px wide.
                    float scaleFactor = 1.0F * (float) qrBitmapWidth / 5.0F / (float) logoWidth;
                    Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);

                    try {
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawBitmap(qrBitmap, 0.0F, 0.0F, null);
                        canvas.save();
                        // The scale pivots on the QR center. The logo below is placed centered in
                        // unscaled coordinates, so scaling about that same center keeps it
                        // centered.
                        canvas.scale(scaleFactor, scaleFactor, qrBitmapWidth / 2, qrBitmapHeight / 2);
                        canvas.drawBitmap(logoBitmap, (qrBitmapWidth - logoWidth) / 2, (qrBitmapHeight - logoHeight) / 2, null);
                        // Restoring drops the scale so later drawing on this canvas is unscaled.
                        canvas.restore();
                        result = bitmap;
                    } catch (Exception e) {
                        e.getStackTrace();
                    }

                    return result;
                } else {
                    return qrBitmap;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Encodes any format through MultiFormatWriter into a bitmap whose width is whatever the
     * writer produced, not itemwidthPix. Unset modules use the WHITE constant, whose alpha is
     * zero, so the background is transparent. Empty content and any exception during encoding or
     * bitmap creation give null.
     */
    public static Bitmap createBarcode(String content, int itemwidthPix, int heightPix, BarcodeFormat format) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }

        Map hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix bitMatrix;
        try {
            bitMatrix = writer.encode(content, format, itemwidthPix, heightPix, hints);
            // The bitmap takes the matrix width, while only the first heightPix rows are read.
            int w = bitMatrix.getWidth();
            int[] pixels = new int[w * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * w + x] = BLACK;
                    } else {
                        pixels[y * w + x] = WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, heightPix);

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Builds an EAN-13 bitmap when format is EAN_13; any other format goes down the EAN-8 branch.
     * The TEXT_HEIGHT hint reserves textHeight + 7 rows for digits, and EAN-13 gets a margin hint
     * of 12. Only WriterException is caught. Content that is too short for the substrings below
     * throws StringIndexOutOfBoundsException, and non-digit content makes generateEAN throw
     * NumberFormatException; both reach the caller.
     */
    public static Bitmap createBarcodeForEN13AndEN8(String content, Paint paint, int itemwidthPix, int heightPix, int textHeight, BarcodeFormat format, ItemView view) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        Map hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.TEXT_HEIGHT, "" + (textHeight + 7));


        if (format == BarcodeFormat.EAN_13) {
            hints.put(EncodeHintType.MARGIN, "12");
        }

        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        try {
            // Will hold the x of the leftmost black module; it stays 0 when no module is set and
            // is later passed to cropBitmap.
            int startPosition = 0;
            //ean数字生成
            content = generateEAN(content);

            BitMatrix bitMatrix;
            if (format == BarcodeFormat.EAN_13) {
                hints.put(EncodeHintType.MARGIN, "12");
                EAN13Writer writer = new EAN13Writer();
                // Only the first twelve digits go to the writer, while the full thirteen-digit
                // string is kept for drawing.
                String ss = content.substring(0, 12);
                Log.e("liu", "ss=" + ss);
                bitMatrix = writer.encode(ss, format, itemwidthPix, heightPix, hints);

            } else {
                EAN8Writer writer = new EAN8Writer();
                String ss = content.substring(0, 7);
                Log.e("liu", "ss=" + ss);
                bitMatrix = writer.encode(ss, format, itemwidthPix, heightPix, hints);
            }


            Log.e("liu", "itemwidthPix=" + itemwidthPix + "    heightPix=" + heightPix);
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            Log.e("liu", "生成的宽=" + w + "    生成的高=" + h);
            int[] pixels = new int[w * heightPix];
            // Scanning column by column means the first set module found lies in the leftmost
            // column that has any bar, which is what startPosition needs.
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < heightPix; y++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * w + x] = BLACK;
                        if (startPosition == 0) {
                            startPosition = x;
                        }
                    } else {
                        pixels[y * w + x] = WHITE;
                    }
                }
            }

            Log.e("liu", "    bitMatrix.startL=" + bitMatrix.startL);
            Log.e("liu", "    bitMatrix.moddleL=" + bitMatrix.moddleL);
            Log.e("liu", "    bitMatrix.endB=" + bitMatrix.endR);

            Bitmap bitmap = null;
            if (format == BarcodeFormat.EAN_13) {

                bitmap = Bitmap.createBitmap(w, heightPix, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, w, 0, 0, w, heightPix);

                // Example: "690123456789" has become "6901234567892". The calls below draw "6",
                // then "901234", then "567892" (substring(7) includes the check digit), each
                // centered in the rectangle the matrix gives for that group.
                String fname = content;
                if ("1".equals(fname.substring(0, 1))) {
                    bitmap = drawTextCentered(bitmap, paint, fname.substring(0, 1),
                            bitMatrix.startL - 2, bitMatrix.startT, bitMatrix.startR - 4,
                            bitMatrix.startB - 2);
                } else {
                    bitmap = drawTextCentered(bitmap, paint, fname.substring(0, 1),
                            bitMatrix.startL - 2, bitMatrix.startT, bitMatrix.startR - 4,
                            bitMatrix.startB - 2);
                }
                // The bottom edges are raised by 2 px for the middle and end groups, while the
                // first digit's rectangle is narrowed on both sides.
                bitmap = drawTextCentered(bitmap, paint, fname.substring(1, 7),
                        bitMatrix.moddleL, bitMatrix.moddleT, bitMatrix.moddleR,
                        bitMatrix.moddleB - 2);
                bitmap = drawTextCentered(bitmap, paint, fname.substring(7),
                        bitMatrix.endL, bitMatrix.endT, bitMatrix.endR,
                        bitMatrix.endB - 2);
            } else {
                // EAN-8 draws the first four and the last four digits, check digit included, into
                // the middle and end rectangles.
                bitmap = Bitmap.createBitmap(w, heightPix, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, w, 0, 0, w, heightPix);
                String fname = content;
                bitmap = drawTextCentered(bitmap, paint, fname.substring(0, 4),
                        bitMatrix.moddleL, bitMatrix.moddleT, bitMatrix.moddleR,
                        bitMatrix.moddleB);
                bitmap = drawTextCentered(bitmap, paint, fname.substring(4),
                        bitMatrix.endL, bitMatrix.endT, bitMatrix.endR,
                        bitMatrix.endB);

            }

            // EAN-13 passes false, so startPosition columns are removed only from the right edge.
            // EAN-8 passes true, so the same number is removed from both edges.
            return cropBitmap(bitmap, startPosition, format == BarcodeFormat.EAN_13 ? false : true);

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Needs at least twelve digit characters; a non-digit gives a value outside 0..9 and a wrong
     * sum. Digits at even indices weigh 1 and those at odd indices weigh 3. Example:
     * "690123456789" gives 26 + 3 * 34 = 128, so the check digit is 10 - 8 = 2.
     */
    private static String Ean13Creat(String content) {//校验码生成函数
        int[] odd = new int[12];
        int ss = 0;
        for (int i = 0; i < 12; i++) {
            odd[i] = content.charAt(i) - '0';
        }

        int temp = odd[0] + odd[2] + odd[4] + odd[6] + odd[8] + odd[10] + 3 * (odd[1] + odd[3] + odd[5] + odd[7] + odd[9] + odd[11]);
        ss = 10 - temp % 10;
        // A sum that is already a multiple of ten would give 10, which maps to 0.
        if (ss == 10) ss = 0;
        return content + ss;
    }

    /**
     * Needs at least seven digit characters; here the even indices weigh 3 and the odd ones weigh
     * 1. Example: "9638507" gives 3 * 24 + 14 = 86, so 10 - 6 = 4 is appended, giving "96385074".
     */
    private static String Ean8Creat(String content) {//校验码生成函数
        int[] odd = new int[7];
        int ss = 0;
        for (int i = 0; i < 7; i++) {
            odd[i] = content.charAt(i) - '0';
        }

        int temp = 3 * (odd[0] + odd[2] + odd[4] + odd[6]) + odd[1] + odd[3] + odd[5];
        ss = 10 - temp % 10;
        if (ss == 10) ss = 0;
        return content + ss;
    }


    /**
     * Returns twelve characters plus a computed check digit, or seven characters extended by
     * Ean8Creat. Any other length, including an already complete thirteen-digit code, comes back
     * unchanged. Integer.valueOf throws NumberFormatException for a non-digit character.
     */
    public static String generateEAN(String ss) {//检验码生成
        String content = ss;
        if (ss.length() == 12) {
            int i = 0;
            int oddPositionSum = 0;
            int evenPositionSum = 0;
            // Reads the twelve characters in six pairs: index 0, 2, 4... feed the weight-1 sum and
            // index 1, 3, 5... feed the weight-3 sum.
            while (i < ss.length() - 1) {
                oddPositionSum = oddPositionSum + Integer.valueOf(ss.substring(i, i + 1));
                i++;
                evenPositionSum = evenPositionSum + Integer.valueOf(ss.substring(i, i + 1));
                i++;
            }
            // The integer division rounds up to the next multiple of ten. Example: weightedSum 89
            // gives (98 / 10) * 10 = 90, so the check digit is 1. A weightedSum of 90 gives 99 / 10
            // * 10 = 90, so the digit is 0, not 10. Math.round receives an int that is already
            // truncated, so it does not change the value.
            int weightedSum = oddPositionSum + evenPositionSum * 3;
            int checkDigit = Math.round((weightedSum + 9) / 10) * 10 - weightedSum;
            content = ss + checkDigit;
        } else if (ss.length() == 7) {
            content = Ean8Creat(ss);
        }
        return content;
    }

    /**
     * Copies a strip of the full height through Bitmap.createBitmap with no matrix and no
     * filtering. For example, with width 300 and x 20: compXSize true keeps columns 20..279 (width
     * 260), and false keeps columns 0..279 (width 280). The width turns negative and createBitmap
     * throws if x exceeds half the width (true) or the whole width (false).
     */
    private static Bitmap cropBitmap(Bitmap bitmap, int x, boolean compXSize) {
        return Bitmap.createBitmap(bitmap, compXSize ? x : 0, 0, bitmap.getWidth() - (compXSize ? x * 2 : x), bitmap.getHeight(), null, false);
    }

    /**
     * Draws onto src in place and returns the same object, so callers can chain calls. The
     * baseline is centerY - (bottom - top) / 2 - top. For example, a rect from 0 to 40 with top
     * -30 and bottom 8 gives 20 - 19 + 30 = 31, which centers the full font height vertically.
     */
    private static Bitmap drawText(Bitmap src, Paint paint, String text, int left, int top, int right, int bottom, boolean compXSize) {//左右2区域比较小可以采用此缩放
        Canvas canvas = new Canvas(src);
        Rect rect = new Rect(left, top, right, bottom);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        float newY = rect.centerY() - fontTotalHeight / 2 - fontMetrics.top;

        Rect bounds = new Rect();//声明一个Rect型变量 bounds
        paint.getTextBounds(text, 0, text.length(), bounds); //放入文字
        float textWidth = bounds.width(); //宽度

        //求出文字相对矩形宽度的缩放倍数
        float scale = (right - left) / textWidth;
        // With compXSize, the canvas is stretched horizontally about (left, top) by rect width
        // over text ink width, so text drawn from left fills the rect. A 120 px rect and 60 px
        // text give a scale of 2. Otherwise the text is centered about the integer midpoint of
        // left and right.
        if (compXSize) {
            canvas.save();
            canvas.scale(compXSize ? scale : 1, 1, left, top);
            canvas.drawText(text, left, newY, paint);
            canvas.restore();
        } else {
            canvas.drawText(text, (right + left) / 2 - textWidth / 2, newY, paint);
        }
        if (!src.isRecycled()) {
            src.isRecycled();
        }
        return src;
    }

    /**
     * Uses the same vertical centering as drawText, with no horizontal scaling. The text is
     * centered horizontally on (right + left) / 2, where integer division can shift it half a
     * pixel. It mutates src and returns it.
     */
    private static Bitmap drawTextCentered(Bitmap src, Paint paint, String text, int left, int top, int right, int bottom) {//文字在矩形内居中绘制
        Canvas canvas = new Canvas(src);
        Rect rect = new Rect(left, top, right, bottom);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        float newY = rect.centerY() - fontTotalHeight / 2 - fontMetrics.top;

        Rect bounds = new Rect();//声明一个Rect型变量 bounds
        paint.getTextBounds(text, 0, text.length(), bounds); //放入文字
        float textWidth = bounds.width(); //宽度


        canvas.drawText(text, (right + left) / 2 - textWidth / 2, newY, paint);

        if (!src.isRecycled()) {
            src.isRecycled();
        }
        return src;
    }

    /**
     * Draws the same way as drawText: text stretched to the rect width when compXSize is set,
     * otherwise centered on the midpoint.
     */
    private static Bitmap drawText1(Bitmap src, Paint paint, String text, int left, int top, int right, int bottom, boolean compXSize) {
        Canvas canvas = new Canvas(src);
        Rect rect = new Rect(left, top, right, bottom);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        float newY = rect.centerY() - fontTotalHeight / 2 - fontMetrics.top;

        Rect bounds = new Rect();//声明一个Rect型变量 bounds
        paint.getTextBounds(text, 0, text.length(), bounds); //放入文字
        float textWidth = bounds.width(); //宽度

        //求出文字相对矩形宽度的缩放倍数
        float scale = (right - left) / textWidth;
        if (compXSize) {
            canvas.save();
            canvas.scale(compXSize ? scale : 1, 1, left, top);
            canvas.drawText(text, left, newY, paint);
            canvas.restore();
        } else {
            canvas.drawText(text, (right + left) / 2 - textWidth / 2, newY, paint);
        }
        if (!src.isRecycled()) {
            src.isRecycled();
        }
        return src;
    }


    /**
     * @param content  转化成条码的信息
     * @param item     模板当中的item
     * @param scale    生成条形码图片时和放大的scale一样
     * @param compress 生成条形码图片时和缩小的scale一样
     * @param format   条形码类型
     */
    public static Bitmap createBarcode(Context context, String content, Item item, float scale, float compress,
                                       float txtSizedp,
                                       BarcodeFormat format) {

        // Empty content gives null. The steps are: fit the text size to the item, encode with a
        // width and height taken from the item, draw digits for EAN formats or add a text strip
        // for other formats, then stretch or crop. Only WriterException is caught, so short EAN
        // content or non-digit characters throw to the caller.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        if (format == BarcodeFormat.EAN_13) {
            hints.put(EncodeHintType.MARGIN, "12");
        }
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        MultiFormatWriter writer = new MultiFormatWriter();
        // The paint is used both to measure text and to draw the digits. Its size starts at
        // txtSizedp * scale and may be reduced by getTextHeight, and its typeface is loaded from
        // the app assets on every call.
        Paint paint = new Paint();

        paint.setAntiAlias(false);
        paint.setDither(false);
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/heiti.ttf"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(txtSizedp * scale);
        paint.setColor(item.text.color);

        BitMatrix bitMatrix;
        // Both sizes are truncated to int. For example, item.width 150 with scale 2.5 gives 375.
        int itemwidthPix = (int) (item.width * scale); //生成条码壁纸图片的宽度
        int heightPix = (int) (item.height * compress);//生成条码壁纸图片的高度//这里scale是画布的scale，这里就选用compress
        // This call may lower the paint size and write a new item.text.size. The log line below
        // calls it again on the already-fitted paint.
        float textHeight = getTextHeight(paint, item, txtSizedp);
        Log.e("liu", "textHeight=" + textHeight + " txtSizedp=" + txtSizedp + "  getTextHeight: " + getTextHeight(paint, item, txtSizedp));
        // EAN formats reserve 7 + textHeight rows for digits inside the bars. Other formats with
        // text above (0) or below (2) shrink the bar height so that bars plus the strip added by
        // showContent fit the item. For example, height 100, compress 2 and textHeight 30 give 170
        // bar rows.
        if (BarcodeFormat.EAN_13 == format || BarcodeFormat.EAN_8 == format) {
            hints.put(EncodeHintType.TEXT_HEIGHT, "" + (7 + (int) textHeight));
        } else if (item.barcode.textLocation == 2 || item.barcode.textLocation == 0) {
            //这里条码需要和下面的文字进行适配。前面的 heightPix 是模板当中的高度 ，如果条码加上文字的总长还超过按照模板中获取的高度，需要将条码的高度缩小
            heightPix = (int) (item.height * compress - textHeight);
        }
        try {
            int startPosition = 0;
            String fname = "";
            if (BarcodeFormat.EAN_13 == format || BarcodeFormat.EAN_8 == format) {
                fname = generateEAN(content); //普通数字转EAN码，涉及到校验码生成，编码算法;
            } else {
                fname = content;
            }
            //这里算出来的EAN码。就是最终显示的文字内容fname

            if (BarcodeFormat.EAN_13 == format || BarcodeFormat.EAN_8 == format) {

                if (format == BarcodeFormat.EAN_13) {
                    hints.put(EncodeHintType.MARGIN, "12");
                    EAN13Writer eAN13Writer = new EAN13Writer();
                    // Only the first twelve digits are encoded, while fname keeps all thirteen so
                    // the drawn text shows the check digit.
                    String ss = fname.substring(0, 12);
                    Log.e("liu", "ean13 ss=" + ss);

                    bitMatrix = eAN13Writer.encode(ss, format, itemwidthPix, heightPix, hints);

                } else {
                    EAN8Writer eAN8Writer = new EAN8Writer();
                    String ss = fname.substring(0, 7);

                    Log.e("liu", "ean8 ss=" + ss);

                    bitMatrix = eAN8Writer.encode(ss, format, itemwidthPix, heightPix, hints);
                }
            } else {
                bitMatrix = writer.encode(content, format, itemwidthPix, heightPix, hints);

            }

            int w = bitMatrix.getWidth();
            int[] pixels = new int[w * heightPix];
            //条码图片生成
            if (BarcodeFormat.EAN_13 == format || BarcodeFormat.EAN_8 == format) {
                w = bitMatrix.getWidth();
                pixels = new int[w * heightPix];
                for (int x = 0; x < w; x++) {
                    for (int y = 0; y < heightPix; y++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * w + x] = BLACK;
                            if (startPosition == 0) {
                                startPosition = x;
                            }
                        } else {
                            pixels[y * w + x] = WHITE;
                        }
                    }
                }
                Log.e("liu", "startHei=" + startPosition);
            } else {
                // Non-EAN formats need no startPosition and are scanned row by row.
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < w; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * w + x] = BLACK;
                        } else {
                            pixels[y * w + x] = WHITE;
                        }
                    }
                }
            }


            Bitmap bitmap = Bitmap.createBitmap(w, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, heightPix);


            if (format == BarcodeFormat.EAN_13) {

                TLog.e("LEILEI-->", "bitMatrix.startL = " + bitMatrix.startL + "  bitMatrix.startT = " + bitMatrix.startT);
                TLog.e("LEILEI-->", "bitMatrix.startR = " + bitMatrix.startR + "  bitMatrix.startB = " + bitMatrix.startB);

                if ("1".equals(fname.substring(0, 1))) {
                    bitmap = drawTextCentered(bitmap, paint, fname.substring(0, 1),
                            bitMatrix.startL - 2, bitMatrix.startT, bitMatrix.startR - 4,
                            bitMatrix.startB - 2);
                } else {
                    bitmap = drawTextCentered(bitmap, paint, fname.substring(0, 1),
                            bitMatrix.startL - 2, bitMatrix.startT, bitMatrix.startR - 4,
                            bitMatrix.startB - 2);
                }
                bitmap = drawTextCentered(bitmap, paint, fname.substring(1, 7),
                        bitMatrix.moddleL, bitMatrix.moddleT, bitMatrix.moddleR,
                        bitMatrix.moddleB - 2);
                bitmap = drawTextCentered(bitmap, paint, fname.substring(7),
                        bitMatrix.endL, bitMatrix.endT, bitMatrix.endR,
                        bitMatrix.endB - 2);
            } else if (format == BarcodeFormat.EAN_8) {
                bitmap = drawTextCentered(bitmap, paint, fname.substring(0, 4),
                        bitMatrix.moddleL, bitMatrix.moddleT, bitMatrix.moddleR,
                        bitMatrix.moddleB);
                bitmap = drawTextCentered(bitmap, paint, fname.substring(4),
                        bitMatrix.endL, bitMatrix.endT, bitMatrix.endR,
                        bitMatrix.endB);

            }
            // A bitmap narrower than the item width is stretched to it with filtering off, so bar
            // edges stay hard; the height stays heightPix.
            if ((int) (item.width * scale) > bitmap.getWidth()) {
                Log.e("liu", "createScaledBitmap..");
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (item.width * scale), heightPix, false);
            }
            if (BarcodeFormat.EAN_13 == format || BarcodeFormat.EAN_8 == format) {
                // Cropping follows the EAN stretch, so startPosition, measured in unstretched
                // columns, is applied to the stretched bitmap.
                bitmap = cropBitmap(bitmap, startPosition, format == BarcodeFormat.EAN_13 ? false : true);
            } else {
                //显示内容
                if ((int) (item.width * scale) > bitmap.getWidth()) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (item.width * scale), heightPix, false);
                }
                // Location 2 puts the text below the bars and 0 puts it above; other values leave
                // the bars without text.
                if (item.barcode.textLocation == 2 || item.barcode.textLocation == 0) {
                    bitmap = showContent(bitmap, fname, paint, item.barcode.textLocation);
                }
            }

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Uses a default typeface with black, anti-aliased text at item.text.size * scale, and unset
     * modules become opaque white. EAN content is drawn exactly as passed, with no check digit
     * added, so EAN-13 needs at least thirteen characters and EAN-8 at least eight for the
     * substrings. Each digit group is stretched to fill its rectangle, and nothing is cropped.
     */
    public static Bitmap createBarcode(String content, Item item, float scale, float compress,
                                       BarcodeFormat format) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        if (format == BarcodeFormat.EAN_13) {
            // This overload uses a margin of 20 for EAN-13, where the Context overload uses 12.
            hints.put(EncodeHintType.MARGIN, "20");
        }
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        MultiFormatWriter writer = new MultiFormatWriter();
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(false);
        paint.setTextSize(item.text.size * scale);

        BitMatrix bitMatrix;
        int itemwidthPix = (int) (item.width * scale);
        int heightPix = (int) (item.height * compress);//这里scale是画布的scale，这里就选用compress
        // Full font line height from the metrics, with no shrinking loop and no change to item.
        float textHeight = getTextHeight(paint);

        if (BarcodeFormat.EAN_13 == format || BarcodeFormat.EAN_8 == format) {
            // The reserved digit height has no extra 7 rows here.
            hints.put(EncodeHintType.TEXT_HEIGHT, "" + (int) textHeight);
        } else if (item.barcode.textLocation == 2 || item.barcode.textLocation == 0) {
            heightPix = (int) (item.height * compress - textHeight);
        }
        try {
            bitMatrix = writer.encode(content, format, itemwidthPix, heightPix, hints);
            int w = bitMatrix.getWidth();
            int[] pixels = new int[w * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * w + x] = BLACK;
                    } else {
                        pixels[y * w + x] = Color.WHITE;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, heightPix);


            if (format == BarcodeFormat.EAN_13) {
                TLog.e("LEILEI-->", "bitMatrix.startL = " + bitMatrix.startL + "  bitMatrix.startT = " + bitMatrix.startT);
                TLog.e("LEILEI-->", "bitMatrix.startR = " + bitMatrix.startR + "  bitMatrix.startB = " + bitMatrix.startB);
                // The first digit, digits 1 to 6 and digits 7 to 12 each go into their own matrix
                // rectangle.
                bitmap = drawText(bitmap, paint, content.substring(0, 1), bitMatrix.startL, bitMatrix.startT, bitMatrix.startR, bitMatrix.startB, true);
                bitmap = drawText(bitmap, paint, content.substring(1, 7), bitMatrix.moddleL, bitMatrix.moddleT, bitMatrix.moddleR, bitMatrix.moddleB, true);
                bitmap = drawText(bitmap, paint, content.substring(7, 13), bitMatrix.endL, bitMatrix.endT, bitMatrix.endR, bitMatrix.endB, true);


            } else if (format == BarcodeFormat.EAN_8) {
                bitmap = drawText(bitmap, paint, content.substring(0, 4), bitMatrix.moddleL, bitMatrix.moddleT, bitMatrix.moddleR, bitMatrix.moddleB, true);
                bitmap = drawText(bitmap, paint, content.substring(4, 8), bitMatrix.endL, bitMatrix.endT, bitMatrix.endR, bitMatrix.endB, true);
            }
            if ((int) (item.width * scale) > bitmap.getWidth()) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (item.width * scale), heightPix, false);
            }
            //显示内容
            if (format != BarcodeFormat.EAN_13 && format != BarcodeFormat.EAN_8) {
                if (item.barcode.textLocation == 2 || item.barcode.textLocation == 0) {
                    bitmap = showContent(bitmap, content, paint, item.barcode.textLocation);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Returns bottom minus top of the font metrics; top is negative. For example, top -28 and
     * bottom 7 give 35.
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * Measures item.content with the paint. While its ink bounds are wider than item.width - 20 or
     * taller than item.height - 50, it steps to the ItemView.ziTiSizeReal entry one index below
     * the current size's index (never below 0). The paint size is scaled by new over old item
     * size, so 60 px paint at size 30 moving to entry 24 becomes 48 px. The new size is written
     * into item.text.size. Returns the ink height of the last measurement.
     */
    private static float getTextHeight(Paint paint, Item item, float txtSizedp) {//宽度适配
        Rect rect = new Rect();
        paint.getTextBounds(item.content, 0, item.content.length(), rect); //放入文字
        int textWidth = rect.width(); //宽度
        int textHeight = rect.height(); //高度

        while (textWidth > item.width - 20.0F || textHeight > item.height - 50.0F) {
            int index = ItemView.getIndexBySize(item.text.size) - 1;

            if (index < 0) {
                index = 0;
            }
            paint.setTextSize(paint.getTextSize() * ItemView.ziTiSizeReal[index] / item.text.size);
            item.text.size = ItemView.ziTiSizeReal[index];
            paint.getTextBounds(item.content, 0, item.content.length(), rect); //放入文字
            textWidth = rect.width();
            textHeight = rect.height();
            // Stops once index 0 is reached, even if the text still exceeds the limits, so the
            // loop always ends.
            if (index == 0) {
                break;
            }
        }
        return textHeight;
    }

    /**
     * 在条形码的顶部或者底部显示条形码对应的内容
     *
     * @param bitmap 条形码图片
     * @param status 条形码内容在条形码顶部还是底部:2:底部 其它:顶部
     */
    private static Bitmap showContent(Bitmap bitmap, String content, Paint paint, int status) {
        // Returns null rather than the input for empty content or a null bitmap.
        if (TextUtils.isEmpty(content) || bitmap == null) {
            return null;
        }
        // Uses the advance width, so the horizontal centering below follows measureText, not ink
        // bounds.
        int textWidth = (int) paint.measureText(content);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        Bitmap tempBitmap;
        Canvas tempCanvas;
        int dy;
        int offY;
        // Both branches make a bitmap textHeight rows taller than the bars. Status 2 keeps the
        // bars at the top and centers the text in the strip below. For example, bars 100 high with
        // top -28 and bottom 7 give a strip from 100 to 135 with centerY 117, so the baseline is
        // 117 - 17.5 + 28 = 127.
        if (status == 2) {
            tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + textHeight, Bitmap.Config.ARGB_8888);
            tempCanvas = new Canvas();
            tempCanvas.drawColor(Color.WHITE);
            tempCanvas.setBitmap(tempBitmap);
            Rect rect = new Rect(0, bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight() + textHeight);
            Paint.FontMetrics fontMetrics2 = paint.getFontMetrics();
            float fontTotalHeight2 = fontMetrics2.bottom - fontMetrics2.top;
            dy = (int) (rect.centerY() - fontTotalHeight2 / 2.0F - fontMetrics2.top);
            tempCanvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            tempCanvas.drawText(content, (bitmap.getWidth() - textWidth) / 2, dy, paint);
        } else { //顶部显示
            tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + textHeight, Bitmap.Config.ARGB_8888);
            tempCanvas = new Canvas();
            tempCanvas.drawColor(Color.WHITE);
            tempCanvas.setBitmap(tempBitmap);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), textHeight);
            Paint.FontMetrics fontMetrics2 = paint.getFontMetrics();
            float fontTotalHeight2 = fontMetrics2.bottom - fontMetrics2.top;
            offY = (int) (rect.centerY() - fontTotalHeight2 / 2.0F - fontMetrics2.top);
            // Here the bars move down by textHeight and the text is centered in the top strip,
            // from 0 to textHeight.
            tempCanvas.drawBitmap(bitmap, 0.0F, textHeight, null);
            tempCanvas.drawText(content, (bitmap.getWidth() - textWidth) / 2, offY, paint);
        }
        tempCanvas.save();
        tempCanvas.restore();
        return tempBitmap;
    }

}
