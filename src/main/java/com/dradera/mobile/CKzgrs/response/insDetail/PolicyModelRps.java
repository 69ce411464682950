package com.dradera.mobile.CKzgrs.response.insDetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：保险公司对象
 */
public class PolicyModelRps implements Serializable {
    /**
     * 公司Id
     */
    public int CompanyId;
    /**
     * 公司图标
     */
    public String CompanyLogo;
    /**
     * 公司名称
     */
    public String CompanyName;
    /**
     * 子保单号描述
     */
    public String DesInsureNum;
    /**
     * 母订单号描述
     */
    public String DesOrderNum;
    /**
     * 保险公Id
     */
    public int Id;
    /**
     * 子保单号
     */
    public String InsureNum;
    /**
     * 是否可以下载保单
     */
    public boolean IsCanDownloadPolicy;
    /**
     * 母订单号
     */
    public String OrderNum;
    /**
     * 计划Id
     */
    public int PlanId;
    /**
     * 计划名称
     */
    public String PlanName;
    /**
     * 电子保单HTML地址
     */
    public String PolicyDownloadUrl;
    /**
     * 保单状态 1 请求投保中 2 保单生效中 3 等待支付
     */
    public int PolicyState;
    /**
     * 产品Id
     */
    public int ProductId;
    /**
     * 保险名称
     */
    public String ProductName;
    /**
     * 保险链接
     */
    public String ProductUrl;
}
