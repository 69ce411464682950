package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;
import java.util.List;

public class UserInfoRps implements Serializable {

  /**
   * Fixed at 1L so serialized objects stay readable after compatible field changes. Change it only
   * to reject old data.
   */
  private static final long serialVersionUID = 1L;
  /**
   * FavoriteCount : 0 Mobile : 13******999 AccountSafeLevel : 0 LoginName : CustomerId :
   * 1019 Email : AuthMobile : true PasswordSafeLevel : 0 AuthEmail : false Level :
   * 1 PolicyCount : 0 Privilege : PolicyAmount : 0 Avatar :
   * Files/Images/2016/1/140d6fae-ef45-43ba-8389-f2b88fc2d8b5.jpg IsActive : 1 LevelMaxGrowth :
   * 100 Growth : 0 SafeLevel : 0
   */

  public String FavoriteCount;
  /**
   * The sample shows this masked, not as a full number.
   */
  public String Mobile;
  public int AccountSafeLevel;
  public String LoginName;
  public int CustomerId;
  public String Email;
  public boolean AuthMobile;
  public int PasswordSafeLevel;
  public boolean AuthEmail;
  public int Level;
  /**
   * PolicyCount and PolicyAmount are Strings though the sample holds numbers, so parse them before
   * arithmetic.
   */
  public String PolicyCount;
  public String PolicyAmount;
  public String Avatar;
  public int IsActive;
  public int LevelMaxGrowth;
  public int Growth;
  public int SafeLevel;
  /**
   * PrivilegeRps must stay Serializable for this object to serialize.
   */
  public List<PrivilegeRps> Privilege;
}
