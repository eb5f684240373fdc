/*
 * Stores and reads app settings in named SharedPreferences files, with every write finished by a
 * synchronous commit. The generic helpers take a file name and key and choose the typed put or get
 * from the value's runtime type or from the method called. The fixed-key helpers use two files:
 * "token_preferences" for login data and "share_preferences" for printer, language and UI state.
 * Methods without a Context parameter use the shared static context. Methods with one use the
 * caller's Context, which names the same per-app file for the same file name.
 */
package com.mw.airlabel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mw.airlabel.main.view.App;
import com.selnebex.template.util.TLog;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PreferenceUtil {

    /**
     * Captured once, when the class is first loaded, from the application singleton, so
     * App.getInstance() must already return a usable instance at that point; methods that take
     * their own Context parameter shadow this field.
     */
    public static Context context = App.getInstance();

    public static final String SYSCONFIG_PREFERENCES = "sysconfig_preferences";
    public static final String ACCOUNT_HISTORY_PREFERENCES = "accounthistory_preferences";


    /**
     * Always opens the file in MODE_PRIVATE; the mode overload below is private, so callers
     * outside this class cannot pick another mode.
     */
    public static void setSingleConfigInfo(String preferencesName, String configKey, Object configValue) {
        setSingleConfigInfo(preferencesName, configKey, configValue, Context.MODE_PRIVATE);
    }

    /**
     * The branches are tested in order, so the value's runtime type picks the put call: a Boolean
     * goes to putBoolean and an Integer falls through to putInt.
     */
    private static void setSingleConfigInfo(String preferencesName, String configKey, Object configValue, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (configValue instanceof Boolean) {
            editor.putBoolean(configKey, (boolean) configValue);
        } else if (configValue instanceof String) {
            editor.putString(configKey, (String) configValue);
        } else if (configValue instanceof Long) {
            editor.putLong(configKey, (long) configValue);
        } else if (configValue instanceof Float) {
            editor.putFloat(configKey, (float) configValue);
        } else if (configValue instanceof Set) {
            // The element type is not checked at runtime; a Set holding non-String elements is
            // stored without error here and only fails later, wherever those elements are read as
            // String.
            editor.putStringSet(configKey, (Set<String>) configValue);
        } else {
            // Reached by every type not matched above; an Integer unboxes normally, while a null
            // value throws NullPointerException and any other type, such as Double, throws
            // ClassCastException, both before anything is committed.
            int intValue = (int) configValue;
            editor.putInt(configKey, intValue);
        }
        // commit writes to disk synchronously on the calling thread, and its success flag is
        // discarded here.
        editor.commit();
    }

    public static boolean setMultiConfigInfo(String preferencesName, Map<String, Object> configInfo) {
        return setMultiConfigInfo(preferencesName, configInfo, Context.MODE_PRIVATE);
    }

    /**
     * Each entry goes through setSingleConfigInfo, so every key is opened, edited and committed on
     * its own; a failure part way leaves the earlier keys already saved.
     */
    public static boolean setMultiConfigInteger(String preferencesName, Map<String, Integer> configInfo) {
        // A null or empty map writes nothing and returns false, which is the only false result
        // this method gives.
        if (configInfo == null || configInfo.size() == 0) {
            return false;
        } else {
            Iterator<String> iterator = configInfo.keySet().iterator();
            while (iterator.hasNext()) {
                String configKey = iterator.next();
                setSingleConfigInfo(preferencesName, configKey, configInfo.get(configKey));
            }
        }
        // Returns true after the loop whatever the individual commits reported, since
        // setSingleConfigInfo returns nothing.
        return true;
    }

    /**
     * Unlike setMultiConfigInteger, configInfo must be non-null here, and all entries share one
     * editor, so they are committed together by a single commit.
     */
    public static boolean setMultiConfigInfo(String preferencesName, Map<String, Object> configInfo, int mode) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Iterator<String> iterator = configInfo.keySet().iterator();
        while (iterator.hasNext()) {
            String configKey = iterator.next();
            Object configValue = configInfo.get(configKey);
            if (configValue instanceof Boolean) {
                editor.putBoolean(configKey, (boolean) configValue);
            } else if (configValue instanceof String) {
                editor.putString(configKey, (String) configValue);
            } else if (configValue instanceof Long) {
                editor.putLong(configKey, (long) configValue);
            } else if (configValue instanceof Float) {
                editor.putFloat(configKey, (float) configValue);
            } else {
                int intValue = (int) configValue;
                editor.putInt(configKey, intValue);
            }
        }
        // Returns the result of the single commit, so false means none of the batched entries were
        // written.
        return editor.commit();
    }

    public static boolean getConfigBoolean(String preferencesName, String configKey) {
        return getConfigBoolean(preferencesName, configKey, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so an absent setting cannot be told apart from one stored as
     * false.
     */
    public static boolean getConfigBoolean(String preferencesName, String configKey, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, mode);
        return sharedPreferences.getBoolean(configKey, false);
    }

    public static String getConfigString(String preferencesName, String configKey) {
        return getConfigString(preferencesName, configKey, Context.MODE_PRIVATE);
    }

    public static String getConfigString(String preferencesName, String configKey, String nullValue) {
        return getConfigString(preferencesName, configKey, nullValue, Context.MODE_PRIVATE);
    }

    /**
     * A missing key yields the empty string; use the nullValue overload when absence has to be
     * detected, for example by passing null.
     */
    private static String getConfigString(String preferencesName, String configKey, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, mode);
        return sharedPreferences.getString(configKey, "");
    }

    /**
     * Reached from the three-argument public overload, because a String third argument selects it
     * instead of the int-mode variant.
     */
    private static String getConfigString(String preferencesName, String configKey, String nullValue, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, mode);
        return sharedPreferences.getString(configKey, nullValue);
    }

    public static Long getConfigLong(String preferencesName, String configKey) {
        return getConfigLong(preferencesName, configKey, Context.MODE_PRIVATE);
    }

    /**
     * Returns a boxed Long that is never null, because the default 0 is used when the key is
     * absent.
     */
    public static Long getConfigLong(String preferencesName, String configKey, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, mode);
        return sharedPreferences.getLong(configKey, 0);
    }

    public static int getConfigInt(String preferencesName, String configKey) {
        return getConfigInt(preferencesName, configKey, Context.MODE_PRIVATE);
    }

    public static int getConfigInt(String preferencesName, String configKey, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, mode);
        return sharedPreferences.getInt(configKey, 0);
    }

    public static Float getConfigFloat(String preferencesName, String configKey) {
        return getConfigFloat(preferencesName, configKey, Context.MODE_PRIVATE);
    }

    public static Float getConfigFloat(String preferencesName, String configKey, int mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, mode);
        return sharedPreferences.getFloat(configKey, 0f);
    }

    public static boolean deleteConfig(String preferencesName, String configKey) {
        return deleteConfig(preferencesName, configKey, Context.MODE_PRIVATE);
    }

    /**
     * Removing a key that is not present still commits and normally returns true.
     */
    public static boolean deleteConfig(String preferencesName, String configKey, int mode) {
        SharedPreferences sharedPreferences = getSharedPreferences(preferencesName, mode);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(configKey);
        return editor.commit();
    }

    public static SharedPreferences getSharedPreferences(String preferencesName) {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(String preferencesName, int mode) {
        return context.getSharedPreferences(preferencesName, mode);
    }

    /**
     * The cast is unchecked: the map holds whatever types were stored in the file, and a
     * non-Integer value only throws ClassCastException when a caller reads it as Integer.
     */
    public static Map<String, Integer> getAll(String preferencesName) {
        SharedPreferences sp = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        return (Map<String, Integer>) sp.getAll();
    }

    /**
     * A null token is stored by putString as a removal of the key, so getToken then returns its
     * null default.
     */
    public static void saveToken(String token) {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("token_key", token);
        editor.commit();
    }

    public static String getToken() {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        // Defaults to null rather than the empty string, so callers can tell a missing token from
        // a stored one.
        String rvToken = sp.getString("token_key", null);
        return rvToken;
    }

    public static boolean getSaveRememberPwdFlag() {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        boolean rvFlag = sp.getBoolean("userSaveRememberPwd_key", false);
        return rvFlag;
    }

    public static void saveRememberPwdFlag(boolean flag) {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("userSaveRememberPwd_key", flag);
        editor.commit();
    }

    public static int getSaveDeviceIndex() {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        // The device index defaults to 1, not 0, when nothing has been saved.
        int rvIndex = sp.getInt("userSaveDeviceIndex_key", 1);
        return rvIndex;
    }

    public static void saveSaveDeviceIndex(int index) {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("userSaveDeviceIndex_key", index);
        editor.commit();
    }

    public static long getUserId() {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        // Returns 0 when no user id has been stored.
        long userId = sp.getLong("userId_key", 0);
        return userId;
    }

    public static void setUserId(long userId) {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("userId_key", userId);
        editor.commit();
    }

    /**
     * Despite the name, the role is stored and read as an int, with 0 returned when nothing has
     * been saved.
     */
    public static void saveRoleName(int roleName) {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("role_name", roleName);
        editor.commit();
    }

    public static int getRoleName() {
        SharedPreferences sp = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE);
        int role = sp.getInt("role_name", 0);
        return role;
    }

    /**
     * The Context parameter shadows the static field, so this method and all the share_preferences
     * helpers below read and write through the caller's Context.
     */
    public static void saveShareKey(Context context, String shareKey) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("share_key", shareKey);
        editor.commit();
    }

    public static String getShareKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        String shareKey = sp.getString("share_key", null);
        return shareKey;
    }

    public static void saveLanguage(Context context, int language) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("language_key", language);
        editor.commit();
    }

    public static int getLanguage(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        // An unset language reads as 100, which callers can use to detect that no language choice
        // has been saved.
        int lang = sp.getInt("language_key", 100);
        return lang;
    }

    public static void saveNickName(Context context, String nickName) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("nick_name", nickName);
        editor.commit();
    }

    public static String getNickName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        String nickName = sp.getString("nick_name", "");
        return nickName;
    }

    public static void saveNeedWelcome(Context context, boolean needWelcome) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("need_welcome", needWelcome);
        editor.commit();
    }

    public static boolean getNeedWelcome(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        // Defaults to true, so the welcome state counts as needed until false has been explicitly
        // saved.
        boolean needWelcome = sp.getBoolean("need_welcome", true);
        return needWelcome;
    }

    public static void savePrintSetDeviceName(Context context, String deviceName) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("print_set_devicename", deviceName);
        editor.commit();
    }

    public static void saveFirmwareVersion(Context context, String version) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("print_firmware_version", version);
        editor.commit();
    }

    public static String getPrintFirmwareVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        // An unset firmware version reads as "0.0.0" rather than null or the empty string.
        String version = sp.getString("print_firmware_version", "0.0.0");
        return version;
    }

    public static String getPrintSetDeviceName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        String deviceName = sp.getString("print_set_devicename", "");
        return deviceName;
    }

    /**
     * Every write is also logged at error level through TLog with the composed key.
     */
    public static void savePrinterParams(Context context, String printer, String key, int value) {
        TLog.e("savePrinterParams", "savePrinterParams:print_" + printer + "_" + key);
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The key is built as "print_" + printer + "_" + key; for example printer "A1" and key
        // "width" give "print_A1_width", so each printer keeps its own values for the same
        // parameter name.
        editor.putInt("print_" + printer + "_" + key, value);
        editor.commit();
    }

    /**
     * Must build the key exactly as savePrinterParams does, or saved values are never found and
     * defVal comes back.
     */
    public static int getPrinterParams(Context context, String printer, String key, int defVal) {

        TLog.e("getPrinterParams", "getPrinterParams:print_" + printer + "_" + key);

        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        // The variable is named width, but it holds whatever parameter the composed key names, and
        // it takes defVal when that key is absent.
        int width = sp.getInt("print_" + printer + "_" + key, defVal);
        return width;
    }


    public static void saveDeviceMac(Context context, String deviceMac) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("device_mac", deviceMac);
        editor.commit();
    }

    public static String getDeviceMac(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        // Returns null when no MAC has been saved, unlike the device name getter, which returns
        // the empty string.
        String deviceName = sp.getString("device_mac", null);
        return deviceName;
    }

    public static void saveExcelLoadOrigin(Context context, int type) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("LoadOriginType", type);
        editor.commit();
    }

    public static int getExcelLoadOrigin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_preferences", Context.MODE_PRIVATE);
        // The load origin type defaults to 1 when nothing has been saved.
        int loadType = sp.getInt("LoadOriginType", 1);

        return loadType;
    }
}
