/*
 * Plain holder of a key string, an int type and a value string.
 */
package com.dradera.mobile.CKpabx.response;

public class ProjectTypeListBean {

  public String Key;
  public int Type;
  public String Value;
}
