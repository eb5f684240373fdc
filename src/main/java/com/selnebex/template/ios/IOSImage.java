/*
 * Holds the public fields of an image element, with viewType starting at 6 unless overwritten.
 */
package com.selnebex.template.ios;

public class IOSImage {

    public int angle;
    public float height;
    public float width;
    public float x;
    public float y;
    public String viewTag;
    public int grayLevel;
    public int viewType = 6;
    public String imageURL;
    /**
     * This is a boxed Boolean, so it stays null rather than false when never set.
     */
    public Boolean isBatch;
    public String viewID;
    public String importID;


    @Override
    public String toString() {
        // grayLevel, isBatch, viewID and importID are not printed.
        return "IOSImage{" +
                "angle=" + angle +
                ", height=" + height +
                ", width=" + width +
                ", x=" + x +
                ", y=" + y +
                ", viewTag='" + viewTag + '\'' +
                ", viewType=" + viewType +
                ", imageURL='" + imageURL + '\'' +
                '}';
    }
}
