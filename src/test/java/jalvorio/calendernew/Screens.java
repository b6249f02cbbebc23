/*
 * Collects what a view tree shows by walking it depth-first for non-empty TextView texts, reads
 * one TextView by id, and waits for background work by polling a condition while running queued
 * main-looper tasks.
 */
package jalvorio.calendernew;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: what a screen shows, and waiting for work done off the main thread. */
final class Screens {
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // INVISIBLE and GONE views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Buttons and other TextView subclasses count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. On timeout it returns without failing, leaving
        // the caller's next assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}
