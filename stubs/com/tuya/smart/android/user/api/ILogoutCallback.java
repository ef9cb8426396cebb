/*
 * Stand-in for the IoT-platform SDK's sign-out callback (not served by any registry here).
 */
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
