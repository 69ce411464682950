/*
 * Holds one row of a contact list: Id, CName and RelationShipText.
 */
package com.dradera.mobile.CKzgrs.response;

public class ContactListItemRps {
    public int Id;

    public String CName;

    public String RelationShipText;
}
