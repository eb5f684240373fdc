// Stand-in for the interface Realm's annotation processor generates for LMDeviceTypeBean: the accessors
// the model class implements. Unmanaged objects only (see RealmObject).
package io.realm;

public interface com_mw_airlabel_bean_LMDeviceTypeBeanRealmProxyInterface {
    int realmGet$deviceSeriesId();
    String realmGet$deviceSeriesName();
    String realmGet$dpi();
    int realmGet$id();
    boolean realmGet$isEnable();
    String realmGet$name();
    long realmGet$organizationId();
    String realmGet$organizationName();
    String realmGet$paperType();
    String realmGet$picturePath();
    String realmGet$sn();
    int realmGet$width();
    void realmSet$deviceSeriesId(int deviceSeriesId);
    void realmSet$deviceSeriesName(String deviceSeriesName);
    void realmSet$dpi(String dpi);
    void realmSet$id(int id);
    void realmSet$isEnable(boolean isEnable);
    void realmSet$name(String name);
    void realmSet$organizationId(long organizationId);
    void realmSet$organizationName(String organizationName);
    void realmSet$paperType(String paperType);
    void realmSet$picturePath(String picturePath);
    void realmSet$sn(String sn);
    void realmSet$width(int width);
}
