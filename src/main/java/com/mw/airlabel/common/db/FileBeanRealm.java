/*
 * Wraps Realm reads and writes for FileBean records: inserting a copy, listing all of them,
 * listing by file path and deleting one. Every method works on the Realm instance its caller
 * passes in.
 */
package com.mw.airlabel.common.db;

import com.mw.airlabel.main.view.bean.FileBean;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileBeanRealm {

    /**
     * Only name, size, path and time are copied into a new managed object inside a manual
     * transaction. The caller's bean is not stored itself.
     */
    public static void insertFileBean(final Realm realm, FileBean bean) {
        realm.beginTransaction();
        FileBean fileBean = realm.createObject(FileBean.class);
        fileBean.setFileName(bean.getFileName());
        fileBean.setFileSize(bean.getFileSize());
        fileBean.setFilePath(bean.getFilePath());
        fileBean.setFileTime(bean.getFileTime());
        realm.commitTransaction();
    }

    public static List<FileBean> queryAllFileBeans(final Realm realm) {
        // Returns the live RealmResults, which stay tied to this Realm and its thread.
        return realm.where(FileBean.class).findAll();
    }

    /**
     * fileBean must be a managed object of this realm, and the deletion runs inside
     * executeTransaction.
     */
    public static void deleteFileBean(final Realm realm, final FileBean fileBean) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                fileBean.deleteFromRealm();
            }
        });
    }

    public static List<FileBean> queryByFilePath(final Realm realm, final String filePath) {
        RealmResults<FileBean> results = realm.where(FileBean.class).equalTo("filePath",filePath).findAll();
        // Unlike queryAllFileBeans, this copies the matches into a plain list, so removing from
        // the list leaves the database untouched. The elements are still managed objects.
        List<FileBean> list2 = new CopyOnWriteArrayList<>();
        for (FileBean dog : results) {
            list2.add(dog);
        }
        return list2;
    }
}
