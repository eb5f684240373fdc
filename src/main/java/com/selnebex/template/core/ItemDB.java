/*
 * Holds one placed item of a template as flat public fields plus seven foreign ids, each paired
 * with a cached settings object and the id that object was last loaded or set for. A getter
 * compares the current id with that cached key and, when the key is unset or differs, loads the
 * object through the DaoSession given by __setDaoSession; a setter stores the object, copies its
 * id and marks it resolved. Changing an id field afterwards makes the next getter reload, while
 * toString reads the cached objects and never loads.
 */
package com.selnebex.template.core;

import com.selnebex.template.db.BarcodeDao;
import com.selnebex.template.db.DaoSession;
import com.selnebex.template.db.ITimeDao;
import com.selnebex.template.db.LogoDao;
import com.selnebex.template.db.SerialDao;
import com.selnebex.template.db.ShapeDao;
import com.selnebex.template.db.TableDBDao;
import com.selnebex.template.db.TextDao;

import org.greenrobot.greendao.DaoException;

/**
 * Stored form of an Item (table ITEM_DB): the flat fields plus one id per kind of settings row
 * (text, barcode, time, serial, shape, table, logo). Each getter of a settings object loads it by
 * its id on first use (greenDAO to-one); getTable2/setTable2 reach the held table without loading
 * or changing tableId.
 */
public class ItemDB {
    private Long id;
    public Long templetId;
    public int type;
    public float left;
    public float top;
    public float width;
    public float height;
    public int scale;
    public int rotate;
    public String content;
    public String pic;
    public String datas;
    public int index;
    /**
     * needPrint and lock are read through getNeedPrint and getLock, boolean getters named with get
     * rather than is.
     */
    public boolean needPrint;
    public boolean lock;
    /**
     * Foreign ids; each is public, so assigning one directly bypasses the matching setter, and the
     * cached object stays until its getter runs and sees the new id.
     */
    public Long textId;
    public Long barcodeId;
    public Long timeId;
    public Long serialId;
    public Long shapeId;
    public Long tableId;
    public Long logoId;
    /**
     * The only flat field besides id that is private; the full constructor takes it between
     * needPrint and lock.
     */
    private int labelType;

    /**
     * Cached settings objects, returned by the getters once the cached key matches the id. Writing
     * one directly leaves its key alone, so the next getter keeps it only if key and id already
     * agree.
     */
    public Text text;
    public Barcode barcode;
    public ITime time;
    public Serial serial;
    public Shape shape;
    public TableDB table;
    public Logo logo;
    /**
     * The id each cached object was loaded or set for; null means unresolved. transient keeps
     * these out of Java serialization.
     */
    private transient Long text__resolvedKey;
    private transient Long barcode__resolvedKey;
    private transient Long time__resolvedKey;
    private transient Long serial__resolvedKey;
    private transient Long shape__resolvedKey;
    private transient Long table__resolvedKey;
    private transient Long logo__resolvedKey;

    /**
     * Needed only by the getters, to load an object; stays null until __setDaoSession is called.
     */
    private transient DaoSession daoSession;

    /**
     * Arguments follow the field order except labelType, which comes after needPrint and before
     * lock; the cached objects and keys stay null, so each getter takes the load path on its first
     * call.
     */
    public ItemDB(Long id, Long templetId, int type, float left, float top, float width, float height, int scale, int rotate, String content, String pic, String datas, int index, boolean needPrint, int labelType, boolean lock, Long textId, Long barcodeId, Long timeId, Long serialId, Long shapeId, Long tableId, Long logoId) {
        this.id = id;
        this.templetId = templetId;
        this.type = type;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.rotate = rotate;
        this.content = content;
        this.pic = pic;
        this.datas = datas;
        this.index = index;
        this.needPrint = needPrint;
        this.labelType = labelType;
        this.lock = lock;
        this.textId = textId;
        this.barcodeId = barcodeId;
        this.timeId = timeId;
        this.serialId = serialId;
        this.shapeId = shapeId;
        this.tableId = tableId;
        this.logoId = logoId;
    }

    public ItemDB() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTempletId() {
        return templetId;
    }

