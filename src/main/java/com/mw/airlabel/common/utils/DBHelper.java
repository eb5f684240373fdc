/*
 * Wraps the Realm database behind one shared helper whose methods each run a single operation
 * against the default Realm. The write methods add, addAll, updateAll and delete(Class) go through
 * executeTransaction, which commits the block or cancels it if it throws, and their finally blocks
 * close the Realm in both cases. Most reads run the query inside a begin/commit pair and return
 * copyFromRealm copies, which are detached from the database and so stay usable after the Realm is
 * closed. query, queryBean and queryLable instead hand back live managed results. The class keeps
 * no state besides the singleton.
 */
package com.mw.airlabel.common.utils;

import com.mw.airlabel.bean.CategoryItemBean;
import com.mw.airlabel.bean.CategoryLogoItemBean;
import com.mw.airlabel.bean.LMProductLibBean;
import com.mw.airlabel.bean.LogoBean;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

/**
 * Each method opens the default Realm on the calling thread; query, queryBean, queryLable and delete by id
 * leave it open, since their results stay tied to that Realm and thread, and the others close it again.
 */
public class DBHelper {
    private static final String TAG = "DBHelper";
    private static DBHelper mInstance;

    private DBHelper() {

    }

    /**
     * Lazily creates the single instance on first call; the inner null check stops two threads
     * that pass the outer check together from each creating one.
     */
    public static DBHelper getInstance() {
        if (mInstance == null) {
            synchronized (DBHelper.class) {
                if (mInstance == null) {
                    mInstance = new DBHelper();
                }
            }
        }
        return mInstance;
    }


