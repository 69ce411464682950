/*
 * Request body for saving an insurance order. It extends RequestBean with order, price, plan,
 * company, contact and setting fields, plus InsureAttrBean entries for insurants, beneficiaries,
 * the applicant and other info. Price plan data travels as JSON text set through setNewPriceArgs,
 * with separate string fields for price and protection ids alongside it.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.RequestBean;
import com.dradera.mobile.core.utils.GsonUtil;

import java.util.List;

public class SaveInsure extends RequestBean {

    public String InsureNum;

    public String StartDate;

    public String Deadline;

    public String EndDate;

    public int ProjectId;

    public int CompanyId;

    public int PartnerId;

    public int TotalNum;

    public double Price;

    //优惠价
    public double SettlementPrice;

    public double PreferentialRate;

    public int ProdId;

    public String ProdName;

    public int PlanId;

    public String PlanName;

    public String CompanyName;

    public String PartnerName;

    //联系人
    public String Contact;

    //联系人手机
    public String ContactMob;

    /**
     * Private, unlike the other fields, and fixed at 3 with no setter shown.
     */
    private int InsureSource = 3;

    public String Beneficiary = "法定受益人";

    public int BenefTypeId = 1;

    public double Discount = 0.0d;

    public int InsSelectTypeId = 21;

    public int Id;

    public boolean IsSaveGA = true;

    /**
     * A Context is required and is handed straight to RequestBean.
     */
    public SaveInsure(Context context) {
        super(context);
    }

    public List<InsureAttrBean> InsInsurants;

    public List<InsureAttrBean> InsBeneficiarys;

    public InsureAttrBean InsApplicant;

    public InsureAttrBean InsOtherInfo;

    //方案套餐 动态数据传值
    public String NewPriceArgs;

    //方案套餐 兼容老版本，传值预留
    public String PriceKey;
    public String PriceItemId;
    public String PriceItemValueId;

    //属性ID
    public String ProtectItemId;
    public String ProtectItemOptId;

    //由哪些方案组合，用来提交服务端，日志记录
    public String PlanStamp;

    /**
     * Replaces the NewPriceArgs string with the Gson JSON of the given object. The string field
     * shares its name with the NewPriceArgs class used as the parameter type.
     */
    public void setNewPriceArgs(NewPriceArgs modelDataBean) {
        NewPriceArgs = GsonUtil.toJson(modelDataBean);
    }
    
    public String InsNumType;

    public short SubmitType = 1;

    //是否需要审核
    public boolean IsSubmitReview;

    public boolean IsVerifyInsurantBuyCount = true;
}
