/*
 * The signed-in user as the backend returns it: profile, shop counts and the IoT-platform account.
 */
package com.dalneria.gyapp.model.response;

/**
 * The backend reply fills this class. UserInfoActivity also builds one by hand as the body for
 * Http.editUserInfo, setting only mobile and userName, so the other fields stay null or 0.
 */
public class UserInfo {
    private String mobile;
    private String userName;
    private String avatarImage;
    /**
     * The counts are copied into BaseApplication's matching fields, and each int stays 0 unless it
     * is set.
     */
    private int afterSaleCount;
    private int collectionCount;
    private int footPrintCount;
    private int userCouponCount;
    /**
     * These two fields are the IoT-platform account. UserFuncActivity passes the whole record to
     * TuyaHelper.tuyaLogin when it signs the user in there.
     */
    private String tuyaUserID;
    private String tuyaPwd;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getTuyaUserID() {
        return tuyaUserID;
    }

    public void setTuyaUserID(String tuyaUserID) {
        this.tuyaUserID = tuyaUserID;
    }

    public String getTuyaPwd() {
        return tuyaPwd;
    }

    public void setTuyaPwd(String tuyaPwd) {
        this.tuyaPwd = tuyaPwd;
    }
}
