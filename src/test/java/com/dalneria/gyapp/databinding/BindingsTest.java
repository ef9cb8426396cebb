/*
 * Runs every generated binding in this package through both inflate methods, against the real
 * layouts, and pins how many there are.
 */
package com.dalneria.gyapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;

import org.junit.Test;

import java.io.File;

public class BindingsTest extends AppTest {
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        // The binding classes are found by listing the directory of ActivityMainBinding's class
        // file, which works only when the classes sit as files on disk.
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        int count = 0;
        for (String file : dir.list()) {
            // Other classes and inner classes such as Foo$1.class do not end in Binding.class and
            // are skipped.
            if (!file.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            // bind throws for the first view id the layout lacks, and a wrong view type fails its cast
            type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            FrameLayout parent = new FrameLayout(app);
            // The three-argument inflate with attach true must add the root to the given parent.
            ViewBinding attached = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            // The file name is the assertion message, so a failure names the binding.
            assertSame(file, parent, attached.getRoot().getParent());
            count++;
        }
        // Adding or removing a layout binding changes this count of 28.
        assertEquals(28, count);
    }
}
