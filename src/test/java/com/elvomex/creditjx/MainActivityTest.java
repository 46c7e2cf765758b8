/*
 * Drives MainActivity under Robolectric. Its images open QueryTabActivity with a tab index, a
 * query type and the person types MainActivity loads in the background, and leaving takes two back
 * presses within two seconds. The press that exits ends the process, so that case runs ExitCheck
 * in a child JVM and checks the child's output and exit code.
 */
package com.elvomex.creditjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.elvomex.domain.ZrrType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsThePersonTypesInTheBackgroundAndEachImageOpensItsTab() throws Exception {
        Steps.startService();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Clicking until the started intent carries a type list waits out the background load.
        // getNextStartedActivity consumes each intent, so every retry reads only its own click.
        Steps.await(() -> {
            main.findViewById(R.id.imageView_zdrq).performClick();
            return shadowOf(main).getNextStartedActivity().getSerializableExtra("zzrType") != null;
        });
        int[] images = {R.id.imageView_qy, R.id.imageView_sydw, R.id.imageView_shzz, R.id.imageView_zdrq};
        // Image i opens tab i with query type i + 1, e.g. imageView_shzz gives index 2 and cxlx 3.
        // Each carries the same three loaded types.
        for (int i = 0; i < images.length; i++) {
            main.findViewById(images[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(QueryTabActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("index", -1));
            assertEquals(i + 1, intent.getIntExtra("cxlx", -1));
            List<ZrrType> types = (List<ZrrType>) intent.getSerializableExtra("zzrType");
            assertEquals("执业律师", types.get(0).getTitleName());
            assertEquals(3, types.size());
        }
    }

    @Test
    public void aBackPressOnlyShowsTheHintAndOneAfterTwoSecondsShowsItAgain() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A return of true means the key was consumed; this first press only shows the hint.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次返回键退出程序", Steps.toast());
        assertFalse(main.isFinishing());

        // Waiting past the two-second window makes the next press count as a first press again, so
        // a second hint shows and the activity stays.
        Thread.sleep(2100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals(2, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    /** The second press within 2 s ends the process, so it runs in a JVM of its own: ExitCheck. */
    @Test
    public void aSecondBackPressWithinTwoSecondsExits() throws Exception {
        String java = System.getProperty("java.home") + "/bin/java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "-Drobolectric.usePreinstrumentedJars=false", "org.junit.runner.JUnitCore", ExitCheck.class.getName())
                .redirectErrorStream(true).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            // The output is drained before waitFor, so a child that fills the pipe is not left
            // blocked.
            in.transferTo(output);
        }
        assertTrue(process.waitFor(120, TimeUnit.SECONDS));
        assertTrue(output.toString(), output.toString().contains(ExitCheck.FIRST_PRESS_KEPT));
        // The output doubles as the failure message. Exit 0 means the second press ended the
        // process, since ExitCheck's fail would make JUnitCore exit with 1.
        assertEquals(output.toString(), 0, process.exitValue());
    }
}
