/*
 * Pairs a session string with a UserInfo object; toString prints the session in single quotes and
 * the user through its own toString, or "null" when absent.
 */
package com.dradera.mobile.CKpabx.response;

import com.dradera.mobile.CKpabx.bean.UserInfo;

public class LoginRps {

  public String Session;
  public UserInfo UserInfo;

  @Override
  public String toString() {
    return "LoginRps{"
        + "Session='"
        + Session
        + '\''
        + ", userInfo="
        + UserInfo
        + '}';
  }
}
