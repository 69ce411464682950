package com.dradera.mobile.CKpabx.response.insDetail;

import java.io.Serializable;

/**
 * 保单下载数据实体
 */

public class PolicyModelRps implements Serializable {
    //订单Id
    public int Id;
    //订单编号
    public String OrderNum;
    //保险单号
    public String InsureNum;
    //保险单下载Url
    public String PolicyDownloadUrl;
    //原订单编号
    public String DesOrderNum;
    //原保单号
    public String DesInsureNum;
    //计划Id
    public int PlanId;
    //计划名字
    public String PlanName;
    //保险公司Id
    public int CompanyId;
    //保险公司名字
    public String CompanyName;
    //保险公司LOGOUrl
    public String CompanyLogo;
    //产品Id
    public int ProductId;
    //产品名字
    public String ProductName;
    //产品详情URl
    public String ProductUrl;
    //保单状态
    public int PolicyState;
    //是否可以下载保单
    public boolean IsCanDownloadPolicy;
}
