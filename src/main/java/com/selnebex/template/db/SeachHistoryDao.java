/*
 * Maps SeachHistory entities to the SEACH_HISTORY table for greenDAO's AbstractDao, which calls
 * the hooks here. createTable and dropTable manage the schema, and the two bindValues overloads
 * copy an entity's fields into an insert or update statement. readEntity and readKey rebuild
 * objects from a cursor row, and updateKeyAfterInsert writes the generated row id back. Every
 * method shares one column order: _id at index 0 and CONTENT at index 1, matching the Properties
 * ordinals, with statement parameters one higher because SQL binding counts from 1.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.SeachHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEACH_HISTORY".
*/
public class SeachHistoryDao extends AbstractDao<SeachHistory, Long> {

    public static final String TABLENAME = "SEACH_HISTORY";

    /**
     * Properties of entity SeachHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key; each ordinal must equal the
         * column's position in createTable and in the cursor offsets read below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    public SeachHistoryDao(DaoConfig config) {
        super(config);
    }

    public SeachHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SEACH_HISTORY"
        // (...), so running it where the table already exists does nothing instead of raising an
        // SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CONTENT is UNIQUE, so inserting a second row with the same text fails with a constraint
        // error, while SQLite still accepts several rows whose CONTENT is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEACH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT UNIQUE);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEACH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SeachHistory entity) {
        // Clearing first matters because the statement is reused: a parameter skipped below would
        // otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key assigns the next row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * must change together or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SeachHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SeachHistory readEntity(Cursor cursor, int offset) {
        SeachHistory entity = new SeachHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SeachHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SeachHistory entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it makes hasKey true afterwards, so a
        // later update targets this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SeachHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SeachHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
