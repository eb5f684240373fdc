/*
 * Builds a 3 by 3 table item, selects cells by hand, and checks how merge and split change the
 * cells' merge flags, merge ids and contents. It also checks that a single-select table never
 * merges and that a cell holding only a space draws.
 */
package com.selnebex.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.selnebex.template.core.Item;
import com.selnebex.template.core.TableItem;
import com.selnebex.template.core.Templet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TableItemViewTest {

    /**
     * Sets up a 3 by 3 table on a 50 by 30 label, with single choosing the single-select mode, and
     * draws it once before handing it back, so each test starts from a drawn table.
     */
    private static TableItemView table(boolean single) {
        TempletView templetView = new TempletView(RuntimeEnvironment.getApplication());
        Templet templet = new Templet();
        templet.labelWidth = 50;
        templet.labelHeight = 30;
        templetView.setTemplet(templet);
        Item item = new Item();
        item.type = 4;
        item.width = 300;
        item.height = 150;
        item.table.row = 3;
        item.table.cloum = 3;
        item.table.single = single;
        TableItemView view = new TableItemView(RuntimeEnvironment.getApplication(), templetView, item);
        draw(view);
        return view;
    }

    private static void draw(TableItemView view) {
        view.onDraw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Reads the live grid held by the view's item, so whatever merge and split change shows up
     * here at once.
     */
    private static TableItem cell(TableItemView view, int row, int col) {
        return view.getmItem().table.tableItems[row][col];
    }

    /** Merging takes the box around the selected cells; splitting a selected merged area undoes it. */
    @Test
    public void mergeCoversTheSelectedBoxAndSplitRestoresTheCells() {
        TableItemView view = table(false);
        cell(view, 0, 0).isSelected = true;
        cell(view, 1, 1).isSelected = true;
        cell(view, 0, 1).content = "lost";
        // Cells (0,0) and (1,1) span rows 0-1 and columns 0-1, so the four cells of that box take
        // merge id 0 and the other five keep -1.
        view.merge();

        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                boolean inBox = r < 2 && c < 2;
                assertEquals(inBox, cell(view, r, c).isMerge);
                assertEquals(inBox ? 0 : -1, cell(view, r, c).mergeId);
            }
        }
        // A cell inside the box loses its content in the merge.
        assertEquals("", cell(view, 0, 1).content);

        draw(view);
        cell(view, 2, 2).isSelected = true;
        view.merge();
        // A second merge, even of a single cell, takes the next id, 1.
        assertEquals(1, cell(view, 2, 2).mergeId);

        // a merged area takes its selection from its last cell; the next draw carries it over
        cell(view, 1, 1).isSelected = true;
        draw(view);
        view.split();
        assertFalse(cell(view, 1, 1).isMerge);
        // Split undoes only the selected area 0: its cells lose the flag and go back to id -1,
        // while area 1 at (2,2) stays merged.
        assertEquals(-1, cell(view, 0, 0).mergeId);
        assertTrue(cell(view, 2, 2).isMerge);
    }

    @Test
    public void singleSelectTableNeverMerges() {
        TableItemView view = table(true);
        cell(view, 0, 0).isSelected = true;
        cell(view, 0, 1).isSelected = true;
        // With single set, two selected cells are still not merged.
        view.merge();
        assertFalse(cell(view, 0, 0).isMerge);
    }

    /** A cell holding only a space still draws (its text bounds are empty). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCellOfOnlyASpaceStillDraws() {
        TableItemView view = table(false);
        cell(view, 0, 0).content = " ";
        // There is no assertion: the test passes if drawing throws nothing, and native graphics
        // mode makes the text really measured.
        draw(view);
    }
}
