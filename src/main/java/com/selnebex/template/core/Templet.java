/*
 * Holds one label template's settings (device, label size, paper, tail, background, preview paths,
 * print counters, frame and pixel sizes, folder) and links it to a greenDAO database. A DaoSession
 * attached through __setDaoSession lets getItemList load the template's ItemDB rows by id on first
 * access, and lets delete, refresh and update go through TempletDao. Both session fields are
 * transient, so a deserialized or freshly constructed instance is detached, and every DAO-backed
 * call throws DaoException until a session is attached.
 */
package com.selnebex.template.core;

import com.selnebex.template.db.DaoSession;
import com.selnebex.template.db.TempletDao;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 模板实体类
 */
public class Templet implements Serializable {
    /**
     * id
     */
    private Long id;

    /**
     * 机型名称
     */
    public String deviceName;

    /**
     * 机型ID
     */
    public int machineId = 10;

    /**
     * 模板名称
     */
    public String labelName;

    /**
     * 模板宽
     */
    public float labelWidth;

    /**
     * 模板高
     */
    public float labelHeight;

    /**
     * 纸张类型
     */
    public int paperType;

    /**
     * 纸张方向
     */
    public int direction;

    /**
     * 是否连线页
     */
    public boolean lineLabel;

    /**
     * 出标方向
     */
    public int tailDiretion;

    /**
     * 出标距离
     */
    public float tailLength;

    /**
     * 是否有网络背景图
     */
    public boolean onBackgroud;

    /**
     * 背景颜色
     */
    public int colorValue = -1;

    /**
     * 背景图保存路径
     */
    public String backgroundPath;

    /**
     * 背景图网络路径
     */
    public String backgroundUrl;

    /**
     * 保存时间
     */
    private String templetTime;

    /**
     * true：来自网络模板； false：来自本地模板
     */
    private boolean fromNet;

    /**
     * 本地模板预览图片路径
     */
    public String picPath;
    /**
     * 云端模板预览图片路径
     */
    public String networkPicPath;

    /**
     * 0：保存： 1：保存至云端
     */
    private int saveType;

    /**
     * 是否打印
     */
    private boolean isPrinted;


    /**
     * 被打印次数
     */
    private int printNum;

    /**
     * 是否分享图片
     */
    private boolean isSharePic;


    /**
     * 是否是序列页
     */
    private boolean isSerial;

    /**
     * 图片的框的宽度
     */
    public float frameWidth;

    /**
     * 图片的框的高度
     */
    public float frameHeight;

    /**
     * label图的宽
     */
    public float widthPixels;
    /**
     * label图的高
     */
    public float heightPixels;

    /**
     * 模板总数
     */
    public int total;

    /**
     * 模板当前index
     */
    public int index;

    /**
     * 是否被选
     */
    public boolean selectStatus;


    /**
     * Starts at 0 for objects made by the no-arg constructor; the full constructor overwrites it.
     */
    private int folderId = 0;

    /**
     * true:Product模板  false：普通模板
     */
    private boolean isProudctTempleate;


    /**
     * Null means "not loaded yet": getItemList queries the database only while this is null, so
     * any list stored here, by direct assignment or setItemList, is returned as is without a
     * query.
     */
    public List<ItemDB> itemList;

    /**
     * Replaces the cached list; passing null makes the next getItemList query again, the same as
     * resetItemList but without its lock.
     */
    public void setItemList(List<ItemDB> itemList) {
        this.itemList = itemList;
    }

