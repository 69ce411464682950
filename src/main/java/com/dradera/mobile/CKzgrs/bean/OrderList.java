package com.dradera.mobile.CKzgrs.bean;

import com.dradera.mobile.CKzgrs.response.insDetail.ProjectRps;

import java.util.List;

public class OrderList {
    public boolean IsProject;
    public String ProjectId;
    public ProjectRps Project;
    /**
     * Policies in this order; null until set, so check before iterating.
     */
    public List<PolicyList> PolicyList;
    public double ActPayMoney;//'待支付金额',
    public boolean IsPay;//":true,  未支付 false 已支付 true,
    public boolean IsCanPay;//": true,是否可支付 true 可支付  false 不可支付 false,

}
