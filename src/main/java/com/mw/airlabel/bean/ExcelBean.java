/*
 * Holds one cell of a spreadsheet template: its sheet, row and column indices, its text, three
 * integer type codes, and flags for sheet titles, row titles and locking. It can be passed between
 * Android components as a Parcelable or stored through Java serialization. The Parcel constructor
 * and writeToParcel must handle the ten fields in the same order, since a Parcel keeps no field
 * names.
 */
package com.mw.airlabel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 一个模板单元格的数据 bean
 */
public class ExcelBean implements Parcelable, Serializable {
    private int sheet;
    private int row;
    private int cloum;
    private String content;
    private int zhType;
    private int onecodeType;
    private int twocodeType;
    private boolean isSheet;//是否是sheet的title,true：是，带有合并单元格数据，false：不是
    private boolean isRow;//是否是row的title,true：是，带有合并单元格数据，false：不是
    private boolean lock;//是否需要锁定

    /**
     * Leaves zhType, onecodeType and twocodeType at 0; set them with their setters after
     * construction.
     */
    public ExcelBean(int sheet, int row, int cloum, String content, boolean isSheet, boolean isRow, boolean lock) {
        this.sheet = sheet;
        this.row = row;
        this.cloum = cloum;
        this.content = content;
        this.isSheet = isSheet;
        this.isRow = isRow;
        this.lock=lock;
    }

    public ExcelBean() {
    }

    /**
     * Reads sheet, row, cloum, content, the three type codes and then the three flags, matching
     * writeToParcel; a swapped pair of reads would silently put one field's value into another.
     */
    protected ExcelBean(Parcel in) {
        sheet = in.readInt();
        row = in.readInt();
        cloum = in.readInt();
        content = in.readString();
        zhType = in.readInt();
        onecodeType = in.readInt();
        twocodeType = in.readInt();
        // Each flag travels as one byte; 1 is written for true, and any non-zero byte reads back
        // as true.
        isSheet = in.readByte() != 0;
        isRow = in.readByte() != 0;
        lock = in.readByte() != 0;
    }

    /**
     * Android rebuilds parcelled cells through this static CREATOR, which Parcelable requires
     * under exactly that name.
     */
    public static final Creator<ExcelBean> CREATOR = new Creator<ExcelBean>() {
        @Override
        public ExcelBean createFromParcel(Parcel in) {
            return new ExcelBean(in);
        }

        @Override
        public ExcelBean[] newArray(int size) {
            return new ExcelBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sheet);
        dest.writeInt(row);
        dest.writeInt(cloum);
        dest.writeString(content);
        dest.writeInt(zhType);
        dest.writeInt(onecodeType);
        dest.writeInt(twocodeType);
        dest.writeByte((byte) (isSheet ? 1 : 0));
        dest.writeByte((byte) (isRow ? 1 : 0));
        dest.writeByte((byte) (lock ? 1 : 0));
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public int getSheet() {
        return sheet;
    }

    public void setSheet(int sheet) {
        this.sheet = sheet;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCloum() {
        return cloum;
    }

    public void setCloum(int cloum) {
        this.cloum = cloum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSheet() {
        return isSheet;
    }

    /**
     * Overloads setSheet(int): a boolean argument changes the isSheet title flag and an int
     * changes the sheet index, so setSheet(1) and setSheet(true) touch different fields; setRow
     * works the same way.
     */
    public void setSheet(boolean sheet) {
        isSheet = sheet;
    }

    public boolean isRow() {
        return isRow;
    }

    public void setRow(boolean row) {
        isRow = row;
    }

    public int getZhType() {
        return zhType;
    }

    public void setZhType(int zhType) {
        this.zhType = zhType;
    }

    public int getOnecodeType() {
        return onecodeType;
    }

    public void setOnecodeType(int onecodeType) {
        this.onecodeType = onecodeType;
    }

    public int getTwocodeType() {
        return twocodeType;
    }

    public void setTwocodeType(int twocodeType) {
        this.twocodeType = twocodeType;
    }

    @Override
    public String toString() {
        return "ExcelBean{" +
                "sheet=" + sheet +
                ", row=" + row +
                ", cloum=" + cloum +
                ", content='" + content + '\'' +
                ", zhType='" + zhType + '\'' +
                ", onecodeType=" + onecodeType +
                ", twocodeType=" + twocodeType +
                ", isSheet=" + isSheet +
                ", isRow=" + isRow +
                ", lock=" + lock +
                '}';
    }
}
