package com.mw.airlabel.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerUtilsTest {

    /**
     * The code button as the login screens use it (60 s, ticking each second): disabled and counting
     * down while it runs, then its own text and enabled again.
     */
    @Test
    public void buttonCountsDownThenComesBack() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setText("Get code");

        new CountDownTimerUtils(button, 60000, 1000).start();
        // 10.5 s falls between ticks, so the last one shown is at 10 s: 60 - 10 = 50s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));

        assertFalse(button.isEnabled());
        assertEquals("50s", button.getText().toString());

        // 61.5 s in all, past the 60 s end, so the button is back to its own text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));

        assertTrue(button.isEnabled());
        assertEquals("Get code", button.getText().toString());
    }
}
