/*
 * Maps Logo objects to rows of the LOGO table for greenDAO's AbstractDao: createTable and
 * dropTable manage the schema, the bindValues pair writes an entity into an insert or update
 * statement, and readKey and the readEntity pair turn cursor rows back into objects. The five
 * Property ordinals, the CREATE TABLE column order, the cursor offsets and the bind indexes
 * (ordinal plus one) must stay aligned, so a column change touches all of them.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.Logo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOGO".
*/
public class LogoDao extends AbstractDao<Logo, Long> {

    public static final String TABLENAME = "LOGO";

    /**
     * Properties of entity Logo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the primary key; ordinals 0 to 4 give each column's cursor offset and, plus one,
         * its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NetworkPath = new Property(2, String.class, "networkPath", false, "NETWORK_PATH");
        /**
         * fromNet is stored as INTEGER 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property FromNet = new Property(3, boolean.class, "fromNet", false, "FROM_NET");
        public final static Property BinaryValue = new Property(4, int.class, "binaryValue", false, "BINARY_VALUE");
    }


    public LogoDao(DaoConfig config) {
        super(config);
    }
    
    public LogoDao(DaoConfig config, DaoSession daoSession) {
        // The session is passed only to the base class; no field here keeps it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NETWORK_PATH\" TEXT," + // 2: networkPath
                "\"FROM_NET\" INTEGER NOT NULL ," + // 3: fromNet
                "\"BINARY_VALUE\" INTEGER NOT NULL );"); // 4: binaryValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGO\"";
        db.execSQL(sql);
    }

    /**
     * After clearBindings, a null name or networkPath is skipped so its parameter stays NULL, and
     * a null id stays unbound so AUTOINCREMENT assigns one on insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Logo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String networkPath = entity.getNetworkPath();
        if (networkPath != null) {
            stmt.bindString(3, networkPath);
        }
        stmt.bindLong(4, entity.getFromNet() ? 1L: 0L);
        stmt.bindLong(5, entity.getBinaryValue());
    }

    /**
     * Mirrors the DatabaseStatement version for a raw SQLiteStatement; keep both identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Logo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String networkPath = entity.getNetworkPath();
        if (networkPath != null) {
            stmt.bindString(3, networkPath);
        }
        stmt.bindLong(4, entity.getFromNet() ? 1L: 0L);
        stmt.bindLong(5, entity.getBinaryValue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Logo readEntity(Cursor cursor, int offset) {
        // Reads the five columns starting at offset, which is nonzero when a Logo is read from the
        // tail of a joined row.
        Logo entity = new Logo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // networkPath
            cursor.getShort(offset + 3) != 0, // fromNet
            cursor.getInt(offset + 4) // binaryValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Logo entity, int offset) {
        // Refills an existing Logo using the same offsets and null handling as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNetworkPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromNet(cursor.getShort(offset + 3) != 0);
        entity.setBinaryValue(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Logo entity, long rowId) {
        // Copies the row id assigned on insert into the entity so later updates find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Logo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Logo entity) {
        // Requires a non-null entity, unlike getKey; true means an _id is already set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
