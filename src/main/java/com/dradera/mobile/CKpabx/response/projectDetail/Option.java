/*
 * Serializable key/value row with an integer type, used in both claim item lists and product
 * description lists.
 */
package com.dradera.mobile.CKpabx.response.projectDetail;

import java.io.Serializable;

/**
 * Description:险种
 */
@SuppressWarnings("ALL")
public class Option implements Serializable{
    /**
     * Key : 重疾一次性给付色
     * Value : 8万元（份数:10）
     * Type : 0
     */

    public String Key;
    public String Value;
    public int Type;
}
