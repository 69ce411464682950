package com.dradera.mobile.CKpabx.response.insDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 保单列表搜索结果
 */

public class PolicyListRps implements Serializable {
    //保单详情
    public List<PolicyDetailsRps> PolicyDetails;
    //保单下载数据
    public PolicyModelRps PolicyModel;
}
