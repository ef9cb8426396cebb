/*
 * Stand-in for the IoT-platform SDK's sign-in-with-home callback (not served by any registry
 * here): homeId is the home made for a new account, or 0.
 */
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IUidLoginCallback {
    void onSuccess(User user, long homeId);

    void onError(String code, String error);
}