    /**
     * Reads the same field as getSelectStatus; selectStatus is set by neither constructor, so it
     * starts false.
     */
    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    /**
     * Null until assigned; getItemList passes this value as the key for its query.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public float getLabelWidth() {
        return labelWidth;
    }

    public void setLabelWidth(float labelWidth) {
        this.labelWidth = labelWidth;
    }

    public float getLabelHeight() {
        return labelHeight;
    }

    public void setLabelHeight(float labelHeight) {
        this.labelHeight = labelHeight;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean getLineLabel() {
        return this.lineLabel;
    }

    public void setLineLabel(boolean lineLabel) {
        this.lineLabel = lineLabel;
    }

    public int getTailDiretion() {
        return this.tailDiretion;
    }

    public void setTailDiretion(int tailDiretion) {
        this.tailDiretion = tailDiretion;
    }

    public float getTailLength() {
        return this.tailLength;
    }

    public void setTailLength(float tailLength) {
        this.tailLength = tailLength;
    }

    public boolean getOnBackgroud() {
        return this.onBackgroud;
    }

    public void setOnBackgroud(boolean onBackgroud) {
        this.onBackgroud = onBackgroud;
    }

    public int getColorValue() {
        return this.colorValue;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }

    public String getBackgroundPath() {
        return this.backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getTempletTime() {
        return templetTime;
    }

    public void setTempletTime(String templetTime) {
        this.templetTime = templetTime;
    }

    public boolean getFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getNetworkPicPath() {
        return this.networkPicPath;
    }

    public void setNetworkPicPath(String networkPicPath) {
        this.networkPicPath = networkPicPath;
    }

    public int getSaveType() {
        return this.saveType;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public boolean getIsPrinted() {
        return this.isPrinted;
    }

    public void setIsPrinted(boolean isPrinted) {
        this.isPrinted = isPrinted;
    }

    public int getPrintNum() {
        return this.printNum;
    }

    public void setPrintNum(int printNum) {
        this.printNum = printNum;
    }

    public boolean getIsSharePic() {
        return isSharePic;
    }

    public void setIsSharePic(boolean isSharePic) {
        this.isSharePic = isSharePic;
    }


    public boolean getIsSerial() {
        return isSerial;
    }

    public void setIsSerial(boolean isSerial) {
        this.isSerial = isSerial;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ItemDB> getItemList() {
        // Checks once without the lock and again inside it, so two threads loading at the same
        // time may both query, but only the first result is stored and both return that stored
        // list.
        if (itemList == null) {
            // Reads the field once into a local, so the null check and the query use the same
            // session even if __setDaoSession runs meanwhile.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Reached for objects from either constructor or from deserialization until a
                // session is attached, because daoSession is transient and never set elsewhere.
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs outside the lock, so a slow query does not block resetItemList or other threads
            // holding the monitor.
            List<ItemDB> itemListNew = daoSession.getItemDBDao()._queryTemplet_ItemList(id);
            synchronized (this) {
                if (itemList == null) {
                    itemList = itemListNew;
                }
            }
        }
        // May be a list set through setItemList rather than one from the database.
        return itemList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetItemList() {
        // Synchronized on the same monitor as the assignment in getItemList, so a reset cannot be
        // lost between that method's second null check and its assignment.
        itemList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, refresh and update share this guard: myDao is null until __setDaoSession
        // receives a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the database row for this entity through TempletDao; the Java object and its
        // fields stay in memory.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the persisted fields from the database row, so unsaved changes on this object
        // are overwritten.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the existing row for this entity; a new row is not
        // inserted here.
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao also becomes null, and delete, refresh and
        // update then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTempletDao() : null;
    }

    /**
     * Sets every stored field, but leaves selectStatus, itemList and the two session fields at
     * their defaults (false and null), so the result is detached until __setDaoSession runs.
     */
    public Templet(Long id, String deviceName, int machineId, String labelName,
            float labelWidth, float labelHeight, int paperType, int direction,
            boolean lineLabel, int tailDiretion, float tailLength,
            boolean onBackgroud, int colorValue, String backgroundPath,
            String backgroundUrl, String templetTime, boolean fromNet,
            String picPath, String networkPicPath, int saveType,
            boolean isPrinted, int printNum, boolean isSharePic, boolean isSerial,
            float frameWidth, float frameHeight, float widthPixels,
            float heightPixels, int total, int index, int folderId,
            boolean isProudctTempleate) {
        this.id = id;
        this.deviceName = deviceName;
        this.machineId = machineId;
        this.labelName = labelName;
        this.labelWidth = labelWidth;
        this.labelHeight = labelHeight;
        this.paperType = paperType;
        this.direction = direction;
        this.lineLabel = lineLabel;
        this.tailDiretion = tailDiretion;
        this.tailLength = tailLength;
        this.onBackgroud = onBackgroud;
        this.colorValue = colorValue;
        this.backgroundPath = backgroundPath;
        this.backgroundUrl = backgroundUrl;
        this.templetTime = templetTime;
        this.fromNet = fromNet;
        this.picPath = picPath;
        this.networkPicPath = networkPicPath;
        this.saveType = saveType;
        this.isPrinted = isPrinted;
        this.printNum = printNum;
        this.isSharePic = isSharePic;
        this.isSerial = isSerial;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
        this.total = total;
        this.index = index;
        this.folderId = folderId;
        this.isProudctTempleate = isProudctTempleate;
    }

