/*
 * Encodes text as a QR code. The constructor reads the error correction level and a
 * segment-encoding flag from the hints map once. createHints adds these, plus an optional version,
 * to the base charset and margin hints, and encode passes them to QrEncoder. The module matrix is
 * then copied into a BitMatrix with a quiet zone of MARGIN modules on each side.
 */
package com.syrovia.barcode.writer;

import android.text.TextUtils;

import com.syrovia.common.BooleanValue;
import com.syrovia.common.IntegerValue;
import com.syrovia.common.StringValue;
import com.syrovia.symbology.BarcodeFormat;
import com.syrovia.symbology.EncodeHintType;
import com.syrovia.symbology.common.BitMatrix;
import com.syrovia.symbology.qrcode.correction.ErrorCorrectionLevel;
import com.syrovia.symbology.qrcode.encoder.ByteMatrix;
import com.syrovia.symbology.qrcode.encoder.QrCode;
import com.syrovia.symbology.qrcode.encoder.QrEncoder;

import java.util.Map;

public final class QrCodeWriter extends BarcodeWriter {
   /**
    * Defaults to L when no level is given.
    */
   private ErrorCorrectionLevel errorCorrection;
   /**
    * Defaults to false unless ENCODING_SEGMENT holds a recognised true value.
    */
   private boolean segmentEncoding;

   public QrCodeWriter() {
      this(null, null);
   }

   public QrCodeWriter(Map<String, Object> map) {
      this(null, map);
   }

   private QrCodeWriter(ErrorCorrectionLevel level, Map<String, Object> map) {
      super(map);
      ErrorCorrectionLevel chosen = level;
      if(map != null) {
         Object value = map.get("ERROR_CORRECTION");
         // ERROR_CORRECTION may be the enum itself or an Integer taken as its ordinal, which must
         // be within the enum's range. Values of any other type keep the passed level.
         if(value instanceof ErrorCorrectionLevel) {
            chosen = (ErrorCorrectionLevel)value;
         } else if(value instanceof Integer) {
            chosen = ErrorCorrectionLevel.values()[(Integer)value];
         }
      }

      if(chosen == null) {
         chosen = ErrorCorrectionLevel.L;
      }

      this.errorCorrection = chosen;
      BooleanValue segment = null;
      if(map != null) {
         Object value = map.get("ENCODING_SEGMENT");
         // Accepted forms are BooleanValue, Boolean, IntegerValue and Integer (nonzero means
         // true), and a trimmed non-empty String parsed by BooleanValue.parse with false as the
         // default. Anything else leaves the flag false.
         if(value != null) {
            if(value instanceof BooleanValue) {
               segment = new BooleanValue(((BooleanValue)value).value);
            } else if(value instanceof Boolean) {
               segment = new BooleanValue(((Boolean)value).booleanValue());
            } else if(value instanceof IntegerValue) {
               segment = new BooleanValue(((IntegerValue)value).value != 0);
            } else if(value instanceof Integer) {
               segment = new BooleanValue(((Integer)value).intValue() != 0);
            } else if(value instanceof StringValue) {
               if(!TextUtils.isEmpty(null)) {
                  segment = new BooleanValue(BooleanValue.parse(null, false));
               }
            } else if(value instanceof String) {
               String text = ((String)value).trim();
               if(!TextUtils.isEmpty(text)) {
                  segment = new BooleanValue(BooleanValue.parse(text, false));
               }
            }
         }
      }

      boolean enabled;
      if(segment != null) {
         enabled = segment.value;
      } else {
         enabled = false;
      }

      this.segmentEncoding = enabled;
   }

   @Override
   protected final String preprocess(String contents) {
      // Empty or null input becomes a single space, so the QR encoder always receives at least one
      // character.
      return TextUtils.isEmpty(contents)?" ":contents;
   }

   @Override
   protected final Map<EncodeHintType, Object> createHints(String contents) {
      // Starts from the base hints, so CHARACTER_SET is chosen from this same text.
      Map<EncodeHintType, Object> map = super.createHints(contents);
      map.remove("MARGIN");
      // QRCODE_VERSION is forwarded only when set; otherwise no version hint is passed.
      Object version = this.hints.get("QRCODE_VERSION");
      if(version != null) {
         map.put(EncodeHintType.QRCODE_VERSION, version);
      }

      map.put(EncodeHintType.ERROR_CORRECTION, this.errorCorrection);
      map.put(EncodeHintType.ENCODING_SEGMENT, this.segmentEncoding);
      return map;
   }

   @Override
   public final EncodeResult encode(String contents, int width, int height) {
      BarcodeWriter.Request request = new BarcodeWriter.Request(BarcodeFormat.QR_CODE, preprocess(contents));
      String text = request.contents;
      try {
         // The level is passed both directly and inside the hints. A null code gives an empty
         // result.
         QrCode code = QrEncoder.encode(text, this.errorCorrection, createHints(text));
         if(code == null) {
            return new EncodeResult(request, 0, 0, 0, 0, null);
         }

         // A MARGIN hint that is not an Integer throws here and is caught below, giving an empty
         // result.
         Integer marginHint = (Integer)this.hints.get("MARGIN");
         int margin;
         if(marginHint == null) {
            margin = 0;
         } else {
            margin = marginHint;
         }

         ByteMatrix input = code.getMatrix();
         int inputWidth = input.getWidth();
         int inputHeight = input.getHeight();
         // The margin is added on both sides. For example, a 21x21 symbol with margin 4 gives a
         // 29x29 output, with module (0,0) drawn at (4,4).
         int quietZone = margin << 1;
         int outputWidth = inputWidth + quietZone;
         int outputHeight = inputHeight + quietZone;
         // The requested size is not used, so each module stays one unit wide.
         int scale = Math.max(1, 0 / outputHeight);
         int offset = margin * scale;
         BitMatrix output = new BitMatrix(outputWidth * scale, outputHeight * scale);
         int outY = offset;
         for(int y = 0; y < inputHeight; y++, outY += scale) {
            int outX = offset;
            for(int x = 0; x < inputWidth; x++, outX += scale) {
               // Only cells equal to 1 are set; cells with any other value stay clear.
               if(input.get(x, y) == 1) {
                  output.setRegion(outX, outY, scale, scale);
               }
            }
         }

         return new EncodeResult(request, 0, 0, outputWidth, outputHeight, output);
      } catch (Exception e) {
         // Any encoder or matrix exception yields a result with zero size and no matrix.
         e.printStackTrace();
         return new EncodeResult(request, 0, 0, 0, 0, null);
      }
   }
}
