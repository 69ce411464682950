/*
 * Plain pair of a name and an id, both strings.
 */
package com.dradera.mobile.CKpabx.response;

public class RedPackageSoucre {

  public String Name;
  public String Id;
}
