/*
 * Serializable section of an order detail: a main heading and its list of ContentDetail entries.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;
import java.util.List;

public class QueryOrderNumDetailContent implements Serializable {
    private static final long serialVersionUID = 1L;

    public String MainHeading; // 主标题
    public List<ContentDetail> ContentDetail;

}
