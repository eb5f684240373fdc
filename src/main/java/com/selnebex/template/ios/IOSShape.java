/*
 * Holds the public fields of a shape element, with drawStyle, lineType and lineWidth besides
 * position and size; viewType starts at 9.
 */
package com.selnebex.template.ios;

public class IOSShape {

    public int angle;
    public float height;
    public float width;
    public float x;
    public float y;
    public String viewTag;
    public int viewType = 9;
    public int drawStyle;
    public int lineType;
    /**
     * lineWidth is a float while drawStyle and lineType are ints, and all three are zero until
     * set.
     */
    public float lineWidth;
    public String importID;
    public String viewID;


    @Override
    public String toString() {
        // importID and viewID are left out of this string.
        return "IOSShape{" +
                "angle=" + angle +
                ", height=" + height +
                ", width=" + width +
                ", x=" + x +
                ", y=" + y +
                ", viewTag='" + viewTag + '\'' +
                ", viewType=" + viewType +
                ", drawStyle=" + drawStyle +
                ", lineType=" + lineType +
                ", lineWidth=" + lineWidth +
                '}';
    }
}
