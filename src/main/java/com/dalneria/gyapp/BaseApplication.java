/*
 * The app's Application: holds the signed-in user and the current home for every screen, and the
 * base URL of the app's backend, read from the string resource api_url (setApiUrl points it elsewhere).
 */
package com.dalneria.gyapp;

import android.app.Application;

import com.dalneria.gyapp.model.response.UserInfo;

/**
 * One instance lives as long as the process, and screens reach it by casting getApplication(). Its
 * fields are kept only in memory and are lost when the process ends, whereas HomeModel keeps the
 * home id in preferences.
 */
public class BaseApplication extends Application {
    /**
     * This is null until onCreate runs. AutoUpdater joins paths such as "app/output-metadata.json"
     * straight onto it, so the value must end with a slash.
     */
    private String apiUrl;
    private String userName;
    private String phone;
    private String userToken;
    /**
     * UserFuncActivity treats null as "no signed-in user" and opens the login screen.
     * UserInfoActivity writes the saved userName and avatarImage both here and into the separate
     * fields below, so the two copies agree.
     */
    private UserInfo userInfo;
    private String avatarImage;
    /**
     * These four counts mirror the same fields of UserInfo and stay 0 until they are set.
     */
    private int afterSaleCount;
    private int collectionCount;
    private int footPrintCount;
    private int userCouponCount;
    private String currentHomeName;
    private long currentHomeID;

    @Override
    public void onCreate() {
        super.onCreate();
        // Resources can be read from onCreate onward. A later setApiUrl call replaces this value
        // for the rest of the process.
        apiUrl = getString(R.string.api_url);
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public int getAfterSaleCount() {
        return afterSaleCount;
    }

    public void setAfterSaleCount(int afterSaleCount) {
        this.afterSaleCount = afterSaleCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getFootPrintCount() {
        return footPrintCount;
    }

    public void setFootPrintCount(int footPrintCount) {
        this.footPrintCount = footPrintCount;
    }

    public int getUserCouponCount() {
        return userCouponCount;
    }

    public void setUserCouponCount(int userCouponCount) {
        this.userCouponCount = userCouponCount;
    }

    public String getCurrentHomeName() {
        return currentHomeName;
    }

    public void setCurrentHomeName(String currentHomeName) {
        this.currentHomeName = currentHomeName;
    }

    public void setCurrentHomeID(long currentHomeID) {
        this.currentHomeID = currentHomeID;
    }
}
