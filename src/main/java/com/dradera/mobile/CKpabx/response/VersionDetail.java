package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class VersionDetail implements Serializable {

  /**
   * FileSize :  Url :  VersionInfo : 新版本上线
   * VersionCode : 1 VersionName : 1.0.0 ForcedUpdate : false
   */

  public String FileSize;
  public String Url;
  public String VersionInfo;
  /**
   * VersionCode compares as a number. VersionName is only text such as 1.0.0.
   */
  public int VersionCode;
  public String VersionName;
  public boolean ForcedUpdate;
}
