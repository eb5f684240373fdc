/*
 * Maps TableItem objects to rows of the TABLE_ITEM table (27 columns) and back. Writes go through
 * bindValues, which puts each field into a prepared statement at position ordinal + 1. Reads go
 * through readKey and readEntity, which take each field from cursor position offset + ordinal.
 * Both follow the column order fixed by createTable and Properties. Inserting an entity with a
 * null id lets SQLite choose the key, which updateKeyAfterInsert copies back onto the object. A
 * cached query lists every item whose TABLE_ITEM_ID equals a given value.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.TableItem;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "TABLE_ITEM".
*/
public class TableItemDao extends AbstractDao<TableItem, Long> {

    /**
     * Same table name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "TABLE_ITEM";

    /**
     * Properties of entity TableItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal must equal the column's position in createTable, since the bind and
         * read methods index by it. Id is a Long, so null marks an entity not yet inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Nullable Long column that _queryTableDB_TableItems filters on to find the items
         * belonging to one parent value.
         */
        public final static Property TableItemId = new Property(1, Long.class, "tableItemId", false, "TABLE_ITEM_ID");
        public final static Property Top = new Property(2, int.class, "top", false, "TOP");
        public final static Property Left = new Property(3, int.class, "left", false, "LEFT");
        public final static Property Right = new Property(4, int.class, "right", false, "RIGHT");
        public final static Property Bottom = new Property(5, int.class, "bottom", false, "BOTTOM");
        public final static Property Width = new Property(6, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(7, int.class, "height", false, "HEIGHT");
        public final static Property Col = new Property(8, int.class, "col", false, "COL");
        public final static Property Row = new Property(9, int.class, "row", false, "ROW");
        public final static Property ColNum = new Property(10, int.class, "colNum", false, "COL_NUM");
        public final static Property RowNum = new Property(11, int.class, "rowNum", false, "ROW_NUM");
        /**
         * Content and FontType are the only text columns, and both may be NULL.
         */
        public final static Property Content = new Property(12, String.class, "content", false, "CONTENT");
        /**
         * Boolean properties are stored as INTEGER 0 or 1.
         */
        public final static Property IsSelected = new Property(13, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property IsMerge = new Property(14, boolean.class, "isMerge", false, "IS_MERGE");
        public final static Property IsMulti = new Property(15, boolean.class, "isMulti", false, "IS_MULTI");
        public final static Property MergeId = new Property(16, int.class, "mergeId", false, "MERGE_ID");
        public final static Property Size = new Property(17, float.class, "size", false, "SIZE");
        public final static Property FontType = new Property(18, String.class, "fontType", false, "FONT_TYPE");
        public final static Property Color = new Property(19, int.class, "color", false, "COLOR");
        public final static Property Spacing = new Property(20, float.class, "spacing", false, "SPACING");
        public final static Property Sort = new Property(21, int.class, "sort", false, "SORT");
        public final static Property Hang = new Property(22, float.class, "hang", false, "HANG");
        public final static Property B = new Property(23, boolean.class, "B", false, "B");
        public final static Property U = new Property(24, boolean.class, "U", false, "U");
        public final static Property I = new Property(25, boolean.class, "I", false, "I");
        public final static Property Location = new Property(26, int.class, "location", false, "LOCATION");
    }

    /**
     * Built on first use in _queryTableDB_TableItems and then reused; guarded by synchronizing on
     * this DAO.
     */
    private Query<TableItem> tableDB_TableItemsQuery;

    public TableItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is handed to the base class for access to related DAOs; the one-argument form
     * has none.
     */
    public TableItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table is already there instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are NOT NULL; only _id, TABLE_ITEM_ID, CONTENT and
        // FONT_TYPE accept NULL. Reordering columns here means changing every bind and cursor
        // index below to match.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TABLE_ITEM_ID\" INTEGER," + // 1: tableItemId
                "\"TOP\" INTEGER NOT NULL ," + // 2: top
                "\"LEFT\" INTEGER NOT NULL ," + // 3: left
                "\"RIGHT\" INTEGER NOT NULL ," + // 4: right
                "\"BOTTOM\" INTEGER NOT NULL ," + // 5: bottom
                "\"WIDTH\" INTEGER NOT NULL ," + // 6: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 7: height
                "\"COL\" INTEGER NOT NULL ," + // 8: col
                "\"ROW\" INTEGER NOT NULL ," + // 9: row
                "\"COL_NUM\" INTEGER NOT NULL ," + // 10: colNum
                "\"ROW_NUM\" INTEGER NOT NULL ," + // 11: rowNum
                "\"CONTENT\" TEXT," + // 12: content
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 13: isSelected
                "\"IS_MERGE\" INTEGER NOT NULL ," + // 14: isMerge
                "\"IS_MULTI\" INTEGER NOT NULL ," + // 15: isMulti
                "\"MERGE_ID\" INTEGER NOT NULL ," + // 16: mergeId
                "\"SIZE\" REAL NOT NULL ," + // 17: size
                "\"FONT_TYPE\" TEXT," + // 18: fontType
                "\"COLOR\" INTEGER NOT NULL ," + // 19: color
                "\"SPACING\" REAL NOT NULL ," + // 20: spacing
                "\"SORT\" INTEGER NOT NULL ," + // 21: sort
                "\"HANG\" REAL NOT NULL ," + // 22: hang
                "\"B\" INTEGER NOT NULL ," + // 23: B
                "\"U\" INTEGER NOT NULL ," + // 24: U
                "\"I\" INTEGER NOT NULL ," + // 25: I
                "\"LOCATION\" INTEGER NOT NULL );"); // 26: location
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableItem entity) {
        // Clearing first matters because statements are reused: a null field skips its bind, and
        // without clearing it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column receives a
        // new key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long tableItemId = entity.getTableItemId();
        if (tableItemId != null) {
            stmt.bindLong(2, tableItemId);
        }
        // Bind positions are 1-based, so the field with ordinal 2 (top) goes to slot 3; int values
        // widen to long without loss.
        stmt.bindLong(3, entity.getTop());
        stmt.bindLong(4, entity.getLeft());
        stmt.bindLong(5, entity.getRight());
        stmt.bindLong(6, entity.getBottom());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getCol());
        stmt.bindLong(10, entity.getRow());
        stmt.bindLong(11, entity.getColNum());
        stmt.bindLong(12, entity.getRowNum());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(14, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsMerge() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsMulti() ? 1L: 0L);
        stmt.bindLong(17, entity.getMergeId());
        // The float is widened to double for binding and read back with getFloat, so it comes back
        // unchanged.
        stmt.bindDouble(18, entity.getSize());
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(19, fontType);
        }
        stmt.bindLong(20, entity.getColor());
        stmt.bindDouble(21, entity.getSpacing());
        stmt.bindLong(22, entity.getSort());
        stmt.bindDouble(23, entity.getHang());
        stmt.bindLong(24, entity.getB() ? 1L: 0L);
        stmt.bindLong(25, entity.getU() ? 1L: 0L);
        stmt.bindLong(26, entity.getI() ? 1L: 0L);
        stmt.bindLong(27, entity.getLocation());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableItem entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement
        // type; the two must stay identical in order and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long tableItemId = entity.getTableItemId();
        if (tableItemId != null) {
            stmt.bindLong(2, tableItemId);
        }
        stmt.bindLong(3, entity.getTop());
        stmt.bindLong(4, entity.getLeft());
        stmt.bindLong(5, entity.getRight());
        stmt.bindLong(6, entity.getBottom());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getCol());
        stmt.bindLong(10, entity.getRow());
        stmt.bindLong(11, entity.getColNum());
        stmt.bindLong(12, entity.getRowNum());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
        stmt.bindLong(14, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsMerge() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsMulti() ? 1L: 0L);
        stmt.bindLong(17, entity.getMergeId());
        stmt.bindDouble(18, entity.getSize());
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(19, fontType);
        }
        stmt.bindLong(20, entity.getColor());
        stmt.bindDouble(21, entity.getSpacing());
        stmt.bindLong(22, entity.getSort());
        stmt.bindDouble(23, entity.getHang());
        stmt.bindLong(24, entity.getB() ? 1L: 0L);
        stmt.bindLong(25, entity.getU() ? 1L: 0L);
        stmt.bindLong(26, entity.getI() ? 1L: 0L);
        stmt.bindLong(27, entity.getLocation());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of the row is _id; NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TableItem readEntity(Cursor cursor, int offset) {
        // Builds a new TableItem from a row that starts at offset, so the same code works when the
        // columns follow other columns in a joined result. The constructor arguments must stay in
        // property-ordinal order.
        TableItem entity = new TableItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tableItemId
            cursor.getInt(offset + 2), // top
            cursor.getInt(offset + 3), // left
            cursor.getInt(offset + 4), // right
            cursor.getInt(offset + 5), // bottom
            cursor.getInt(offset + 6), // width
            cursor.getInt(offset + 7), // height
            cursor.getInt(offset + 8), // col
            cursor.getInt(offset + 9), // row
            cursor.getInt(offset + 10), // colNum
            cursor.getInt(offset + 11), // rowNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // content
            cursor.getShort(offset + 13) != 0, // isSelected
            cursor.getShort(offset + 14) != 0, // isMerge
            cursor.getShort(offset + 15) != 0, // isMulti
            cursor.getInt(offset + 16), // mergeId
            cursor.getFloat(offset + 17), // size
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // fontType
            cursor.getInt(offset + 19), // color
            cursor.getFloat(offset + 20), // spacing
            cursor.getInt(offset + 21), // sort
            cursor.getFloat(offset + 22), // hang
            cursor.getShort(offset + 23) != 0, // B
            cursor.getShort(offset + 24) != 0, // U
            cursor.getShort(offset + 25) != 0, // I
            cursor.getInt(offset + 26) // location
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableItem entity, int offset) {
        // Refills an existing object rather than creating one, with the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTableItemId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTop(cursor.getInt(offset + 2));
        entity.setLeft(cursor.getInt(offset + 3));
        entity.setRight(cursor.getInt(offset + 4));
        entity.setBottom(cursor.getInt(offset + 5));
        entity.setWidth(cursor.getInt(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
        entity.setCol(cursor.getInt(offset + 8));
        entity.setRow(cursor.getInt(offset + 9));
        entity.setColNum(cursor.getInt(offset + 10));
        entity.setRowNum(cursor.getInt(offset + 11));
        entity.setContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any nonzero stored value reads as true.
        entity.setIsSelected(cursor.getShort(offset + 13) != 0);
        entity.setIsMerge(cursor.getShort(offset + 14) != 0);
        entity.setIsMulti(cursor.getShort(offset + 15) != 0);
        entity.setMergeId(cursor.getInt(offset + 16));
        entity.setSize(cursor.getFloat(offset + 17));
        entity.setFontType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setColor(cursor.getInt(offset + 19));
        entity.setSpacing(cursor.getFloat(offset + 20));
        entity.setSort(cursor.getInt(offset + 21));
        entity.setHang(cursor.getFloat(offset + 22));
        entity.setB(cursor.getShort(offset + 23) != 0);
        entity.setU(cursor.getShort(offset + 24) != 0);
        entity.setI(cursor.getShort(offset + 25) != 0);
        entity.setLocation(cursor.getInt(offset + 26));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TableItem entity, long rowId) {
        // Stores the row id SQLite assigned, so a later update or delete of this object finds its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TableItem entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(TableItem entity) {
        // Expects a non-null entity; true means the object already carries a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that TableItem objects can be changed in place, so it may set the
        // key after insert and reload rows into existing objects.
        return true;
    }
    
    /** Internal query to resolve the "tableItems" to-many relationship of TableDB. */
    public List<TableItem> _queryTableDB_TableItems(Long tableItemId) {
        // The lock makes sure only one thread builds and stores the cached query.
        synchronized (this) {
            if (tableDB_TableItemsQuery == null) {
                QueryBuilder<TableItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 for the comparison; the real value is set on
                // each call.
                queryBuilder.where(Properties.TableItemId.eq(null));
                tableDB_TableItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not clash
        // with other threads using the same cached query.
        Query<TableItem> query = tableDB_TableItemsQuery.forCurrentThread();
        query.setParameter(0, tableItemId);
        // Runs the query and returns every matching row as a TableItem.
        return query.list();
    }

}
