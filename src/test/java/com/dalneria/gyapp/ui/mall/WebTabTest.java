/*
 * Checks that the mall and community web tabs of MainActivity load their start URLs and reload
 * when MessageManager delivers a message under their own name. It also checks that they handle the
 * back key through WebView history and stop hearing messages once the activity is destroyed. web
 * finds a tab's WebView as the first child of its webViewContainer frame. send wraps a jumpUrl in
 * a Message Bundle and posts it under the given name.
 */
package com.dalneria.gyapp.ui.mall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.main.MainActivity;
import com.dalneria.gyapp.resource.message.MessageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

public class WebTabTest extends AppTest {
    static WebView web(Fragment f) {
        // Needs the fragment's view to exist: getView() is null for a tab never shown, and this
        // chain would then throw, so callers show the tab first.
        return (WebView) ((FrameLayout) f.getView().findViewById(R.id.webViewContainer)).getChildAt(0);
    }

    static void send(String name, String url) {
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("jumpUrl", url);
        msg.setData(b);
        MessageManager.getInstance().sendMessage(name, msg);
    }

    @Test
    public void pagesOpenTheArgumentOrRootUrlFollowTheirMessagesAndGoBack() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("toLogin", 0)).setup();
        MainActivity main = c.get();
        // Set before the community tab is first opened, so the fragment starts on this URL while
        // the mall, given none, loads its root page.
        main.communityUrl = "http://community.example/#/post/1";
        main.onClick(main.findViewById(R.id.tab_3_txt));
        main.onClick(main.findViewById(R.id.tab_4_txt));
        // Both tabs have now been shown once, so web() can reach both fragments' views.
        idle();
        WebView page = web(main.communityFragment);
        ShadowWebView mall = shadowOf(web(main.mallFragment)), community = shadowOf(page);
        assertEquals("http://mall.example/#/", mall.getLastLoadedUrl());
        assertEquals("http://community.example/#/post/1", community.getLastLoadedUrl());

        // Each message name reaches only its own tab: after each send the other tab still holds
        // its previous URL.
        send("mall_change", "http://mall.example/#/cart");
        assertEquals("http://mall.example/#/cart", mall.getLastLoadedUrl());
        assertEquals("http://community.example/#/post/1", community.getLastLoadedUrl());
        send("community_change", "http://community.example/#/post/2");
        assertEquals("http://community.example/#/post/2", community.getLastLoadedUrl());
        assertEquals("http://mall.example/#/cart", mall.getLastLoadedUrl());

        // Two entries let goBack take one step: the first back press returns true and lands on
        // post/1, the second finds no earlier entry and returns false. The mall, with no history,
        // also returns false, and only one goBack call is made in all.
        community.pushEntryToHistory("http://community.example/#/post/1");
        community.pushEntryToHistory("http://community.example/#/post/2");
        assertFalse(main.communityFragment.onKeyDown(KeyEvent.KEYCODE_MENU, null));
        assertTrue(main.communityFragment.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("http://community.example/#/post/1", page.getUrl());
        assertFalse(main.communityFragment.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertFalse(main.mallFragment.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, community.getGoBackInvocations());

        // a closed tab hears no more messages
        c.destroy();
        // The mall's last URL stays the cart page, so the late message is not handled.
        send("mall_change", "http://mall.example/#/late");
        assertEquals("http://mall.example/#/cart", mall.getLastLoadedUrl());
    }
}
