/*
 * Maps ITime objects to rows of the ITIME table: it creates and drops the table, binds an object's
 * ten fields into statements and builds or refills an object from a cursor row. Two nullable text
 * format columns are followed by six int columns, year through second, and one long time column,
 * all NOT NULL. A field at ordinal n binds at index n + 1 and is read at offset + n, so
 * createTable, Properties, both bindValues overloads and both readEntity forms must list the
 * columns in the same order. After an insert the SQLite row id becomes the object's id.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.ITime;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ITIME".
*/
public class ITimeDao extends AbstractDao<ITime, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "ITIME";

    /**
     * Properties of entity ITime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key and maps to _id, an INTEGER PRIMARY KEY and so SQLite's rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DateFormat = new Property(1, String.class, "dateFormat", false, "DATE_FORMAT");
        public final static Property TimeFormat = new Property(2, String.class, "timeFormat", false, "TIME_FORMAT");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(6, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(7, int.class, "minute", false, "MINUTE");
        public final static Property Second = new Property(8, int.class, "second", false, "SECOND");
        /**
         * Time is a Java long, bound with bindLong and read with getLong, so its full 64-bit value
         * is kept, unlike the int fields read with getInt.
         */
        public final static Property Time = new Property(9, long.class, "time", false, "TIME");
    }


    public ITimeDao(DaoConfig config) {
        super(config);
    }

    public ITimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false a repeated call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ITIME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE_FORMAT\" TEXT," + // 1: dateFormat
                "\"TIME_FORMAT\" TEXT," + // 2: timeFormat
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"HOUR\" INTEGER NOT NULL ," + // 6: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 7: minute
                "\"SECOND\" INTEGER NOT NULL ," + // 8: second
                "\"TIME\" INTEGER NOT NULL );"); // 9: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is absent; with true it does nothing
        // then.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ITime entity) {
        // Clearing first makes a skipped null format NULL rather than the previous entity's value.
        stmt.clearBindings();

        // A null id stays unbound, so SQLite assigns the next key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Both format strings are nullable: bound when present, otherwise left NULL.
        String dateFormat = entity.getDateFormat();
        if (dateFormat != null) {
            stmt.bindString(2, dateFormat);
        }

        String timeFormat = entity.getTimeFormat();
        if (timeFormat != null) {
            stmt.bindString(3, timeFormat);
        }
        // The six int fields are primitives in NOT NULL columns and are always bound, year at
        // index 4 for ordinal 3 through second at index 9.
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getHour());
        stmt.bindLong(8, entity.getMinute());
        stmt.bindLong(9, entity.getSecond());
        // Time at ordinal 9 binds at index 10.
        stmt.bindLong(10, entity.getTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for an Android SQLiteStatement; a column change must
     * be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ITime entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dateFormat = entity.getDateFormat();
        if (dateFormat != null) {
            stmt.bindString(2, dateFormat);
        }

        String timeFormat = entity.getTimeFormat();
        if (timeFormat != null) {
            stmt.bindString(3, timeFormat);
        }
        stmt.bindLong(4, entity.getYear());
        stmt.bindLong(5, entity.getMonth());
        stmt.bindLong(6, entity.getDay());
        stmt.bindLong(7, entity.getHour());
        stmt.bindLong(8, entity.getMinute());
        stmt.bindLong(9, entity.getSecond());
        stmt.bindLong(10, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null rather than the 0 getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ITime readEntity(Cursor cursor, int offset) {
        // Arguments go in column order; only id and the two formats can become null, the rest are
        // read directly because their columns are NOT NULL.
        ITime entity = new ITime( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dateFormat
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // timeFormat
            cursor.getInt(offset + 3), // year
            cursor.getInt(offset + 4), // month
            cursor.getInt(offset + 5), // day
            cursor.getInt(offset + 6), // hour
            cursor.getInt(offset + 7), // minute
            cursor.getInt(offset + 8), // second
            cursor.getLong(offset + 9) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ITime entity, int offset) {
        // Refills an existing object in place, with the same offsets and null handling as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDateFormat(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTimeFormat(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYear(cursor.getInt(offset + 3));
        entity.setMonth(cursor.getInt(offset + 4));
        entity.setDay(cursor.getInt(offset + 5));
        entity.setHour(cursor.getInt(offset + 6));
        entity.setMinute(cursor.getInt(offset + 7));
        entity.setSecond(cursor.getInt(offset + 8));
        entity.setTime(cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(ITime entity, long rowId) {
        // Writes the row id SQLite returned into the entity, so a new object can be updated or
        // deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ITime entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ITime entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets ITime rows be updated through this DAO rather than treated as
        // read-only.
        return true;
    }

}
