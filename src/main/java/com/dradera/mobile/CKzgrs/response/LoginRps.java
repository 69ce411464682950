/*
 * Holds a Session string and a UserInfo object.
 */
package com.dradera.mobile.CKzgrs.response;

import com.dradera.mobile.CKzgrs.bean.UserInfo;

/**
 * 功能: 登录成功后返回类,包含Session和用户信息
 */

public class LoginRps {

    public String Session;

    public UserInfo UserInfo;

    /**
     * A null Session or UserInfo prints as "null" through string concatenation, and the session
     * value appears in full in the text.
     */
    @Override
    public String toString() {
        return "LoginRps{" +
                "Session='" + Session + '\'' +
                ", userInfo=" + UserInfo +
                '}';
    }
}
