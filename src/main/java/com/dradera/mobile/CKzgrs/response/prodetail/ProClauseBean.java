package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：条款信息
 */
public class ProClauseBean implements Serializable {

    /**
     * 条款Id
     */
    public int Id;
    /**
     * 条款内容
     */
    public String Text;
    /**
     * 条款标题
     */
    public String Title;
}
