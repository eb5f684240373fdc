/*
 * Checks SideBar's touch handling on a bar laid out at 30 by 270 px. The letter under the finger
 * is passed to the listener and written into the attached TextView, and that view is hidden once
 * the finger lifts.
 */
package com.mw.airlabel.main.view.tools;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    /** 27 rows (A-Z, #) of 10 px: a touch at y 25 is on C, shown in the letter view until the finger lifts. */
    @Test
    public void reportsTheLetterTouched() {
        SideBar sideBar = new SideBar(RuntimeEnvironment.getApplication());
        TextView letter = new TextView(RuntimeEnvironment.getApplication());
        List<String> touched = new ArrayList<>();
        sideBar.setTextView(letter);
        sideBar.setOnTouchingLetterChangedListener(touched::add);
        sideBar.layout(0, 0, 30, 270);

        long t = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 15, 25, 0));
        // y 265 falls in row 26 (265 / 10, rounded down), which is the last row. So the listener
        // gets # after C, and the letter view now shows #.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, 15, 265, 0));
        assertEquals(List.of("C", "#"), touched);
        assertEquals("#", letter.getText().toString());

        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, 15, 265, 0));
        // The assertion requires INVISIBLE specifically, not GONE.
        assertEquals(View.INVISIBLE, letter.getVisibility());
    }
}
