/*
 * Body of the SendSms post: the phone the code goes to, and the code's purpose.
 */
package com.dalneria.gyapp.model.request;

public class LoginSmsReq {
    private String mobile;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
