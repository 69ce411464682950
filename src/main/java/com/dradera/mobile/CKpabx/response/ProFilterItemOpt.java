/*
 * Serializable option with id, name, summary, an int Serial, the id of its filter type and a
 * count.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

/**
 * 筛选条目
 */

public class ProFilterItemOpt implements Serializable{

  public int Id;
  public String Name;
  public String Summary;
  public int Serial;
  public int FilterTypeId;
  public int CurCount;
}
