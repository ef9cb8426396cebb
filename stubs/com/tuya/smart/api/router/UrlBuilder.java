/*
 * Stand-in for the IoT-platform SDK's route request (not served by any registry here): the target
 * page's name.
 */
package com.tuya.smart.api.router;

import android.content.Context;

public class UrlBuilder {
    final String target;

    public UrlBuilder(Context context, String target) {
        this.target = target;
    }
}
