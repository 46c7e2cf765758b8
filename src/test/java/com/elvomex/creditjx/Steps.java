package com.elvomex.creditjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvomex.service.UtilsService;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user does, against the stand-in service at R.string.service_url, which it
 * starts from stubs/ when nothing answers there.
 */
final class Steps {

    static void startService() throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.service_url));
        if (answers(url)) {
            return;
        }
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process service = new ProcessBuilder(java, "stubs/CreditStub.java", String.valueOf(url.getPort()))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(service::destroy));
        for (int i = 0; i < 600 && !answers(url); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean answers(URL url) {
        try (Socket socket = new Socket(url.getHost(), url.getPort())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper, as time passes, until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The main screen, once it has loaded the person types, and the query tab its image opens. */
    static QueryTabActivity tab(int imageId) throws Exception {
        startService();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent[] intent = new Intent[1];
        await(() -> {
            main.findViewById(imageId).performClick();
            intent[0] = shadowOf(main).getNextStartedActivity();
            return intent[0].getSerializableExtra("zzrType") != null;
        });
        return Robolectric.buildActivity(QueryTabActivity.class, intent[0]).setup().get();
    }

    static <T extends Fragment> T fragment(QueryTabActivity tab, Class<T> type) {
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types the text into the field of the fragment's view with the id. */
    static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    /** Types content and the captcha's code and taps the query button. */
    static void query(Fragment fragment, int buttonId, String content) {
        type(fragment, R.id.editText_cxnr, content);
        type(fragment, R.id.editText_code, UtilsService.getCodeStr());
        fragment.getView().findViewById(buttonId).performClick();
    }

    /** Opens the activity that from started last, from the intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The company list for a query of content on the company tab, as it first opens. */
    static ListViewActivity companies(String content) throws Exception {
        QueryTabActivity tab = tab(R.id.imageView_qy);
        query(fragment(tab, com.elvomex.creditjx.fragment.QyFragment.class), R.id.btn_qyQuery, content);
        return next(tab, ListViewActivity.class);
    }

    /** The list with the id, once its adapter is set. */
    static ListView list(Activity activity, int id) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(id);
        await(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Taps the row, once the list shows it, until it opens an activity, as a user does while details
     * load, and opens that.
     */
    static <T extends Activity> T open(Activity from, ListView list, int position, Class<T> type)
            throws InterruptedException {
        await(() -> {
            if (list.getAdapter() == null || position >= list.getAdapter().getCount() - list.getFooterViewsCount()) {
                return false;
            }
            click(list, position);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return next(from, type);
    }

    /** The text each row of the list shows, its text views joined by spaces. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(text(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.titleText)).getText().toString();
    }

    /** The rows of the list that the detail screen shows. */
    static List<String> detailRows(Activity detail) {
        ViewGroup box = (ViewGroup) detail.findViewById(R.id.detailList);
        return rows((ListView) box.getChildAt(box.getChildCount() - 1));
    }

    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = text(((ViewGroup) view).getChildAt(i));
            text.append(text.length() > 0 && !child.isEmpty() ? " " : "").append(child);
        }
        return text.toString();
    }

    /** Taps the row at position, as ListView does: a row its adapter disables takes no tap. */
    static void click(ListView list, int position) {
        if (list.getAdapter().isEnabled(position)) {
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        }
    }

    /** The first page's rows show, and the loading dialog is gone, before the next page loads. */
    static void assertFirstPageShown(ListView list) {
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
