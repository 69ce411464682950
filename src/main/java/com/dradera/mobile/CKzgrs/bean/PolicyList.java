/*
 * Flat public-field record for one policy order: ids for user, plan, partner, company, product and
 * project, price and count figures, date and time strings, and many boolean flags and integer
 * state codes. It has no behaviour and no validation, and integer codes such as EffectiveState or
 * PolicyState get no meaning here.
 */
package com.dradera.mobile.CKzgrs.bean;

public class PolicyList {
    public boolean IsPay;
    public int Id;
    public int UserId;
    public int PlanId;
    public String PlanName;
    public int PartnerId;
    public String PartnerName;
    public int ProjectId;
    public int TotalNum;
    public double TotalPrice;
    public String OrderNum;
    public int FirstOfDate;
    /**
     * Typed String, unlike the boolean flags around it.
     */
    public String IsRenewal;
    public int TheLatestOfDate;
    public String OfDeadline;
    public String LastEndDate;
    public int CompanyId;
    public double BuySinglePrice;
    public String StartDate;
    public String EndDate;
    public String LastPayTime;
    public String InsureNum;
    /**
     * Typed Object, so readers must check its runtime type before using it.
     */
    public Object InsureBankWithholding;
    public String CreateTime;
    public String Deadline;
    public int ProductId;
    public String ProductName;
    public String Insurant;
    public String Applicant;
    public String CompanyName;
    public String CompanyLogo;
    public int EffectiveState;
    public String PolicyStateText;
    public boolean IsAp;
    public int QHREYXZT;
    public boolean IsSerial;
    public boolean IsQHXXB;
    public String ProductUrl;
    public int IssueState;
    public int PolicyState;
    public int ProductPublished;
    public boolean IsVisaInsure;
    public boolean IsCanDownLoadPolicy;
    public boolean IsRequireLogin;
    public int SendState;
    public int PolicyType;
    public int PolicyCount;
    public boolean IsSupportShoppingCart;
    public String DesNum;
    public String DesOrderNum;

}
