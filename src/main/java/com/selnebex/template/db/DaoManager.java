package com.selnebex.template.db;

import android.content.Context;

/**
 * Holds the one connection to the template database and hands its DaoSession to TempletDB and
 * TagFolderServer. init opens the database on first use (and again for a new application).
 */
public class DaoManager {
    /**
     * The file name picks the database file; a different name opens a separate, empty database.
     */
    private static final String DB_NAME = "templet.db";
    /**
     * Created eagerly, so getInstance needs no lock and always returns the same object.
     */
    private static final DaoManager INSTANCE = new DaoManager();

    private DaoMaster.DevOpenHelper mHelper;
    private DaoSession mDaoSession;
    private Context mContext;
    private int users;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each init is one more user of the shared connection; a new application opens its own. A caller
     * whose screen is gone passes null (a fragment's delayed refresh after its activity was
     * recreated): it gets the application context of the first init.
     */
    public synchronized void init(Context context) {
        Context application = context != null ? context.getApplicationContext() : mContext;
        if (mDaoSession == null || mContext != application) {
            // The connection of an earlier application is left to the sessions that still hold it.
            users = 0;
            mContext = application;
            mHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
            // getWritableDb opens the database file here, so a failure to open surfaces in init
            // rather than at the first query.
            mDaoSession = new DaoMaster(mHelper.getWritableDb()).newSession();
        }
        // Counts every init, also one that just opened the connection, so each init needs exactly
        // one matching closeConnection.
        users++;
    }

    public synchronized DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * One user is done. Every TempletDB keeps the session it took (a dialog closes its TempletDB while
     * its screen keeps using its own, and a label view closes its TempletDB after each save and saves
     * again), so the connection stays open for the application; when the last user is done, the
     * session's cache of loaded rows is cleared, so what is read next comes from the stored rows.
     */
    public synchronized void closeConnection() {
        if (--users > 0) {
            return;
        }
        // Brings the count back to zero when closeConnection runs more often than init, so the
        // next init counts from one.
        users = 0;
        if (mDaoSession != null) {
            mDaoSession.clear();
        }
    }
}
