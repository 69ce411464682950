package com.dradera.mobile.CKzgrs.response.insDetail;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能描述：保单对象
 */
public class PolicyListRps implements Serializable {
    /**
     * 保单基本对象
     */
    public List<PolicyDetailsRps> PolicyDetails;
    /**
     * 保险公司对象
     */
    public PolicyModelRps PolicyModel;
}
