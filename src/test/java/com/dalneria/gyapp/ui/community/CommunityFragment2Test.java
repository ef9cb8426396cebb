/*
 * Hosts CommunityFragment2 in FragmentTestActivity's frame and lays it out at 480×800, so its
 * ViewPager creates page fragments. It checks a three-tab TabLayout bound to the pager: picking a
 * tab moves the pager, and only the selected label is bold. It then detaches and reattaches the
 * fragment to rebuild its view. The rebuilt view must again hold three tabs, and its pages must
 * sit inside the new pager.
 */
package com.dalneria.gyapp.ui.community;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.test.FragmentTestActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CommunityFragment2Test extends AppTest {
    /**
     * Reads the bold state from the tab's custom view, whose tv_top_item label the fragment
     * restyles on selection.
     */
    private static boolean bold(TabLayout tabs, int i) {
        TextView tv = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_top_item);
        return tv.getTypeface().getStyle() == Typeface.BOLD;
    }

    /**
     * The pager adds its page fragments only once measured and laid out; idle() then runs the
     * pending child transactions.
     */
    private static View laidOut(Fragment f) {
        View v = f.getView();
        v.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        idle();
        return v;
    }

    private static Fragment page(CommunityFragment2 f, Class<?> type) {
        // Returns the first child fragment of the given type; get() throws NoSuchElementException
        // if the pager has not created one.
        return f.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void tabsOverTheThreeCommunityPages() {
        FragmentActivity a = Robolectric.buildActivity(FragmentTestActivity.class).setup().get();
        CommunityFragment2 f = new CommunityFragment2();
        a.getSupportFragmentManager().beginTransaction().add(R.id.frame, f).commitNow();
        View v = laidOut(f);
        TabLayout tabs = v.findViewById(R.id.tab_sq);
        ViewPager pager = v.findViewById(R.id.viewPager_sq);
        assertEquals(3, tabs.getTabCount());
        // The middle of the three tabs is labelled "关注".
        assertEquals("关注", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_top_item)).getText().toString());
        assertTrue(bold(tabs, 0));
        assertFalse(bold(tabs, 2));
        assertNotNull(page(f, FragmentA.class).getView());
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(bold(tabs, 0));
        assertTrue(bold(tabs, 2));
        // A second layout after the selection lets the pager create the page for item 2 before
        // FragmentC is looked up.
        v.layout(0, 0, 480, 800);
        assertNotNull(page(f, FragmentC.class).getView());

        // the view built again for the same fragment: three pages, shown in the new pager
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        v = laidOut(f);
        // Three tabs after the rebuild, not six, so tabs are not appended again to the rebuilt
        // TabLayout.
        assertEquals(3, ((TabLayout) v.findViewById(R.id.tab_sq)).getTabCount());
        // The page's view hangs in the rebuilt pager, not in the one from the detached view.
        assertSame(v.findViewById(R.id.viewPager_sq), page(f, FragmentA.class).getView().getParent());
    }
}
