/*
 * Drives EasyPickerView with synthetic touch events under Robolectric and checks two things: the
 * index it settles on, and what its scroll listener reports once scrolling finishes. The picker
 * holds four entries and starts at index 0.
 */
package com.mw.airlabel.main.view.activity.templateedit;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasyPickerViewTest {

    /** As the two-D code picker is used: the index scrolled to is reported and becomes the current one. */
    @Test
    public void selectsTheItemScrolledTo() {
        EasyPickerView picker = new EasyPickerView(RuntimeEnvironment.getApplication());
        picker.setDataList(new String[]{"QR CODE", "PDF 417", "DATA MATRIX", "AZTEC"});
        picker.setCurIndex(0);
        List<Integer> finished = new ArrayList<>();
        picker.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                finished.add(curIndex);
            }
        });
        // This is the row height the drag is measured in: 16 sp converted to pixels for the test
        // display, times 2.2. Moving the finger by twice this distance should move the picker two
        // entries.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, picker.getResources().getDisplayMetrics()) * 2.2f;
        long t = SystemClock.uptimeMillis();
        picker.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        // From index 0, moving the finger up by two rows is expected to land on index 2. The UP at
        // the same point ends the scroll, and the assertion below requires a single
        // onScrollFinished call carrying 2.
        picker.onTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, 50, 300 - 2 * row, 0));
        picker.onTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, 50, 300 - 2 * row, 0));

        assertEquals(2, picker.getCurIndex());
        assertEquals(List.of(2), finished);
    }
}
