package com.mw.airlabel.main.view.tools;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Chinese characters to pinyin, for sorting and searching country names.
 */
public class CharacterParserUtil {

    private static CharacterParserUtil sInstance;
    private Transliterator mTransliterator;

    /**
     * Synchronized, so all callers share one instance.
     */
    public static synchronized CharacterParserUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParserUtil();
        }
        return sInstance;
    }

    /**
     * Lower-case pinyin without tones or spaces, e.g. "中国" gives "zhongguo"; other characters
     * pass through. Before Android 10 (no ICU transliterator) the text is returned lower-cased.
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        String latin = chs;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The transliterator is built on first use and then reused.
            if (mTransliterator == null) {
                // Han-Latin gives pinyin with tone marks and spaces, e.g. "zhōng guó". Latin-ASCII
                // then strips the marks, giving "zhong guo".
                mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            latin = mTransliterator.transliterate(chs);
        }
        // Removing spaces turns "zhong guo" into "zhongguo".
        return latin.replace(" ", "").toLowerCase();
    }
}
