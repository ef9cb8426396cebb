/*
 * Signs in to the Tuya SDK, registering the user if needed, with the Tuya user ID and password
 * from a backend UserInfo, and reports the outcome as a BaseResult. The callback is the only code
 * that writes the returned object: status becomes true only in onSuccess, and onError stores the
 * SDK's error text.
 */
package com.dalneria.gyapp.common;

import android.util.Log;

import com.dalneria.gyapp.model.response.BaseResult;
import com.dalneria.gyapp.model.response.UserInfo;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class TuyaHelper {
    public static BaseResult<User> tuyaLogin(UserInfo userInfo) {
        BaseResult<User> res = new BaseResult<>();
        try {
            //登录涂鸦
            TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", userInfo.getTuyaUserID(), userInfo.getTuyaPwd(), new ILoginCallback() {
                @Override
                public void onSuccess(User user) {
                    Log.i("Test", "TY登录成功");
                    res.setStatus(true);
                    res.setData(user);
                }
                @Override
                public void onError(String code, String error) {
                    Log.i("Test", "TY登录失败：" + error);
                    res.setMessage(error);
                }
            });
        }catch (Exception e){
            // An exception from the call is logged and leaves the result untouched.
            Log.e("Test",e.toString());
        }
        return res;
    }
}
