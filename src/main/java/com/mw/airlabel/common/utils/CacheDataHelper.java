package com.mw.airlabel.common.utils;

/**
 * Data of the session kept while the app runs: the login token (null when logged out) and the
 * user id. Holds only what the HTTP helpers need so far.
 */
public class CacheDataHelper {
    private static final CacheDataHelper INSTANCE = new CacheDataHelper();

    private String token;
    private long userId;

    public static CacheDataHelper getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
