/*
 * Stand-in for the IoT-platform SDK's device-panel opener (not served by any registry here): the
 * panels are the platform's own screens, so each request is recorded in com.tuya.smart.stub.Cloud.
 */
package com.tuya.smart.panelcaller.api;

import android.app.Activity;

import com.tuya.smart.stub.Cloud;

public abstract class AbsPanelCallerService {
    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        Cloud.record("devicePanel " + devId);
    }

    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin) {
        Cloud.record("groupPanel " + groupId + " " + isAdmin);
    }
}
