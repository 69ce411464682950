/*
 * Serializable holder of state, type and text; the fixed serialVersionUID keeps stored forms
 * readable after compatible class changes.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class PrivilegeRps implements Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * State : 1 Type : 1 Text : gg
   */

  public int State;
  public int Type;
  public String Text;
}
