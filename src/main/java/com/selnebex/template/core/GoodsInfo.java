/*
 * Serializable product record: barcode-style code, name, origin, unit, size, level, three prices
 * as text, a type flag, a type name, a product code and a selection flag. The only logic is in
 * getProductName and getProductCode, which replace a null field with an empty string and store it.
 * Because of that, the object changes on first read, and toString shows different text before and
 * after those getters run.
 */
package com.selnebex.template.core;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    /**
     * Fixed at 1, so Java serialization accepts earlier serialized forms. Changing it makes those
     * forms fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 1L;
    private Long id;
    private String productEn13;
    private String productName;
    private String productOrigin;
    private String productUnit;
    private String productSize;
    private String productLevel;
    /**
     * Prices are kept as strings, so any arithmetic or comparison needs the caller to parse them
     * first.
     */
    private String productRetailPrice;
    private String productSalePrice;
    private String productPriceClerk;
    private int type;// 1 出库 2 入库
    private String typeName;
    private String productCode;// 商品编码
    /**
     * Plain selection flag. It is left out of toString.
     */
    private boolean selected;

    /**
     * Assigns all fourteen fields in declaration order, with selected last after productCode. Most
     * parameters are Strings, so two swapped arguments still compile and land in the wrong fields.
     */
    public GoodsInfo(Long id, String productEn13, String productName, String productOrigin, String productUnit, String productSize, String productLevel, String productRetailPrice, String productSalePrice, String productPriceClerk, int type, String typeName, String productCode,boolean selected) {
        this.id = id;
        this.productEn13 = productEn13;
        this.productName = productName;
        this.productOrigin = productOrigin;
        this.productUnit = productUnit;
        this.productSize = productSize;
        this.productLevel = productLevel;
        this.productRetailPrice = productRetailPrice;
        this.productSalePrice = productSalePrice;
        this.productPriceClerk = productPriceClerk;
        this.type = type;
        this.typeName = typeName;
        this.productCode = productCode;
        this.selected = selected;
    }

    /**
     * Leaves every reference null, type 0 and selected false. A type of 0 matches neither value
     * documented on the type field.
     */
    public GoodsInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductEn13() {
        return productEn13;
    }

    public void setProductEn13(String productEn13) {
        this.productEn13 = productEn13;
    }

    /**
     * Lazily turns a null name into "" and writes it back, so callers never get null. Example: on
     * a fresh object, toString shows productName='null'; after getProductName() returns "", it
     * shows productName=''.
     */
    public String getProductName() {
        if(productName == null){
            productName = "";
        }
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductOrigin() {
        return productOrigin;
    }

    public void setProductOrigin(String productOrigin) {
        this.productOrigin = productOrigin;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public String getProductLevel() {
        return productLevel;
    }

    public void setProductLevel(String productLevel) {
        this.productLevel = productLevel;
    }

    public String getProductRetailPrice() {
        return productRetailPrice;
    }

    public void setProductRetailPrice(String productRetailPrice) {
        this.productRetailPrice = productRetailPrice;
    }

    public String getProductSalePrice() {
        return productSalePrice;
    }

    public void setProductSalePrice(String productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public String getProductPriceClerk() {
        return productPriceClerk;
    }

    public void setProductPriceClerk(String productPriceClerk) {
        this.productPriceClerk = productPriceClerk;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Same lazy null-to-empty rule as getProductName. The field stays "" afterwards, and a later
     * setProductCode(null) brings null back until the next read.
     */
    public String getProductCode() {
        if(productCode == null){
            productCode = "";
        }
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Reads fields directly rather than through getters, so a null name or code prints as 'null'
     * until a getter has replaced it. The selected flag is not printed.
     */
    @Override
    public String toString() {
        return "GoodsInfo{" +
                "id=" + id +
                ", productEn13='" + productEn13 + '\'' +
                ", productName='" + productName + '\'' +
                ", productOrigin='" + productOrigin + '\'' +
                ", productUnit='" + productUnit + '\'' +
                ", productSize='" + productSize + '\'' +
                ", productLevel='" + productLevel + '\'' +
                ", productRetailPrice='" + productRetailPrice + '\'' +
                ", productSalePrice='" + productSalePrice + '\'' +
                ", productPriceClerk='" + productPriceClerk + '\'' +
                ", type=" + type +
                ", typeName='" + typeName + '\'' +
                ", productCode='" + productCode + '\'' +
                '}';
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
