/*
 * Stores TableDB entities in the TABLE_DB table for greenDAO's AbstractDao, using one column order
 * (_id, ROW, CLOUM, SINGLE, STROKE_WIDTH) in the schema, the binds and the cursor reads. The
 * boolean single is stored as the integer 1 or 0. Unlike the other DAOs here, this one keeps the
 * DaoSession it was built with and hands it to each entity that goes through attachEntity. For
 * that reason it matters which constructor is used.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.TableDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TABLE_DB".
*/
public class TableDBDao extends AbstractDao<TableDB, Long> {

    public static final String TABLENAME = "TABLE_DB";

    /**
     * Properties of entity TableDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Row = new Property(1, int.class, "row", false, "ROW");
        public final static Property Cloum = new Property(2, int.class, "cloum", false, "CLOUM");
        /**
         * single is a boolean held in an INTEGER column as 1 or 0, since SQLite has no boolean
         * column type.
         */
        public final static Property Single = new Property(3, boolean.class, "single", false, "SINGLE");
        public final static Property StrokeWidth = new Property(4, float.class, "strokeWidth", false, "STROKE_WIDTH");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null to the entity.
     */
    private DaoSession daoSession;


    public TableDBDao(DaoConfig config) {
        super(config);
    }

    public TableDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ROW, CLOUM, SINGLE and STROKE_WIDTH are NOT NULL because they come from primitives that
        // are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROW\" INTEGER NOT NULL ," + // 1: row
                "\"CLOUM\" INTEGER NOT NULL ," + // 2: cloum
                "\"SINGLE\" INTEGER NOT NULL ," + // 3: single
                "\"STROKE_WIDTH\" REAL NOT NULL );"); // 4: strokeWidth
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableDB entity) {
        // Clearing first makes an absent id bind as NULL, so the AUTOINCREMENT key assigns one,
        // instead of reusing the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRow());
        stmt.bindLong(3, entity.getCloum());
        // true is written as 1L and false as 0L; readEntity maps any non-zero value back to true.
        stmt.bindLong(4, entity.getSingle() ? 1L: 0L);
        stmt.bindDouble(5, entity.getStrokeWidth());
    }

    /**
     * Same bindings as the DatabaseStatement overload; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableDB entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRow());
        stmt.bindLong(3, entity.getCloum());
        stmt.bindLong(4, entity.getSingle() ? 1L: 0L);
        stmt.bindDouble(5, entity.getStrokeWidth());
    }

    /**
     * After the base class attaches the entity, the entity receives the session held in
     * daoSession, so each entity passing through here carries the DAO's session.
     */
    @Override
    protected final void attachEntity(TableDB entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TableDB readEntity(Cursor cursor, int offset) {
        // single comes back through getShort, and any non-zero value gives true, for example 1 is
        // true and 0 is false.
        TableDB entity = new TableDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // row
            cursor.getInt(offset + 2), // cloum
            cursor.getShort(offset + 3) != 0, // single
            cursor.getFloat(offset + 4) // strokeWidth
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TableDB entity, int offset) {
        // Overwrites every field of an existing entity, id included, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRow(cursor.getInt(offset + 1));
        entity.setCloum(cursor.getInt(offset + 2));
        entity.setSingle(cursor.getShort(offset + 3) != 0);
        entity.setStrokeWidth(cursor.getFloat(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TableDB entity, long rowId) {
        // rowId is the key SQLite generated on insert; storing it makes hasKey true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one never inserted.
     */
    @Override
    public Long getKey(TableDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableDB entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
