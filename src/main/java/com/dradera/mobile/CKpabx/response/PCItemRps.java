/*
 * Tree node: code, text and id strings plus a list of child nodes of the same type.
 */
package com.dradera.mobile.CKpabx.response;

import java.util.List;

public class PCItemRps {

  public String code;
  public String text;
  public String id;
  public List<PCItemRps> children;
}
