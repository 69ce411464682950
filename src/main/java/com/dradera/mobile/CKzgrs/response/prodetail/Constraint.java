package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：约束
 */
public class Constraint implements Serializable {
    private static final long serialVersionUID = 1L;
    public String constraintItem;//需要约束的计价项
    public String item;//触发约束的条件
    /**
     * Unlike the other fields, type is an int code, 0 or 1.
     */
    public int type;//约束类型 0 选择组成项不符合当前限制 1 不可组合的计算选项,

}
