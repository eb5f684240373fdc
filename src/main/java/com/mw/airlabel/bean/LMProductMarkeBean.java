/*
 * Carries one product found by its barcode as nine text fields, each read and written through a
 * plain getter and setter with no checks. It is Serializable and has only String fields, so the
 * whole object can be put in an Intent extra and rebuilt on the next screen. toString gives a
 * one-line dump for logs.
 */
package com.mw.airlabel.bean;

import java.io.Serializable;

/**
 * Product information found by barcode; passed between screens as an extra.
 */
public class LMProductMarkeBean implements Serializable {
    /**
     * Every field starts as null; nothing sets a default.
     */
    private String barcode;
    private String name;
    private String brand;
    private String type;
    private String netcontent;
    private String depth;
    private String origincountry;
    private String originplace;
    private String unspsc;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNetcontent() {
        return netcontent;
    }

    public void setNetcontent(String netcontent) {
        this.netcontent = netcontent;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getOrigincountry() {
        return origincountry;
    }

    public void setOrigincountry(String origincountry) {
        this.origincountry = origincountry;
    }

    public String getOriginplace() {
        return originplace;
    }

    public void setOriginplace(String originplace) {
        this.originplace = originplace;
    }

    public String getUnspsc() {
        return unspsc;
    }

    public void setUnspsc(String unspsc) {
        this.unspsc = unspsc;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as null, so a bean with only barcode 123 set
        // gives LMProductMarkeBean{barcode=123, name=null, brand=null, ... unspsc=null}. Values
        // are not quoted, so an empty string shows as nothing after the equals sign.
        return "LMProductMarkeBean{" +
            "barcode=" + barcode +
            ", name=" + name +
            ", brand=" + brand +
            ", type=" + type +
            ", netcontent=" + netcontent +
            ", depth=" + depth +
            ", origincountry=" + origincountry +
            ", originplace=" + originplace +
            ", unspsc=" + unspsc +
            '}';
    }
}
