// Stand-in for the interface Realm's annotation processor generates for LMProductLibBean: the accessors
// the model class implements. Unmanaged objects only (see RealmObject).
package io.realm;

public interface com_mw_airlabel_bean_LMProductLibBeanRealmProxyInterface {
    String realmGet$productEn13();
    String realmGet$productLevel();
    String realmGet$productName();
    String realmGet$productOrigin();
    String realmGet$productPriceClerk();
    String realmGet$productRetailPrice();
    String realmGet$productSalePrice();
    String realmGet$productSize();
    String realmGet$productUnit();
    void realmSet$productEn13(String productEn13);
    void realmSet$productLevel(String productLevel);
    void realmSet$productName(String productName);
    void realmSet$productOrigin(String productOrigin);
    void realmSet$productPriceClerk(String productPriceClerk);
    void realmSet$productRetailPrice(String productRetailPrice);
    void realmSet$productSalePrice(String productSalePrice);
    void realmSet$productSize(String productSize);
    void realmSet$productUnit(String productUnit);
}
