/*
 * Checks the DBHelper singleton against a Realm that runs in a Robolectric application. Device
 * types, a two-level category tree, products keyed by their code and a bare label are stored and
 * then read back. Each test sets up the default Realm configuration first, so every DBHelper call
 * works on that default Realm. The asserts fix the read order that later code depends on, and they
 * fix how a delete followed by an add replaces a list. They also fix how updateAll matches a
 * product by its code and what a label reads as when it was stored with no fields set.
 */
package com.mw.airlabel.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mw.airlabel.bean.CategoryItemBean;
import com.mw.airlabel.bean.LMDeviceTypeBean;
import com.mw.airlabel.bean.LMProductLibBean;
import com.mw.airlabel.bean.LabelItemBean;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    /**
     * JUnit builds a new test instance for each test, so this field is read from getInstance
     * before initRealm has run.
     */
    private final DBHelper db = DBHelper.getInstance();

    /** The Realm set up as App.onCreate does. */
    @Before
    public void initRealm() {
        // Realm must be initialised with a Context before it can build any configuration; here
        // that Context is the application Robolectric provides.
        Realm.init(RuntimeEnvironment.getApplication());
        // deleteRealmIfMigrationNeeded makes a changed schema wipe the stored file instead of
        // failing to open it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("label_printer.realm").deleteRealmIfMigrationNeeded().build());
    }

    /** WelcomeStartActivity: the device list from the server replaces the stored one, which is read back. */
    @Test
    public void deviceListIsStoredAndReplaced() {
        // Ids 1 and 2 with widths 15 and 48 are stored in that order.
        db.addAll(Arrays.asList(device(1, "D50", 15), device(2, "D80", 48)));
        List<LMDeviceTypeBean> stored = db.queryAll(LMDeviceTypeBean.class);
        assertEquals(2, stored.size());
        assertEquals("D50", stored.get(0).getName());
        // The device stored with width 15 reads back as a half device.
        assertTrue(stored.get(0).isHalfDevice());
        assertEquals(48, stored.get(1).getWidth());

        // All device types are cleared first, so the add that follows replaces the list instead of
        // merging with it. Id 2 comes back with the new name "D80 Pro", and id 1 is gone.
        db.delete(LMDeviceTypeBean.class);
        db.addAll(Arrays.asList(device(2, "D80 Pro", 50), device(3, "P1", 12)));

        stored = db.queryAll(LMDeviceTypeBean.class);
        assertEquals(2, stored.size());
        assertEquals("D80 Pro", stored.get(0).getName());
        assertEquals(3, stored.get(1).getId());
    }

    /** Categories from the server are a tree; its children are stored too and found by their parent id. */
    @Test
    public void categoryTreeIsQueriedByLevelAndParent() {
        CategoryItemBean shelf = category(20, 0, 0, "Shelf");
        // The children list is set to a new RealmList before anything is added to it. The two
        // children are given out of id order, 22 before 21.
        shelf.setChildren(new RealmList<>());
        shelf.getChildren().addAll(Arrays.asList(category(22, 1, 20, "Price"), category(21, 1, 20, "Ribbon")));
        db.addAll(Arrays.asList(shelf, category(10, 0, 0, "Food")));

        // Food comes back before Shelf even though Shelf was added first, so top-level categories
        // are not read in insertion order.
        List<CategoryItemBean> top = db.queryTopLabel();
        assertEquals(Arrays.asList("Food", "Shelf"), Arrays.asList(top.get(0).getName(), top.get(1).getName()));
        assertEquals(2, top.get(1).getChildren().size());
        // Both children are found under parent id 20 when the second argument is null.
        assertEquals(2, db.querySubLabel(20, null).size());
        // A partial name such as "Pri" finds the child "Price", id 22.
        assertEquals(22, db.querySubLabel("Pri").get(0).getId());
    }

    /** ImportProductInfoActivity: an import updates the product with the same code instead of adding one. */
    @Test
    public void productsAreUpdatedByTheirCode() {
        db.addAll(Arrays.asList(product("6901234567892", "Tea")));
        // The first product carries the stored code, so it changes the stored product's name
        // instead of adding a second row. The other product is new. The result is two products,
        // not three.
        db.updateAll(Arrays.asList(product("6901234567892", "Green tea"), product("6909876543210", "Rice")));

        List<LMProductLibBean> products = db.queryAll(LMProductLibBean.class);
        assertEquals(2, products.size());
        assertEquals("Green tea", products.get(0).getProductName());
        assertTrue(db.queryLibProductExist("6909876543210"));
        assertFalse(db.queryLibProductExist("6905555555555"));
    }

    /** CategoryDetailActivity: a stored label without a tail direction reads as "-1", outside a transaction, and stays unchanged. */
    @Test
    public void aStoredLabelsMissingTailDirectionIsReadWithoutAWrite() {
        // A label with no field set is stored.
        db.add(new LabelItemBean());
        Realm realm = Realm.getDefaultInstance();
        // Both getters are called on the managed object outside any write transaction. The value
        // "-1" reads as 0 through getTailDirectionToInt.
        assertEquals("-1", realm.where(LabelItemBean.class).findFirst().getTailDirection());
        assertEquals(0, realm.where(LabelItemBean.class).findFirst().getTailDirectionToInt());
        // getDefaultInstance opened a Realm reference, so this test must close it.
        realm.close();
    }

    private static LMDeviceTypeBean device(int id, String name, int width) {
        LMDeviceTypeBean bean = new LMDeviceTypeBean();
        bean.setId(id);
        bean.setName(name);
        bean.setWidth(width);
        return bean;
    }

    private static CategoryItemBean category(int id, int level, int upCategoryId, String name) {
        CategoryItemBean bean = new CategoryItemBean();
        bean.setId(id);
        bean.setLevel(level);
        bean.setUpCategoryId(upCategoryId);
        bean.setName(name);
        return bean;
    }

    private static LMProductLibBean product(String code, String name) {
        LMProductLibBean bean = new LMProductLibBean();
        bean.setProductEn13(code);
        bean.setProductName(name);
        return bean;
    }
}
