/*
 * Stores FontsBean records in Realm and finds them again by language or by exact path.
 */
package com.mw.airlabel.common.db;

import com.mw.airlabel.main.view.bean.FontsBean;
import com.mw.airlabel.main.view.tools.BLogUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class FontsBeanRealm {
    /**
     * Copies name, path and language into a new managed object in a manual transaction. The
     * caller's bean is not stored itself.
     */
    public static void insertFileBean(final Realm realm, FontsBean bean) {

        BLogUtil.d("添加字体到数据库："+bean.getName());

            realm.beginTransaction();
            FontsBean fontsBean = realm.createObject(FontsBean.class);
            fontsBean.setName(bean.getName());
            fontsBean.setPath(bean.getPath());
            fontsBean.setLanguage(bean.getLanguage());
            realm.commitTransaction();
    }

    public static List<FontsBean> queryAllFontsBean(final Realm realm,String language) {
        // The query runs twice, once for the logged count and once for the result. Any exception
        // is printed and null is returned, so callers must handle null as well as an empty list.
        try {
            RealmQuery<FontsBean> query = realm.where(FontsBean.class).equalTo("language",language);
            BLogUtil.d("从数据库中查询所有字体："+query.findAll().size());
            return query.findAll();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static List<FontsBean> queryAllFontsBeanByPath(final Realm realm, String path) {
        BLogUtil.d("从数据库中查询所有字体ByPath："+path);
        // Returns live results for an exact path match. Unlike the language query, exceptions are
        // not caught here.
        return realm.where(FontsBean.class).equalTo("path",path).findAll();
    }


}
