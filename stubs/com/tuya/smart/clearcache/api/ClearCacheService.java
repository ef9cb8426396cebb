/*
 * Stand-in for the IoT-platform SDK's cache-clearing service (not served by any registry here): it
 * holds no cache of its own, so the request is recorded in com.tuya.smart.stub.Cloud.
 */
package com.tuya.smart.clearcache.api;

import android.content.Context;

import com.tuya.smart.stub.Cloud;

public abstract class ClearCacheService {
    public void clearCache(Context context) {
        Cloud.record("clearCache");
    }
}
