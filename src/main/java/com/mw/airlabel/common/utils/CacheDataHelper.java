package com.mw.airlabel.common.utils;

import com.mw.airlabel.R;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.main.view.bean.LanguageBean;
import com.mw.airlabel.main.view.bean.ModuleWithTextBean;
import com.selnebex.template.core.Templet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What screens hand to each other or keep for the session. The login (token, user id, role) and
 * the chosen device index are kept in PreferenceUtil, so they outlive a restart; the device list
 * is the Realm table WelcomeStartActivity refreshes; Excel columns, barcode types and the
 * templates passed between screens live only in memory.
 */
public class CacheDataHelper {

    /**
     * volatile lets double-checked locking publish a fully built instance to other threads.
     */
    private static volatile CacheDataHelper sInstance;

    /** Excel columns by kind ("excel_text", "excel_one", "excel_two"), one JSON list per column. */
    private final Map<String, List<String>> mExcelDatas = new HashMap<>();
    /** Barcode type of each one- and two-dimensional code column, in column order. */
    private final List<Integer> mCodeTypes = new ArrayList<>();
    /**
     * Barcode type of each two-dimensional code column, in column order.
     */
    private final List<Integer> mTwoCodeTypes = new ArrayList<>();
    private Templet mEN13Templet;
    private Templet mShareTemplet;
    private int mLabelIndex;

    private CacheDataHelper() {
    }

    public static CacheDataHelper getInstance() {
        if (sInstance == null) {
            synchronized (CacheDataHelper.class) {
                if (sInstance == null) {
                    sInstance = new CacheDataHelper();
                }
            }
        }
        return sInstance;
    }

    public String getToken() {
        // No copy is held in memory, so each call reads the preference.
        return PreferenceUtil.getToken();
    }

    public void setToken(String token) {
        PreferenceUtil.saveToken(token);
    }

    public long getUserId() {
        return PreferenceUtil.getUserId();
    }

    public void setUserId(long userId) {
        PreferenceUtil.setUserId(userId);
    }

    /**
     * The role is kept as an int: 1 for the system administrator ("系统管理员"), 0 for any other
     * name.
     */
    public void setRoleName(String roleName) {
        // Exact match only. Any other text, null included, stores 0.
        PreferenceUtil.saveRoleName("系统管理员".equals(roleName) ? 1 : 0);
    }

    /** The printer models the server listed, as last stored. */
    public List<LMDeviceTypeBean> getMyDevices() {
        // Queries the database on every call. getMyDeviceById scans this whole list.
        return DBHelper.getInstance().queryAll(LMDeviceTypeBean.class);
    }

    /** The stored model with this id, or null. */
    public LMDeviceTypeBean getMyDeviceById(int id) {
        for (LMDeviceTypeBean device : getMyDevices()) {
            if (device.getId() == id) {
                return device;
            }
        }
        return null;
    }

    /**
     * The model at the index the user last chose. Without a stored model at that index an empty
     * bean is returned: it has no name and width 0, so it counts as a half device.
     */
    public LMDeviceTypeBean getSaveDevice() {
        List<LMDeviceTypeBean> devices = getMyDevices();
        int index = PreferenceUtil.getSaveDeviceIndex();
        // An index outside the stored list, for example after a refresh shortened it, falls back
        // to an empty bean instead of throwing.
        if (devices != null && index >= 0 && index < devices.size()) {
            return devices.get(index);
        }
        return new LMDeviceTypeBean();
    }

    /** Position of the label chosen on the home screen. */
    public void setLabelIndex(int labelIndex) {
        mLabelIndex = labelIndex;
    }

    /** App languages in the order of PreferenceUtil.saveLanguage's index. */
    public List<LanguageBean> getLanguages() {
        // A new list on every call. Reordering it changes which language a saved index means.
        List<LanguageBean> languages = new ArrayList<>();
        languages.add(new LanguageBean(R.string.cache_language_zh_cn));
        languages.add(new LanguageBean(R.string.cache_language_zh_tw));
        languages.add(new LanguageBean(R.string.cache_language_en));
        languages.add(new LanguageBean(R.string.cache_language_ja));
        languages.add(new LanguageBean(R.string.cache_language_ko));
        return languages;
    }

    /** Modules of the "my" page, in the positions LMMyFragment.onItemClick opens. */
    public List<ModuleWithTextBean> getMyModules() {
        // Reordering this list changes which screen each position opens.
        List<ModuleWithTextBean> modules = new ArrayList<>();
        modules.add(new ModuleWithTextBean(android.R.drawable.stat_sys_data_bluetooth, R.string.cache_module_connect));
        modules.add(new ModuleWithTextBean(android.R.drawable.ic_menu_edit, R.string.cache_module_my_label));
        modules.add(new ModuleWithTextBean(android.R.drawable.ic_menu_agenda, R.string.cache_module_my_file));
        modules.add(new ModuleWithTextBean(android.R.drawable.ic_menu_gallery, R.string.cache_module_goods_lib));
        modules.add(new ModuleWithTextBean(android.R.drawable.ic_menu_help, R.string.cache_module_help_center));
        modules.add(new ModuleWithTextBean(android.R.drawable.ic_menu_send, R.string.cache_module_feedback));
        return modules;
    }

    /** Adds one column (a JSON list of its cells) under its kind. */
    public void addExcelData(String key, String jsonColumn) {
        List<String> columns = mExcelDatas.get(key);
        // The first column of a kind creates its list, so later columns append to it in the order
        // they were added.
        if (columns == null) {
            columns = new ArrayList<>();
            mExcelDatas.put(key, columns);
        }
        columns.add(jsonColumn);
    }

    /** The columns of that kind, or null when none was added. */
    public List<String> getExcelDatas(String key) {
        // Returns null, not an empty list, for a kind never added.
        return mExcelDatas.get(key);
    }

    public void clearExcelData() {
        mExcelDatas.clear();
    }

    public void addCodeType(int codeType) {
        mCodeTypes.add(codeType);
    }

    public List<Integer> getCodeType() {
        // The live list is returned, so a caller's changes alter the cache itself.
        return mCodeTypes;
    }

    public void clearCodeType() {
        mCodeTypes.clear();
    }

    public void addTwoCodeType(int codeType) {
        mTwoCodeTypes.add(codeType);
    }

    public List<Integer> getTwoCodeType() {
        return mTwoCodeTypes;
    }

    public void clearTwoCodeType() {
        mTwoCodeTypes.clear();
    }

    /** Template found by an EN13 code, handed to the detail, editor and print screens. */
    public Templet getEN13Templet() {
        // Held in memory only, so it is null again after the process restarts.
        return mEN13Templet;
    }

    public void setEN13Templet(Templet templet) {
        mEN13Templet = templet;
    }

    /** Template received by a share code, handed to the detail, editor and print screens. */
    public Templet getShareTemplet() {
        return mShareTemplet;
    }

    public void setShareTemplet(Templet templet) {
        mShareTemplet = templet;
    }
}
