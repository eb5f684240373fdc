/*
 * Stores Shape entities in the SHAPE table for greenDAO's AbstractDao. Every hook uses the same
 * four-column order: _id, SHAPE, LINE_TYPE, LINE_WIDTH. This order matches the Properties
 * ordinals, the 1-based statement parameters in both bindValues overloads and the cursor offsets
 * in readEntity. Only the id can be null, and it is filled from the generated row id after an
 * insert, while the three primitive fields are always bound.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.Shape;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHAPE".
*/
public class ShapeDao extends AbstractDao<Shape, Long> {

    public static final String TABLENAME = "SHAPE";

    /**
     * Properties of entity Shape.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Shape = new Property(1, int.class, "shape", false, "SHAPE");
        public final static Property LineType = new Property(2, int.class, "lineType", false, "LINE_TYPE");
        /**
         * lineWidth is a float kept in a REAL column: bindDouble widens it, for example 1.5f to
         * 1.5, and readEntity narrows it back with getFloat.
         */
        public final static Property LineWidth = new Property(3, float.class, "lineWidth", false, "LINE_WIDTH");
    }


    public ShapeDao(DaoConfig config) {
        super(config);
    }

    public ShapeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three primitive properties get NOT NULL columns, matching the unconditional binds in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"SHAPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHAPE\" INTEGER NOT NULL ," + // 1: shape
                "\"LINE_TYPE\" INTEGER NOT NULL ," + // 2: lineType
                "\"LINE_WIDTH\" REAL NOT NULL );"); // 3: lineWidth
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHAPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Shape entity) {
        // The statement is reused, so clearing makes the id parameter NULL when the entity has no
        // id, instead of keeping an earlier binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // shape and lineType are ints passed to bindLong, and widening keeps their values, for
        // example 3 stays 3.
        stmt.bindLong(2, entity.getShape());
        stmt.bindLong(3, entity.getLineType());
        stmt.bindDouble(4, entity.getLineWidth());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does; both must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Shape entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShape());
        stmt.bindLong(3, entity.getLineType());
        stmt.bindDouble(4, entity.getLineWidth());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Shape readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so a cursor whose row begins with other columns
        // passes their count as offset.
        Shape entity = new Shape( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // shape
            cursor.getInt(offset + 2), // lineType
            cursor.getFloat(offset + 3) // lineWidth
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Shape entity, int offset) {
        // Overwrites all four fields of an existing entity, id included, with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShape(cursor.getInt(offset + 1));
        entity.setLineType(cursor.getInt(offset + 2));
        entity.setLineWidth(cursor.getFloat(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Shape entity, long rowId) {
        // Stores the row id SQLite generated, so hasKey turns true and later updates target this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Shape entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Shape entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
