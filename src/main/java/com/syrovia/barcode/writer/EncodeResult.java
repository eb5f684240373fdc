package com.syrovia.barcode.writer;

import com.syrovia.symbology.common.BitMatrix;

/**
 * What a writer made of a request: the code's place and size in modules and its matrix. A text the
 * writer could not encode gives a zero size and a null matrix.
 */
public final class EncodeResult {
   public final BarcodeWriter.Request request;
   public final int left;
   public final int top;
   public final int width;
   public final int height;
   /**
    * Null when the text could not be encoded, with width and height both zero. Check it before
    * reading modules.
    */
   public final BitMatrix matrix;

   public EncodeResult(BarcodeWriter.Request request, int left, int top, int width, int height, BitMatrix matrix) {
      this.request = request;
      this.left = left;
      this.top = top;
      this.width = width;
      this.height = height;
      this.matrix = matrix;
   }
}