    public void add(RealmObject realmObject) {
        LogUtil.w(TAG, "【add】");
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyToRealm inserts a managed copy; for a class with a primary key it throws if that
            // key already exists, and executeTransaction then cancels the write before the
            // exception leaves this method.
            realm.executeTransaction(r -> r.copyToRealm(realmObject));
        } finally {
            realm.close();
        }
    }


    public <E extends RealmObject> void addAll(List<E> dataList) {
        LogUtil.w(TAG, "【addAll】 size: " + dataList.size());
        Realm realm = Realm.getDefaultInstance();
        try {
            // The whole list is inserted in one transaction, so a single failing element cancels
            // every insert in the batch.
            realm.executeTransaction(r -> r.copyToRealm(dataList));
        } finally {
            realm.close();
        }
        LogUtil.w(TAG, "【addAll】 success");
    }


    public <E extends RealmObject> void updateAll(List<E> dataList) {
        LogUtil.w(TAG, "【updateAll】 size: " + dataList.size());
        Realm realm = Realm.getDefaultInstance();
        try {
            // Unlike addAll, rows whose primary key already exists are overwritten instead of
            // rejected; Realm only accepts this for classes that declare a primary key.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(dataList));
        } finally {
            realm.close();
        }
        LogUtil.w(TAG, "【updateAll】 success");
    }

    public <E extends RealmObject> void delete(Class<E> bean) {
        LogUtil.w(TAG, "【delete】 " + bean.getSimpleName());
        Realm realm = Realm.getDefaultInstance();
        try {
            // Removes every row of the given class in one transaction, leaving the table itself in
            // place.
            realm.executeTransaction(r -> r.delete(bean));
        } finally {
            realm.close();
        }
        LogUtil.w(TAG, "【delete】 success");
    }


    public <E extends RealmObject> void delete(Class<E> bean, String id) {
        LogUtil.w(TAG, "【delete】 " + bean.getSimpleName() + " / id : " + id);
        Realm realm = Realm.getDefaultInstance();
        // query() opens and commits its own transaction, so it must run before ours
        RealmResults<E> realmRusults = query(bean, id);
        if (realmRusults == null) {
            return;
        }
        // Realm hands the same thread-local instance to query(), so this transaction covers the
        // results it returned; an id with no match deletes nothing but still commits.
        realm.beginTransaction();
        realmRusults.deleteAllFromRealm();
        realm.commitTransaction();
        LogUtil.w(TAG, "【delete】 id :" + id + ", success");
    }

    /**
     * 根据类名对应的表中的所有数据 不存在返回 size为0 的列表对象
     */
    public <E extends RealmObject> List<E> queryAll(Class<E> bean) {
        LogUtil.w(TAG, "【queryAll】 " + bean.getSimpleName());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<E> realmRusults = realm.where(bean).findAll();
        realm.commitTransaction();
        // Copying must happen before the close below, which invalidates realmRusults; edits to the
        // returned objects are not written back to the database.
        List<E> datalist = realm.copyFromRealm(realmRusults);
        realm.close();
        return datalist;
    }

    public <E extends RealmObject> RealmResults<E> query(Class<E> bean, String id) {
        LogUtil.w(TAG, "【query】 " + bean.getSimpleName() + " / id : " + id);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Matches the string field id exactly; an id with no match gives an empty result rather
        // than null.
        RealmResults<E> realmRusults = realm.where(bean).equalTo("id", id).findAll();
        realm.commitTransaction();
        return realmRusults;
    }

    public <E extends RealmObject> E queryBean(Class<E> bean, String id) {
        LogUtil.w(TAG, "【queryBean】 " + bean.getSimpleName() + " / id : " + id);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // findFirst returns null when no row has this id, so callers must handle null; a found
        // object is managed and tied to this thread.
        E bean1 = realm.where(bean).equalTo("id", id).findFirst();
        realm.commitTransaction();
        return bean1;
    }

    public <E extends RealmObject> RealmResults<E> queryLable(Class<E> bean, String categoryId) {
        LogUtil.w(TAG, "【query】 " + bean.getSimpleName() + " / categoryId : " + categoryId);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Filters on categoryId as a string, while queryLogos compares categoryId as an int on
        // LogoBean.
        RealmResults<E> realmRusults = realm.where(bean).equalTo("categoryId", categoryId).findAll();
        realm.commitTransaction();
        return realmRusults;
    }

    public List<CategoryItemBean> queryTopLabel() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Top-level categories are the rows with level 0, sorted ascending by id; rows with ids 3,
        // 1, 2 come back as 1, 2, 3.
        RealmResults<CategoryItemBean> realmRusults = realm.where(CategoryItemBean.class).equalTo("level", 0).findAll().sort("id");
        realm.commitTransaction();
        List<CategoryItemBean> datalist = realm.copyFromRealm(realmRusults);
        realm.close();
        return datalist;
    }


    public List<CategoryLogoItemBean> queryTopLabelWithLogo() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Same level-0 query and id sort as queryTopLabel, run on CategoryLogoItemBean.
        RealmResults<CategoryLogoItemBean> realmRusults = realm.where(CategoryLogoItemBean.class).equalTo("level", 0).findAll().sort("id");
        realm.commitTransaction();
        List<CategoryLogoItemBean> datalist = realm.copyFromRealm(realmRusults);
        realm.close();
        return datalist;
    }


    public List<CategoryItemBean> querySubLabel(int upCategoryId, String categoryId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Children are the rows whose upCategoryId equals the given parent value; they come back
        // in Realm's stored order, not sorted like the top level.
        RealmResults<CategoryItemBean> realmRusults = realm.where(CategoryItemBean.class).equalTo("upCategoryId", upCategoryId).findAll();
        realm.commitTransaction();
        List<CategoryItemBean> datalist = realm.copyFromRealm(realmRusults);
        realm.close();
        return datalist;
    }

    public List<CategoryLogoItemBean> querySubLabelWithLogo(int upCategoryId, String categoryId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Same parent filter as querySubLabel, run on CategoryLogoItemBean.
        RealmResults<CategoryLogoItemBean> realmRusults = realm.where(CategoryLogoItemBean.class).equalTo("upCategoryId", upCategoryId).findAll();
        realm.commitTransaction();
        List<CategoryLogoItemBean> datalist = realm.copyFromRealm(realmRusults);
        realm.close();
        return datalist;
    }


    public List<LogoBean> queryLogos(int categoryId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Exact int match on categoryId; no match returns an empty list.
        RealmResults<LogoBean> realmRusults = realm.where(LogoBean.class).equalTo("categoryId", categoryId).findAll();
        realm.commitTransaction();
        List<LogoBean> datalist = realm.copyFromRealm(realmRusults);
        realm.close();
        return datalist;
    }


    public List<CategoryItemBean> querySubLabel(String name) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Substring match on name, so a parameter of "ab" also matches "cab".
        RealmResults<CategoryItemBean> realmRusults = realm.where(CategoryItemBean.class).contains("name", name).findAll();
        realm.commitTransaction();
        List<CategoryItemBean> datalist = realm.copyFromRealm(realmRusults);
        realm.close();
        return datalist;
    }


    public Boolean queryLibProductExist(String productEn13) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // contains is a substring test, so a code of "123" also counts an entry stored as
        // "0123456"; any such match makes the result true.
        RealmResults<LMProductLibBean> realmRusults = realm.where(LMProductLibBean.class).contains("productEn13", productEn13).findAll();
        realm.commitTransaction();
        // The size is read before close, since the results can't be used once the Realm is closed.
        int size = realmRusults.size();
        realm.close();
        if (size > 0)
            return true;
        else
            return false;
    }

}
