/*
 * Draws a serial item of a label template onto a bitmap canvas under Robolectric. It checks that
 * the copy index set before each draw rewrites the item's content from the serial's prefix, start
 * value, step and suffix.
 */
package com.selnebex.template;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.Templet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SerialItemViewTest {

    /** Copy n of a print run shows start + increase * (n - 1) between prefix and suffix. */
    @Test
    public void copiesCountOnFromTheStartValue() {
        TempletView templetView = new TempletView(RuntimeEnvironment.getApplication());
        Templet templet = new Templet();
        templet.labelWidth = 50;
        templet.labelHeight = 30;
        templetView.setTemplet(templet);
        Item item = new Item();
        item.type = 9;
        item.width = 200;
        item.height = 40;
        item.content = "A-100kg";
        item.serial.prefix = "A-";
        item.serial.profix = "kg";
        item.serial.start = "100";
        item.serial.increase = 5;
        SerialItemView view = new SerialItemView(RuntimeEnvironment.getApplication(), templetView, item);
        // An offscreen canvas backed by a bitmap; its pixels are never checked, only the content
        // left in the item.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));

        view.setIndex(3);
        view.onDraw(canvas);
        // Copy 3: 100 + 5 * (3 - 1) = 110, framed as A-110kg.
        assertEquals("A-110kg", item.content);
        view.setIndex(1);
        // Going back to copy 1 gives 100 again, so each draw works the number out from the start
        // value rather than counting on from the previous draw.
        view.onDraw(canvas);
        assertEquals("A-100kg", item.content);
    }
}
