/*
 * Describes one form control: its ids and parent link, control and setting types, bound entity and
 * field name, display name and value, display order, and flags for selected, required and
 * selectable by default.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;

public class Model implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public int Id;
	public int ParentId;
	public int ControlTypeId;
	
	/**
	 * SettingType	因子设定({1:普通因子 2:级联因子,3:类别因子 }) （后台：1， 客户端2：3）
	 */
	public int SettingTypeId;
	public String InitClass;
	public String BindEntity;
	public String FieldName;
	public String Name;
	public String Value;
	public int DisplayOrder;
	
	/**
	 * 是否已选中
	 */
	public boolean IsSelected;
	/**
	 * 必填 不用某些控件判定
	 */
	public boolean IsRequired;
	//默认可选中
	public boolean DefaultSelected;
}
