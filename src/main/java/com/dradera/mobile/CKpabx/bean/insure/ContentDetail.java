/*
 * One item-and-content text pair inside an order detail section.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;

public class ContentDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Item;
	public String Content;
}
