/*
 * Serializable holder of an int value, a name and a key.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class RelationshipTypeListBean implements Serializable{

  public int Value;
  public String Name;
  public String Key;
}
