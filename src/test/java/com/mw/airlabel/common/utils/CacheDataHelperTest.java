/*
 * Checks that CacheDataHelper rebuilds its token and its saved device from stored data rather than
 * from memory. The test stores two devices through DBHelper, a token through the helper, and a
 * device index through PreferenceUtil. It then clears the singleton field by reflection, so the
 * next getInstance call has to build a fresh object that reads the stored values back.
 */
package com.mw.airlabel.common.utils;

import static org.junit.Assert.assertEquals;

import com.mw.airlabel.bean.LMDeviceTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CacheDataHelperTest {

    private static LMDeviceTypeBean device(int id, String name) {
        LMDeviceTypeBean device = new LMDeviceTypeBean();
        device.setId(id);
        device.setName(name);
        return device;
    }

    /** The token and the chosen device are read back by a new CacheDataHelper, as after a restart. */
    @Test
    public void tokenAndSavedDeviceOutliveTheInstance() throws Exception {
        DBHelper.getInstance().addAll(Arrays.asList(device(1, "D50"), device(2, "D80 Pro")));
        CacheDataHelper.getInstance().setToken("token-1");
        // Index 1 picks the second device added, "D80 Pro", not the one whose id is 1, as the last
        // assertion shows.
        PreferenceUtil.saveSaveDeviceIndex(1);

        Field instance = CacheDataHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // Nulling the static sInstance field forces getInstance to create a new helper, so the
        // reads below cannot come from the old object's fields.
        instance.set(null, null);

        assertEquals("token-1", CacheDataHelper.getInstance().getToken());
        assertEquals("D80 Pro", CacheDataHelper.getInstance().getSaveDevice().getName());
    }
}
