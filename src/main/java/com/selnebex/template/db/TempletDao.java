/*
 * Maps Templet objects to and from rows of the SQLite table TEMPLET through greenDAO's
 * AbstractDao, which calls the hooks here when it inserts, loads, updates and deletes. The same
 * 32-column order is used in four places: the Properties ordinals, the CREATE TABLE column list,
 * the statement parameters in both bindValues methods (ordinal + 1, since binding is 1-based), and
 * the cursor positions in both readEntity methods (offset + ordinal). On insert, the generated row
 * id is written back into the entity through updateKeyAfterInsert. Each loaded entity also
 * receives the DaoSession held by this DAO through attachEntity. Adding, removing or reordering a
 * column means changing all of these places together, or values land in the wrong fields.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.Templet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEMPLET".
*/
public class TempletDao extends AbstractDao<Templet, Long> {

    /**
     * Table name constant; the SQL in createTable and dropTable spells "TEMPLET" as a literal, so
     * renaming the table means editing those strings as well.
     */
    public static final String TABLENAME = "TEMPLET";

    /**
     * Properties of entity Templet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key (the true flag) and maps to column "_id". Every
         * ordinal below must equal the column's position in CREATE TABLE and its cursor offset in
         * readEntity. Id is a boxed Long so that null can mean no key has been set yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "DEVICE_NAME");
        /**
         * Primitive int, float and boolean properties map to NOT NULL columns, while String
         * properties map to nullable TEXT columns; bindValues and readEntity follow the same
         * split.
         */
        public final static Property MachineId = new Property(2, int.class, "machineId", false, "MACHINE_ID");
        public final static Property LabelName = new Property(3, String.class, "labelName", false, "LABEL_NAME");
        public final static Property LabelWidth = new Property(4, float.class, "labelWidth", false, "LABEL_WIDTH");
        public final static Property LabelHeight = new Property(5, float.class, "labelHeight", false, "LABEL_HEIGHT");
        public final static Property PaperType = new Property(6, int.class, "paperType", false, "PAPER_TYPE");
        public final static Property Direction = new Property(7, int.class, "direction", false, "DIRECTION");
        /**
         * Boolean properties are stored as INTEGER 0 or 1, written as 1L/0L in bindValues and read
         * back with a non-zero test.
         */
        public final static Property LineLabel = new Property(8, boolean.class, "lineLabel", false, "LINE_LABEL");
        public final static Property TailDiretion = new Property(9, int.class, "tailDiretion", false, "TAIL_DIRETION");
        public final static Property TailLength = new Property(10, float.class, "tailLength", false, "TAIL_LENGTH");
        public final static Property OnBackgroud = new Property(11, boolean.class, "onBackgroud", false, "ON_BACKGROUD");
        public final static Property ColorValue = new Property(12, int.class, "colorValue", false, "COLOR_VALUE");
        public final static Property BackgroundPath = new Property(13, String.class, "backgroundPath", false, "BACKGROUND_PATH");
        public final static Property BackgroundUrl = new Property(14, String.class, "backgroundUrl", false, "BACKGROUND_URL");
        /**
         * Stored and returned as plain TEXT; this DAO does no date parsing or formatting on it.
         */
        public final static Property TempletTime = new Property(15, String.class, "templetTime", false, "TEMPLET_TIME");
        public final static Property FromNet = new Property(16, boolean.class, "fromNet", false, "FROM_NET");
        public final static Property PicPath = new Property(17, String.class, "picPath", false, "PIC_PATH");
        public final static Property NetworkPicPath = new Property(18, String.class, "networkPicPath", false, "NETWORK_PIC_PATH");
        public final static Property SaveType = new Property(19, int.class, "saveType", false, "SAVE_TYPE");
        public final static Property IsPrinted = new Property(20, boolean.class, "isPrinted", false, "IS_PRINTED");
        public final static Property PrintNum = new Property(21, int.class, "printNum", false, "PRINT_NUM");
        public final static Property IsSharePic = new Property(22, boolean.class, "isSharePic", false, "IS_SHARE_PIC");
        public final static Property IsSerial = new Property(23, boolean.class, "isSerial", false, "IS_SERIAL");
        public final static Property FrameWidth = new Property(24, float.class, "frameWidth", false, "FRAME_WIDTH");
        public final static Property FrameHeight = new Property(25, float.class, "frameHeight", false, "FRAME_HEIGHT");
        public final static Property WidthPixels = new Property(26, float.class, "widthPixels", false, "WIDTH_PIXELS");
        public final static Property HeightPixels = new Property(27, float.class, "heightPixels", false, "HEIGHT_PIXELS");
        public final static Property Total = new Property(28, int.class, "total", false, "TOTAL");
        /**
         * INDEX is an SQL keyword, so createTable wraps this column name in double quotes, as it
         * does every other column.
         */
        public final static Property Index = new Property(29, int.class, "index", false, "INDEX");
        public final static Property FolderId = new Property(30, int.class, "folderId", false, "FOLDER_ID");
        /**
         * Highest ordinal is 31, so there are 32 columns in total and the bind parameters run from
         * 1 to 32.
         */
        public final static Property IsProudctTempleate = new Property(31, boolean.class, "isProudctTempleate", false, "IS_PROUDCT_TEMPLEATE");
    }

    /**
     * Passed to each entity in attachEntity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;


    /**
     * No session is stored here, so attachEntity gives entities a null session.
     */
    public TempletDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to the superclass and also keeps it locally for attachEntity.
     */
    public TempletDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true gives CREATE TABLE IF NOT EXISTS "TEMPLET" (...), which
        // leaves an existing table and its rows in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the Java types: String becomes nullable TEXT, int and boolean become
        // INTEGER NOT NULL, float becomes REAL NOT NULL, and _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_NAME\" TEXT," + // 1: deviceName
                "\"MACHINE_ID\" INTEGER NOT NULL ," + // 2: machineId
                "\"LABEL_NAME\" TEXT," + // 3: labelName
                "\"LABEL_WIDTH\" REAL NOT NULL ," + // 4: labelWidth
                "\"LABEL_HEIGHT\" REAL NOT NULL ," + // 5: labelHeight
                "\"PAPER_TYPE\" INTEGER NOT NULL ," + // 6: paperType
                "\"DIRECTION\" INTEGER NOT NULL ," + // 7: direction
                "\"LINE_LABEL\" INTEGER NOT NULL ," + // 8: lineLabel
                "\"TAIL_DIRETION\" INTEGER NOT NULL ," + // 9: tailDiretion
                "\"TAIL_LENGTH\" REAL NOT NULL ," + // 10: tailLength
                "\"ON_BACKGROUD\" INTEGER NOT NULL ," + // 11: onBackgroud
                "\"COLOR_VALUE\" INTEGER NOT NULL ," + // 12: colorValue
                "\"BACKGROUND_PATH\" TEXT," + // 13: backgroundPath
                "\"BACKGROUND_URL\" TEXT," + // 14: backgroundUrl
                "\"TEMPLET_TIME\" TEXT," + // 15: templetTime
                "\"FROM_NET\" INTEGER NOT NULL ," + // 16: fromNet
                "\"PIC_PATH\" TEXT," + // 17: picPath
                "\"NETWORK_PIC_PATH\" TEXT," + // 18: networkPicPath
                "\"SAVE_TYPE\" INTEGER NOT NULL ," + // 19: saveType
                "\"IS_PRINTED\" INTEGER NOT NULL ," + // 20: isPrinted
                "\"PRINT_NUM\" INTEGER NOT NULL ," + // 21: printNum
                "\"IS_SHARE_PIC\" INTEGER NOT NULL ," + // 22: isSharePic
                "\"IS_SERIAL\" INTEGER NOT NULL ," + // 23: isSerial
                "\"FRAME_WIDTH\" REAL NOT NULL ," + // 24: frameWidth
                "\"FRAME_HEIGHT\" REAL NOT NULL ," + // 25: frameHeight
                "\"WIDTH_PIXELS\" REAL NOT NULL ," + // 26: widthPixels
                "\"HEIGHT_PIXELS\" REAL NOT NULL ," + // 27: heightPixels
                "\"TOTAL\" INTEGER NOT NULL ," + // 28: total
                "\"INDEX\" INTEGER NOT NULL ," + // 29: index
                "\"FOLDER_ID\" INTEGER NOT NULL ," + // 30: folderId
                "\"IS_PROUDCT_TEMPLEATE\" INTEGER NOT NULL );"); // 31: isProudctTempleate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists = false, the statement fails when the table is missing; either way, every
        // stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Templet entity) {
        // Statements are reused across entities, and null String fields below are skipped rather
        // than bound. Clearing first makes a skipped parameter NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite picks the next row id for the
        // AUTOINCREMENT key on insert.
        Long id = entity.getId();
        if (id != null) {
            // Parameter index is the Property ordinal plus one; for example, DeviceName has
            // ordinal 1 and binds to parameter 2.
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
        stmt.bindLong(3, entity.getMachineId());
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(4, labelName);
        }
        // Float values widen to double for bindDouble, and readEntity narrows them back with
        // getFloat.
        stmt.bindDouble(5, entity.getLabelWidth());
        stmt.bindDouble(6, entity.getLabelHeight());
        stmt.bindLong(7, entity.getPaperType());
        stmt.bindLong(8, entity.getDirection());
        // Boolean becomes 1L for true and 0L for false, matching the INTEGER NOT NULL column.
        stmt.bindLong(9, entity.getLineLabel() ? 1L: 0L);
        stmt.bindLong(10, entity.getTailDiretion());
        stmt.bindDouble(11, entity.getTailLength());
        stmt.bindLong(12, entity.getOnBackgroud() ? 1L: 0L);
        stmt.bindLong(13, entity.getColorValue());
 
        String backgroundPath = entity.getBackgroundPath();
        if (backgroundPath != null) {
            stmt.bindString(14, backgroundPath);
        }
 
        String backgroundUrl = entity.getBackgroundUrl();
        if (backgroundUrl != null) {
            stmt.bindString(15, backgroundUrl);
        }
 
        String templetTime = entity.getTempletTime();
        if (templetTime != null) {
            stmt.bindString(16, templetTime);
        }
        // Same 0/1 encoding as the other boolean columns; the String fields either side are still
        // bound only when non-null.
        stmt.bindLong(17, entity.getFromNet() ? 1L: 0L);
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(18, picPath);
        }
 
        String networkPicPath = entity.getNetworkPicPath();
        if (networkPicPath != null) {
            stmt.bindString(19, networkPicPath);
        }
        stmt.bindLong(20, entity.getSaveType());
        stmt.bindLong(21, entity.getIsPrinted() ? 1L: 0L);
        stmt.bindLong(22, entity.getPrintNum());
        stmt.bindLong(23, entity.getIsSharePic() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsSerial() ? 1L: 0L);
        stmt.bindDouble(25, entity.getFrameWidth());
        stmt.bindDouble(26, entity.getFrameHeight());
        stmt.bindDouble(27, entity.getWidthPixels());
        stmt.bindDouble(28, entity.getHeightPixels());
        stmt.bindLong(29, entity.getTotal());
        stmt.bindLong(30, entity.getIndex());
        stmt.bindLong(31, entity.getFolderId());
        // Parameter 32 is the last one and matches ordinal 31, the final column of CREATE TABLE.
        stmt.bindLong(32, entity.getIsProudctTempleate() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Templet entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement
        // directly. The two must stay identical in order and null handling, or rows saved through
        // one path would differ from the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
        stmt.bindLong(3, entity.getMachineId());
 
        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(4, labelName);
        }
        stmt.bindDouble(5, entity.getLabelWidth());
        stmt.bindDouble(6, entity.getLabelHeight());
        stmt.bindLong(7, entity.getPaperType());
        stmt.bindLong(8, entity.getDirection());
        stmt.bindLong(9, entity.getLineLabel() ? 1L: 0L);
        stmt.bindLong(10, entity.getTailDiretion());
        stmt.bindDouble(11, entity.getTailLength());
        stmt.bindLong(12, entity.getOnBackgroud() ? 1L: 0L);
        stmt.bindLong(13, entity.getColorValue());
 
        String backgroundPath = entity.getBackgroundPath();
        if (backgroundPath != null) {
            stmt.bindString(14, backgroundPath);
        }
 
        String backgroundUrl = entity.getBackgroundUrl();
        if (backgroundUrl != null) {
            stmt.bindString(15, backgroundUrl);
        }
 
        String templetTime = entity.getTempletTime();
        if (templetTime != null) {
            stmt.bindString(16, templetTime);
        }
        stmt.bindLong(17, entity.getFromNet() ? 1L: 0L);
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(18, picPath);
        }
 
        String networkPicPath = entity.getNetworkPicPath();
        if (networkPicPath != null) {
            stmt.bindString(19, networkPicPath);
        }
        stmt.bindLong(20, entity.getSaveType());
        stmt.bindLong(21, entity.getIsPrinted() ? 1L: 0L);
        stmt.bindLong(22, entity.getPrintNum());
        stmt.bindLong(23, entity.getIsSharePic() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsSerial() ? 1L: 0L);
        stmt.bindDouble(25, entity.getFrameWidth());
        stmt.bindDouble(26, entity.getFrameHeight());
        stmt.bindDouble(27, entity.getWidthPixels());
        stmt.bindDouble(28, entity.getHeightPixels());
        stmt.bindLong(29, entity.getTotal());
        stmt.bindLong(30, entity.getIndex());
        stmt.bindLong(31, entity.getFolderId());
        stmt.bindLong(32, entity.getIsProudctTempleate() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(Templet entity) {
        // Lets the superclass do its attach work first, then gives the entity this DAO's session,
        // which is null if the one-argument constructor built this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset + 0; a SQL NULL there
        // yields a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Templet readEntity(Cursor cursor, int offset) {
        // The arguments must follow the Templet constructor's parameter order, and each cursor
        // position is offset plus the Property ordinal. Text and id columns are null-checked
        // first, while NOT NULL columns are read directly. Booleans are true for any non-zero
        // stored value, so a stored 1 gives true and 0 gives false.
        Templet entity = new Templet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.getInt(offset + 2), // machineId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // labelName
            cursor.getFloat(offset + 4), // labelWidth
            cursor.getFloat(offset + 5), // labelHeight
            cursor.getInt(offset + 6), // paperType
            cursor.getInt(offset + 7), // direction
            cursor.getShort(offset + 8) != 0, // lineLabel
            cursor.getInt(offset + 9), // tailDiretion
            cursor.getFloat(offset + 10), // tailLength
            cursor.getShort(offset + 11) != 0, // onBackgroud
            cursor.getInt(offset + 12), // colorValue
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // backgroundPath
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // backgroundUrl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // templetTime
            cursor.getShort(offset + 16) != 0, // fromNet
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // picPath
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // networkPicPath
            cursor.getInt(offset + 19), // saveType
            cursor.getShort(offset + 20) != 0, // isPrinted
            cursor.getInt(offset + 21), // printNum
            cursor.getShort(offset + 22) != 0, // isSharePic
            cursor.getShort(offset + 23) != 0, // isSerial
            cursor.getFloat(offset + 24), // frameWidth
            cursor.getFloat(offset + 25), // frameHeight
            cursor.getFloat(offset + 26), // widthPixels
            cursor.getFloat(offset + 27), // heightPixels
            cursor.getInt(offset + 28), // total
            cursor.getInt(offset + 29), // index
            cursor.getInt(offset + 30), // folderId
            cursor.getShort(offset + 31) != 0 // isProudctTempleate
        );
        // Returns a new instance; the overload below fills an existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Templet entity, int offset) {
        // Overwrites all 32 fields of the given entity from the same cursor positions that the
        // constructor-based readEntity uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMachineId(cursor.getInt(offset + 2));
        entity.setLabelName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLabelWidth(cursor.getFloat(offset + 4));
        entity.setLabelHeight(cursor.getFloat(offset + 5));
        entity.setPaperType(cursor.getInt(offset + 6));
        entity.setDirection(cursor.getInt(offset + 7));
        // Any non-zero value in the INTEGER column reads as true.
        entity.setLineLabel(cursor.getShort(offset + 8) != 0);
        entity.setTailDiretion(cursor.getInt(offset + 9));
        entity.setTailLength(cursor.getFloat(offset + 10));
        entity.setOnBackgroud(cursor.getShort(offset + 11) != 0);
        entity.setColorValue(cursor.getInt(offset + 12));
        entity.setBackgroundPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBackgroundUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A NULL column sets the field to null rather than to an empty string, as with the other
        // TEXT columns.
        entity.setTempletTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFromNet(cursor.getShort(offset + 16) != 0);
        entity.setPicPath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNetworkPicPath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSaveType(cursor.getInt(offset + 19));
        entity.setIsPrinted(cursor.getShort(offset + 20) != 0);
        entity.setPrintNum(cursor.getInt(offset + 21));
        entity.setIsSharePic(cursor.getShort(offset + 22) != 0);
        entity.setIsSerial(cursor.getShort(offset + 23) != 0);
        entity.setFrameWidth(cursor.getFloat(offset + 24));
        entity.setFrameHeight(cursor.getFloat(offset + 25));
        entity.setWidthPixels(cursor.getFloat(offset + 26));
        entity.setHeightPixels(cursor.getFloat(offset + 27));
        entity.setTotal(cursor.getInt(offset + 28));
        entity.setIndex(cursor.getInt(offset + 29));
        entity.setFolderId(cursor.getInt(offset + 30));
        // Last column at offset + 31, matching the final bind parameter 32.
        entity.setIsProudctTempleate(cursor.getShort(offset + 31) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Templet entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so after an insert returning row
        // id 7 the entity's id becomes 7L and is also returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Templet entity) {
        // A null entity gives a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Templet entity) {
        // True once an id has been set, for example by updateKeyAfterInsert or by a load. This
        // method reads the entity without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities of this type as updateable to AbstractDao.
        return true;
    }
    
}