    public void setTempletId(Long templetId) {
        this.templetId = templetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getNeedPrint() {
        return needPrint;
    }

    public void setNeedPrint(boolean needPrint) {
        this.needPrint = needPrint;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public boolean getLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public Long getTextId() {
        return textId;
    }

    public void setTextId(Long textId) {
        this.textId = textId;
    }

    public Long getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(Long barcodeId) {
        this.barcodeId = barcodeId;
    }

    public Long getTimeId() {
        return timeId;
    }

    public void setTimeId(Long timeId) {
        this.timeId = timeId;
    }

    public Long getSerialId() {
        return serialId;
    }

    public void setSerialId(Long serialId) {
        this.serialId = serialId;
    }

    public Long getShapeId() {
        return shapeId;
    }

    public void setShapeId(Long shapeId) {
        this.shapeId = shapeId;
    }

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public Long getLogoId() {
        return logoId;
    }

    public void setLogoId(Long logoId) {
        this.logoId = logoId;
    }

    /** To-one relationship, resolved on first access. */
    public Text getText() {
        // Example: with textId 5 and a null key, the Text with id 5 is loaded and the key set to
        // 5; later calls return it until textId changes. When textId is null the key also ends up
        // null, so every call takes the load path again.
        Long __key = this.textId;
        if (text__resolvedKey == null || !text__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // A detached item can still return a cached Text, but any call that needs a load
            // throws here.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TextDao targetDao = daoSession.getTextDao();
            // The load runs outside the lock; only the object and its key are written together,
            // under this object's monitor.
            Text textNew = targetDao.load(__key);
            synchronized (this) {
                text = textNew;
                text__resolvedKey = __key;
            }
        }
        return text;
    }

    public void setText(Text text) {
        synchronized (this) {
            this.text = text;
            // Setting an object whose id is still null leaves textId and the key null, so the next
            // getText goes to the session and replaces the object just set.
            textId = text == null ? null : text.getId();
            text__resolvedKey = textId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Barcode getBarcode() {
        // Each of the seven getters repeats the getText steps with its own id, key and DAO.
        Long __key = this.barcodeId;
        if (barcode__resolvedKey == null || !barcode__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BarcodeDao targetDao = daoSession.getBarcodeDao();
            Barcode barcodeNew = targetDao.load(__key);
            synchronized (this) {
                barcode = barcodeNew;
                barcode__resolvedKey = __key;
            }
        }
        return barcode;
    }

    public void setBarcode(Barcode barcode) {
        synchronized (this) {
            this.barcode = barcode;
            barcodeId = barcode == null ? null : barcode.getId();
            barcode__resolvedKey = barcodeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public ITime getTime() {
        // Same steps over timeId; an ITime from ITime.copy has a null id, so setTime with one
        // clears timeId.
        Long __key = this.timeId;
        if (time__resolvedKey == null || !time__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ITimeDao targetDao = daoSession.getITimeDao();
            ITime timeNew = targetDao.load(__key);
            synchronized (this) {
                time = timeNew;
                time__resolvedKey = __key;
            }
        }
        return time;
    }

    public void setTime(ITime time) {
        synchronized (this) {
            this.time = time;
            timeId = time == null ? null : time.getId();
            time__resolvedKey = timeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Serial getSerial() {
        Long __key = this.serialId;
        if (serial__resolvedKey == null || !serial__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SerialDao targetDao = daoSession.getSerialDao();
            Serial serialNew = targetDao.load(__key);
            synchronized (this) {
                serial = serialNew;
                serial__resolvedKey = __key;
            }
        }
        return serial;
    }

    public void setSerial(Serial serial) {
        synchronized (this) {
            this.serial = serial;
            serialId = serial == null ? null : serial.getId();
            serial__resolvedKey = serialId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Shape getShape() {
        Long __key = this.shapeId;
        if (shape__resolvedKey == null || !shape__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShapeDao targetDao = daoSession.getShapeDao();
            // A Shape from Shape.copy has no id, so storing one through setShape clears shapeId
            // until the shape gets an id.
            Shape shapeNew = targetDao.load(__key);
            synchronized (this) {
                shape = shapeNew;
                shape__resolvedKey = __key;
            }
        }
        return shape;
    }

    public void setShape(Shape shape) {
        synchronized (this) {
            this.shape = shape;
            shapeId = shape == null ? null : shape.getId();
            shape__resolvedKey = shapeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public TableDB getTable() {
        // Loads by tableId only; the TableDB's own cells are fetched separately by its
        // getTableItems.
        Long __key = this.tableId;
        if (table__resolvedKey == null || !table__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TableDBDao targetDao = daoSession.getTableDBDao();
            TableDB tableNew = targetDao.load(__key);
            synchronized (this) {
                table = tableNew;
                table__resolvedKey = __key;
            }
        }
        return table;
    }

    public void setTable(TableDB table) {
        synchronized (this) {
            this.table = table;
            // The table's id goes into tableId only if already set; a new TableDB leaves both
            // tableId and the key null.
            tableId = table == null ? null : table.getId();
            table__resolvedKey = tableId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Logo getLogo() {
        Long __key = this.logoId;
        if (logo__resolvedKey == null || !logo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LogoDao targetDao = daoSession.getLogoDao();
            Logo logoNew = targetDao.load(__key);
            synchronized (this) {
                logo = logoNew;
                logo__resolvedKey = __key;
            }
        }
        return logo;
    }

    public void setLogo(Logo logo) {
        synchronized (this) {
            this.logo = logo;
            // Passing null clears logoId and leaves the key null, so the next getLogo takes the
            // load path with a null id.
            logoId = logo == null ? null : logo.getId();
            logo__resolvedKey = logoId;
        }
    }

    /**
     * Returns whatever table holds, null included, and never needs a session.
     */
    public TableDB getTable2() {
        return table;
    }

    public void setTable2(TableDB table) {
        // Leaves tableId and the cached key as they are; a later getTable returns this table only
        // while those two still agree, otherwise it loads over it.
        this.table = table;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Until this is called, every getter whose key is unresolved throws DaoException.
        this.daoSession = daoSession;
    }

    @Override
    public String toString() {
        // Reads the cached objects straight from the fields rather than through the getters, so an
        // unloaded one prints as null and printing never loads.
        return "ItemDB{" + "id=" + id + ", templetId=" + templetId + ", type=" + type + ", left=" + left + ", top=" + top + ", width=" + width + ", height=" + height + ", scale=" + scale + ", rotate=" + rotate + ", content=" + content + ", pic=" + pic + ", datas=" + datas + ", index=" + index + ", needPrint=" + needPrint + ", labelType=" + labelType + ", lock=" + lock + ", textId=" + textId + ", barcodeId=" + barcodeId + ", timeId=" + timeId + ", serialId=" + serialId + ", shapeId=" + shapeId + ", tableId=" + tableId + ", logoId=" + logoId + ", text=" + text + ", barcode=" + barcode + ", time=" + time + ", serial=" + serial + ", shape=" + shape + ", table=" + table + ", logo=" + logo + '}';
    }
}
