/*
 * Serializable holder of a name, an id, a parent id and a count.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class FilterTypeBean implements Serializable {

  public String Name;
  public int Id;
  public int Parent;
  public int CurCount;
}
