package com.elvomex.creditjx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: launches MainActivity against the credit service at
 * R.string.service_url (start the stand-in first), waits for its background load of the person
 * types, and prints the main screen. Run by name: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<?> types = null;
        // Up to 100 passes, 100 ms apart, about 10 s in all.
        for (int i = 0; i < 100 && types == null; i++) {
            Thread.sleep(100);
            // Runs the work queued on the main looper, so a finished load can take effect before
            // the click.
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass clicks again and takes only the latest started intent.
            activity.findViewById(R.id.imageView_zdrq).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Stays null until the person types have loaded.
            types = (List<?>) intent.getSerializableExtra("zzrType");
        }
        System.out.println("Main screen:");
        print(activity.getWindow().getDecorView(), "  ");
        // Prints 0 when the types didn't arrive within the passes.
        System.out.println("Person types loaded: " + (types == null ? 0 : types.size()));
    }

    private static void print(View view, String indent) {
        // Empty texts are skipped; images are printed only when they carry a content description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "[image " + view.getContentDescription() + "]");
        }
        // Depth-first in child order. Every level keeps the same indent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
