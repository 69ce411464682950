/*
 * Pairs TotalCount with a DataList of RedPackageItemRps records.
 */
package com.dradera.mobile.CKzgrs.response;

import java.util.List;

public class RedPackageRps {

    public List<RedPackageItemRps> DataList;

    public int TotalCount;
}
