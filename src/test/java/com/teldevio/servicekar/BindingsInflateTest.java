/*
 * Inflates every generated view binding class found among the compiled classes and records each
 * one whose inflate throws, so one run reports all broken layouts together. Binding classes are
 * found by listing the build output directory target/classes, so the test depends on a build that
 * writes classes there.
 */
package com.teldevio.servicekar;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every view binding of the app inflates its layout: each bound id is there with its view class. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set before inflating, so layouts that refer to theme attributes can
        // resolve them.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();

        String[] files = new File("target/classes/com/teldevio/servicekar/databinding")
                .list((dir, name) -> name.endsWith("Binding.class"));
        // A missing or empty directory fails here instead of passing with nothing checked.
        assertTrue("no binding classes found", files != null && files.length > 0);
        // Directory listing order is unspecified; sorting keeps the failure report in the same
        // order between runs.
        Arrays.sort(files);

        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = file.substring(0, file.length() - ".class".length());
            try {
                Class.forName("com.teldevio.servicekar.databinding." + name)
                        .getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // invoke wraps the layout's own error, so its cause is what is recorded; other
                // reflection errors are not caught and fail the test at once.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(files.length + " bindings, these failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
