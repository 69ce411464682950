/*
 * Pairs a Total count with a DataList of ContactListItemRps rows.
 */
package com.dradera.mobile.CKzgrs.response;

import java.util.List;

public class ContactListRps {

    public int Total;
    public List<ContactListItemRps> DataList;
}
