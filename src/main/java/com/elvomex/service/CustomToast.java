/*
 * Shows a toast for a caller-chosen time: it is made with Toast.LENGTH_LONG, and a handler on the
 * main looper cancels it after duration milliseconds.
 */
package com.elvomex.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast that is taken down after the given number of milliseconds.
 */
public class CustomToast {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CustomToast(Context context) {
        this.context = context;
    }

    public void show(String text, int duration) {
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        // The cancel runs on the main thread, e.g. 2000 ms after show for a duration of 2000.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, duration);
    }
}
