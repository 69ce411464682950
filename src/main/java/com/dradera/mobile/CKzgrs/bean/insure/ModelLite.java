/*
 * Serializable lightweight option with an id, a name, a value and a selection flag.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;

public class ModelLite implements Serializable {
    private static final long serialVersionUID = 1L;

    public int Id; // 编号
    public String Name; // 名称
    public String Value; // 值
    public boolean IsSelected; // 是否选中

    public ModelLite() {
    }

    /**
     * Sets only the three given values, so IsSelected stays false. The empty constructor leaves Id
     * at 0 and both strings null.
     */
    public ModelLite(int id, String name, String value) {
        this.Id = id;
        this.Name = name;
        this.Value = value;
    }
}
