/*
 * Holds the schema at version 7 for fourteen tables: it creates or drops every table, registers
 * one config per DAO class, and hands those configs to new DaoSession objects. The open helpers
 * tie this to Android's open cycle: a new database file triggers onCreate, and a file stored with
 * a version below SCHEMA_VERSION triggers onUpgrade, which in DevOpenHelper drops and recreates
 * every table. A DAO class must appear in the create, drop and register steps alike for a session
 * to use it.
 */
package com.selnebex.template.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 7): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes the open helper call onUpgrade on any existing database stored
     * with a lower version.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BarcodeDao.createTable(db, ifNotExists);
        GoodsInfoDao.createTable(db, ifNotExists);
        GoodsTypeDao.createTable(db, ifNotExists);
        ITimeDao.createTable(db, ifNotExists);
        ItemDBDao.createTable(db, ifNotExists);
        LogoDao.createTable(db, ifNotExists);
        SeachHistoryDao.createTable(db, ifNotExists);
        SerialDao.createTable(db, ifNotExists);
        ShapeDao.createTable(db, ifNotExists);
        TableDBDao.createTable(db, ifNotExists);
        TableItemDao.createTable(db, ifNotExists);
        TagFolderDao.createTable(db, ifNotExists);
        TempletDao.createTable(db, ifNotExists);
        TextDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BarcodeDao.dropTable(db, ifExists);
        GoodsInfoDao.dropTable(db, ifExists);
        GoodsTypeDao.dropTable(db, ifExists);
        ITimeDao.dropTable(db, ifExists);
        ItemDBDao.dropTable(db, ifExists);
        LogoDao.dropTable(db, ifExists);
        SeachHistoryDao.dropTable(db, ifExists);
        SerialDao.dropTable(db, ifExists);
        ShapeDao.dropTable(db, ifExists);
        TableDBDao.dropTable(db, ifExists);
        TableItemDao.dropTable(db, ifExists);
        TagFolderDao.dropTable(db, ifExists);
        TempletDao.dropTable(db, ifExists);
        TextDao.dropTable(db, ifExists);
    }

    /** Opens a writable database with a {@link DevOpenHelper} and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade first as needed;
        // the returned session uses the Session identity scope chosen by newSession().
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate runs only on a database with no schema yet; a table
            // already present would make its CREATE statement fail.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so the drop succeeds even for a table the old schema never had;
            // onCreate then rebuilds every table empty at the current version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration creates a DaoConfig keyed by the DAO class; DaoSession looks configs
        // up by these keys, so a DAO left out here yields a null lookup there.
        registerDaoClass(BarcodeDao.class);
        registerDaoClass(GoodsInfoDao.class);
        registerDaoClass(GoodsTypeDao.class);
        registerDaoClass(ITimeDao.class);
        registerDaoClass(ItemDBDao.class);
        registerDaoClass(LogoDao.class);
        registerDaoClass(SeachHistoryDao.class);
        registerDaoClass(SerialDao.class);
        registerDaoClass(ShapeDao.class);
        registerDaoClass(TableDBDao.class);
        registerDaoClass(TableItemDao.class);
        registerDaoClass(TagFolderDao.class);
        registerDaoClass(TempletDao.class);
        registerDaoClass(TextDao.class);
    }
    
    public DaoSession newSession() {
        // Every session shares this database and config map but clones its own configs, so
        // sessions built here keep separate entity caches.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