    /**
     * Keeps the field initialisers: machineId 10, colorValue -1 and folderId 0. Every other field
     * is zero, false or null.
     */
    public Templet() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Prints itemList as currently cached, without calling getItemList, so it shows null when the
     * list has not been loaded and never triggers a query.
     */
    @Override
    public String toString() {
        return "Templet{" +
                "id=" + id +
                ", deviceName='" + deviceName + '\'' +
                ", labelName='" + labelName + '\'' +
                ", labelWidth=" + labelWidth +
                ", labelHeight=" + labelHeight +
                ", paperType=" + paperType +
                ", direction=" + direction +
                ", lineLabel=" + lineLabel +
                ", tailDiretion=" + tailDiretion +
                ", tailLength=" + tailLength +
                ", onBackgroud=" + onBackgroud +
                ", colorValue=" + colorValue +
                ", backgroundPath='" + backgroundPath + '\'' +
                ", backgroundUrl='" + backgroundUrl + '\'' +
                ", templetTime='" + templetTime + '\'' +
                ", fromNet=" + fromNet +
                ", picPath='" + picPath + '\'' +
                ", networkPicPath='" + networkPicPath + '\'' +
                ", saveType=" + saveType +
                ", isPrinted=" + isPrinted +
                ", printNum=" + printNum +
                ", isSharePic=" + isSharePic +
                ", isSerial=" + isSerial +
                ", frameWidth=" + frameWidth +
                ", frameHeight=" + frameHeight +
                ", widthPixels=" + widthPixels +
                ", heightPixels=" + heightPixels +
                ", total=" + total +
                ", index=" + index +
                ", selectStatus=" + selectStatus +
                ", folderId=" + folderId +
                ", isProudctTempleate=" + isProudctTempleate +
                ", itemList=" + itemList +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    /**
     * Excluded from Java serialization, together with myDao, so a copy read back from a stream has
     * no session and must be attached again before DAO calls.
     */
    private transient DaoSession daoSession;
    private transient TempletDao myDao;

    /**
     * Fixed so that serialized Templet objects still deserialize after class edits; changing it
     * makes earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8594888632634848873L;

    public float getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(float frameWidth) {
        this.frameWidth = frameWidth;
    }

    public float getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(float frameHeight) {
        this.frameHeight = frameHeight;
    }

    public float getWidthPixels() {
        return widthPixels;
    }

    public void setWidthPixels(float widthPixels) {
        this.widthPixels = widthPixels;
    }

    public float getHeightPixels() {
        return heightPixels;
    }

    public void setHeightPixels(float heightPixels) {
        this.heightPixels = heightPixels;
    }

    /**
     * Same value as isSelectStatus; both getters read selectStatus.
     */
    public boolean getSelectStatus() {
        return this.selectStatus;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    /**
     * True marks a Product template and false a normal one, as the field's own comment states.
     */
    public boolean getIsProudctTempleate() {
        return isProudctTempleate;
    }

    public void setIsProudctTempleate(boolean isProudctTempleate) {
        this.isProudctTempleate = isProudctTempleate;
    }

    /**
     * Returns 10 when the object came from the no-arg constructor and setMachineId was not called.
     */
    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }
}
