/*
 * Serializable pair of a name string and a summary string.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

/**
 * 产品基础属性
 */

public class ProBaseInfo  implements Serializable {

  public String Name;
  public String Summary;
}
