/*
 * Persists Serial entities in the SERIAL table for greenDAO's AbstractDao, which drives the hooks
 * here. The entity's six fields use one fixed order, shared by Properties, createTable, both
 * bindValues overloads (parameters 1 to 6) and the cursor reads (offset + 0 to offset + 5). The
 * id, ivId, prefix, profix and start fields are objects bound only when set and read back as null
 * from NULL columns. The primitive increase is always bound and stored NOT NULL. After an insert,
 * updateKeyAfterInsert copies the generated row id into the entity.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.Serial;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SERIAL".
*/
public class SerialDao extends AbstractDao<Serial, Long> {

    public static final String TABLENAME = "SERIAL";

    /**
     * Properties of entity Serial.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IvId = new Property(1, Long.class, "ivId", false, "IV_ID");
        public final static Property Prefix = new Property(2, String.class, "prefix", false, "PREFIX");
        public final static Property Profix = new Property(3, String.class, "profix", false, "PROFIX");
        public final static Property Start = new Property(4, String.class, "start", false, "START");
        /**
         * Increase is the only primitive property, so its column is NOT NULL and it is bound and
         * read without a null check.
         */
        public final static Property Increase = new Property(5, int.class, "increase", false, "INCREASE");
    }


    public SerialDao(DaoConfig config) {
        super(config);
    }

    public SerialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SERIAL" (...),
        // so a second call on the same database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SERIAL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IV_ID\" INTEGER," + // 1: ivId
                "\"PREFIX\" TEXT," + // 2: prefix
                "\"PROFIX\" TEXT," + // 3: profix
                "\"START\" TEXT," + // 4: start
                "\"INCREASE\" INTEGER NOT NULL );"); // 5: increase
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERIAL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Serial entity) {
        // The statement is reused between entities, so clearing turns every parameter skipped
        // below into NULL rather than leaving the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL, and the AUTOINCREMENT primary key then picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // IV_ID is a plain INTEGER with no foreign-key constraint, so any value is stored, or NULL
        // when unset.
        Long ivId = entity.getIvId();
        if (ivId != null) {
            stmt.bindLong(2, ivId);
        }

        String prefix = entity.getPrefix();
        if (prefix != null) {
            stmt.bindString(3, prefix);
        }

        String profix = entity.getProfix();
        if (profix != null) {
            stmt.bindString(4, profix);
        }

        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(5, start);
        }
        // getIncrease returns an int, which widens to the long parameter unchanged, for example 5
        // is written as 5.
        stmt.bindLong(6, entity.getIncrease());
    }

    /**
     * Mirrors the DatabaseStatement overload parameter for parameter; an edit to one must be
     * repeated here.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Serial entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long ivId = entity.getIvId();
        if (ivId != null) {
            stmt.bindLong(2, ivId);
        }

        String prefix = entity.getPrefix();
        if (prefix != null) {
            stmt.bindString(3, prefix);
        }

        String profix = entity.getProfix();
        if (profix != null) {
            stmt.bindString(4, profix);
        }

        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(5, start);
        }
        stmt.bindLong(6, entity.getIncrease());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Serial readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so a query that selects other columns first passes
        // their count as offset; each nullable column becomes null when the cursor holds NULL.
        Serial entity = new Serial( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ivId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // prefix
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // profix
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // start
            cursor.getInt(offset + 5) // increase
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Serial entity, int offset) {
        // Overwrites every field of an existing entity from the row, including the id, so the
        // object matches the stored row afterwards.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIvId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPrefix(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProfix(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIncrease(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Serial entity, long rowId) {
        // rowId is the key SQLite generated on insert; writing it into the entity makes hasKey
        // true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Serial entity) {
        // getKey returns null both for a null entity and for one never inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Serial entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
