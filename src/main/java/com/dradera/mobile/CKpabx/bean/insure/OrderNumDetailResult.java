/*
 * Carries the product name, start time and electronic-policy flag, plus a list of titled content
 * sections.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;
import java.util.List;

/**
 * 订单信息与状态结果
 */

public class OrderNumDetailResult implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String ProductName;
	public String StartTime;                               //保险起始时间
	public boolean IsElectronPolicy;                       //是否为电子保单
	public List<QueryOrderNumDetailContent> QueryOrderNumDetailContent;
}
