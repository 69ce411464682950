/*
 * Groups one order's project, actual pay amount, project and payment flags, and the list of
 * policies under it.
 */
package com.dradera.mobile.CKpabx.bean;

import com.dradera.mobile.CKpabx.response.insDetail.ProjectRps;

import java.util.List;

public class OrderList {

    public ProjectRps Project;
    public double ActPayMoney;
    public String ProjectId;
    public boolean IsProject;
    public boolean IsCanPay;
    public boolean IsPay;
    public List<PolicyList> PolicyList;
}
