package com.dradera.mobile.CKzgrs.response.insDetail;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能描述：保单详情基本对象
 */
public class PolicyDetailsRps implements Serializable {
    /**
     * 组合名
     */
    public String Name;
    /**
     * 保险详情对象
     */
    public List<ValuesRps> Values;
}
