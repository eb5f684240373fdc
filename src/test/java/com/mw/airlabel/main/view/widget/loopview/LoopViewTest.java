/*
 * Tests what LoopView reports to its listener after a drag, collecting every reported index into
 * one list shared by all wheels built in a test. drag mimics a finger with one DOWN, four equal
 * MOVE steps and an UP, each one millisecond apart.
 */
package com.mw.airlabel.main.view.widget.loopview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoopViewTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test but is
     * shared by all wheels built within it.
     */
    private final List<Integer> selected = new ArrayList<>();

    private LoopView wheel(boolean loop) {
        LoopView view = new LoopView(RuntimeEnvironment.getApplication());
        view.setItems(Arrays.asList("1 hour", "2 hours", "3 hours", "4 hours", "5 hours"));
        if (!loop) {
            view.setNotLoop();
        }
        view.setListener(selected::add);
        return view;
    }

    /** Drags the wheel by this many rows (positive: the finger moves up) and lets go. */
    static void drag(android.view.View view, float rows) {
        // This uses the same row height as EasyPickerViewTest: 16 sp in pixels, times 2.2.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, view.getResources().getDisplayMetrics()) * 2.2f;
        long t = SystemClock.uptimeMillis();
        float y = 300;
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 50, y - rows * row * i / 4, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, 50, y - rows * row, 0));
    }

    @Test
    public void selectsTheItemScrolledTo() {
        LoopView view = wheel(true);
        view.setInitPosition(1);
        drag(view, 2);
        // Starting at index 1 and dragging two rows up lands on index 3, and it is reported once.
        assertEquals(Arrays.asList(3), selected);
    }

    /** Past the first item the wheel wraps to the last one, unless it was told not to loop. */
    @Test
    public void wrapsRoundOnlyWhenLooping() {
        LoopView looping = wheel(true);
        drag(looping, -1);
        LoopView notLooping = wheel(false);
        drag(notLooping, -1);
        // Neither wheel gets setInitPosition. Dragging one row down reports 4 on the looping
        // wheel, the last of its five items, and 0 on the other wheel.
        assertEquals(Arrays.asList(4, 0), selected);
    }
}
