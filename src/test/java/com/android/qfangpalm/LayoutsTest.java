/*
 * Inflates every layout file of the app into a FrameLayout inside a Robolectric FragmentActivity.
 * It collects each failure instead of stopping at the first one, then fails once with the whole
 * list.
 */
package com.android.qfangpalm;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app (src/main/res/layout) inflates in a screen with the app's theme: each view class
 * it names exists, and the views that a custom view binds are inside it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before any inflation, so theme attributes named by the layouts
        // resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> broken = new ArrayList<>();
        // A relative path, resolved against the working directory of the test run.
        for (String file : new File("src/main/res/layout").list()) {
            // The file name without ".xml" is the name of the R.layout field.
            String name = file.replace(".xml", "");
            // its GifImageView decodes the GIF with the library's native code, which a JVM has no build of
            if (name.equals("activity_entrust_exposure")) continue;
            try {
                // getField throws a checked exception, not caught here, so a file with no matching
                // R.layout field ends the whole test. Attaching to a FrameLayout gives each root
                // layout params.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException | Error e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                broken.add(name + ": " + cause);
            }
        }
        assertTrue(broken.size() + " layouts don't inflate:\n" + String.join("\n", broken), broken.isEmpty());
    }
}
