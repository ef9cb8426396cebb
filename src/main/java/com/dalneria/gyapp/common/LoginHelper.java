/*
 * Signs a user in to the app's backend by password, SMS code or stored token, and keeps the
 * returned session. Each login method posts JSON through OkHttpClientUtil and parses the reply
 * into ResultInfo. On success it hands that reply to SaveUserInfo, which writes the token and
 * phone to the given SharedPreferences and copies profile fields onto BaseApplication. smsLogin
 * and autoLogin then sign in to the Tuya SDK if it has no session yet. isLogin reads that shared
 * application state back, and every login method returns a BaseResult instead of throwing.
 */
package com.dalneria.gyapp.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.model.request.LoginReq;
import com.dalneria.gyapp.model.response.BaseResult;
import com.dalneria.gyapp.model.response.ResultInfo;
import com.dalneria.gyapp.model.response.TokenInfo;
import com.dalneria.gyapp.model.response.UserInfo;
import com.dalneria.gyapp.utils.OkHttpClientUtil;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录帮助类
 */
public class LoginHelper {
    /**
     * Log tag shared by every message in this class.
     */
    private static final String TAG = "Test";
    /**
     * 用户是否登录的检测，未登录时跳转登录页
     */
    public static boolean checkLogin(Activity activity) {
        // Returns true with no side effect when logged in; otherwise it opens the login screen and
        // returns false, so callers should stop their own flow on false.
        if(isLogin(activity)) {
            return true;
        } else {
            toLogin(activity);
            return false;
        }
    }
    //用户是否登录
    public static boolean isLogin(Activity activity) {
        BaseApplication application = (BaseApplication) activity.getApplication();
        String userName = application.getUserName();
        // A missing or empty user name means no backend login has filled the application state,
        // since SaveUserInfo is what sets it.
        if (userName == null || userName.isEmpty()) {
            return false;
        }

        // A backend session alone is not enough: the Tuya SDK must also report a session.
        if(!TuyaHomeSdk.getUserInstance().isLogin()) {
            return false;
        }
        return true;
    }

    public static void toLogin(Activity activity) {
        // The intent is resolved by action only, so whichever activity declares this action
        // handles it; if none does, startActivity throws ActivityNotFoundException.
        Intent it = new Intent();
        it.setAction("com.dalneria.login");
        activity.startActivity(it);
    }
    //用户登录
    public static BaseResult<UserInfo> passwordLogin(LoginReq loginReq, BaseApplication mApplication, SharedPreferences spUserInfo) {
        // Status is set to true only on a successful reply, so every other path returns with
        // status at its default and, where one exists, a message explaining the failure.
        BaseResult<UserInfo> result = new BaseResult<>();
        String para = JSON.toJSONString(loginReq);
        String url = mApplication.getApiUrl()+"api/User/PwdLogin";
        try {
            // Sends the serialized LoginReq as a JSON body; network and parse errors land in the
            // catch below.
            String retMsg = OkHttpClientUtil.createHttpsPostByjson(url,para, SysConstant.RequestContentType.JSON);
            ResultInfo res =  JSON.parseObject(retMsg,new TypeReference<ResultInfo>(){
            });
            // If parsing yields null, the result carries neither status nor message.
            if(res != null) {
                if(res.getStatus()) {
                    Log.i(TAG, "app登录成功");
                    // Token and profile are saved before the result is filled. If SaveUserInfo
                    // throws, control skips to the catch, but any application fields it already
                    // set stay set.
                    UserInfo userInfo = SaveUserInfo(res, mApplication, spUserInfo);

                    //设置登录结果
                    result.setMessage(res.getMsg());
                    result.setStatus(true);
                    // Unlike smsLogin and autoLogin, no Tuya sign-in follows here, so isLogin can
                    // still return false after this succeeds.
                    result.setData(userInfo);
                } else {
                    Log.i(TAG, res.getMsg());
                    //设置登录结果
                    result.setMessage(res.getMsg());
                }
            }
        }catch (Exception e) {
            // Any exception, including a failed request, becomes the result message instead of
            // propagating.
            Log.e(TAG, e.toString());
            //设置登录结果
            result.setMessage(e.toString());
        }
        return result;
    }
    //验证码登录
    public static BaseResult<UserInfo> smsLogin(LoginReq loginReq, BaseApplication mApplication, SharedPreferences spUserInfo) {
        BaseResult<UserInfo> result = new BaseResult<>();
        String para = JSON.toJSONString(loginReq);
        String url = mApplication.getApiUrl()+"api/User/SmsLogin";
        try {
            String retMsg = OkHttpClientUtil.createHttpsPostByjson(url,para, SysConstant.RequestContentType.JSON);
            ResultInfo res =  JSON.parseObject(retMsg,new TypeReference<ResultInfo>(){
            });
            if(res != null) {
                if(res.getStatus()) {
                    Log.i(TAG, "app登录成功");
                    // This is the same flow as passwordLogin, except that success also starts a
                    // Tuya sign-in. That sign-in runs after the result is already marked
                    // successful, so a Tuya failure does not change what is returned.
                    UserInfo userInfo = SaveUserInfo(res, mApplication, spUserInfo);
                    //设置登录结果
                    result.setMessage(res.getMsg());
                    result.setStatus(true);
                    result.setData(userInfo);
                    //涂鸦登录
                    autoLoginTuYa(userInfo);

                } else {
                    Log.i(TAG, res.getMsg());
                    //设置登录结果
                    result.setMessage(res.getMsg());
                }
            }
        }catch (Exception e) {
            Log.i(TAG, e.toString());
            //设置登录结果
            result.setMessage(e.toString());
        }
        return result;
    }

