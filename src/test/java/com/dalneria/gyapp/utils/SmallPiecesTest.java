/*
 * Small checks of utilities. ObjectUtil tells empty values and maps from filled ones, SceneAdapter
 * inflates a row without a context of its own, and TabLayoutUtil.reflex sizes each tab once the
 * layout is attached.
 */
package com.dalneria.gyapp.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.scene.adapter.SceneAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.HashMap;

public class SmallPiecesTest extends AppTest {
    @Test
    public void objectUtilTellsEmptyFromFilled() {
        assertFalse(ObjectUtil.isNotEmpty(null));
        assertFalse(ObjectUtil.isNotEmpty(new StringBuilder()));
        // A non-null Object such as the Integer 0 counts as filled, while null and an empty
        // StringBuilder do not.
        assertTrue(ObjectUtil.isNotEmpty(0));
        assertFalse(ObjectUtil.isNotEmptyMap(null));
        assertFalse(ObjectUtil.isNotEmptyMap(new HashMap<>()));
        // One key is enough, even with a null value.
        assertTrue(ObjectUtil.isNotEmptyMap(Collections.singletonMap("k", null)));
    }

    @Test
    public void sceneAdapterMadeWithoutContextInflatesFromItsParent() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SceneAdapter adapter = new SceneAdapter();
        adapter.setData(Collections.singletonList(new SceneBean("s1", "Morning", backend.url() + "s1.png")));
        // The adapter was built with no context, so getView must take one from the parent
        // FrameLayout.
        View row = adapter.getView(0, null, new FrameLayout(a));
        assertEquals("Morning", ((TextView) row.findViewById(R.id.tv_gridView_item)).getText().toString());
    }

    @Test
    public void reflexResizesEveryTabOnceAttached() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is wrapped in R.style.AppTheme before the TabLayout is made from it.
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(a, R.style.AppTheme));
        tabs.addTab(tabs.newTab().setText("a"));
        tabs.addTab(tabs.newTab().setText("b"));
        // Called before the tabs are attached; the checks run only after setContentView and
        // idle(), when its sizing has been applied.
        TabLayoutUtil.reflex(tabs);
        a.setContentView(tabs);
        idle();
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        assertEquals(2, strip.getChildCount());
        for (int i = 0; i < 2; i++) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams();
            assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, p.width);
            // Each tab view gets WRAP_CONTENT width and 10 dp margins on both sides, converted
            // with dip2px.
            assertEquals(DensityUtils.dip2px(a, 10), p.leftMargin);
            assertEquals(DensityUtils.dip2px(a, 10), p.rightMargin);
        }
    }
}
