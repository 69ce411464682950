/*
 * Serializable region tree node with id, text, code and child nodes, plus a nested variant holding
 * only id, text and code.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegionBaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String id;
	public String text;
	public String code;
	public List<RegionBaseBean>children;
	
	public RegionBaseBean copy() {
		RegionBaseBean bean=new RegionBaseBean();
		bean.id=id;
		bean.text=text;
		bean.code=code;
		
		// Only the list is new: the child nodes are shared with the original, so editing a child
		// changes both trees. A null list stays null in the copy.
		if(children!=null){
			bean.children=new ArrayList<RegionBaseBean>();
			bean.children.addAll(children);
		}

		return bean;
	}

	public static class CommitRegionBaseBean{
		public String id;
		public String text;
		public String code;
	}
}
