package com.selnebex.template.db;

import android.content.Context;

/**
 * Holds the one connection to the template database and hands its DaoSession to TempletDB and
 * TagFolderServer. init opens the database on first use (and again after closeConnection).
 */
public class DaoManager {
    private static final String DB_NAME = "templet.db";
    private static final DaoManager INSTANCE = new DaoManager();

    private DaoMaster.DevOpenHelper mHelper;
    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (mDaoSession == null) {
            mHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            mDaoSession = new DaoMaster(mHelper.getWritableDb()).newSession();
        }
    }

    public synchronized DaoSession getDaoSession() {
        return mDaoSession;
    }

    /** Closes the database; the next init opens it again. */
    public synchronized void closeConnection() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }
}
