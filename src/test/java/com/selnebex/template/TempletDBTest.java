/*
 * Stores templates through TempletDB under Robolectric and checks that each query keeps to its
 * save type and orders by time, newest first. It also checks how the name search matches, that a
 * search-history entry reusing an id replaces the old one, and that the history can be cleared.
 */
package com.selnebex.template;

import static org.junit.Assert.assertEquals;

import com.selnebex.template.core.SeachHistory;
import com.selnebex.template.core.Templet;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TempletDBTest {
    /**
     * JUnit builds a new test object for each test method, so each test opens its own TempletDB
     * and closes it afterwards.
     */
    private final TempletDB templetDB = new TempletDB(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        templetDB.close();
    }

    /**
     * Inserts a template with no items, set up only by name, save type, time text and printed
     * flag.
     */
    private void save(String name, int saveType, String time, boolean printed) {
        Templet templet = new Templet();
        templet.labelName = name;
        templet.setSaveType(saveType);
        templet.setTempletTime(time);
        templet.setIsPrinted(printed);
        templetDB.insertTemplet(templet, new ArrayList<>());
    }

    private static List<String> names(List<Templet> templets) {
        List<String> names = new ArrayList<>();
        for (Templet templet : templets) {
            names.add(templet.labelName);
        }
        return names;
    }

    /** Each list holds only its save type, newest first; the home page shows at most 10. */
    @Test
    public void queriesReturnTheirSaveTypeNewestFirst() {
        for (int i = 0; i < 12; i++) {
            // The times rise with i, so local11 is the newest local template and local0 the
            // oldest.
            save("local" + i, 0, "2024-01-" + (10 + i), false);
        }
        save("printed", 1, "2024-02-01", true);
        save("savedAs", 5, "2024-02-02", false);
        save("goods", 7, "2024-02-03", false);
        save("goodsPrinted", 8, "2024-02-04", true);

        assertEquals(12, templetDB.queryTempletByType(0).size());
        assertEquals("local11", templetDB.queryTempletByType(0).get(0).labelName);
        List<Templet> home = templetDB.queryTempletByType10(0);
        assertEquals(10, home.size());
        // The ten newest are local11 down to local2; local1 and local0 are left off.
        assertEquals("local2", home.get(9).labelName);
        assertEquals(List.of("printed"), names(templetDB.queryTempletByType(1)));
        assertEquals(List.of("savedAs"), names(templetDB.queryTempletByType(5)));
        assertEquals(List.of("goods"), names(templetDB.queryTempletByType(7)));
        assertEquals(List.of("goodsPrinted"), names(templetDB.queryTempletByType(8)));
        // Only the two printed templates come back, goodsPrinted first as the newer one.
        assertEquals(List.of("goodsPrinted", "printed"), names(templetDB.queryAllTemplemt(true)));
        assertEquals(List.of("local3"), names(templetDB.queryTempletByNameOrSize("local3", 0)));
        // The underscore stands for any one character here: local10 and local11 match, while
        // local1 itself does not.
        assertEquals(List.of("local11", "local10"), names(templetDB.queryTempletByNameOrSize("local1_", 0)));
    }

    /** A term searched again replaces its entry (same id); clearing empties the history. */
    @Test
    public void searchHistoryKeepsOneEntryPerIdAndClears() {
        SeachHistory first = new SeachHistory(1L, "milk");
        templetDB.insertSearchLable(first);
        templetDB.insertSearchLable(new SeachHistory(2L, "bread"));
        // This uses the same id 1 as the first entry, so it takes that entry's place instead of
        // adding a third.
        templetDB.insertSearchLable(new SeachHistory(1L, "milk 1L"));

        List<SeachHistory> history = templetDB.getAllSearchLable();
        assertEquals(2, history.size());
        // The replaced entry is listed first.
        assertEquals("milk 1L", history.get(0).getContent());
        templetDB.deleteSearchLable();
        assertEquals(0, templetDB.getAllSearchLable().size());
    }
}
