package com.dradera.mobile.CKpabx.response.insDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 保单组合数据
 */

public class PolicyCombListRps implements Serializable {
    //保单组合类型
    public String Name;
    //保单数据集合
    public List<ValuesRps> Values;
}
