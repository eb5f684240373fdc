// Stand-in for the interface Realm's annotation processor generates for LabelItemBean: the accessors
// the model class implements. Unmanaged objects only (see RealmObject).
package io.realm;

public interface com_mw_airlabel_bean_LabelItemBeanRealmProxyInterface {
    int realmGet$categoryId();
    String realmGet$categoryName();
    String realmGet$createTime();
    String realmGet$deviceType();
    boolean realmGet$edit();
    String realmGet$en13();
    int realmGet$height();
    int realmGet$id();
    boolean realmGet$label();
    String realmGet$machine();
    int realmGet$machineId();
    String realmGet$modifiedTime();
    String realmGet$name();
    String realmGet$paperDirection();
    String realmGet$paperType();
    String realmGet$picturePath();
    String realmGet$product69Code();
    int realmGet$rotationAngle();
    boolean realmGet$selectStatus();
    String realmGet$softwareType();
    String realmGet$tailDirection();
    int realmGet$tailLength();
    String realmGet$telephone();
    String realmGet$value();
    int realmGet$width();
    void realmSet$categoryId(int categoryId);
    void realmSet$categoryName(String categoryName);
    void realmSet$createTime(String createTime);
    void realmSet$deviceType(String deviceType);
    void realmSet$edit(boolean edit);
    void realmSet$en13(String en13);
    void realmSet$height(int height);
    void realmSet$id(int id);
    void realmSet$label(boolean label);
    void realmSet$machine(String machine);
    void realmSet$machineId(int machineId);
    void realmSet$modifiedTime(String modifiedTime);
    void realmSet$name(String name);
    void realmSet$paperDirection(String paperDirection);
    void realmSet$paperType(String paperType);
    void realmSet$picturePath(String picturePath);
    void realmSet$product69Code(String product69Code);
    void realmSet$rotationAngle(int rotationAngle);
    void realmSet$selectStatus(boolean selectStatus);
    void realmSet$softwareType(String softwareType);
    void realmSet$tailDirection(String tailDirection);
    void realmSet$tailLength(int tailLength);
    void realmSet$telephone(String telephone);
    void realmSet$value(String value);
    void realmSet$width(int width);
}
