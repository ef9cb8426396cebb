/*
 * Stand-in for the IoT-platform SDK's cloud request parameters: API name, version, the session
 * and location flags and the post data, each readable so a run can see what was sent.
 */
package com.tuya.smart.android.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiParams {

    private final String apiName;
    private final String apiVersion;
    private boolean sessionRequire;
    private boolean locationRequire;
    private final Map<String, Object> postData = new LinkedHashMap<>();

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public void setLocationRequire(boolean locationRequire) {
        this.locationRequire = locationRequire;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }

    public boolean isLocationRequire() {
        return locationRequire;
    }

    public Map<String, Object> getPostData() {
        return postData;
    }
}
