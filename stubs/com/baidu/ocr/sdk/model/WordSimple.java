// Stand-in for com.baidu.ocr.sdk.model.WordSimple (Baidu's cloud OCR SDK, not served by any registry):
// one block of text read from a picture.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
