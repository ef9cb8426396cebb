/*
 * Tests the home tab of MainActivity against the Cloud stub and TuyaHomeSdk. It covers the
 * self-advancing carousel and the list of the current home's groups and devices. Clicks and
 * pairing are recorded as Cloud.requests() entries, and a "currenthome_change" message sent
 * through MessageManager reloads the list for another home. It also checks the header buttons that
 * switch tabs, the signed-out path to login, and HomeFragment2's current-home label, user info and
 * logout. Every test starts MainActivity through start() with consent already stored, so no
 * consent dialog appears.
 */
package com.dalneria.gyapp.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.resource.message.MessageManager;
import com.dalneria.gyapp.resource.model.HomeModel;
import com.dalneria.gyapp.user.info.UserInfoActivity;
import com.dalneria.gyapp.user.main.UserFuncActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.Cloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class HomeFragmentTest extends AppTest {
    /**
     * Kept so that the carousel test can destroy the activity and wait for its timer thread.
     */
    private ActivityController<MainActivity> main;

    /**
     * Stores consent first so no dialog appears, starts MainActivity on the home tab and idles so
     * that posted loading work runs before the checks.
     */
    private MainActivity start() {
        app.getSharedPreferences("userInfo", 0).edit().putString("agreePrivacyPolicy", "1").commit();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("toLogin", 0)).setup();
        idle();
        return main.get();
    }

    /** Titles of the rows shown, after a layout tall enough for all. */
    public static List<String> rows(RecyclerView rv) {
        // A height of 5000 px makes the RecyclerView bind every row rather than only those on one
        // screen; each row must have a tv_title.
        rv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private void click(MainActivity a, int id) {
        // Clicks a view inside the home fragment, then idles so the click's posted work is done
        // before the next assertion.
        a.homeFragment.getView().findViewById(id).performClick();
        idle();
    }

    private List<Integer> dots(ViewGroup group) {
        // Drawables inflated from the same resource share one ConstantState, so dot1 is recognised
        // by identity. It is recorded as 1; any other drawable is recorded as 2.
        Drawable.ConstantState on = group.getContext().getDrawable(R.drawable.dot1).getConstantState();
        List<Integer> dots = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            dots.add(((ImageView) group.getChildAt(i)).getDrawable().getConstantState() == on ? 1 : 2);
        }
        return dots;
    }

    @Test
    public void carouselAdvancesByItselfAndMovesTheDot() throws Exception {
        // A snapshot of the threads now alive, so that threads started by the activity can be
        // picked out later.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        MainActivity a = start();
        ViewPager pager = a.findViewById(R.id.view_pager);
        ViewGroup dotGroup = a.findViewById(R.id.dotgroup);
        assertEquals(3, pager.getAdapter().getCount());
        // At start page 0 is shown, so only the first dot uses dot1.
        assertEquals(Arrays.asList(1, 2, 2), dots(dotGroup));
        // the timer thread first moves the page after 5 s of real time, then every 4 s: a slow
        // machine may see more than one move, so the dot is checked against the page reached
        for (long end = System.currentTimeMillis() + 30000; pager.getCurrentItem() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            idle();
        }
        List<Integer> expected = new ArrayList<>(Arrays.asList(2, 2, 2));
        // For example, if the pager reached page 2, the expected dots are [2, 2, 1].
        expected.set(pager.getCurrentItem(), 1);
        assertNotEquals(0, pager.getCurrentItem());
        assertEquals(expected, dots(dotGroup));
        // the timer's thread ends with the view
        List<Thread> timers = new ArrayList<>(Thread.getAllStackTraces().keySet());
        // Keeps only the new threads named "pool-…", the names given by the default thread factory
        // of java.util.concurrent.Executors.
        timers.removeIf(t -> before.contains(t) || !t.getName().startsWith("pool-"));
        assertFalse(timers.isEmpty());
        main.destroy();
        // Each join waits at most 10 s, so a lingering thread fails the assertion instead of
        // hanging the test.
        for (Thread t : timers) t.join(10000);
        assertTrue(timers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void firstHomeListedOpensPanelsPairsSwitchesTabsAndReloadsOnMessage() {
        signIn("13800000001");
        Cloud.addHome(1, "A", true);
        Cloud.addGroup(1, 7, "G", null);
        Cloud.addDevice(1, "d1", "Lamp", null);
        Cloud.addHome(2, "B", false);
        Cloud.addGroup(2, 8, "H", null);
        Cloud.addDevice(2, "d2", "Fan", null);
        MainActivity a = start();
        RecyclerView rv = a.homeFragment.getView().findViewById(R.id.home_recycler);
        // Home 1 is listed first, so it becomes current: its group G is shown before its device
        // Lamp.
        assertEquals(Arrays.asList("G", "Lamp"), rows(rv));
        assertEquals(1, HomeModel.getCurrentHome(a));
        assertEquals("A", app.getCurrentHomeName());
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performClick();
        click(a, R.id.btnAddDevice);
        // The stub reports d9 as paired in answer to the pairing started in home 1; it is listed
        // only once home 1 is loaded again.
        Cloud.reportPairedDevices("d9");
        idle();

        Message m = new Message();
        Bundle b = new Bundle();
        b.putLong("currentHomeID", 2);
        b.putString("currentHomeName", "B");
        m.setData(b);
        // MessageManager delivers the bundle's home id and name; the fragment reloads its list for
        // home 2 and stores it as current.
        MessageManager.getInstance().sendMessage("currenthome_change", m);
        idle();
        assertEquals(Arrays.asList("H", "Fan"), rows(rv));
        assertEquals(2, HomeModel.getCurrentHome(a));
        assertEquals("B", app.getCurrentHomeName());
        rv.getChildAt(0).performClick();
        // The last field of each groupPanel entry matches the flag given to addHome for that
        // group's home: true for A and false for B.
        assertEquals(Arrays.asList("groupPanel 7 true", "devicePanel d1", "pairing 1", "groupPanel 8 false"), Cloud.requests());
        // the device paired into A is listed when A is chosen again
        b.putLong("currentHomeID", 1);
        b.putString("currentHomeName", "A");
        MessageManager.getInstance().sendMessage("currenthome_change", m);
        idle();
        assertEquals(Arrays.asList("G", "Lamp", "d9"), rows(rv));

        // The settings and head icons switch to the mine tab, and "more" opens the furnishing tab;
        // none of them starts an activity.
        click(a, R.id.ivSetting);
        assertTrue(a.mineFragment.isVisible());
        assertTrue(a.homeFragment.isHidden());
        a.findViewById(R.id.tab_1_txt).performClick();
        idle();
        click(a, R.id.ivHead);
        assertTrue(a.mineFragment.isVisible());
        a.findViewById(R.id.tab_1_txt).performClick();
        idle();
        click(a, R.id.tvMore);
        assertTrue(a.furnishingFragment.isVisible());
        // The furnishing fragment is first added here, so it gets jjIndex 0 as its argument.
        assertEquals(0, a.furnishingFragment.getArguments().getInt("jjIndex"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void savedHomeWinsOverTheFirst() {
        signIn("13800000001");
        Cloud.addHome(1, "A", true);
        // Both homes carry the same flag and home 1 is listed first, yet the saved current home 2
        // is the one loaded.
        Cloud.addHome(2, "B", true);
        Cloud.addDevice(2, "d2", "Fan", null);
        HomeModel.INSTANCE.setCurrentHome(app, 2);
        MainActivity a = start();
        assertEquals(Arrays.asList("Fan"), rows(a.homeFragment.getView().findViewById(R.id.home_recycler)));
        assertEquals("B", app.getCurrentHomeName());
    }

    @Test
    public void signedOutPairingAndMoreOpenLoginOnly() {
        // No signIn(): the home's device is not listed, pairing and "more" start only login
        // intents, the furnishing tab is never added and Cloud receives no request.
        Cloud.addHome(1, "A", true);
        Cloud.addDevice(1, "d1", "Lamp", null);
        MainActivity a = start();
        assertEquals(0, rows(a.homeFragment.getView().findViewById(R.id.home_recycler)).size());
        click(a, R.id.btnAddDevice);
        assertEquals("com.dalneria.login", shadowOf(a).getNextStartedActivity().getAction());
        click(a, R.id.tvMore);
        assertEquals("com.dalneria.login", shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(a.furnishingFragment.isAdded());
        assertTrue(Cloud.requests().isEmpty());
    }

    @Test
    public void homeFragment2ShowsTheCurrentHomeAndLogsOut() {
        signIn("13800000002");
        Cloud.addHome(5, "Mine", true);
        Cloud.addGroup(5, 3, "G", null);
        Cloud.addDevice(5, "d1", "Lamp", null);
        MainActivity a = start(); // the home tab makes home 5 current
        HomeFragment2 f = new HomeFragment2();
        // HomeFragment2 is added to the same frame next to the tab fragments, after the home tab
        // has stored home 5.
        a.getSupportFragmentManager().beginTransaction().add(R.id.frame, f).commitNow();
        idle();
        View v = f.getView();
        // The first child of llFunc shows the current home's name in brackets.
        assertEquals("当前家庭[Mine]", ((TextView) ((ViewGroup) v.findViewById(R.id.llFunc)).getChildAt(0)).getText().toString());
        RecyclerView rv = v.findViewById(R.id.home_recycler);
        assertEquals(Arrays.asList("G", "Lamp"), rows(rv));
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performClick();
        v.findViewById(R.id.btnAddDevice).performClick();
        assertEquals(Arrays.asList("groupPanel 3 true", "devicePanel d1", "pairing 5"), Cloud.requests());

        v.findViewById(R.id.tvUserInfo).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logout signs the user out, resets the stored current home to 0 and starts
        // UserFuncActivity. Its flags must be exactly CLEAR_TOP plus NEW_TASK.
        v.findViewById(R.id.tvLogout).performClick();
        idle();
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(UserFuncActivity.class.getName(), out.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, out.getFlags());
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        assertEquals(0, HomeModel.getCurrentHome(a));
    }
}
