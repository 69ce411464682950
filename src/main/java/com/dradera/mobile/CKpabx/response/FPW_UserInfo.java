package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class FPW_UserInfo implements Serializable {

  /**
   * UserId : loginName :
   * Mobile : Email : AuthEmail : false AuthMobile : true
   */
  public String UserId;
  /**
   * Starts lowercase unlike its siblings; keep the name as given.
   */
  public String loginName;
  public String Mobile;
  public String Email;
  public boolean AuthEmail;
  public boolean AuthMobile;
}
