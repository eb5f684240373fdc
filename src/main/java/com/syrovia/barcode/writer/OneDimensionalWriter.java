/*
 * Encodes text as a one-dimensional barcode and returns it as a BitMatrix one module high. The
 * constructor fixes a format. createEncoder maps that format through a lazily built static table
 * of ordinal to branch index and picks a LinearEncoder, using Code 128 for any format without its
 * own branch. encode lets the encoder prepare the contents into a Request, encodes the prepared
 * text, falls back to Code 128 on failure, and copies the resulting bar pattern into the matrix.
 */
package com.syrovia.barcode.writer;

import android.text.TextUtils;

import com.syrovia.symbology.BarcodeFormat;
import com.syrovia.symbology.common.BitMatrix;
import com.syrovia.symbology.oned.CodabarEncoder;
import com.syrovia.symbology.oned.Code128Encoder;
import com.syrovia.symbology.oned.Code39Encoder;
import com.syrovia.symbology.oned.Ean13Encoder;
import com.syrovia.symbology.oned.Ean8Encoder;
import com.syrovia.symbology.oned.ItfEncoder;
import com.syrovia.symbology.oned.LinearEncoder;
import com.syrovia.symbology.oned.UpcAEncoder;
import com.syrovia.symbology.oned.UpcEncoder;

import java.util.Map;

public final class OneDimensionalWriter extends BarcodeWriter {
   /**
    * Ordinal-to-index table shared by all instances, built on first use by buildFormatMap.
    */
   private static int[] formatTable = null;
   /**
    * Symbology to encode; it is never null after construction.
    */
   private BarcodeFormat format;

   // Maps each format's ordinal to a fixed index used by createEncoder.
   private static int[] buildFormatMap() {
      if(formatTable != null) {
         return formatTable;
      } else {
         // Ordinals with no entry keep the value 0, which createEncoder sends to its default Code
         // 128 branch.
         int[] table = new int[BarcodeFormat.values().length];

         try {
            // Each slot is set in its own try, so a constant absent from BarcodeFormat at run time
            // leaves only that slot at 0. For example, EAN_13 gets 8, which createEncoder turns
            // into Ean13Encoder.
            table[BarcodeFormat.AZTEC.ordinal()] = 1;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.CHINA_POST.ordinal()] = 21;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.CODABAR.ordinal()] = 2;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.CODE_128.ordinal()] = 5;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.CODE_39.ordinal()] = 3;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.CODE_93.ordinal()] = 4;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.DATA_MATRIX.ordinal()] = 6;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.EAN_13.ordinal()] = 8;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.EAN_8.ordinal()] = 7;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.ECODE_39.ordinal()] = 19;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.INDUSTRIAL_25.ordinal()] = 23;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.ISBN.ordinal()] = 18;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.ITF.ordinal()] = 9;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.ITF_14.ordinal()] = 20;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.MATRIX_25.ordinal()] = 22;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.MAXICODE.ordinal()] = 10;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.PDF_417.ordinal()] = 11;
         } catch (NoSuchFieldError e) {
         }

         try {
            // Two-dimensional formats such as QR_CODE (12) also get indexes, but createEncoder
            // sends them to Code 128.
            table[BarcodeFormat.QR_CODE.ordinal()] = 12;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.RSS_14.ordinal()] = 13;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.RSS_EXPANDED.ordinal()] = 14;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.UPC_A.ordinal()] = 15;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.UPC_E.ordinal()] = 16;
         } catch (NoSuchFieldError e) {
         }

         try {
            table[BarcodeFormat.UPC_EAN_EXTENSION.ordinal()] = 17;
         } catch (NoSuchFieldError e) {
         }

         // From here on, every call returns this same cached array.
         formatTable = table;
         return table;
      }
   }

   public OneDimensionalWriter() {
      this(null, null);
   }

   public OneDimensionalWriter(BarcodeFormat requested, Map<String, Object> map) {
      super(map);
      BarcodeFormat chosen = requested;
      // An explicit format wins. Otherwise the map's FORMAT entry is used, and it must be a
      // BarcodeFormat or the cast throws. With neither, Code 128 is used.
      if(requested == null) {
         chosen = requested;
         if(map != null) {
            chosen = (BarcodeFormat)map.get("FORMAT");
         }
      }

      if(chosen == null) {
         chosen = BarcodeFormat.CODE_128;
      }

      this.format = chosen;
   }

   private LinearEncoder createEncoder() {
      // Returns a new encoder on each call.
      switch(buildFormatMap()[this.format.ordinal()]) {
      case 2:
         return new CodabarEncoder();
      case 3:
         return new Code39Encoder();
      case 4:
         return new Code39Encoder.Code93Encoder();
      case 5:
      case 6:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 17:
      default:
         return new Code128Encoder();
      case 7:
         return new Ean8Encoder();
      case 8:
         return new Ean13Encoder();
      case 9:
         return new ItfEncoder();
      case 15:
         return new UpcAEncoder();
      case 16:
         return new UpcEncoder.UpcEEncoder();
      case 18:
         return new Ean13Encoder.IsbnEncoder();
      case 19:
         return new Code39Encoder.ExtendedCode39Encoder();
      case 20:
         return new ItfEncoder.Itf14Encoder();
      case 21:
         return new ItfEncoder.ChinaPostEncoder();
      case 22:
         return new ItfEncoder.Matrix25Encoder();
      case 23:
         return new ItfEncoder.Industrial25Encoder();
      }
   }

   @Override
   protected final String preprocess(String contents) {
      // Null becomes the empty string, so encoders never receive null.
      return TextUtils.isEmpty(contents)?"":contents;
   }

   @Override
   public final EncodeResult encode(String contents, int width, int height) {
      // The encoder's prepare step may rewrite the contents. The prepared text is what gets
      // encoded and what the returned request carries.
      BarcodeWriter.Request request = createEncoder().prepare(preprocess(contents));
      String text = request.contents;
      boolean[] code;
      try {
         // A second, fresh encoder of the same kind is created to do the encoding.
         code = createEncoder().encode(text);
      } catch (Throwable e) {
         // Fall back to Code 128 when the chosen symbology cannot encode the text.
         try {
            code = new Code128Encoder().encode(text);
         } catch (Throwable e1) {
            // If the Code 128 fallback also fails, code stays null.
            e1.printStackTrace();
            code = null;
         }
      }

      // Encoding failure yields a result with zero size and no matrix.
      if(code == null) {
         return new EncodeResult(request, 0, 0, 0, 0, null);
      }

      try {
         int length = code.length;
         // Each bar element becomes one column of a single-row matrix. For example, the pattern
         // true,false,true sets columns 0 and 2 of a 3x1 matrix.
         BitMatrix matrix = new BitMatrix(length, 1);
         for(int x = 0; x < length; x++) {
            if(code[x]) {
               matrix.setRegion(x, 0, 1, 1);
            }
         }

         return new EncodeResult(request, 0, 0, length, 1, matrix);
      } catch (Exception e) {
         // Matrix construction errors give the same empty result as an encoding failure.
         e.printStackTrace();
         return new EncodeResult(request, 0, 0, 0, 0, null);
      }
   }
}
