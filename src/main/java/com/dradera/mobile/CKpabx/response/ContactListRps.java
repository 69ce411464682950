/*
 * Holds an int total and a list of ContactListItemRps entries.
 */
package com.dradera.mobile.CKpabx.response;

import java.util.List;

/**
 * 常用联系人
 */

public class ContactListRps {

  /**
   * Total : 3
   * DataList :
   */

  public int Total;
  public List<ContactListItemRps> DataList;
}
