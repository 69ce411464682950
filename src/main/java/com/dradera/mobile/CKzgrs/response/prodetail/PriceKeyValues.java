package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：计价项 interactionKey 对应的 value
 */
public class PriceKeyValues implements Serializable {
    private static final long serialVersionUID = 1L;
    public String keys;//key
    /**
     * The value is held as a String even when it stands for another type.
     */
    public String value;//相对应的值,可能各种类型
}
