package com.dradera.mobile.core.utils;

/**
 * 约束状态
 */
public class ConstraintUtil {

    /**
     * 0 不约束, 1 约束（控件灰色不可选）
     */
    public enum TYPE {
        /** 0 不约束 */
        UNCONSTRAINED,
        /** 1 约束 */
        CONSTRAINED
    }
}
