/*
 * Inflates every generated view-binding class in this package through its static
 * inflate(LayoutInflater) method, and collects the failures instead of stopping at the first. The
 * classes are found by listing the directory that holds ActivityAboutBinding.class on the test
 * classpath. Each name ending in Binding.class is loaded and invoked by reflection. At the end the
 * test asserts an empty failure list and a fixed class count.
 */
package com.mw.airlabel.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * Every compiled binding class inflates its layout and finds each view it binds, of its type
     * (a missing id throws "Missing required view", a wrong type a ClassCastException).
     */
    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // The Material Components theme wrapper lets layouts that use Material widgets or theme
        // attributes resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar));
        // This works only while the compiled classes sit as files in a directory, since the
        // resource URI is turned into a File and its parent listed.
        File dir = new File(Objects.requireNonNull(getClass().getResource("ActivityAboutBinding.class")).toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : Objects.requireNonNull(dir.list())) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            // Dropping ".class" from the file name and adding the package name gives the binary
            // class name to load.
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            count++;
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(binding.getRoot() != null);
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Comparing the joined messages with "" makes one failing run show every broken binding in
        // the assertion message.
        assertEquals("", String.join("\n", failures));
        // The count also catches a listing that found more or fewer binding classes than 146,
        // which an empty failure list alone would not.
        assertEquals(146, count);
    }
}
