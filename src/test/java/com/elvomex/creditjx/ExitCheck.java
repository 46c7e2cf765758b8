package com.elvomex.creditjx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Run by MainActivityTest in a JVM of its own: two quick back presses on the main screen, after
 * which the process must have exited with 0. JUnitCore exits with 1 if it is still running.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitCheck {
    static final String FIRST_PRESS_KEPT = "first press kept the app";

    @Test
    public void twoQuickBackPressesExit() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The first press only shows the hint, so the activity must not be finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        // The parent looks for this line to tell that the first press was survived.
        System.out.println(FIRST_PRESS_KEPT);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Reached only if the second press returned instead of ending the process.
        fail("still running");
    }
}
