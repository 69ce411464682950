/*
 * A light id, name and value option with a selected flag. It is built either empty or from all
 * three values.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;

public class ModelLite implements Serializable {

    private static final long serialVersionUID = 1L;
    public ModelLite() {

    }

    public ModelLite(int id, String name, String value) {
        Id = id;
        Name = name;
        Value = value;
    }

    public int Id;
    public String Name;
    public String Value;

    // 用于标识此数据是否已选中
    public boolean IsSelected;
}
