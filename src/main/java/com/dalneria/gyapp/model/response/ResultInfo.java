/*
 * Reply of the backend's user calls: status and message, data (the token) and otherData (the user).
 */
package com.dalneria.gyapp.model.response;

public class ResultInfo {
    private boolean status;
    private String msg;
    private Object data;
    private Object otherData;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getOtherData() {
        return otherData;
    }

    public void setOtherData(Object otherData) {
        this.otherData = otherData;
    }
}
