/*
 * Stand-in for the IoT-platform SDK's device pairing screen (not served by any registry here):
 * pairing needs real devices, so the request is recorded in com.tuya.smart.stub.Cloud, and
 * Cloud.reportPairedDevices plays the devices it finds.
 */
package com.tuya.smart.activator.config.api;

import android.app.Activity;

import com.tuya.smart.stub.Cloud;

public class TuyaDeviceActivatorManager {
    public static void startDeviceActiveAction(Activity activity, long relationId) {
        Cloud.startPairing(relationId);
    }

    public static void setListener(ITuyaDeviceActiveListener listener) {
        Cloud.setPairingListener(listener);
    }
}
