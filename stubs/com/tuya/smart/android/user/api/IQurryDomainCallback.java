/*
 * Stand-in for the IoT-platform SDK's domain-query callback (not served by any registry here).
 */
package com.tuya.smart.android.user.api;

public interface IQurryDomainCallback {
    void onSuccess(String url);

    void onError(String errorCode, String errorMsg);
}