    //自动登录
    public static BaseResult<UserInfo> autoLogin(String phone, String token, BaseApplication mApplication, SharedPreferences spUserInfo) {
        BaseResult<UserInfo> result = new BaseResult<>();
        // fastjson serializes a String as a quoted JSON string, so phone 123 is sent as the JSON
        // text "123" with quotes, not as an object; phone+"" turns a null phone into the text
        // null.
        String para = JSON.toJSONString(phone+"");
        Map<String,Object> reqHeader = new HashMap<>();
        // The stored token authenticates this call as a bearer credential; no password or code is
        // sent.
        reqHeader.put("Authorization","Bearer "+token);
        String url = mApplication.getApiUrl()+"api/User/AppAutoLogin";
        try {
            // Uses the overload that takes headers, so the Authorization header goes out with the
            // request.
            String retMsg = OkHttpClientUtil.createHttpsPostByjson(url,para, SysConstant.RequestContentType.JSON, reqHeader);
            ResultInfo res =  JSON.parseObject(retMsg,new TypeReference<ResultInfo>(){
            });
            if(res != null) {
                if(res.getStatus()) {
                    Log.i(TAG, "自动登录成功");
                    UserInfo userInfo = SaveUserInfo(res, mApplication, spUserInfo);
                    //设置登录结果
                    result.setMessage(res.getMsg());
                    result.setStatus(true);
                    result.setData(userInfo);
                    //涂鸦登录
                    autoLoginTuYa(userInfo);
                } else {
                    Log.i(TAG, res.getMsg());
                    //设置登录结果
                    result.setMessage(res.getMsg());
                }
            }
        }catch (Exception e) {
            Log.i(TAG, e.toString());
            //设置登录结果
            result.setMessage(e.toString());
        }
        return result;
    }


    /**
     * 保存用户信息
     */
    private static UserInfo SaveUserInfo(ResultInfo res, BaseApplication mApplication, SharedPreferences spUserInfo) {
        //保存用户信息
        SharedPreferences.Editor editor =  spUserInfo.edit();
        // Read before any change so it can be written back unchanged when the reply carries no
        // token; it defaults to an empty string if none was ever stored.
        String token = spUserInfo.getString("token", "");

        // getData holds the token as a generic Object, which a JSON round trip converts into
        // TokenInfo.
        Object tokenObj =  res.getData();
        if(tokenObj !=null) {
            //获取token
            String tokenInfoStr = JSON.toJSONString(tokenObj);
            TokenInfo tokenInfo = JSON.parseObject(tokenInfoStr,new TypeReference<TokenInfo>(){
            });
            //保存token
            mApplication.setUserToken(tokenInfo.getToken());
            editor.putString("token", tokenInfo.getToken());
        } else {
            //不更新token
            editor.putString("token", token);
            // Example: with stored token abc and a reply without data, abc is kept both in
            // preferences and on the application.
            mApplication.setUserToken(token);
        }
        // The profile comes from getOtherData and is converted into UserInfo by the same JSON
        // round trip.
        Object userObj =  res.getOtherData();
        String userInfoStr = JSON.toJSONString(userObj);
        UserInfo userInfo = JSON.parseObject(userInfoStr,new TypeReference<UserInfo>(){
        });
        //保存用户信息
        editor.putString("phone", userInfo.getMobile());
        // commit writes synchronously, so the token and phone are on disk before the application
        // fields are updated and before the caller returns.
        editor.commit();
        mApplication.setUserInfo(userInfo);

        //设置登陆用户手机号
        mApplication.setPhone(userInfo.getMobile());
        //设置登录用户名
        mApplication.setUserName(userInfo.getUserName());
        //设置头像url
        mApplication.setAvatarImage(userInfo.getAvatarImage());
        //设置售后订单数
        mApplication.setAfterSaleCount(userInfo.getAfterSaleCount());
        //设置收藏商品数
        mApplication.setCollectionCount(userInfo.getCollectionCount());
        //设置足迹商品数
        mApplication.setFootPrintCount(userInfo.getFootPrintCount());
        //设置未使用优惠券数量
        mApplication.setUserCouponCount(userInfo.getUserCouponCount());
        // Returned so the caller can put it in the result and pass it to the Tuya sign-in.
        return userInfo;
    }

    /**
     * 涂鸦未登录时登录涂鸦
     */
    private static void autoLoginTuYa(UserInfo userInfo) {
        // Skips sign-in when the SDK already has a session, so repeated backend logins do not sign
        // in to Tuya again.
        if(!TuyaHomeSdk.getUserInstance().isLogin()) {
            Log.i(TAG,"涂鸦未登录");
            try {
                // Uses the Tuya user ID and password carried in the backend's UserInfo; failures
                // are only logged and never reach the caller.
                BaseResult<User> tyloginRes = TuyaHelper.tuyaLogin(userInfo);
                Log.i(TAG,String.valueOf(tyloginRes.getStatus()));
                if(!tyloginRes.getStatus()) {
                    Log.e(TAG,tyloginRes.getMessage());
                } else {
                    Log.i(TAG,"涂鸦登录成功");
                }
            }catch (Exception e) {
                Log.e(TAG,e.toString());
            }
        }
    }
}
