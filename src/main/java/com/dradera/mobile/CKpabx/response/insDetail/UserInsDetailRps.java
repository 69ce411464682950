package com.dradera.mobile.CKpabx.response.insDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 保单详情bean 列表项 保险公司保单列表
 */

public class UserInsDetailRps implements Serializable {
    //key=是否可以支付
    public boolean IsCanPay;
    //key=是否需要发票
    public boolean IsNeedInvoice;
    //key=是否显示发票
    public boolean IsShowInvoice;
    //key=已支付
    public boolean IsPayed;
    //保单状态
    public int PolicyState;
    //key=物流信息
    public ExpressRps Express;
    //key=保单组合列表
    public List<PolicyCombListRps> PolicyCombList;
    //key=保单详情列表
    public List<PolicyListRps> PolicyList;
    //key=保单支付数据
    public PolicyPayRps PolicyPay;
    //key==是否项目
    public boolean IsProject;
    //key=项目数据
    public ProjectRps Project;
    //key=赠送金币数
    public int GiveGold;
}
