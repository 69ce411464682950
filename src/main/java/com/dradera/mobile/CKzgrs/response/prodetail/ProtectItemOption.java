/*
 * Holds one selectable choice within a ProtectItems group: its id, text, price, remark, selection
 * flag and ConstraintUtil.TYPE state.
 */
package com.dradera.mobile.CKzgrs.response.prodetail;

import com.dradera.mobile.core.utils.ConstraintUtil;

import java.io.Serializable;

/**
 * 计划组合选项
 */
public class ProtectItemOption implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String text;
    public double price;
    public ConstraintUtil.TYPE state;//约束状态0 不约束 1 约束（控件灰色不可选）
    public boolean selected;
    public String remark;//备注


}
