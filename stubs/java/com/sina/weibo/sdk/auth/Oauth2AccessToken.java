// Stand-in for the Weibo SDK's Oauth2AccessToken: no Weibo login here; it only holds a token that the
// app stored.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String token = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
