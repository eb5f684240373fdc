/*
 * Holds the public fields of a grid element, with cell data and cell sizes kept as two strings; it
 * has no toString, so printing it gives the default class-name-and-hash form.
 */
package com.selnebex.template.ios;

public class IOSTable {
    public int angle;
    public int columns;
    public boolean sigleSelect;
    public boolean coveredGird;
    public float height;
    public int rows;
    public String viewTag;
    public float lineWidth ;
    public int viewType;
    public float width;
    public float x;
    public float y;
    public String viewID;

    public String arrayGirdInfo; //标签数据
    public String arrayItemsSize; //标签宽高

}
