/*
 * Body of the PwdLogin and SmsLogin posts: the phone, and the password and/or SMS code.
 */
package com.dalneria.gyapp.model.request;

public class LoginReq {
    private String mobile;
    private String password;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
