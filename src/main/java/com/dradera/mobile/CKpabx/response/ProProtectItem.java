/*
 * Serializable triple of an int id, a name and a value string.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

/**
 * 产品保障实体类
 */

public class ProProtectItem implements Serializable {

  public int Id;
  public String Name;
  public String Value;

}
