/*
 * Stand-in for the IoT-platform SDK's generic result callback (not served by any registry here).
 */
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
