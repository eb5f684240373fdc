/*
 * Contract for an element that sits on an Android Canvas. Such an element is given data from a key
 * string, draws itself, and moves, stretches, zooms, rotates and reacts to clicks from pointer
 * coordinates. It can step through several data entries by index and converts itself to and from
 * the Item model.
 */
package com.selnebex.template.core;

import android.graphics.Canvas;

public interface IView {
    void init();
    void setDatas(String keys);
    void setIndexData(String data);
    void setIndex(int i);
    int getCurrentIndex();
    void draw(Canvas canvas);
    boolean translate(float nowX, float nowY, float startX, float startY);
    void zoomIn();
    void zoomOut();
    void rotate();
    void doubleClick();
    void createUUID();
    String uuid();
    boolean translateForNormal(float nowX, float nowY, float startX, float startY);
    boolean translateForStretch(float nowX, float nowY, float startX, float startY);
    void showNext();
    void showPrev();
    boolean isMultiView();
    Item convertToItem();
    void click(float x, float y, float normalBitmapWidth, float normalBitmapHeight, float scale);
    int getMaxHeight();
    int getMaxWidth();
    int getMinHeight();
    int getMinWidth();
    Item copy();
    Item createDefaultItem();
    int getTotal();
}
