/*
 * Wraps a list of UserBannerItemRps entries in a single Data field.
 */
package com.dradera.mobile.CKpabx.response;

import java.util.List;

public class UserBannerRps {

  public List<UserBannerItemRps> Data;
}
