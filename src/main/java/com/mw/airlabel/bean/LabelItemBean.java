/*
 * Describes one saved label as a Realm record. It holds the label's size, target machine, paper
 * and feed settings, rotation, tail settings, picture, timestamps, category, content text, two
 * code fields and a selection flag. Every accessor goes through realmGet$ and realmSet$, so a
 * managed Realm proxy can redirect reads and writes to the database. Four getters add defaults on
 * top of the stored value without writing them back: a machine name for empty text, and "0" or
 * "-1" for null text. Two methods turn the paper type and tail direction text into small integer
 * codes, and several getter and setter pairs are aliases over one field.
 */
package com.mw.airlabel.bean;

import android.text.TextUtils;
import android.util.Log;

import io.realm.RealmObject;
import io.realm.com_mw_airlabel_bean_LabelItemBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class LabelItemBean extends RealmObject implements Serializable,
        com_mw_airlabel_bean_LabelItemBeanRealmProxyInterface {

    private String deviceType;
    private int id;
    private String machine;
    private int machineId;
    private String name;// 标签名
    /**
     * Shared by getWidth and getLabelWidth; height likewise backs both getHeight and
     * getLabelLength.
     */
    private int width;//宽度
    private int height;//高度

    private String paperType;//纸张类型
    private String paperDirection;//进纸方向
    private boolean label;
    private int rotationAngle;// 旋转角度
    private String tailDirection;
    /**
     * Stored separately from tailDirection, and getTailDirectionToInt does not look at it.
     */
    private int tailLength;
    /**
     * Backs both getPicturePath/setPicturePath and getPicture/setPicture, which are
     * interchangeable.
     */
    private String picturePath;

    /**
     * Both timestamps are plain text, and nothing in this class sets or formats them.
     */
    private String createTime;
    private String modifiedTime;
    private String categoryName;//分类名字
    private int categoryId;
    private String value;// 标签内容
    private String telephone;
    private String softwareType;
    private boolean edit;

    /**
     * Kept apart from en13, and no method here links the two codes.
     */
    private String product69Code;

    private String en13;// 物品国条码

    /**
     * Has Realm accessors like the other fields and is not marked ignored, so Realm stores it with
     * the label; toString leaves it out.
     */
    private boolean selectStatus; // 选中状态

    /**
     * Only a Realm proxy instance binds its object context here; a label made with new stays
     * unmanaged until it is copied into Realm.
     */
    public LabelItemBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceType() {
        return realmGet$deviceType();
    }

    public void setDeviceType(String deviceType) {
        realmSet$deviceType(deviceType);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Falls back to "D50" when the stored machine is null or empty, since TextUtils.isEmpty covers
     * both. The default is only returned, not saved, so toString still shows the raw value.
     */
    public String getMachine() {
        if (TextUtils.isEmpty(realmGet$machine())) {
            return "D50";
        }
        return realmGet$machine();
    }

    public void setMachine(String machine) {
        realmSet$machine(machine);
    }

    public int getMachineId() {
        return realmGet$machineId();
    }

    public void setMachineId(int machineId) {
        realmSet$machineId(machineId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getWidth() {
        return realmGet$width();
    }

    public void setWidth(int width) {
        realmSet$width(width);
    }

    public int getHeight() {
        return realmGet$height();
    }

    public void setHeight(int height) {
        realmSet$height(height);
    }

    public boolean isLabel() {
        return realmGet$label();
    }

    public void setLabel(boolean label) {
        realmSet$label(label);
    }

    public String getPicturePath() {
        return realmGet$picturePath();
    }

    public void setPicturePath(String picturePath) {
        realmSet$picturePath(picturePath);
    }

    public boolean isEdit() {
        return realmGet$edit();
    }

    public void setEdit(boolean edit) {
        realmSet$edit(edit);
    }

    public String getProduct69Code() {
        return realmGet$product69Code();
    }

    public void setProduct69Code(String product69Code) {
        realmSet$product69Code(product69Code);
    }

    /**
     * getLabelName, getLabelWidth and getLabelLength and their setters are aliases over name,
     * width and height, so setLabelLength(30) makes getHeight() return 30.
     */
    public String getLabelName() {
        return realmGet$name();
    }

    public void setLabelName(String labelName) {
        realmSet$name(labelName);
    }

    public int getLabelWidth() {
        return realmGet$width();
    }

    public void setLabelWidth(int labelWidth) {
        realmSet$width(labelWidth);
    }

    public int getLabelLength() {
        return realmGet$height();
    }

    public void setLabelLength(int labelLength) {
        realmSet$height(labelLength);
    }

    /**
     * Logs the stored value at error level under tag "qob" on every call, then returns "0" for
     * null. An empty string is returned unchanged.
     */
    public String getPaperType() {
        Log.e("qob", "paperType " + realmGet$paperType());
        if (realmGet$paperType() == null) {
            return "0";
        }
        return realmGet$paperType();
    }

    public void setPaperType(String paperType) {
        realmSet$paperType(paperType);
    }

    /**
     * Follows the same pattern as getPaperType: it logs the raw value, and null reads as "0"
     * without being stored.
     */
    public String getPaperDirection() {
        Log.e("qob", "getPaperDirection " + realmGet$paperDirection());
        if (realmGet$paperDirection() == null) {
            return "0";
        }
        return realmGet$paperDirection();
    }

    public void setPaperDirection(String paperDirection) {
        realmSet$paperDirection(paperDirection);
    }

    public int getRotationAngle() {
        return realmGet$rotationAngle();
    }

    /**
     * The angle is stored as given, and no range is enforced here.
     */
    public void setRotationAngle(int rotationAngle) {
        realmSet$rotationAngle(rotationAngle);
    }

    /**
     * A null tail direction reads as "-1", as in getPaperDirection; nothing is written, so a
     * managed object needs no write transaction here.
     */
    public String getTailDirection() {
        // Only null becomes "-1"; empty text is returned unchanged.
        if (realmGet$tailDirection() == null) {
            return "-1";
        }
        return realmGet$tailDirection();
    }

    public void setTailDirection(String tailDirection) {
        realmSet$tailDirection(tailDirection);
    }

    public int getTailLength() {
        return realmGet$tailLength();
    }

    public void setTailLength(int tailLength) {
        realmSet$tailLength(tailLength);
    }

    public String getPicture() {
        return realmGet$picturePath();
    }

    public void setPicture(String picture) {
        realmSet$picturePath(picture);
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public String getModifiedTime() {
        return realmGet$modifiedTime();
    }

    public void setModifiedTime(String modifiedTime) {
        realmSet$modifiedTime(modifiedTime);
    }

    public String getCategoryName() {
        return realmGet$categoryName();
    }

    public void setCategoryName(String categoryName) {
        realmSet$categoryName(categoryName);
    }

    public int getCategoryId() {
        return realmGet$categoryId();
    }

    public void setCategoryId(int categoryId) {
        realmSet$categoryId(categoryId);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public String getTelephone() {
        return realmGet$telephone();
    }

    public void setTelephone(String telephone) {
        realmSet$telephone(telephone);
    }

    public String getSoftwareType() {
        return realmGet$softwareType();
    }

    public void setSoftwareType(String softwareType) {
        realmSet$softwareType(softwareType);
    }

    public String getEn13() {
        return realmGet$en13();
    }

    public boolean isSelectStatus() {
        return realmGet$selectStatus();
    }

    public void setSelectStatus(boolean selectStatus) {
        realmSet$selectStatus(selectStatus);
    }

    public void setEn13(String en13) {
        realmSet$en13(en13);
    }

    /**
     * 获取纸张类型
     * 0,1,2,3
     */
    public int getPaperTypeToInt() {
        // Reads the raw field rather than getPaperType, so nothing is logged and null maps
        // straight to 0.
        String type = realmGet$paperType();
        if (type == null) {
            return 0;
        }
        int result = 0;
        // Matching ignores case: hole gives 1, gap gives 2 and black gives 3, so "GAP" yields 2.
        // Any other text, including the "0" that getPaperType reports for null, stays 0.
        if (realmGet$paperType().equalsIgnoreCase("gap")) {
            result = 2;
        } else if (realmGet$paperType().equalsIgnoreCase("hole")) {
            result = 1;
        } else if (realmGet$paperType().equalsIgnoreCase("black")) {
            result = 3;
        }
        return result;
    }


    /**
     * Matching ignores case: up maps to 0, down to 1 and left to 2. Any other non-empty text,
     * including right or a stored "-1", maps to 3.
     */
    public int getTailDirectionToInt() {
        // Reads the stored field directly instead of calling getTailDirection, so a null value maps
        // to 0, not to 3 as the "-1" that getTailDirection returns for it would.
        String type = realmGet$tailDirection();
        int result = 0;
        if (type != null) {
            // An empty string returns 0 early, the same code as null and "up", so only non-empty
            // unmatched text reaches 3.
            if (type.length() < 1) {
                return 0;
            } else {
                if (realmGet$tailDirection().equalsIgnoreCase("up")) {
                    result = 0;
                } else if (realmGet$tailDirection().equalsIgnoreCase("down")) {
                    result = 1;
                } else if (realmGet$tailDirection().equalsIgnoreCase("left")) {
                    result = 2;
                } else {
                    result = 3;
                }
            }
        }
        return result;
    }


    @Override
    public String toString() {
        // Prints raw stored values through realmGet$, so the defaults from getMachine,
        // getPaperType, getPaperDirection and getTailDirection do not appear. deviceType and
        // selectStatus are not printed.
        return "LabelItemBean{" +
                "id=" + realmGet$id() +
                ", machine='" + realmGet$machine() + '\'' +
                ", machineId=" + realmGet$machineId() +
                ", name='" + realmGet$name() + '\'' +
                ", width=" + realmGet$width() +
                ", height=" + realmGet$height() +
                ", paperType='" + realmGet$paperType() + '\'' +
                ", paperDirection='" + realmGet$paperDirection() + '\'' +
                ", label=" + realmGet$label() +
                ", rotationAngle=" + realmGet$rotationAngle() +
                ", tailDirection='" + realmGet$tailDirection() + '\'' +
                ", tailLength=" + realmGet$tailLength() +
                ", picturePath='" + realmGet$picturePath() + '\'' +
                ", createTime='" + realmGet$createTime() + '\'' +
                ", modifiedTime='" + realmGet$modifiedTime() + '\'' +
                ", categoryName='" + realmGet$categoryName() + '\'' +
                ", categoryId=" + realmGet$categoryId() +
                ", value='" + realmGet$value() + '\'' +
                ", telephone='" + realmGet$telephone() + '\'' +
                ", softwareType='" + realmGet$softwareType() + '\'' +
                ", edit=" + realmGet$edit() +
                ", product69Code='" + realmGet$product69Code() + '\'' +
                ", en13='" + realmGet$en13() + '\'' +
                '}';
    }

    /**
     * These realmGet$ and realmSet$ methods are the only code that touches the fields. A managed
     * proxy overrides them to use the stored record, and each realmSet$ call on it needs an open
     * write transaction.
     */
    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$categoryName() {
        return categoryName;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public boolean realmGet$edit() {
        return edit;
    }

    @Override
    public String realmGet$en13() {
        return en13;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$machine() {
        return machine;
    }

    @Override
    public int realmGet$machineId() {
        return machineId;
    }

    @Override
    public String realmGet$modifiedTime() {
        return modifiedTime;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$paperDirection() {
        return paperDirection;
    }

    @Override
    public String realmGet$paperType() {
        return paperType;
    }

    @Override
    public String realmGet$picturePath() {
        return picturePath;
    }

    @Override
    public String realmGet$product69Code() {
        return product69Code;
    }

    @Override
    public int realmGet$rotationAngle() {
        return rotationAngle;
    }

    @Override
    public boolean realmGet$selectStatus() {
        return selectStatus;
    }

    @Override
    public String realmGet$softwareType() {
        return softwareType;
    }

    @Override
    public String realmGet$tailDirection() {
        return tailDirection;
    }

    @Override
    public int realmGet$tailLength() {
        return tailLength;
    }

    @Override
    public String realmGet$telephone() {
        return telephone;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$categoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$deviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void realmSet$edit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public void realmSet$en13(String en13) {
        this.en13 = en13;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(boolean label) {
        this.label = label;
    }

    @Override
    public void realmSet$machine(String machine) {
        this.machine = machine;
    }

    @Override
    public void realmSet$machineId(int machineId) {
        this.machineId = machineId;
    }

    @Override
    public void realmSet$modifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$paperDirection(String paperDirection) {
        this.paperDirection = paperDirection;
    }

    @Override
    public void realmSet$paperType(String paperType) {
        this.paperType = paperType;
    }

    @Override
    public void realmSet$picturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    @Override
    public void realmSet$product69Code(String product69Code) {
        this.product69Code = product69Code;
    }

    @Override
    public void realmSet$rotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    @Override
    public void realmSet$selectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    @Override
    public void realmSet$softwareType(String softwareType) {
        this.softwareType = softwareType;
    }

    @Override
    public void realmSet$tailDirection(String tailDirection) {
        this.tailDirection = tailDirection;
    }

    @Override
    public void realmSet$tailLength(int tailLength) {
        this.tailLength = tailLength;
    }

    @Override
    public void realmSet$telephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }
}
