/*
 * Maps ItemDB objects to rows of the ITEM_DB table for greenDAO's AbstractDao, which calls the
 * bind methods on insert and update and the read methods when turning cursor rows back into
 * objects. Column order is fixed once and repeated everywhere: the Property ordinals, the CREATE
 * TABLE list, the bind indexes (ordinal plus one) and the cursor offsets must all agree, so adding
 * or moving a column means editing each of them. Besides plain loads, a deep path builds one
 * SELECT that left-joins seven related tables through the *_ID columns and splits each result row
 * back into an ItemDB plus its related objects. The deep path and attachEntity need the DaoSession
 * given to the two-argument constructor.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.ItemDB;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "ITEM_DB".
*/
public class ItemDBDao extends AbstractDao<ItemDB, Long> {

    /**
     * Table name for this DAO; the join SQL in getSelectDeep spells ITEM_DB out literally instead
     * of using this constant.
     */
    public static final String TABLENAME = "ITEM_DB";

    /**
     * Properties of entity ItemDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag), stored in column "_id"; each ordinal here
         * equals the column's position in createTable and its cursor offset from the start of the
         * ItemDB block, and its bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Wrapper types such as Long map to nullable columns, while primitive types map to NOT
         * NULL columns in createTable.
         */
        public final static Property TempletId = new Property(1, Long.class, "templetId", false, "TEMPLET_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Left = new Property(3, float.class, "left", false, "LEFT");
        public final static Property Top = new Property(4, float.class, "top", false, "TOP");
        public final static Property Width = new Property(5, float.class, "width", false, "WIDTH");
        public final static Property Height = new Property(6, float.class, "height", false, "HEIGHT");
        public final static Property Scale = new Property(7, int.class, "scale", false, "SCALE");
        public final static Property Rotate = new Property(8, int.class, "rotate", false, "ROTATE");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property Pic = new Property(10, String.class, "pic", false, "PIC");
        public final static Property Datas = new Property(11, String.class, "datas", false, "DATAS");
        public final static Property Index = new Property(12, int.class, "index", false, "INDEX");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and read back as true for any nonzero
         * value.
         */
        public final static Property NeedPrint = new Property(13, boolean.class, "needPrint", false, "NEED_PRINT");
        public final static Property LabelType = new Property(14, int.class, "labelType", false, "LABEL_TYPE");
        public final static Property Lock = new Property(15, boolean.class, "lock", false, "LOCK");
        /**
         * TextId through LogoId hold the _id of a row in another table; getSelectDeep joins on
         * them in this same order.
         */
        public final static Property TextId = new Property(16, Long.class, "textId", false, "TEXT_ID");
        public final static Property BarcodeId = new Property(17, Long.class, "barcodeId", false, "BARCODE_ID");
        public final static Property TimeId = new Property(18, Long.class, "timeId", false, "TIME_ID");
        public final static Property SerialId = new Property(19, Long.class, "serialId", false, "SERIAL_ID");
        public final static Property ShapeId = new Property(20, Long.class, "shapeId", false, "SHAPE_ID");
        public final static Property TableId = new Property(21, Long.class, "tableId", false, "TABLE_ID");
        public final static Property LogoId = new Property(22, Long.class, "logoId", false, "LOGO_ID");
    }

    /**
     * Set only by the two-argument constructor and null with the one-argument one; getSelectDeep,
     * loadCurrentDeep and attachEntity all read it.
     */
    private DaoSession daoSession;


    public ItemDBDao(DaoConfig config) {
        super(config);
    }
    
