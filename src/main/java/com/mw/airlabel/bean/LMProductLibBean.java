/*
 * Stores one product record in Realm, keyed by the productEn13 text, with name, origin, unit,
 * size, level and three price strings, all held as text. Besides named getters and setters, it
 * offers getProductWithRow and setProductWithRow, which address the same nine fields by a fixed
 * index from 0 to 8. A caller can therefore loop over the fields by position. All access goes
 * through realmGet$ and realmSet$ methods, which a managed Realm proxy overrides to reach the
 * database. The class is also Serializable.
 */
package com.mw.airlabel.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mw_airlabel_bean_LMProductLibBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class LMProductLibBean extends RealmObject implements Serializable,
        com_mw_airlabel_bean_LMProductLibBeanRealmProxyInterface {

    /**
     * As the primary key, productEn13 must be unique across stored products; row 0 of the index
     * accessors reads and writes it.
     */
    @PrimaryKey
    private String productEn13;
    private String productName;
    private String productOrigin;
    private String productUnit;
    private String productSize;
    private String productLevel;
    /**
     * Prices are kept as strings, and nothing in this class checks or parses their format.
     */
    private String productRetailPrice;
    private String productSalePrice;
    private String productPriceClerk;

    /**
     * Uses the same proxy check as the device bean: only a Realm proxy instance binds its object
     * context, and a plain new object stays unmanaged.
     */
    public LMProductLibBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The index order is productEn13, name, origin, unit, size, level, retail price, sale price,
     * clerk price, so row 6 returns the retail price. Any other index, whether negative or above
     * 8, returns an empty string. A valid index whose field is unset returns null, so callers can
     * get either value.
     */
    public String getProductWithRow(int row) {
        if (row == 0) {
            return realmGet$productEn13();
        } else if (row == 1) {
            return realmGet$productName();
        } else if (row == 2) {
            return realmGet$productOrigin();
        } else if (row == 3) {
            return realmGet$productUnit();
        } else if (row == 4) {
            return realmGet$productSize();
        } else if (row == 5) {
            return realmGet$productLevel();
        } else if (row == 6) {
            return realmGet$productRetailPrice();
        } else if (row == 7) {
            return realmGet$productSalePrice();
        } else if (row == 8) {
            return realmGet$productPriceClerk();
        }
        return "";
    }

    /**
     * Uses the same index order as getProductWithRow, so getProductWithRow(r) reads back what
     * setProductWithRow(r, data) wrote. An index outside 0 to 8 changes nothing and reports
     * nothing.
     */
    public void setProductWithRow(int row, String data) {
        if (row == 0) {
            // Row 0 writes the primary key, and Realm refuses to change that on a managed object,
            // so this row only works before the product is stored.
            realmSet$productEn13(data);
        } else if (row == 1) {
            realmSet$productName(data);
        } else if (row == 2) {
            realmSet$productOrigin(data);
        } else if (row == 3) {
            realmSet$productUnit(data);
        } else if (row == 4) {
            realmSet$productSize(data);
        } else if (row == 5) {
            realmSet$productLevel(data);
        } else if (row == 6) {
            realmSet$productRetailPrice(data);
        } else if (row == 7) {
            realmSet$productSalePrice(data);
        } else if (row == 8) {
            realmSet$productPriceClerk(data);
        }
    }

    public String getProductEn13() {
        return realmGet$productEn13();
    }

    public void setProductEn13(String productEn13) {
        realmSet$productEn13(productEn13);
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public void setProductName(String productName) {
        realmSet$productName(productName);
    }

    public String getProductOrigin() {
        return realmGet$productOrigin();
    }

    public void setProductOrigin(String productOrigin) {
        realmSet$productOrigin(productOrigin);
    }

    public String getProductUnit() {
        return realmGet$productUnit();
    }

    public void setProductUnit(String productUnit) {
        realmSet$productUnit(productUnit);
    }

    public String getProductSize() {
        return realmGet$productSize();
    }

    public void setProductSize(String productSize) {
        realmSet$productSize(productSize);
    }

    public String getProductLevel() {
        return realmGet$productLevel();
    }

    public void setProductLevel(String productLevel) {
        realmSet$productLevel(productLevel);
    }

    public String getProductRetailPrice() {
        return realmGet$productRetailPrice();
    }

    public void setProductRetailPrice(String productRetailPrice) {
        realmSet$productRetailPrice(productRetailPrice);
    }

    public String getProductSalePrice() {
        return realmGet$productSalePrice();
    }

    public void setProductSalePrice(String productSalePrice) {
        realmSet$productSalePrice(productSalePrice);
    }

    public String getProductPriceClerk() {
        return realmGet$productPriceClerk();
    }

    public void setProductPriceClerk(String productPriceClerk) {
        realmSet$productPriceClerk(productPriceClerk);
    }

    @Override
    public String toString() {
        // Reads each field through its realmGet$ method, so a managed proxy prints the values its
        // overrides return.
        return "LMProductLibBean{" +
                ", productEn13='" + realmGet$productEn13() + '\'' +
                ", productName='" + realmGet$productName() + '\'' +
                ", productOrigin='" + realmGet$productOrigin() + '\'' +
                ", productUnit='" + realmGet$productUnit() + '\'' +
                ", productSize='" + realmGet$productSize() + '\'' +
                ", productLevel='" + realmGet$productLevel() + '\'' +
                ", productRetailPrice='" + realmGet$productRetailPrice() + '\'' +
                ", productSalePrice='" + realmGet$productSalePrice() + '\'' +
                ", productPriceClerk='" + realmGet$productPriceClerk() + '\'' +
                '}';
    }

    /**
     * Only these realmGet$ and realmSet$ methods touch the fields. A managed proxy overrides each
     * one to read or write the stored record, and each realmSet$ call on such a proxy needs an
     * open Realm write transaction.
     */
    @Override
    public String realmGet$productEn13() {
        return productEn13;
    }

    @Override
    public String realmGet$productLevel() {
        return productLevel;
    }

    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public String realmGet$productOrigin() {
        return productOrigin;
    }

    @Override
    public String realmGet$productPriceClerk() {
        return productPriceClerk;
    }

    @Override
    public String realmGet$productRetailPrice() {
        return productRetailPrice;
    }

    @Override
    public String realmGet$productSalePrice() {
        return productSalePrice;
    }

    @Override
    public String realmGet$productSize() {
        return productSize;
    }

    @Override
    public String realmGet$productUnit() {
        return productUnit;
    }

    @Override
    public void realmSet$productEn13(String productEn13) {
        this.productEn13 = productEn13;
    }

    @Override
    public void realmSet$productLevel(String productLevel) {
        this.productLevel = productLevel;
    }

    @Override
    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    @Override
    public void realmSet$productOrigin(String productOrigin) {
        this.productOrigin = productOrigin;
    }

    @Override
    public void realmSet$productPriceClerk(String productPriceClerk) {
        this.productPriceClerk = productPriceClerk;
    }

    @Override
    public void realmSet$productRetailPrice(String productRetailPrice) {
        this.productRetailPrice = productRetailPrice;
    }

    @Override
    public void realmSet$productSalePrice(String productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    @Override
    public void realmSet$productSize(String productSize) {
        this.productSize = productSize;
    }

    @Override
    public void realmSet$productUnit(String productUnit) {
        this.productUnit = productUnit;
    }
}
