/*
 * Holds an int count and a list of OrderList entries.
 */
package com.dradera.mobile.CKpabx.response;

import com.dradera.mobile.CKpabx.bean.OrderList;

import java.util.List;

public class UserInsRps {

  /**
   * Count : 2 OrderList :
   */

  public int Count;
  public List<OrderList> OrderList;

}
