package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;

/**
 * Configuration for one form entry, linked to its parent through ParentId. IsRequired and
 * DefaultSelected both start false.
 */
public class Model implements Serializable {
    private static final long serialVersionUID = 1L;

    public int Id; // 编号
    public int ParentId; // 父ID
    public String Name; // 名称
    public String Value; // 值
    public int DisplayOrder; // 显示顺序
    public String FieldName; // 字段名
    public int ControlTypeId; // 字段类型
    public int SettingTypeId; // 配置类型
    public boolean IsRequired; // 是否必填
    public String BindEntity; // 绑定实体
    public boolean IsSelected; // 是否选中
    public boolean DefaultSelected; // 是否默认选中
    public String InitClass; // 初始化参数
}
