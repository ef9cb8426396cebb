/*
 * Opens MainActivity on the furnishing tab, whose child pager holds a device page (FragmentA), a
 * scene page (FragmentB) and a personal page (FragmentD). The tests check which tab jjIndex
 * selects and how a "furnishingtab_change" message moves it, with the bold and size styling of the
 * tab labels. They check the requests each row or button records in Cloud, and the home picker:
 * its result must switch every page and the home tab to the chosen home. They also check that a
 * failed answer reaching a removed fragment is dropped, and that signed-out buttons only open
 * login.
 */
package com.dalneria.gyapp.ui.homefurnishing;

import static com.dalneria.gyapp.ui.home.HomeFragmentTest.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.resource.message.MessageManager;
import com.dalneria.gyapp.resource.model.HomeModel;
import com.dalneria.gyapp.test.FragmentTestActivity;
import com.google.android.material.tabs.TabLayout;
import com.tuya.appsdk.sample.home.list.adapter.HomeListActivity;
import com.tuya.smart.stub.Cloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class FurnishingFragmentTest extends AppTest {
    /**
     * Set by furnishing() and read by page() and by the shadowOf(a) checks for started activities.
     */
    private MainActivity a;

    /** MainActivity on the furnishing tab, its pager laid out so that all three pages exist. */
    private View furnishing(int jjIndex) {
        app.getSharedPreferences("userInfo", 0).edit().putString("agreePrivacyPolicy", "1").commit();
        a = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("toLogin", 0)).setup().get();
        idle();
        // Set before the tab's first click, because arguments reach the furnishing fragment only
        // when it is first added.
        a.jjIndex = jjIndex;
        a.findViewById(R.id.tab_2_txt).performClick();
        idle();
        View v = a.furnishingFragment.getView();
        // Lays out the fragment at 480×800; idle() then runs the child transactions that add the
        // pages.
        v.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        idle();
        return v;
    }

    private View page(Class<? extends Fragment> type) {
        // Returns the view of the first child fragment of the given type, or null; callers
        // dereference it, so a missing page fails with a NullPointerException.
        for (Fragment f : a.furnishingFragment.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /**
     * Finds the tab by its label. A selected label must be bold at 20 sp and the others plain at
     * 15 sp, with sp converted to pixels through the display metrics to compare with
     * getTextSize(). fail(title) runs when no tab has that label.
     */
    private void assertStyle(TabLayout tabs, String title, boolean bold) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView tv = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_top_item);
            if (tv.getText().toString().equals(title)) {
                assertEquals(title, bold, tv.getTypeface().getStyle() == Typeface.BOLD);
                assertEquals(title, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, bold ? 20 : 15,
                        tv.getResources().getDisplayMetrics()), tv.getTextSize(), 0.01f);
                return;
            }
        }
        fail(title);
    }

    @Test
    public void tabChosenByJjIndexThenByMessage() {
        View v = furnishing(1);
        TabLayout tabs = v.findViewById(R.id.tab_jj);
        ViewPager pager = v.findViewById(R.id.viewPager_jj);
        // jjIndex 1 selects the second page, the scene tab "场景".
        assertEquals(1, pager.getCurrentItem());
        assertStyle(tabs, "设备", false);
        assertStyle(tabs, "场景", true);
        assertStyle(tabs, "我的", false);
        Message m = new Message();
        Bundle b = new Bundle();
        b.putInt("tabIndex", 2);
        m.setData(b);
        MessageManager.getInstance().sendMessage("furnishingtab_change", m);
        // Checked without idle(), so the pager moves while sendMessage() itself runs.
        assertEquals(2, pager.getCurrentItem());
        assertStyle(tabs, "场景", false);
        assertStyle(tabs, "我的", true);
    }

    @Test
    public void devicesScenesPersonalPageAndHomePicker() {
        signIn("13800000003");
        Cloud.addHome(1, "A", true);
        Cloud.addGroup(1, 7, "G", null);
        Cloud.addDevice(1, "d1", "Lamp", null);
        // Scene images point at the test's backend server, so loading them uses no outside
        // network.
        Cloud.addScene(1, "s1", "Morning", backend.url() + "s1.png");
        Cloud.addHome(2, "B", true);
        Cloud.addDevice(2, "d2", "Fan", null);
        Cloud.addScene(2, "s2", "Night", backend.url() + "s2.png");
        // With jjIndex -1 the first page is selected, as the unchanged FragmentA list check shows.
        furnishing(-1);
        View devices = page(FragmentA.class), scenes = page(FragmentB.class), mine = page(FragmentD.class);
        assertEquals(Arrays.asList("G", "Lamp"), rows(devices.findViewById(R.id.home_recycler)));
        ((ViewGroup) devices.findViewById(R.id.home_recycler)).getChildAt(0).performClick();
        devices.findViewById(R.id.btnAddDevice).performClick();
        GridView grid = scenes.findViewById(R.id.gridView);
        // The grid adapter builds the scene cell directly; clicking it records the editScene
        // request below.
        View scene = grid.getAdapter().getView(0, null, grid);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Morning", ((TextView) scene.findViewById(R.id.tv_gridView_item)).getText().toString());
        scene.performClick();
        scenes.findViewById(R.id.btnAddScene).performClick();
        assertEquals("86-13800000003", ((TextView) mine.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("当前家庭[A]", ((TextView) mine.findViewById(R.id.tvCurrentHome)).getText().toString());
        mine.findViewById(R.id.rowHome).performClick();
        mine.findViewById(R.id.rowMessage).performClick();
        mine.findViewById(R.id.rowFeedback).performClick();
        idle();
        // The order follows the clicks: group row, add device, scene cell, add scene, then the
        // three personal rows, each as a route request.
        assertEquals(Arrays.asList("groupPanel 7 true", "pairing 1", "editScene 1 s1 1002", "addScene 1 1001",
                "route family_manage", "route messageCenter", "route helpCenter"), Cloud.requests());

        mine.findViewById(R.id.rowCurrent).performClick();
        // rowCurrent starts HomeListActivity for a result. The test runs that activity with the
        // same intent, picks list position 1 (home B) and hands its result back to MainActivity.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(HomeListActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(HomeListActivity.class, pick.intent).setup().get();
        idle();
        ListView lv = list.findViewById(R.id.lvHome);
        lv.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        shadowOf(a).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        // After the result, the personal page, the device list, the scene grid and the home tab
        // all show home B.
        assertEquals("当前家庭[B]", ((TextView) mine.findViewById(R.id.tvCurrentHome)).getText().toString());
        assertEquals(Arrays.asList("Fan"), rows(devices.findViewById(R.id.home_recycler)));
        assertEquals("Night", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_gridView_item)).getText().toString());
        assertEquals(Arrays.asList("Fan"), rows(a.homeFragment.getView().findViewById(R.id.home_recycler)));
    }

    @Test
    public void homeDetailFailingAfterThePageIsGoneIsDropped() {
        signIn("13800000003");
        HomeModel.INSTANCE.setCurrentHome(app, 99); // no such home: the request fails
        FragmentActivity host = Robolectric.buildActivity(FragmentTestActivity.class).setup().get();
        FragmentA f = new FragmentA();
        host.getSupportFragmentManager().beginTransaction().add(R.id.frame, f).commitNow();
        // The fragment is removed right after being added, so the failed answer from home 99 comes
        // while it has no view; the test passes if idle() does not throw.
        host.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        idle(); // the answer comes to a fragment without a view
        assertNull(f.getView());
    }

    @Test
    public void signedOutRowsOpenLoginOnly() {
        furnishing(-1);
        // Six signed-out entry points over the three pages; each click must start only a login
        // intent, and Cloud must receive no request.
        View[] buttons = {page(FragmentA.class).findViewById(R.id.btnAddDevice), page(FragmentB.class).findViewById(R.id.btnAddScene),
                page(FragmentD.class).findViewById(R.id.rowCurrent), page(FragmentD.class).findViewById(R.id.rowHome),
                page(FragmentD.class).findViewById(R.id.rowMessage), page(FragmentD.class).findViewById(R.id.rowFeedback)};
        for (View b : buttons) {
            b.performClick();
            idle();
            assertEquals("com.dalneria.login", shadowOf(a).getNextStartedActivity().getAction());
        }
        assertTrue(Cloud.requests().isEmpty());
    }
}
