/*
 * Request body for saving an insurance order. It extends RequestBean with product, plan, price,
 * date and contact fields, lists of InsureAttrBean for insurants and beneficiaries, and single
 * beans for the applicant and other info. The constructor passes the Context to RequestBean and
 * presets defaults. Price arguments are kept as a JSON string rather than an object.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.RequestBean;
import com.dradera.mobile.core.utils.GsonUtil;

import java.util.List;

public class SaveInsure extends RequestBean {

    public int Id;
    public int ProdId;
    public String ProdName;
    public int PlanId;
    public int PartnerId;
    public String PartnerName;
    public String PlanName;
    public int CompanyId;
    public String CompanyName;
    public String PriceKey;
    public String PriceItemId;
    public String PriceItemValueId;
    public String StartDate;
    public String EndDate;
    public String Deadline;
    public int TotalNum;
    public double Price;//原价：
    public double SettlementPrice;//实际价格
    /**
     * Private and without an accessor in this class, so it keeps the 3 set in the constructor.
     */
    private int InsureSource;
    public String Beneficiary;//受益人姓名
    public int BenefTypeId;//受益人类型
    public double PreferentialRate;//赠予百分比
    public double Discount;//折扣 0.00代表不打折
    public int InsSelectTypeId;//险种id
    public int ProjectId;
    public boolean IsSaveGA;
    public boolean IsSubmitReview;
    public short SubmitType;
    public String NewPriceArgs;
    public String Contact;//联系人
    public String ContactMob;//联系人手机
    public String PlanStamp;
    public String InsNumType;
    public String InsureNum;
    public boolean IsVerifyInsurantBuyCount;

    public String ProtectItemId;//保障选项：
    public String ProtectItemOptId;//保障项id：
    public List<InsureAttrBean> InsInsurants;
    public List<InsureAttrBean> InsBeneficiarys;
    public InsureAttrBean InsApplicant;
    public InsureAttrBean InsOtherInfo;

    public SaveInsure(Context context) {
        super(context);
        this.InsureSource = 3;
        this.Beneficiary = "法定受益人";
        this.BenefTypeId = 1;
        this.Discount=0.00;
        this.InsSelectTypeId=21;
        this.IsSaveGA=true;
        this.SubmitType=1;
        IsVerifyInsurantBuyCount=true;
    }

    /**
     * Serializes the argument through GsonUtil and overwrites any earlier string. The NewPriceArgs
     * object itself is not kept.
     */
    public void setNewPriceArgs(NewPriceArgs newPriceArgs) {
        NewPriceArgs = GsonUtil.toJson(newPriceArgs);
    }

}
