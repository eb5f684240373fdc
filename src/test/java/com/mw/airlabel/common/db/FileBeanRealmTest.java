package com.mw.airlabel.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mw.airlabel.main.view.bean.FileBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileBeanRealmTest {
    private Realm realm;

    /** The Realm set up as App.onCreate does; MyFilesActivity then opens the default instance. */
    @Before
    public void openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("label_printer.realm").deleteRealmIfMigrationNeeded().build());
        realm = Realm.getDefaultInstance();
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    /** MyFilesActivity's list: a file is added, found by its path and in the whole list, then deleted. */
    @Test
    public void fileIsAddedFoundAndDeleted() {
        FileBeanRealm.insertFileBean(realm, new FileBean("a.xls", "/sdcard/a.xls", "2KB", "24-01-02 10:00:00"));
        FileBeanRealm.insertFileBean(realm, new FileBean("b.xls", "/sdcard/b.xls", "3KB", "24-01-03 10:00:00"));

        List<FileBean> found = FileBeanRealm.queryByFilePath(realm, "/sdcard/a.xls");
        assertEquals(1, found.size());
        assertEquals("a.xls", found.get(0).getFileName());
        assertEquals("2KB", found.get(0).getFileSize());
        assertEquals(2, FileBeanRealm.queryAllFileBeans(realm).size());

        FileBeanRealm.deleteFileBean(realm, found.get(0));

        assertTrue(FileBeanRealm.queryByFilePath(realm, "/sdcard/a.xls").isEmpty());
        List<FileBean> all = FileBeanRealm.queryAllFileBeans(realm);
        assertEquals(1, all.size());
        assertEquals("/sdcard/b.xls", all.get(0).getFilePath());
    }

    /** Only a stored row can be deleted: a copy made with new (as ShowFileBean.toFileBean makes) is refused. */
    @Test
    public void unstoredCopyIsNotDeleted() {
        FileBeanRealm.insertFileBean(realm, new FileBean("a.xls", "/sdcard/a.xls", "2KB", "24-01-02 10:00:00"));

        assertThrows(IllegalStateException.class, () ->
                FileBeanRealm.deleteFileBean(realm, new FileBean("a.xls", "/sdcard/a.xls", "2KB", "24-01-02 10:00:00")));

        assertEquals(1, FileBeanRealm.queryAllFileBeans(realm).size());
    }
}