    public ItemDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Names are quoted so that SQL keywords used as column names, such as LEFT and INDEX, are
        // accepted; _id uses AUTOINCREMENT, so a row inserted with a null id gets a fresh key that
        // updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLET_ID\" INTEGER," + // 1: templetId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"LEFT\" REAL NOT NULL ," + // 3: left
                "\"TOP\" REAL NOT NULL ," + // 4: top
                "\"WIDTH\" REAL NOT NULL ," + // 5: width
                "\"HEIGHT\" REAL NOT NULL ," + // 6: height
                "\"SCALE\" INTEGER NOT NULL ," + // 7: scale
                "\"ROTATE\" INTEGER NOT NULL ," + // 8: rotate
                "\"CONTENT\" TEXT," + // 9: content
                "\"PIC\" TEXT," + // 10: pic
                "\"DATAS\" TEXT," + // 11: datas
                "\"INDEX\" INTEGER NOT NULL ," + // 12: index
                "\"NEED_PRINT\" INTEGER NOT NULL ," + // 13: needPrint
                "\"LABEL_TYPE\" INTEGER NOT NULL ," + // 14: labelType
                "\"LOCK\" INTEGER NOT NULL ," + // 15: lock
                "\"TEXT_ID\" INTEGER," + // 16: textId
                "\"BARCODE_ID\" INTEGER," + // 17: barcodeId
                "\"TIME_ID\" INTEGER," + // 18: timeId
                "\"SERIAL_ID\" INTEGER," + // 19: serialId
                "\"SHAPE_ID\" INTEGER," + // 20: shapeId
                "\"TABLE_ID\" INTEGER," + // 21: tableId
                "\"LOGO_ID\" INTEGER);"); // 22: logoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement from the entity; the bind index is the Property ordinal
     * plus one because statement parameters are 1-based. clearBindings runs first so a null field,
     * which is simply skipped, leaves its parameter NULL instead of keeping the previous entity's
     * value when the statement is reused.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the database assigns one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long templetId = entity.getTempletId();
        if (templetId != null) {
            stmt.bindLong(2, templetId);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindDouble(4, entity.getLeft());
        stmt.bindDouble(5, entity.getTop());
        stmt.bindDouble(6, entity.getWidth());
        stmt.bindDouble(7, entity.getHeight());
        stmt.bindLong(8, entity.getScale());
        stmt.bindLong(9, entity.getRotate());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(11, pic);
        }
 
        String datas = entity.getDatas();
        if (datas != null) {
            stmt.bindString(12, datas);
        }
        stmt.bindLong(13, entity.getIndex());
        // needPrint true binds 1 and false binds 0, matching the getShort != 0 read in readEntity.
        stmt.bindLong(14, entity.getNeedPrint() ? 1L: 0L);
        stmt.bindLong(15, entity.getLabelType());
        stmt.bindLong(16, entity.getLock() ? 1L: 0L);
 
        Long textId = entity.getTextId();
        if (textId != null) {
            stmt.bindLong(17, textId);
        }
 
        Long barcodeId = entity.getBarcodeId();
        if (barcodeId != null) {
            stmt.bindLong(18, barcodeId);
        }
 
        Long timeId = entity.getTimeId();
        if (timeId != null) {
            stmt.bindLong(19, timeId);
        }
 
        Long serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindLong(20, serialId);
        }
 
        Long shapeId = entity.getShapeId();
        if (shapeId != null) {
            stmt.bindLong(21, shapeId);
        }
 
        Long tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(22, tableId);
        }
 
        Long logoId = entity.getLogoId();
        if (logoId != null) {
            stmt.bindLong(23, logoId);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, for a raw Android SQLiteStatement; the
     * two must be changed together or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long templetId = entity.getTempletId();
        if (templetId != null) {
            stmt.bindLong(2, templetId);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindDouble(4, entity.getLeft());
        stmt.bindDouble(5, entity.getTop());
        stmt.bindDouble(6, entity.getWidth());
        stmt.bindDouble(7, entity.getHeight());
        stmt.bindLong(8, entity.getScale());
        stmt.bindLong(9, entity.getRotate());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(11, pic);
        }
 
        String datas = entity.getDatas();
        if (datas != null) {
            stmt.bindString(12, datas);
        }
        stmt.bindLong(13, entity.getIndex());
        stmt.bindLong(14, entity.getNeedPrint() ? 1L: 0L);
        stmt.bindLong(15, entity.getLabelType());
        stmt.bindLong(16, entity.getLock() ? 1L: 0L);
 
        Long textId = entity.getTextId();
        if (textId != null) {
            stmt.bindLong(17, textId);
        }
 
        Long barcodeId = entity.getBarcodeId();
        if (barcodeId != null) {
            stmt.bindLong(18, barcodeId);
        }
 
        Long timeId = entity.getTimeId();
        if (timeId != null) {
            stmt.bindLong(19, timeId);
        }
 
        Long serialId = entity.getSerialId();
        if (serialId != null) {
            stmt.bindLong(20, serialId);
        }
 
        Long shapeId = entity.getShapeId();
        if (shapeId != null) {
            stmt.bindLong(21, shapeId);
        }
 
        Long tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(22, tableId);
        }
 
        Long logoId = entity.getLogoId();
        if (logoId != null) {
            stmt.bindLong(23, logoId);
        }
    }

    /**
     * After the base attachment, hands the entity the session kept by the two-argument
     * constructor; with the one-argument constructor that session is null.
     */
    @Override
    protected final void attachEntity(ItemDB entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemDB readEntity(Cursor cursor, int offset) {
        // Builds a new ItemDB from the 23 columns starting at offset, in Property order; nullable
        // columns are checked with isNull so they become null rather than 0. The offset parameter
        // lets the same code read the ItemDB block at the start of a joined row.
        ItemDB entity = new ItemDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // templetId
            cursor.getInt(offset + 2), // type
            cursor.getFloat(offset + 3), // left
            cursor.getFloat(offset + 4), // top
            cursor.getFloat(offset + 5), // width
            cursor.getFloat(offset + 6), // height
            cursor.getInt(offset + 7), // scale
            cursor.getInt(offset + 8), // rotate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pic
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // datas
            cursor.getInt(offset + 12), // index
            cursor.getShort(offset + 13) != 0, // needPrint
            cursor.getInt(offset + 14), // labelType
            cursor.getShort(offset + 15) != 0, // lock
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // textId
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // barcodeId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // timeId
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // serialId
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // shapeId
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // tableId
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22) // logoId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemDB entity, int offset) {
        // Overwrites every field of an existing instance from the row, with the same offsets and
        // null handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTempletId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setLeft(cursor.getFloat(offset + 3));
        entity.setTop(cursor.getFloat(offset + 4));
        entity.setWidth(cursor.getFloat(offset + 5));
        entity.setHeight(cursor.getFloat(offset + 6));
        entity.setScale(cursor.getInt(offset + 7));
        entity.setRotate(cursor.getInt(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDatas(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIndex(cursor.getInt(offset + 12));
        entity.setNeedPrint(cursor.getShort(offset + 13) != 0);
        entity.setLabelType(cursor.getInt(offset + 14));
        entity.setLock(cursor.getShort(offset + 15) != 0);
        entity.setTextId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setBarcodeId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setTimeId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setSerialId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setShapeId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setTableId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setLogoId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ItemDB entity, long rowId) {
        // After an insert, copies the database row id into the entity so later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ItemDB entity) {
        // Unlike hasKey, accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemDB entity) {
        // Dereferences entity, so it must not be null; true means the entity already carries an
        // _id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Cached text of the deep SELECT, built on first use and reused by loadDeep and queryDeep.
     */
    private String selectDeep;
    
    /**
     * Selects every ItemDB column under alias T, then the columns of the text, barcode, time,
     * serial, shape, table and logo DAOs under T0 to T6, left-joining each on its *_ID column;
     * LEFT JOIN keeps items whose reference is null or matches no row, and that block's columns
     * then come back NULL. The blocks appear in exactly the order loadCurrentDeep reads them, and
     * the string ends with a space so a WHERE clause can be appended directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTextDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getBarcodeDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getITimeDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getSerialDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getShapeDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getTableDBDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getLogoDao().getAllColumns());
            builder.append(" FROM ITEM_DB T");
            builder.append(" LEFT JOIN TEXT T0 ON T.\"TEXT_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN BARCODE T1 ON T.\"BARCODE_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN ITIME T2 ON T.\"TIME_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN SERIAL T3 ON T.\"SERIAL_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN SHAPE T4 ON T.\"SHAPE_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN TABLE_DB T5 ON T.\"TABLE_ID\"=T5.\"_id\"");
            builder.append(" LEFT JOIN LOGO T6 ON T.\"LOGO_ID\"=T6.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Splits one joined row: the ItemDB block starts at 0 and each following block starts where
     * the previous one ended, so offset grows by each DAO's column count. Example: ItemDB has 23
     * columns, so text columns start at 23 and barcode columns at 23 plus the text column count.
     * These steps must run in the order getSelectDeep lists the blocks.
     */
    protected ItemDB loadCurrentDeep(Cursor cursor, boolean lock) {
        ItemDB entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        entity.setText(loadCurrentOther(daoSession.getTextDao(), cursor, offset));
        offset += daoSession.getTextDao().getAllColumns().length;

        entity.setBarcode(loadCurrentOther(daoSession.getBarcodeDao(), cursor, offset));
        offset += daoSession.getBarcodeDao().getAllColumns().length;

        entity.setTime(loadCurrentOther(daoSession.getITimeDao(), cursor, offset));
        offset += daoSession.getITimeDao().getAllColumns().length;

        entity.setSerial(loadCurrentOther(daoSession.getSerialDao(), cursor, offset));
        offset += daoSession.getSerialDao().getAllColumns().length;

        entity.setShape(loadCurrentOther(daoSession.getShapeDao(), cursor, offset));
        offset += daoSession.getShapeDao().getAllColumns().length;

        entity.setTable(loadCurrentOther(daoSession.getTableDBDao(), cursor, offset));
        offset += daoSession.getTableDBDao().getAllColumns().length;

        // The logo block is last, so offset is not advanced after it.
        entity.setLogo(loadCurrentOther(daoSession.getLogoDao(), cursor, offset));

        return entity;    
    }

    /**
     * Loads one item with all its joined objects by primary key; a null key returns null without
     * querying.
     */
    public ItemDB loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary-key column with a ? placeholder, so the key
        // travels as a bound argument instead of being spliced into the SQL.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row gives null; more than one row for a primary key is treated as an
            // error.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock true lets loadCurrent handle the identity-scope lock itself, since no outer
            // lock is held for this single row.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ItemDB objects. */
    public List<ItemDB> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor skips the loop and returns an empty list without touching the identity
        // scope.
        int count = cursor.getCount();
        List<ItemDB> list = new ArrayList<ItemDB>(count);
        
        if (cursor.moveToFirst()) {
            // The identity-scope lock is held across the whole loop, which is why each row is
            // loaded with lock false; reserveRoom sizes the scope for count entries up front.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks even if a row fails to load, so the scope is not left locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether loading succeeds or throws.
     */
    protected List<ItemDB> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ItemDB> queryDeep(String where, String... selectionArg) {
        // where is appended right after the deep SELECT's trailing space, so it must bring its own
        // keyword, such as "WHERE ", and should name columns by alias, e.g. T."TYPE", because
        // several tables are joined.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
    
    /** 
     * Internal query to resolve the "itemList" to-many relationship of Templet.
     */
    public List<ItemDB> _queryTemplet_ItemList(Long templetId) {
        // The shared query is built once under this DAO's lock, with a null placeholder where the
        // template id goes.
        synchronized (this) {
            if (templet_ItemListQuery == null) {
                QueryBuilder<ItemDB> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TempletId.eq(null));
                templet_ItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting parameter 0 does not disturb
        // other threads using the same query; the result is the ItemDB rows with that TEMPLET_ID,
        // loaded without the deep joins.
        Query<ItemDB> query = templet_ItemListQuery.forCurrentThread();
        query.setParameter(0, templetId);
        return query.list();
    }

    /**
     * Built lazily by _queryTemplet_ItemList and shared across threads.
     */
    private Query<ItemDB> templet_ItemListQuery;

}
