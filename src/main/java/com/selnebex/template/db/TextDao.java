/*
 * Maps Text entities to rows of the SQLite table TEXT for greenDAO, and maps rows back to Text
 * entities. Properties fixes each field's ordinal and column name, and createTable lays the
 * columns out in that same order. The two bindValues overloads write a Text into a statement at
 * index ordinal + 1, and both readEntity methods read it back from a cursor at offset + ordinal.
 * An insert with a null id lets SQLite pick the key, and updateKeyAfterInsert copies that key back
 * into the entity. Adding, removing or reordering a column means changing all of these places
 * together.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.Text;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TextDao extends AbstractDao<Text, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable, although that SQL spells the
     * name out instead of using this constant.
     */
    public static final String TABLENAME = "TEXT";

    /**
     * Properties of entity Text.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Size = new Property(1, float.class, "size", false, "SIZE");
        public final static Property FontType = new Property(2, String.class, "fontType", false, "FONT_TYPE");
        public final static Property FontURL = new Property(3, String.class, "fontURL", false, "FONT_URL");
        public final static Property Color = new Property(4, int.class, "color", false, "COLOR");
        public final static Property Spacing = new Property(5, float.class, "spacing", false, "SPACING");
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
        public final static Property Hang = new Property(7, float.class, "hang", false, "HANG");
        public final static Property B = new Property(8, boolean.class, "B", false, "B");
        public final static Property U = new Property(9, boolean.class, "U", false, "U");
        public final static Property I = new Property(10, boolean.class, "I", false, "I");
        public final static Property Location = new Property(11, int.class, "location", false, "LOCATION");
        public final static Property FilePath = new Property(12, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(13, String.class, "fileName", false, "FILE_NAME");
        public final static Property ExcelTitle = new Property(14, String.class, "excelTitle", false, "EXCEL_TITLE");
    }


    public TextDao(DaoConfig config) {
        super(config);
    }
    
    public TextDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The strings and the id may be NULL, while every float, int and boolean column is NOT
        // NULL. Booleans are stored as INTEGER 1 or 0. AUTOINCREMENT on _id makes SQLite hand out
        // ids that keep increasing and are not reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SIZE\" REAL NOT NULL ," + // 1: size
                "\"FONT_TYPE\" TEXT," + // 2: fontType
                "\"FONT_URL\" TEXT," + // 3: fontURL
                "\"COLOR\" INTEGER NOT NULL ," + // 4: color
                "\"SPACING\" REAL NOT NULL ," + // 5: spacing
                "\"SORT\" INTEGER NOT NULL ," + // 6: sort
                "\"HANG\" REAL NOT NULL ," + // 7: hang
                "\"B\" INTEGER NOT NULL ," + // 8: B
                "\"U\" INTEGER NOT NULL ," + // 9: U
                "\"I\" INTEGER NOT NULL ," + // 10: I
                "\"LOCATION\" INTEGER NOT NULL ," + // 11: location
                "\"FILE_PATH\" TEXT," + // 12: filePath
                "\"FILE_NAME\" TEXT," + // 13: fileName
                "\"EXCEL_TITLE\" TEXT);"); // 14: excelTitle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement for entity, with parameter index = property ordinal + 1,
     * because SQL parameters count from 1 and ordinals count from 0. Must stay identical to the
     * SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Text entity) {
        // A prepared statement may be bound again for the next entity, so old values are cleared
        // first. Without this, a null field skipped below would keep the previous row's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert stores NULL in _id and SQLite assigns the next
        // rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getSize());
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(3, fontType);
        }
 
        String fontURL = entity.getFontURL();
        if (fontURL != null) {
            stmt.bindString(4, fontURL);
        }
        stmt.bindLong(5, entity.getColor());
        stmt.bindDouble(6, entity.getSpacing());
        stmt.bindLong(7, entity.getSort());
        stmt.bindDouble(8, entity.getHang());
        // Booleans become 1 or 0 here, and readEntity turns them back with != 0.
        stmt.bindLong(9, entity.getB() ? 1L: 0L);
        stmt.bindLong(10, entity.getU() ? 1L: 0L);
        stmt.bindLong(11, entity.getI() ? 1L: 0L);
        stmt.bindLong(12, entity.getLocation());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(13, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(14, fileName);
        }
 
        String excelTitle = entity.getExcelTitle();
        if (excelTitle != null) {
            stmt.bindString(15, excelTitle);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; any
     * change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Text entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindDouble(2, entity.getSize());
 
        String fontType = entity.getFontType();
        if (fontType != null) {
            stmt.bindString(3, fontType);
        }
 
        String fontURL = entity.getFontURL();
        if (fontURL != null) {
            stmt.bindString(4, fontURL);
        }
        stmt.bindLong(5, entity.getColor());
        stmt.bindDouble(6, entity.getSpacing());
        stmt.bindLong(7, entity.getSort());
        stmt.bindDouble(8, entity.getHang());
        stmt.bindLong(9, entity.getB() ? 1L: 0L);
        stmt.bindLong(10, entity.getU() ? 1L: 0L);
        stmt.bindLong(11, entity.getI() ? 1L: 0L);
        stmt.bindLong(12, entity.getLocation());
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(13, filePath);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(14, fileName);
        }
 
        String excelTitle = entity.getExcelTitle();
        if (excelTitle != null) {
            stmt.bindString(15, excelTitle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is in column 0 relative to offset, and a NULL there yields null rather than a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Text from the row starting at offset, reading column offset + ordinal for each
     * property. For example, with offset 5 the fontURL (ordinal 3) comes from cursor column 8.
     * Constructor arguments follow the Properties order. The id and strings are checked with
     * isNull first, so a NULL column becomes null and not a default value. Booleans use
     * getShort(...) != 0, so any nonzero stored value reads as true.
     */
    @Override
    public Text readEntity(Cursor cursor, int offset) {
        Text entity = new Text( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getFloat(offset + 1), // size
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fontType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fontURL
            cursor.getInt(offset + 4), // color
            cursor.getFloat(offset + 5), // spacing
            cursor.getInt(offset + 6), // sort
            cursor.getFloat(offset + 7), // hang
            cursor.getShort(offset + 8) != 0, // B
            cursor.getShort(offset + 9) != 0, // U
            cursor.getShort(offset + 10) != 0, // I
            cursor.getInt(offset + 11), // location
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // filePath
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fileName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // excelTitle
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same columns and null
     * handling as the method above, so no field keeps its old value.
     */
    @Override
    public void readEntity(Cursor cursor, Text entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSize(cursor.getFloat(offset + 1));
        entity.setFontType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFontURL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColor(cursor.getInt(offset + 4));
        entity.setSpacing(cursor.getFloat(offset + 5));
        entity.setSort(cursor.getInt(offset + 6));
        entity.setHang(cursor.getFloat(offset + 7));
        entity.setB(cursor.getShort(offset + 8) != 0);
        entity.setU(cursor.getShort(offset + 9) != 0);
        entity.setI(cursor.getShort(offset + 10) != 0);
        entity.setLocation(cursor.getInt(offset + 11));
        entity.setFilePath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFileName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExcelTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * Receives the rowid SQLite assigned on insert and stores it as the entity's id, so later
     * updates and deletes find the row. For example, an insert with a null id that got rowid 42
     * leaves entity.getId() equal to 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(Text entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Text entity) {
        // A null entity gives a null key, as does an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Text entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // Returns true only once an id has been set.
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that stored rows of this entity may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
