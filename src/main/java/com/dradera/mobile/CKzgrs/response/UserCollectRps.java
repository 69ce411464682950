/*
 * Pairs TotalCount with a DataList of UserCollectItemRps entries.
 */
package com.dradera.mobile.CKzgrs.response;

import java.util.List;

/**
 * 功能: 用户中心 response
 */

public class UserCollectRps {


    public int TotalCount;

    public List<UserCollectItemRps> DataList;
}
