/*
 * Wraps a list of UserBannerItemRps entries in a field named Data.
 */
package com.dradera.mobile.CKzgrs.response;

import java.util.List;

/**
 * 轮播图 response
 */

public class UserBannerRps {

    public List<UserBannerItemRps> Data;
}
