package com.dradera.mobile.CKpabx.response;

/**
 * 常用联系人
 */

public class ContactListItemRps {

  /**
   * CName :
   * Id : 1098
   * RelationShipText : 自己
   */

  public String CName;
  /**
   * CName may arrive empty, as in the sample above.
   */
  public int Id;
  public String RelationShipText;
}
