/*
 * Holds a total count and a list of UserCollectItemRps entries.
 */
package com.dradera.mobile.CKpabx.response;

import java.util.List;

public class UserCollectRps {

  /**
   * TotalCount : 1 DataList :
   */

  public int TotalCount;
  public List<UserCollectItemRps> DataList;
}
