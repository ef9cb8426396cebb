/*
 * Sends authenticated JSON POST requests for the user's profile. Each method serializes its
 * request object with fastjson, appends a fixed path to the application's API base URL and
 * attaches the stored user token as a Bearer Authorization header. It then posts through
 * OkHttpClientUtil on the calling thread and parses the reply text into a ResultInfo. Both methods
 * read the base URL and token from the given Activity's application, so that application must be a
 * BaseApplication or the cast throws.
 */
package com.dalneria.gyapp.http;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalneria.gyapp.BaseApplication;
import com.dalneria.gyapp.model.request.ChangeAvatarReq;
import com.dalneria.gyapp.model.response.ResultInfo;
import com.dalneria.gyapp.model.response.UserInfo;
import com.dalneria.gyapp.utils.OkHttpClientUtil;

import java.util.HashMap;
import java.util.Map;

public class Http {
    private static final String TAG = "Test";

    public static ResultInfo changeAvatar(ChangeAvatarReq req, Activity activity) {
        // 调用接口方法
        BaseApplication baseApplication = ((BaseApplication) activity.getApplication());
        String para = JSON.toJSONString(req);
        String apiUrl = baseApplication.getApiUrl();
        // The base URL is joined by plain concatenation, so it must end with a slash for the path
        // to form a valid address.
        String url = apiUrl + "api/User/ChangeAvatar";
        Map<String, Object> reqHeader = new HashMap<>();
        reqHeader.put("Authorization", "Bearer " + baseApplication.getUserToken());
        String retMsg = OkHttpClientUtil.createHttpsPostByjson(url, para, "application/json; charset=utf-8", reqHeader);

        return JSON.parseObject(retMsg, new TypeReference<ResultInfo>() {});
    }

    public static ResultInfo editUserInfo(UserInfo req, Activity activity) {
        // 调用接口方法
        BaseApplication baseApplication = ((BaseApplication) activity.getApplication());
        String para = JSON.toJSONString(req);
        Log.i(TAG, "参数：" + para);
        String apiUrl = baseApplication.getApiUrl();
        String url = apiUrl + "api/User/EditInfo";
        Map<String, Object> reqHeader = new HashMap<>();
        reqHeader.put("Authorization", "Bearer " + baseApplication.getUserToken());
        String retMsg = OkHttpClientUtil.createHttpsPostByjson(url, para, "application/json; charset=utf-8", reqHeader);
        Log.i(TAG, "结果：" + retMsg);

        return JSON.parseObject(retMsg, new TypeReference<ResultInfo>() {});
    }
}
