/*
 * Serializable holder for one company entry: an int id, a short name, a memo, several logo image
 * strings, two phone strings, a policy download URL and one boolean flag.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class FilterCompanyBean implements Serializable {

  public int CompanyId;
  public String CompMemo;
  public String PolicyDownloadUrl;
  public String mobileImgLogo;
  public String policeTel;
  public boolean IsIncludeCurrentDay;
  public String ImgSmallLogo;
  public String mobileSmallImgLogo;
  public String ImgLogo;
  public String SimpName;
  public String contactTel;
}
