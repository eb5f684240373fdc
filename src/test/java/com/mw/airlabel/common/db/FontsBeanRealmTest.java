package com.mw.airlabel.common.db;

import static org.junit.Assert.assertEquals;

import com.mw.airlabel.main.view.bean.FontsBean;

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
public class FontsBeanRealmTest {
    private Realm realm;

    /** The Realm set up as App.onCreate does; FontsActivity then opens the default instance. */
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

    /** Downloaded fonts are recorded, then listed for the app's language and found by their file path. */
    @Test
    public void fontsAreFoundByLanguageAndPath() {
        FontsBeanRealm.insertFileBean(realm, font("Hei", "/fonts/hei.ttf", "zh"));
        FontsBeanRealm.insertFileBean(realm, font("Song", "/fonts/song.ttf", "zh"));
        FontsBeanRealm.insertFileBean(realm, font("Roboto", "/fonts/roboto.ttf", "en"));

        List<FontsBean> chinese = FontsBeanRealm.queryAllFontsBean(realm, "zh");
        assertEquals(2, chinese.size());
        assertEquals("Hei", chinese.get(0).getName());
        assertEquals("Song", chinese.get(1).getName());

        List<FontsBean> byPath = FontsBeanRealm.queryAllFontsBeanByPath(realm, "/fonts/roboto.ttf");
        assertEquals(1, byPath.size());
        assertEquals("en", byPath.get(0).getLanguage());
        assertEquals(0, FontsBeanRealm.queryAllFontsBeanByPath(realm, "/fonts/none.ttf").size());
    }

    private static FontsBean font(String name, String path, String language) {
        FontsBean bean = new FontsBean();
        bean.setName(name);
        bean.setPath(path);
        bean.setLanguage(language);
        return bean;
    }
}
