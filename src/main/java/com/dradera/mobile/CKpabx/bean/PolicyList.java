/*
 * Carries one policy's display and state data as public fields: product, plan, company and partner
 * ids, applicant and insurant names, dates held as strings, prices and several integer state
 * codes. It has no logic of its own, and OrderList keeps a list of these for each order.
 */
package com.dradera.mobile.CKpabx.bean;

public class PolicyList {

    public int CompanyId;
    public int ProductId;
    public int PlanId;
    public String ProductName;
    public String ProductUrl;
    public String Insurant;
    public String Applicant;
    public String StartDate;
    public String EndDate;
    public String OrderNum;
    public String DesOrderNum;
    public int UserId;
    public int PartnerId;
    public String PartnerName;
    public int TotalNum;
    public double BuySinglePrice;
    public double TotalPrice;
    public String PolicyStateText;
    public int ProductPublished;
    public String CompanyLogo;
    public boolean IsPay;
    public String CompanyName;
    public String Deadline;
    public boolean IsAp;
    public int IssueState;
    public int SendState;
    public String LastPayTime;
    public String CreateTime;
    public int EffectiveState;
    public String InsureNum;
    public String IsRenewal;
    public String LastEndDate;
    public int Id;
    public int PolicyCount;
    public boolean IsVisaInsure;
    public boolean IsQHXXB;
    public int QHREYXZT;
    public String OfDeadline;
    /**
     * Typed as Object, so the value stored here has no fixed shape at compile time.
     */
    public Object InsureBankWithholding;
    public int FirstOfDate;
    public int TheLatestOfDate;
    public boolean IsCanDownLoadPolicy;
    public boolean IsSerial;
    public int PolicyType;
    public String PlanName;
    public boolean IsSupportShoppingCart;
    public String DesNum;
    public boolean IsRequireLogin;
    public int PolicyState;
    /**
     * Held as an int here, while OrderList keeps its ProjectId as a String.
     */
    public int ProjectId;
}
