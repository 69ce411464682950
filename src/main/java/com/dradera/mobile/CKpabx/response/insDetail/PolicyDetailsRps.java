package com.dradera.mobile.CKpabx.response.insDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 保单详情
 */

public class PolicyDetailsRps implements Serializable {
    //保单详情名字
    public String Name;
    //保单详情数据集
    public List<ValuesRps> Values;
}
