/*
 * Drives TestActivity under Robolectric against the in-memory Cloud. The open helper makes a home
 * current through the family service found in MicroServiceManager, builds the activity and idles.
 * The test then checks the toolbar title, the rows (groups before devices), the requests Cloud
 * records when both rows and the clear-cache menu item are tapped, and the toast shown for a home
 * id that was never added.
 */
package com.tuya.smart.bizubundle.panel.demo;

import static com.dalneria.gyapp.ui.home.HomeFragmentTest.rows;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.gyapp.AppTest;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.stub.Cloud;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class TestActivityTest extends AppTest {
    private static TestActivity open(long homeId) {
        MicroServiceManager.getInstance().<AbsBizBundleFamilyService>findServiceByInterface(AbsBizBundleFamilyService.class.getName())
                .shiftCurrentFamily(homeId, "H");
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void listsTheCurrentHomeOpensPanelsAndClearsCache() {
        Cloud.addHome(5, "H", true);
        Cloud.addGroup(5, 9, "G", null);
        Cloud.addDevice(5, "d5", "Plug", null);
        TestActivity a = open(5);
        Toolbar bar = a.findViewById(R.id.toolbar_main);
        assertEquals("设备列表", bar.getTitle().toString());
        RecyclerView rv = a.findViewById(R.id.home_recycler);
        assertEquals(Arrays.asList("G", "Plug"), rows(rv));
        // Child 0 is the group row and child 1 the device row, matching the rows asserted just
        // above.
        rv.getChildAt(0).performClick();
        rv.getChildAt(1).performClick();
        bar.getMenu().performIdentifierAction(R.id.panel_clear, 0);
        assertEquals(Arrays.asList("groupPanel 9 true", "devicePanel d5", "clearCache"), Cloud.requests());

        // Home 77 was never added to Cloud, so making it current and opening the activity ends in
        // the HOME_NOT_FOUND toast.
        open(77);
        assertEquals("HOME_NOT_FOUND\nno home 77", ShadowToast.getTextOfLatestToast());
    }
}
