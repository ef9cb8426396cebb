/*
 * Outcome of a call: whether it succeeded, the server's code and message, and the typed data.
 */
package com.dalneria.gyapp.model.response;

public class BaseResult<T> {
    private boolean status;
    private int code;
    private String message;
    private T data;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
