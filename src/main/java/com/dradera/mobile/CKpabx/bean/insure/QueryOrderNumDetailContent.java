/*
 * One titled section of order detail, holding a heading and its list of ContentDetail pairs.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;
import java.util.List;

public class QueryOrderNumDetailContent implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String MainHeading;
	public List<ContentDetail> ContentDetail;                                    //订单信息是一个数组
}
