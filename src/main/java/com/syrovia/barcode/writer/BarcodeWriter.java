/*
 * Base for barcode writers. A subclass turns text into an EncodeResult through encode, and uses
 * preprocess together with createHints to turn the string-keyed hints given to the constructor
 * into typed encoder hints. The hints map is the one piece of shared state; it is never null, and
 * subclasses read keys such as MARGIN and CHARACTER_SET from it. Static helpers load strings from
 * the app context's resources, register and unregister broadcast receivers by reflection, and
 * build, rotate and convert bitmaps; most of them return null on the failures they catch. Request
 * bundles a format, the contents and display flags for one encode call.
 */
package com.syrovia.barcode.writer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.syrovia.common.AppContext;
import com.syrovia.common.BooleanValue;
import com.syrovia.common.ReflectUtils;
import com.syrovia.common.Rotation;
import com.syrovia.common.ValuedEnum;
import com.syrovia.symbology.BarcodeFormat;
import com.syrovia.symbology.EncodeHintType;
import com.syrovia.symbology.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class BarcodeWriter {
   /**
    * Hint values keyed by name. They are set once in the constructor and read by createHints and
    * by the subclass encode methods.
    */
   protected final Map<String, Object> hints;

   protected BarcodeWriter(Map<String, Object> source) {
      Map<String, Object> map = source;
      // A null source is replaced by an empty HashMap, so later get calls need no null check. A
      // non-null map is kept by reference, so later changes to it are seen here.
      if(source == null) {
         map = new HashMap<>();
      }

      this.hints = map;
   }

   /**
    * Returns null when no application context is available, which the string helpers below turn
    * into a caught exception.
    */
   public static Resources getResources() {
      Context context = AppContext.getContext();
      return context == null?null:context.getResources();
   }

   public static String getString2(int resId) {
      // Catches any Throwable, including the NullPointerException when getResources returns null
      // and a missing-resource error, and returns null instead.
      try {
         return getResources().getString(resId);
      } catch (Throwable e) {
         return null;
      }
   }

   public static boolean getBoolean(int value, boolean defVal) {
      // A string that could not be loaded reaches BooleanValue.parse as null, together with
      // defVal.
      return BooleanValue.parse(getString2(value), defVal);
   }

   public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      // Looks up registerReceiver(BroadcastReceiver, IntentFilter) on the context's runtime class
      // and calls it through ReflectUtils. A null context or receiver, a missing method, or any
      // non-Intent result all yield null.
      if(context != null && receiver != null) {
         Method method = ReflectUtils.getMethod(context.getClass(), "registerReceiver", BroadcastReceiver.class, IntentFilter.class);
         if(method == null) {
            return null;
         }

         Object result = ReflectUtils.invoke(method, context, receiver, filter);
         if(result instanceof Intent) {
            return (Intent)result;
         }
      }

      return null;
   }

   public static String getFormattedString(int resId, Object ... args) {
      try {
         // Same as getString2, but fills in the format arguments; any failure gives null.
         return getResources().getString(resId, args);
      } catch (Throwable e) {
         return null;
      }
   }

   public static String getStringOrDefault(int resId, String defaultValue) {
      String text = getString2(resId);
      // Falls back to defaultValue only when the lookup gave null, so an empty resource string is
      // returned as is.
      if(text == null) {
         text = defaultValue;
      }

      return text;
   }

   // Turns literal "\r", "\n" and "\t" sequences in the resource into control characters.
   public static String getFormattedText(int resId, Object ... args) {
      String text = getFormattedString(resId, args);
      // Null or empty text is returned unchanged, so replace is never called on null.
      if(TextUtils.isEmpty(text)) {
         return text;
      }

      // A resource stored as Line1\nLine2, with a literal backslash, comes back as two lines.
      return text.replace("\\r", "\r").replace("\\n", "\n").replace("\\t", "\t");
   }

   public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
      // Mirrors registerReceiver: it does nothing on null input or when the method lookup fails.
      if(context != null && receiver != null) {
         Method method = ReflectUtils.getMethod(context.getClass(), "unregisterReceiver", BroadcastReceiver.class);
         if(method != null) {
            ReflectUtils.invoke(method, context, receiver);
         }
      }
   }

   public static Bitmap rotate(Bitmap bitmap, Rotation rotation) {
      if(bitmap == null) {
         return null;
      }

      // Rotates about the bitmap's centre; rotation must be non-null. For a 100x60 bitmap turned
      // 90 degrees, the filtered result is 60x100.
      Matrix matrix = new Matrix();
      matrix.setRotate(rotation.degrees(), bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
      try {
         return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      } catch (OutOfMemoryError e) {
         // Running out of memory is reported as null instead of propagating.
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Builds the typed hints for the encoder. MARGIN is copied from hints or defaults to 0, and
    * CHARACTER_SET is copied or else picked from the preprocessed contents.
    */
   protected Map<EncodeHintType, Object> createHints(String contents) {
      HashMap<EncodeHintType, Object> map = new HashMap<>();
      Object margin = this.hints.get("MARGIN");
      if(margin != null) {
         map.put(EncodeHintType.MARGIN, margin);
      } else {
         map.put(EncodeHintType.MARGIN, 0);
      }

      Object charset = this.hints.get("CHARACTER_SET");
      if(charset != null) {
         map.put(EncodeHintType.CHARACTER_SET, charset);
      } else {
         // preprocess is the subclass hook, so the charset check sees the same text the subclass
         // will encode.
         String text = preprocess(contents);
         // Latin-1 suffices unless the text holds characters above U+00FF.
         if(TextUtils.isEmpty(text) || !Pattern.compile("[\u0100-\uffff]").matcher(text).find()) {
            // For example, café (é is U+00E9) stays ISO-8859-1, while a euro sign (U+20AC) or any
            // surrogate pair switches to UTF-8.
            map.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
         } else {
            map.put(EncodeHintType.CHARACTER_SET, "UTF-8");
         }
      }

      return map;
   }

   public static Bitmap toBitmap(BitMatrix matrix) {
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      // Pixels are laid out row by row at index y*width+x; for width 3, module (1,2) lands at
      // index 7. Set modules become black and the rest white, written into a new ARGB_8888 bitmap
      // of the matrix's size.
      int[] pixels = new int[width * height];
      for(int y = 0; y < height; y++) {
         int offset = y * width;
         for(int x = 0; x < width; x++) {
            pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
         }
      }

      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      return bitmap;
   }

   public static Bitmap convert(Bitmap bitmap, Bitmap.Config config) {
      if(bitmap == null) {
         return null;
      }

      // When the config already matches, the same instance is returned rather than a copy, so
      // callers must not recycle both.
      if(bitmap.getConfig() == config) {
         return bitmap;
      }

      try {
         // Otherwise the source is drawn at the origin onto a new bitmap of the target config.
         // Running out of memory gives null.
         Bitmap converted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
         Paint paint = new Paint();
         paint.setColor(Color.WHITE);
         paint.setDither(false);
         paint.setFilterBitmap(true);
         new Canvas(converted).drawBitmap(bitmap, 0.0F, 0.0F, paint);
         return converted;
      } catch (OutOfMemoryError e) {
         e.printStackTrace();
         return null;
      }
   }

   public abstract EncodeResult encode(String contents, int width, int height);

   /**
    * Hook that normalises the raw contents before hinting and encoding. Both subclasses shown map
    * null or empty input to a placeholder.
    */
   protected abstract String preprocess(String contents);

   /**
    * Contents and display flags are public and final, while format and the reversed flags are
    * private and set only through the constructors.
    */
   public static class Request {
      public final String contents;
      private BarcodeFormat format;
      public final boolean hasQuietZone;
      public final boolean hasText;
      private boolean reversed;
      private boolean supportReversed;

      public Request(BarcodeFormat format, String contents) {
         // Every flag defaults to false.
         this(format, contents, false, false, false, false);
      }

      public Request(BarcodeFormat format, String contents, boolean supportReversed, boolean hasQuietZone, boolean hasText) {
         // This overload keeps supportReversed and leaves reversed false.
         this(format, contents, supportReversed, false, hasQuietZone, hasText);
      }

      public Request(BarcodeFormat format, String contents, boolean supportReversed, boolean reversed, boolean hasQuietZone, boolean hasText) {
         // Main constructor; every other overload delegates here.
         this.format = format;
         this.contents = contents;
         this.supportReversed = supportReversed;
         this.reversed = reversed;
         this.hasQuietZone = hasQuietZone;
         this.hasText = hasText;
      }

      public Request(BarcodeWriter.Request source, BarcodeFormat format) {
         // Copies every field of source but swaps in a new format.
         this(format, source.contents, source.supportReversed, source.reversed, source.hasQuietZone, source.hasText);
      }

      public Request(BarcodeWriter.Request source, boolean reversed) {
         // The copy is marked reversed according to the reversed argument.
         this(source.format, source.contents, source.supportReversed, reversed, source.hasQuietZone, source.hasText);
      }

      public Request(BarcodeWriter.Request source, String contents, boolean reversed) {
         // Copies source with new contents and a new reversed flag.
         this(source.format, contents, source.supportReversed, reversed, source.hasQuietZone, source.hasText);
      }

      public Request(BarcodeWriter.Request source, String contents, boolean supportReversed, boolean unused) {
         // Takes format and display flags from source, takes the contents and supportReversed from
         // the arguments, and always clears reversed.
         this(source.format, contents, supportReversed, false, source.hasQuietZone, source.hasText);
      }

      // Copies a message together with its data bundle.
      public static Message copyMessage(Message message) {
         if(message == null) {
            return null;
         } else {
            // The data bundle is detached before Message.obtain and restored right after, then set
            // on the copy. Message.obtain therefore sees no data, and both messages end up holding
            // the same Bundle instance.
            Bundle data = message.peekData();
            message.setData(null);
            Message copy = Message.obtain(message);
            message.setData(data);
            // If obtain yields null, the original's data has already been restored before
            // returning.
            if(copy == null) {
               return null;
            }

            copy.setData(data);
            return copy;
         }
      }

      // Resolves an enum constant from a constant, a name, a value or an ordinal.
      @SuppressWarnings("unchecked")
      public static <T extends Enum<T>> T parseEnum(T[] values, Object value, T defaultValue) {
         // A null value, or a null or empty values array, gives defaultValue.
         if(value != null && values != null && values.length > 0) {
            if(value instanceof Enum) {
               try {
                  return (T)value;
               } catch (Throwable e) {
               }
            }

            // A non-enum value is matched by its trimmed string form; blank text gives
            // defaultValue.
            String text = value.toString().trim();
            if(TextUtils.isEmpty(text)) {
               return defaultValue;
            }

            // Text containing any non-digit, including a minus sign, is matched against constant
            // names ignoring case; for example, qr_code finds QR_CODE. No match gives
            // defaultValue.
            if(!TextUtils.isDigitsOnly(text)) {
               for(T item : values) {
                  if(item.name().compareToIgnoreCase(text) == 0) {
                     return item;
                  }
               }

               return defaultValue;
            }

            try {
               int number = Integer.parseInt(text);
               // All-digit text is parsed. If the constants implement ValuedEnum, the number is
               // compared with getValue; otherwise it is used as an ordinal, so 2 gives values[2]
               // only when at least three constants exist.
               if(values[0] instanceof ValuedEnum) {
                  for(T item : values) {
                     if(number == ((ValuedEnum)item).getValue()) {
                        return item;
                     }
                  }

                  return defaultValue;
               }

               if(number >= 0 && number < values.length) {
                  return values[number];
               }
            } catch (Exception e) {
            }

            // Out-of-range ordinals and numbers too large for int, which make parseInt throw, end
            // here with defaultValue.
            return defaultValue;
         } else {
            return defaultValue;
         }
      }
   }
}
