/*
 * Checks the tab handling of FragmentTestActivity. Clicking the mall tab and then the home icon
 * adds just those two fragments, shows home, hides mall and recolours the two labels. Recreating
 * with saved state leaves only a new home fragment. Two back presses 1.5 s apart finish the
 * activity. The back presses are timed on Robolectric's clock, which the instrumented activity
 * reads.
 */
package com.dalneria.gyapp.test;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalneria.gyapp.AppTest;
import com.dalneria.gyapp.R;
import com.dalneria.gyapp.ui.home.HomeFragment;
import com.dalneria.gyapp.ui.mall.MallFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

// FragmentTestActivity times back presses with System.currentTimeMillis(): instrumented, it reads Robolectric's clock (the same
// packages in both back-key tests, so that they share one Robolectric sandbox)
@Config(instrumentedPackages = {"com.dalneria.gyapp.main", "com.dalneria.gyapp.test"})
public class FragmentTestActivityTest extends AppTest {
    @Test
    public void tabsAddOnceThenShowAndHideAndBackTwiceExits() {
        // The controller is kept so that recreate() can be called on it later.
        ActivityController<FragmentTestActivity> c = Robolectric.buildActivity(FragmentTestActivity.class).setup();
        FragmentTestActivity a = c.get();
        idle();
        a.findViewById(R.id.tab_3_txt).performClick();
        idle();
        a.findViewById(R.id.tab_1_img).performClick();
        idle();
        List<Fragment> added = a.getSupportFragmentManager().getFragments();
        // Only the two tabs clicked have fragments, so a fragment is added on its tab's first
        // click and not at start.
        assertEquals(2, added.size());
        assertTrue(added.get(0) instanceof HomeFragment && added.get(0).isVisible());
        assertTrue(added.get(1) instanceof MallFragment && added.get(1).isHidden());
        assertEquals(ContextCompat.getColor(a, R.color.purple_500), ((TextView) a.findViewById(R.id.tab_1_txt)).getCurrentTextColor());
        // Here the unselected label turns black, where MainActivity uses navbar_font_color.
        assertEquals(ContextCompat.getColor(a, R.color.black), ((TextView) a.findViewById(R.id.tab_3_txt)).getCurrentTextColor());
        // recreated with saved state: only its new home fragment
        a = c.recreate().get();
        idle();
        added = a.getSupportFragmentManager().getFragments();
        // A single fragment after recreation shows that the hidden mall fragment is not restored.
        assertEquals(1, added.size());
        assertTrue(added.get(0) instanceof HomeFragment && added.get(0).isVisible());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(5)); // the clock starts at 100 ms and exitTime at 0
        // At 5100 ms the gap since exitTime 0 is over two seconds, so this press only shows the
        // toast.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // 1500 ms keeps the second press inside the two-second window, so it finishes the
        // activity.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
