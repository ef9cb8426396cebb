/*
 * Stand-in for the IoT-platform SDK's page router (not served by any registry here): the pages are
 * the platform's own screens, so each route is recorded in com.tuya.smart.stub.Cloud.
 */
package com.tuya.smart.api.router;

import android.content.Context;

import com.tuya.smart.stub.Cloud;

public class UrlRouter {
    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static void execute(UrlBuilder builder) {
        Cloud.record("route " + builder.target);
    }
}
