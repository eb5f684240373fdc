/*
 * Maps TagFolder objects to rows of the three-column TAG_FOLDER table (key, an int and an optional
 * name) and back. Writes use the property ordinal + 1 as the bind position. Reads use offset +
 * ordinal as the cursor column. A null id on insert lets SQLite assign the key, which
 * updateKeyAfterInsert writes back.
 */
package com.selnebex.template.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selnebex.template.core.TagFolder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TAG_FOLDER".
*/
public class TagFolderDao extends AbstractDao<TagFolder, Long> {

    public static final String TABLENAME = "TAG_FOLDER";

    /**
     * Properties of entity TagFolder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each property is its column position in createTable and the index used by
         * the bind and read methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImageRes = new Property(1, int.class, "imageRes", false, "IMAGE_RES");
        public final static Property FolderName = new Property(2, String.class, "folderName", false, "FOLDER_NAME");
    }


    public TagFolderDao(DaoConfig config) {
        super(config);
    }
    
    public TagFolderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMAGE_RES is NOT NULL because it holds a primitive int; FOLDER_NAME may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_FOLDER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_RES\" INTEGER NOT NULL ," + // 1: imageRes
                "\"FOLDER_NAME\" TEXT);"); // 2: folderName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_FOLDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagFolder entity) {
        // Clearing first keeps a skipped null id or name from carrying over the previous entity's
        // value on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving the id unbound lets SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getImageRes());
 
        String folderName = entity.getFolderName();
        if (folderName != null) {
            stmt.bindString(3, folderName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TagFolder entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same binding as the DatabaseStatement overload, for the platform statement type.
        stmt.bindLong(2, entity.getImageRes());
 
        String folderName = entity.getFolderName();
        if (folderName != null) {
            stmt.bindString(3, folderName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TagFolder readEntity(Cursor cursor, int offset) {
        // Reads the row from offset onward, so it also works when these columns follow others in a
        // joined result.
        TagFolder entity = new TagFolder(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // imageRes
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // folderName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TagFolder entity, int offset) {
        // Refills an existing object with the same column mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageRes(cursor.getInt(offset + 1));
        entity.setFolderName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TagFolder entity, long rowId) {
        // Copies the assigned row id onto the object so later updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TagFolder entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(TagFolder entity) {
        // Expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class set the key after insert and reload rows into existing objects.
        return true;
    }
    
}
