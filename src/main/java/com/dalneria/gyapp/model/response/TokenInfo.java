/*
 * The session token the backend hands out at sign-in.
 */
package com.dalneria.gyapp.model.response;

public class TokenInfo {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
