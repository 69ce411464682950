/*
 * Holds a total count and a list of RedPackageItemRps entries.
 */
package com.dradera.mobile.CKpabx.response;

import java.util.List;

public class RedPackageRps {

  /**
   * TotalCount : 1 DataList :
   */

  public int TotalCount;
  public List<RedPackageItemRps> DataList;

}
