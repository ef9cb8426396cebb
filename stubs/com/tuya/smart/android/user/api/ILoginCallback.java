/*
 * Stand-in for the IoT-platform SDK's sign-in callback (not served by any registry here).
 */
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface ILoginCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
