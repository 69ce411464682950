/*
 * Serializable user record holding id, login name, mobile, email and the AuthMobile and AuthEmail
 * flags.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

public class FPW_UserInfo implements Serializable {
    public String UserId;
    public String loginName;
    public String Mobile;
    public String Email;
    public boolean AuthMobile;
    public boolean AuthEmail;
}
