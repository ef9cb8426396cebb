/*
 * Drives the mine tab of MainActivity, signed in and signed out, and checks where each row leads.
 * Mall rows open pages with the login query, furnishing rows select a sub-tab, and community rows
 * open the root page. Points rows show a toast, the message row makes a Cloud route request, and
 * the settings and info rows start AboutActivity or UserInfoActivity. open builds the activity and
 * shows the tab once, and tap shows it again before each click. MALL, PAGES, FURNISHING and
 * COMMUNITY pair view ids with what each tap should produce.
 */
package com.dalneria.gyapp.ui.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.main.AboutActivity;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.user.info.UserInfoActivity;
import com.google.android.material.tabs.TabLayout;
import com.tuya.smart.stub.Cloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTest {
    /**
     * The phone signed in with; it also appears in the mobile parameter of the expected login
     * query.
     */
    static final String M = "13800000001";
    // pairs of views, one mall page each
    static final int[] MALL = {R.id.tvFootPrintCount, R.id.tvFootPrintCount1, R.id.tvCouponCount, R.id.tvCouponCount1,
            R.id.tvCollectionCount, R.id.tvCollectionCount1, R.id.tvAfterSaleCount, R.id.tvAfterSaleCount1,
            R.id.ivAllOrder, R.id.tvAllOrder, R.id.ivWaitDelivery, R.id.tvWaitDelivery, R.id.ivWaitReceive, R.id.tvWaitReceive,
            R.id.ivWaitEvaluate, R.id.tvWaitEvaluate, R.id.ivBankCard, R.id.tvBankCard, R.id.ivRemainAmount, R.id.tvRemainAmount,
            R.id.ivInvoice, R.id.tvInvoice, R.id.ivAddress, R.id.tvAddress, R.id.ivMyOrder, R.id.tvMyOrder};
    /**
     * Read as PAGES[i / 2] for MALL[i]: ids 2k and 2k+1 open PAGES[k], so MALL (26 ids) must stay
     * twice as long as PAGES (13). Both ivAllOrder and ivMyOrder lead to the order page with
     * swiperCurrentIndexId=0.
     */
    static final String[] PAGES = {"member/history/index", "coupon/coupon", "member/collection/index",
            "member/afterSales/list/list", "member/order/index/index?swiperCurrentIndexId=0",
            "member/order/index/index?swiperCurrentIndexId=2", "member/order/index/index?swiperCurrentIndexId=3",
            "member/order/index/index?swiperCurrentIndexId=4", "member/balance/bankcard/bankcard",
            "member/balance/index/index", "member/invoice/index", "member/address/list/list",
            "member/order/index/index?swiperCurrentIndexId=0"};
    // scene (tab 1) and device (tab 0) rows by turns
    static final int[] FURNISHING = {R.id.ivScene, R.id.ivAllDevice, R.id.tvScene, R.id.tvAllDevice,
            R.id.ivScene, R.id.ivMyDevice, R.id.tvScene, R.id.tvMyDevice};
    /**
     * Every id here opens the community root page with the login query.
     */
    static final int[] COMMUNITY = {R.id.ivCommunity, R.id.tvCommunity, R.id.ivMyPublish, R.id.tvMyPublish,
            R.id.ivMyCollection, R.id.tvMyCollection};
    /**
     * Set by open(); tap and texts use them, so open must run first.
     */
    MainActivity main;
    View mine;

    void open() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("toLogin", 0)).setup().get();
        main.onClick(main.findViewById(R.id.tab_5_txt));
        idle();
        mine = main.mineFragment.getView();
    }

    /** Taps a row of the mine tab, shown again, with the web pages blanked so each must load anew. */
    void tap(int id) {
        // The null check skips tabs never shown, whose view does not exist and for which web()
        // would throw.
        for (Fragment f : new Fragment[]{main.mallFragment, main.communityFragment}) {
            if (f.getView() != null) web(f).loadUrl("about:blank");
        }
        // The previous tap may have switched away from the mine tab, so it is shown again before
        // clicking.
        main.onClick(main.findViewById(R.id.tab_5_txt));
        idle();
        mine.findViewById(id).performClick();
        idle();
    }

    static WebView web(Fragment f) {
        return (WebView) ((FrameLayout) f.getView().findViewById(R.id.webViewContainer)).getChildAt(0);
    }

    /**
     * Joins the texts in the given order, e.g. counts 1, 2, 3 and 4 give "1234", and four dashes
     * give "----".
     */
    String texts(int... ids) {
        String s = "";
        for (int id : ids) s += ((TextView) mine.findViewById(id)).getText();
        return s;
    }

    /**
     * getNextStartedActivity removes what it returns, so each call consumes one start and gives
     * null once none are queued.
     */
    Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void signedInShowsTheUserAndEveryRowOpensItsPage() {
        signIn(M);
        app.setFootPrintCount(1);
        app.setUserCouponCount(2);
        app.setCollectionCount(3);
        app.setAfterSaleCount(4);
        open();
        assertEquals("user0001", texts(R.id.tvLogin));
        assertEquals("1234", texts(R.id.tvFootPrintCount, R.id.tvCouponCount, R.id.tvCollectionCount, R.id.tvAfterSaleCount));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvLogout).getVisibility());

        // Expected after every mall and community URL. A page that already has a query gets it
        // after "&" instead of "?", e.g. "...?swiperCurrentIndexId=2&mobile=...".
        String login = "mobile=" + M + "&token=" + app.getUserToken();
        for (int i = 0; i < MALL.length; i++) {
            tap(MALL[i]);
            String page = "http://mall.example/#/pages/" + PAGES[i / 2];
            assertTrue(main.mallFragment.isVisible());
            assertEquals(page + (page.contains("?") ? "&" : "?") + login, shadowOf(web(main.mallFragment)).getLastLoadedUrl());
        }
        for (int i = 0; i < FURNISHING.length; i++) {
            tap(FURNISHING[i]);
            assertTrue(main.furnishingFragment.isVisible());
            // Even positions (scene rows) expect tab 1 and odd ones (device rows) tab 0: 1 - i % 2
            // gives 1, 0, 1, 0 and so on.
            assertEquals(1 - i % 2, ((TabLayout) main.furnishingFragment.getView().findViewById(R.id.tab_jj)).getSelectedTabPosition());
        }
        for (int id : COMMUNITY) {
            tap(id);
            assertTrue(main.communityFragment.isVisible());
            assertEquals("http://community.example/#/?" + login, shadowOf(web(main.communityFragment)).getLastLoadedUrl());
        }
        // Counted before the taps, so each points row must add exactly one toast and leave the
        // mine tab showing.
        int toasts = ShadowToast.shownToastCount();
        tap(R.id.ivPoints);
        tap(R.id.tvPoints);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("开发中。。。", ShadowToast.getTextOfLatestToast());
        assertTrue(main.mineFragment.isVisible());

        // None of the taps so far started an activity; they switched tabs or showed toasts.
        assertNull(started());
        tap(R.id.ivMsg);
        // The message row starts no activity but adds a route request, read as the last entry of
        // Cloud.requests().
        assertEquals("route messageCenter", Cloud.requests().get(Cloud.requests().size() - 1));
        tap(R.id.ivSet);
        assertEquals(AboutActivity.class.getName(), started().getComponent().getClassName());
        for (int id : new int[]{R.id.ivInfo, R.id.tvInfo, R.id.ivHead, R.id.tvLogin}) {
            tap(id);
            assertEquals(UserInfoActivity.class.getName(), started().getComponent().getClassName());
        }
        // Each info row started exactly one activity, which started() consumed.
        assertNull(started());
    }

    @Test
    public void signedOutShowsDashesAndEveryGuardedRowOpensTheLogin() {
        open();
        assertEquals("----", texts(R.id.tvFootPrintCount, R.id.tvCouponCount, R.id.tvCollectionCount, R.id.tvAfterSaleCount));
        assertEquals(View.GONE, mine.findViewById(R.id.tvLogout).getVisibility());
        // one row per guard: the signed-in test shows which guard each row goes through
        for (int id : new int[]{MALL[0], FURNISHING[0], COMMUNITY[0], R.id.ivMsg, R.id.ivSet, R.id.ivInfo, R.id.ivHead, R.id.tvLogin}) {
            tap(id);
            // Each guarded tap queues exactly one login intent, so the second started() finds
            // nothing.
            assertEquals("com.dalneria.login", started().getAction());
            assertNull(started());
        }
        assertTrue(main.mineFragment.isVisible());
        // No guarded row got as far as adding its tab's fragment or making a Cloud request.
        assertFalse(main.mallFragment.isAdded() || main.furnishingFragment.isAdded() || main.communityFragment.isAdded());
        assertTrue(Cloud.requests().isEmpty());
    }
}
