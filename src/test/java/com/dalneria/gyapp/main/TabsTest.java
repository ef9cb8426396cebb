/*
 * Drives MainActivity's five bottom tabs and its back key. The setup stores privacy consent so
 * that no dialog appears, then starts the activity through a controller, which the recreate test
 * reuses. The first test clicks the tabs in a fixed order and checks fragment visibility, icons,
 * label colours and the status-bar colour. It also checks that jjIndex and mallUrl reach a
 * fragment only when that fragment is first added. The back-key test moves Robolectric's clock
 * with later() to step in and out of MainActivity's two-second exit window.
 */
package com.dalneria.gyapp.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// MainActivity times back presses with System.currentTimeMillis(): instrumented, it reads Robolectric's clock (the same
// packages in both back-key tests, so that they share one Robolectric sandbox)
@Config(instrumentedPackages = {"com.dalneria.gyapp.main", "com.dalneria.gyapp.test"})
public class TabsTest extends AppTest {
    // per tab: container, icon, label, icon off, icon on, status-bar colour
    static final int[][] TABS = {
            {R.id.tab1_contain, R.id.tab_1_img, R.id.tab_1_txt, R.drawable.ic_sy, R.drawable.ic_sy_s, R.color.purple_500},
            {R.id.tab2_contain, R.id.tab_2_img, R.id.tab_2_txt, R.drawable.ic_jj, R.drawable.ic_jj_s, R.color.jjColor},
            {R.id.tab3_contain, R.id.tab_3_img, R.id.tab_3_txt, R.drawable.ic_sc, R.drawable.ic_sc_s, R.color.shopColor},
            {R.id.tab4_contain, R.id.tab_4_img, R.id.tab_4_txt, R.drawable.ic_sq, R.drawable.ic_sq_s, R.color.sqColor},
            {R.id.tab5_contain, R.id.tab_5_img, R.id.tab_5_txt, R.drawable.ic_wd, R.drawable.ic_wd_s, R.color.shopColor}};
    // Kept so that a test can call recreate() on the same activity.
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void open() {
        // commit() writes at once, so the consent flag is present before setup(); without it the
        // consent dialog tested in PrivacyTest would appear.
        app.getSharedPreferences("userInfo", 0).edit().putString("agreePrivacyPolicy", "1").commit();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("toLogin", 0)).setup();
        main = controller.get();
        idle();
    }

    int color(int res) {
        return ContextCompat.getColor(main, res);
    }

    // Sends only an ACTION_DOWN back key straight to onKeyDown and returns its result, which the
    // back test checks after each press.
    boolean back() {
        return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // Moves Robolectric's clock, which the instrumented MainActivity reads through
    // System.currentTimeMillis().
    static void later(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    }

    @Test
    public void tabsSwitchFragmentsAddedOnceWithIconsColoursAndFirstAddArguments() {
        main.jjIndex = 2;
        // Visits every tab and revisits 2 and 1; k % 3 picks column 0, 1 or 2 of TABS, so
        // container, icon and label are all clicked. For example, k=0 clicks tab 1's container,
        // k=1 tab 2's icon and k=2 tab 3's label.
        int[] order = {1, 2, 3, 4, 0, 2, 1};
        for (int k = 0; k < order.length; k++) {
            int t = order[k];
            main.findViewById(TABS[t][k % 3]).performClick();
            idle();
            Fragment[] frags = {main.homeFragment, main.furnishingFragment, main.mallFragment, main.communityFragment, main.mineFragment};
            for (int i = 0; i < 5; i++) {
                // Exactly the clicked tab's fragment is visible; the other four stay added but
                // hidden.
                assertEquals("tab " + i + " after " + t, i == t, frags[i].isVisible());
                // Column 4 (icon on) is expected for the chosen tab and column 3 (icon off) for
                // the rest, read back through the drawable's resource id.
                assertEquals(TABS[i][i == t ? 4 : 3], shadowOf(((ImageView) main.findViewById(TABS[i][1])).getDrawable()).getCreatedFromResId());
                assertEquals(color(i == t ? R.color.purple_500 : R.color.navbar_font_color), ((TextView) main.findViewById(TABS[i][2])).getCurrentTextColor());
            }
            // Each tab sets its own status-bar colour, taken from column 5; tabs 3 and 5 share
            // shopColor.
            assertEquals(color(TABS[t][5]), main.getWindow().getStatusBarColor());
            // later values reach no fragment: arguments are given on the first add only
            main.jjIndex = 0;
            // Worked trace: the furnishing tab is first clicked at k=0 while jjIndex is still 2,
            // and the mall tab at k=1, after k=0 set the URL to "#/0". So those are the values
            // expected below.
            main.mallUrl = "http://mall.example/#/" + k;
        }
        int inFrame = 0;
        // Counts fragments in R.id.frame: five means each tab's fragment was added once, despite
        // the revisits to tabs 2 and 1.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) inFrame += f.getId() == R.id.frame ? 1 : 0;
        assertEquals(5, inFrame);
        assertEquals(2, main.furnishingFragment.getArguments().getInt("jjIndex"));
        assertEquals("http://mall.example/#/0", main.mallFragment.getArguments().getString("mallUrl"));
        // The mall page's WebView is the first child of webViewContainer; its last loaded URL
        // shows that the first-add argument was used.
        WebView mall = (WebView) ((FrameLayout) main.mallFragment.getView().findViewById(R.id.webViewContainer)).getChildAt(0);
        assertEquals("http://mall.example/#/0", shadowOf(mall).getLastLoadedUrl());
        assertNull(main.communityFragment.getArguments());
    }

    @Test
    public void recreatedWithSavedStateShowsOnlyTheNewHomeFragment() {
        // tab_3_txt is the mall tab, so a second fragment is added and home is hidden before the
        // recreation.
        main.findViewById(R.id.tab_3_txt).performClick();
        idle();
        main = controller.recreate().get();
        idle();
        List<Fragment> inFrame = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.frame) inFrame.add(f);
        // A singleton list means the frame holds exactly one fragment, the new homeFragment; the
        // mall fragment is not restored beside it.
        assertEquals(Collections.singletonList(main.homeFragment), inFrame);
        assertTrue(main.homeFragment.isVisible());
    }

    @Test
    public void backGoesBackInTheWebPageFirstElseExitsOnASecondPressWithinTwoSeconds() {
        // Robolectric's clock starts at 100 ms and exitTime at 0
        later(5000);
        // At 5100 ms the gap since exitTime 0 is over two seconds, so this press shows the toast
        // instead of exiting, and onKeyDown returns false.
        assertFalse(back());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The gap of 2.5 s is wider than the window, so this second press again only shows a
        // toast.
        later(2500);
        assertFalse(back());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        main.onClick(main.findViewById(R.id.tab_3_txt));
        idle();
        WebView mall = (WebView) ((FrameLayout) main.mallFragment.getView().findViewById(R.id.webViewContainer)).getChildAt(0);
        // Two history entries let the mall WebView go back, so the next back press is used by the
        // page.
        shadowOf(mall).pushEntryToHistory("http://mall.example/#/a");
        shadowOf(mall).pushEntryToHistory("http://mall.example/#/b");
        // Only one second has passed, which is inside the window, yet the press still goes to the
        // web page and not to exit.
        later(1000);
        assertTrue(back());
        assertEquals(1, shadowOf(mall).getGoBackInvocations());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // The 2.5 s pause lets the window lapse; on the community tab the mall page is hidden, so
        // goBack stays at 1 and the press shows the third toast.
        later(2500);
        main.onClick(main.findViewById(R.id.tab_4_txt));
        idle();
        assertTrue(back());
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(1, shadowOf(mall).getGoBackInvocations());
        // 1500 ms is inside the two-second window, so this second press finishes the activity.
        later(1500);
        assertTrue(back());
        assertTrue(main.isFinishing());
    }
}
