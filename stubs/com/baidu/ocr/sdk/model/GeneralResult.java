// Stand-in for com.baidu.ocr.sdk.model.GeneralResult (Baidu's cloud OCR SDK, not served by any registry):
// the word blocks read from a picture, in reading order.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult {
    private final List<WordSimple> wordList = new ArrayList<>();

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }
}
