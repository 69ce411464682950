package com.dradera.mobile.CKzgrs.response.insDetail;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能描述：计划组合详情- 保险详情对象
 */
public class PolicyCombListRps implements Serializable {
    /**
     * 组合名称
     */
    public String Name;
    /**
     * 组合Value集合
     */
    public List<ValuesRps> Values;
}
