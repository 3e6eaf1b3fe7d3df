/*
 * Robolectric tests type a min and max into MainActivity, click the roll button, then check the
 * result text, the layout background and the latest toast. A valid roll sets a gradient with alpha
 * 200 on every color and later posts results to the main looper, while rejected input leaves the
 * background null and the result empty.
 */
package com.telvovo.goku.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each call builds a fresh activity, so tests share no view state.
     */
    private MainActivity press(String min, String max) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.<EditText>findViewById(R.id.edit_min).setText(min);
        activity.<EditText>findViewById(R.id.edit_max).setText(max);
        activity.findViewById(R.id.button_random).performClick();
        return activity;
    }

    private String result(MainActivity activity) {
        return activity.<TextView>findViewById(R.id.text_result).getText().toString();
    }

    @Test
    public void rollShowsNumbersFromMinToMaxOverNewGradient() throws InterruptedException {
        MainActivity activity = press("1", "2");
        for (int color : ((GradientDrawable) activity.findViewById(R.id.layout).getBackground()).getColors())
            assertEquals(200, Color.alpha(color));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle(); // the click's own tasks, before the worker's first post
        // Sleeping lets the worker queue its posts on the paused main looper before they are
        // drained.
        Thread.sleep(3000);
        Set<String> shown = new HashSet<>();
        // Running one task at a time records the text after each post, so every shown number is
        // collected, not just the last.
        while (!looper.isIdle()) {
            looper.runOneTask();
            shown.add(result(activity));
        }
        assertEquals(Set.of("1", "2"), shown);
    }

    private void assertNothingRolled(MainActivity activity, String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.layout).getBackground());
        assertEquals("", result(activity));
    }

    @Test
    public void emptyFieldAsksForData() {
        assertNothingRolled(press("3", ""), "Enter the data");
    }

    @Test
    public void minNotBelowMaxOrNotAnIntIsRejected() {
        // "5" makes min equal to max, and 99999999999 exceeds the int range.
        for (String max : new String[] {"5", "99999999999"})
            assertNothingRolled(press("5", max), "Invalid Input! Try again?!");
    }
}
