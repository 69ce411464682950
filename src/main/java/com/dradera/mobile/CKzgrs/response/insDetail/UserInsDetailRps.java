package com.dradera.mobile.CKzgrs.response.insDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：保单详情接口返回对象
 */
public class UserInsDetailRps implements Serializable {
    /**
     * 「寄送」信息
     */
    public ExpressRps Express;
    /**
     * GiveGold is an int, so a value left unset reads as 0.
     */
    public int GiveGold;
    /**
     * 是否可以继续支付
     */
    public boolean IsCanPay;
    /**
     * 是否是发票属性
     */
    public boolean IsNeedInvoice;
    /**
     * 是否已经支付
     */
    public boolean IsPayed;
    /**
     * 是否是项目
     */
    public boolean IsProject;
    /**
     * 是否显示发票
     */
    public boolean IsShowInvoice;
    /**
     * 计划组合详情列表 - 一定会有
     */
    public List<PolicyCombListRps> PolicyCombList;
    /**
     * 保险详情列表 - 一定会有
     */
    public List<PolicyListRps> PolicyList;
    /**
     * PolicyPayRps says payment details exist only for unpaid policies, so expect this to be
     * absent otherwise.
     */
    public PolicyPayRps PolicyPay;
    /**
     * 保单状态 1 请求投保中 2 保单生效中 3 等待支付 4 已退保 5 保险过期 6 审核未通过 7退款中 8 退款失败
     */
    public int PolicyState;
    /**
     * 项目相关信息列表（首页项目、计划项目）
     */
    public ProjectRps Project;
}
