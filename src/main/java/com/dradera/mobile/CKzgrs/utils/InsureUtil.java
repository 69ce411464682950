/*
 * Holds static state for one insurance quote and purchase flow, and builds the order from it. The
 * state covers the product detail and calculation info, the lookup lists, the chosen price and
 * protect options, and the applicant, insurant and other form results. Index helpers find a price
 * item by interactionKey in mCalculateInfo.PriceItems, then read the option at that same index in
 * curSelectPriceItemOption. packageInsureData builds a SaveInsure through packageModel,
 * packageOtherModel, packageNewPriceArgs, getEndTime and getDeadline. Fill the fields before
 * packaging; cleanData resets most of them between flows.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dradera.mobile.CKzgrs.bean.insure.AttrReqBean;
import com.dradera.mobile.CKzgrs.bean.insure.CheckAttrReqBean;
import com.dradera.mobile.CKzgrs.bean.insure.CityAirportJson;
import com.dradera.mobile.CKzgrs.bean.insure.Destination;
import com.dradera.mobile.CKzgrs.bean.insure.InsureAttrBean;
import com.dradera.mobile.CKzgrs.bean.insure.ModelItem;
import com.dradera.mobile.CKzgrs.bean.insure.NewPriceArgs;
import com.dradera.mobile.CKzgrs.bean.insure.PriceArgsItemModel;
import com.dradera.mobile.CKzgrs.bean.insure.RegionBaseBean;
import com.dradera.mobile.CKzgrs.bean.insure.SaveInsure;
import com.dradera.mobile.CKzgrs.response.prodetail.CalculateInfo;
import com.dradera.mobile.CKzgrs.response.prodetail.JobBaseBean;
import com.dradera.mobile.CKzgrs.response.prodetail.PriceItemOptions;
import com.dradera.mobile.CKzgrs.response.prodetail.PriceItems;
import com.dradera.mobile.CKzgrs.response.prodetail.ProDetail;
import com.dradera.mobile.CKzgrs.response.prodetail.ProtectItemOption;
import com.dradera.mobile.CKzgrs.response.prodetail.ProtectItems;
import com.dradera.mobile.core.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class InsureUtil {
    /* 数据区域 */
    public static    CalculateInfo   mCalculateInfo;
    /**
     * Must be non-null before packageNewPriceArgs or packageInsureData runs, because both read
     * ProtectPlanInfo and ProductBaseInfo from it directly.
     */
    public static    ProDetail       mProDetail;
    public static    List<RegionBaseBean> InsureArea;
    public static    List<RegionBaseBean> InsureBankArea;
    public static    List<RegionBaseBean> InsurePropertyArea;
    public static    List<JobBaseBean>    InsureJobJson;
    public static    List<CityAirportJson>   CityAirportJson;
    public static    List<Destination> InsureDestinationJson;


    /**
     * Both arrays are [min, max] bounds in the long time form DateUtil returns; null means no
     * bound has been computed.
     */
    public static long[]    mApplicantBirthLimit;//投保人出生日期范围 [最小, 最大]
    public static long[]    mInsurantBirthLimit;//被保人出生日期范围 [最小, 最大]

    /* 选择区域 */
    public static List<PriceItemOptions>    curSelectPriceItemOption;// 选中的价格条款的选项
    /**
     * Not index-aligned with curSelectProtectItems, since protect items with no options contribute
     * nothing here.
     */
    public static List<ProtectItemOption>    curSelectProtectItemOption;// 选中的保障条款选项
    public static List<PriceItems>   curSelectPriceItems;// 选中的价格条款
    public static List<ProtectItems> curSelectProtectItems;// 选中的保障条款

    public static List<CheckAttrReqBean>           applicantData;  //投保人Model
    /**
     * Each inner list holds one insured person's field results; birth and address handling read
     * from these per person.
     */
    public static List<List<CheckAttrReqBean>>     insurantData;   //被保人Model
    public static List<CheckAttrReqBean>           otherData;      //其他Model

    /**
     * Copied into the other-info bean only when non-null.
     */
    public static Integer notifyAnswerId;

    public static final int TYPE_APPLICANT   = 10;
    public static final int TYPE_INSURANT    = 20;
    public static final int TYPE_BENEFICIARY = 30;
    public static final int TYPE_OTHER       = 40;

    /**时间单位*/
    public static final int UV_DAY      = 1;
    public static final int UV_MONTH    = 2;
    public static final int UV_YEAT     = 3;
    public static final int UV_OLD      = 4;


    /**数据清除*/
    public static void cleanData(){
        mProDetail = null;
        mCalculateInfo = null;
        curSelectPriceItemOption = null;
        curSelectProtectItemOption = null;
        applicantData = null;
        insurantData = null;
        otherData = null;
        curSelectPriceItems = null;
        curSelectProtectItems = null;
        InsureDestinationJson = null;
        InsurePropertyArea = null;
        CityAirportJson = null;
    }

    /**
     * Looks only at the first insurant and returns the result of the first field FieldUtil treats
     * as a birth field; null when there are no insurants or no such field.
     */
    public static String getInsurantBirth(){
        if(null != insurantData && insurantData.size() > 0){
            for (CheckAttrReqBean beanReq : insurantData.get(0)){
                if(FieldUtil.isBirthField(FieldUtil.getFieldValue(beanReq.mCheckRec.model.FieldName))){
                    return (String) beanReq.mCheckRec.result;
                }
            }
        }
        return null;
    }

    /**投保人出生范围处理*/
    public static void initApplicantBirthLimit(String insrueStartTime, boolean isMyself){
        mApplicantBirthLimit = new long[2];
        mApplicantBirthLimit[1] = DateUtil.getAdultTime();
        mApplicantBirthLimit[0] = DateUtil.getMinApplicantTime(mApplicantBirthLimit[1]);

        // When the applicant is also the insured, the insurant range narrows the applicant range:
        // the upper bound becomes the earlier of the two maxima, and the lower bound is replaced
        // by the insurant minimum.
        if(isMyself){
            // Side effect: this also overwrites mInsurantBirthLimit.
            initInsurantBirthLimit(insrueStartTime);
            if(mInsurantBirthLimit != null){
                if(mApplicantBirthLimit[1] > mInsurantBirthLimit[1]){
                    mApplicantBirthLimit[1] = mInsurantBirthLimit[1];
                }
                mApplicantBirthLimit[0] = mInsurantBirthLimit[0];
            }
        }
    }

    /**被保人出生范围限制*/
    public static void initInsurantBirthLimit(String insrueStartTime){
        // Bounds come from the option chosen for the "InsurantDate" price item, computed against
        // the insurance start time.
        int insuIndex = getInsurantAgeIndex();
        try {
            if(insuIndex >= 0){
                PriceItemOptions priceItemOption = curSelectPriceItemOption.get(insuIndex);
                long maxTime    =  priceItemOption.getMaxTime(insrueStartTime);
                long minTime = priceItemOption.getMinTime(insrueStartTime);

                mInsurantBirthLimit = new long[2];
                mInsurantBirthLimit[0] = minTime;
                mInsurantBirthLimit[1] = maxTime;
            } else {
                mInsurantBirthLimit = null;
            }

        } catch (Exception e) {
            mInsurantBirthLimit = null;
        }
    }

    /**获取保人年龄在险种列表的的第几个位置*/
    public static int getInsurantAgeIndex(){
        return getIndexFromPriceItems("InsurantDate");
    }

    /**保单期限在险种列表的的第几个位置*/
    public static int getInsurantDateLimit(){
        return getIndexFromPriceItems("InsurantDateLimit");
    }

    /**性别在险种列表的的第几个位置*/
    public static int getSexIndex(){
        return getIndexFromPriceItems("Sex");
    }

    /**选中的性别文字*/
    public static String getSexText(){
        // Returns the Text of the option chosen for the "Sex" item, or null when that item is
        // absent or the lookup throws.
        int sexIndex = getSexIndex();
        if(sexIndex >= 0){
            try {
                PriceItemOptions priceItemOption = curSelectPriceItemOption.get(sexIndex);
                return priceItemOption.Text;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 根据价格条款列表里的keyInteraction,查询位置
     * @param interactionKey
     * @return
     */
    public static int getIndexFromPriceItems(String interactionKey){
        // Returns -1 for null inputs, and the first match wins. Example: keys [Sex, InsurantDate]
        // give 1 for "InsurantDate".
        if(mCalculateInfo == null || interactionKey == null || mCalculateInfo.PriceItems == null){
            return -1;
        }

        int tIndex = 0;
        for (PriceItems pItem : mCalculateInfo.PriceItems) {
            if(interactionKey.equals(pItem.interactionKey)){
                return tIndex;
            }
            tIndex++;
        }
        return -1;
    }

    /* 数据封装区域 */
    public static SaveInsure  packageInsureData(Context mContext, String selectStartDate, int insureNum, double insurePrice, double unitPrice, boolean isMyself){
        // InsSelectTypeId is 20 when the applicant insures themself, else 21.
        SaveInsure mSaveInsure = new SaveInsure(mContext);
        mSaveInsure.StartDate = selectStartDate;
        if(isMyself){
            mSaveInsure.InsSelectTypeId = 20;
        } else {
            mSaveInsure.InsSelectTypeId = 21;
        }

        // Null when applicantData is null, because packageModel returns null for a null list.
        mSaveInsure.InsApplicant = packageModel(applicantData);

        if(insurantData != null) {
            InsureAttrBean mTmpInsureAttrBean;
            mSaveInsure.InsInsurants = new ArrayList<InsureAttrBean>();
            for (List<CheckAttrReqBean> tmpInsurant : insurantData) {
                mTmpInsureAttrBean = packageModel(tmpInsurant);
                //投被保人信息处理
                if(!TextUtils.isEmpty(mTmpInsureAttrBean.PropertyAddress) && !TextUtils.isEmpty(mTmpInsureAttrBean.PropertyAddressDetail)) {
                    mTmpInsureAttrBean.PropertyAddress = mTmpInsureAttrBean.PropertyAddress + mTmpInsureAttrBean.PropertyAddressDetail;
                    mTmpInsureAttrBean.PropertyAddress = mTmpInsureAttrBean.PropertyAddress.replaceAll("-","");
                }

                // Every insurant gets the same Count, the total purchase number.
                mTmpInsureAttrBean.Count = insureNum;//投保信息处理
                mSaveInsure.InsInsurants.add(mTmpInsureAttrBean);
            }
        }

        mSaveInsure.InsOtherInfo = packageOtherModel(otherData);
        //包装核保需要的参数
        NewPriceArgs newPriceArgs = packageNewPriceArgs(insureNum, insurePrice);
        mSaveInsure.setNewPriceArgs(newPriceArgs);
        //保险结束时间处理
        mSaveInsure.EndDate = getEndTime(selectStartDate);

        /* 其他内容 */
        try {
            mSaveInsure.CompanyId = mProDetail.CompanyInfo.CompanyId;
            mSaveInsure.CompanyName = mProDetail.CompanyInfo.SimpName;
        } catch (Exception e) {
        }

        mSaveInsure.PlanId = newPriceArgs.planId;
        mSaveInsure.PlanName = newPriceArgs.planName;
        mSaveInsure.PriceKey = newPriceArgs.priceKey;
        // Each id list is stored as a JSON array string, e.g. ["1","2"].
        mSaveInsure.PriceItemId     =  GsonUtil.toJson(newPriceArgs.priceItemId, new TypeToken<List<String>>(){});
        mSaveInsure.PriceItemValueId =  GsonUtil.toJson(newPriceArgs.priceItemValueId, new TypeToken<List<String>>(){});
        mSaveInsure.ProtectItemId   =  GsonUtil.toJson(newPriceArgs.protectItemId, new TypeToken<List<String>>(){});
        mSaveInsure.ProtectItemOptId =  GsonUtil.toJson(newPriceArgs.protectItemOptId, new TypeToken<List<String>>(){});

        // Unlike CompanyInfo, ProductBaseInfo is read without a catch, so a missing one throws.
        mSaveInsure.ProdId = mProDetail.ProductBaseInfo.Id;
        mSaveInsure.ProdName = mProDetail.ProductBaseInfo.Name;
        mSaveInsure.TotalNum = insureNum;
        mSaveInsure.Price = insurePrice;

        //处理保期单位
        mSaveInsure.Deadline = getDeadline();
        return mSaveInsure;
    }


    public static NewPriceArgs packageNewPriceArgs(int insureNum, final double tPrice){
        // These fields come from mProDetail. When mCalculateInfo is non-null, packageBasePriceArgs
        // then overwrites planName with CalculateInfo.Name and sets the age and preferential flags
        // again.
        NewPriceArgs newPriceArgs = new NewPriceArgs();
        newPriceArgs.buyCount = insureNum;
        newPriceArgs.isBirthdayCalculateAge = mCalculateInfo.IsBirthdayCalculateAge;
        newPriceArgs.memberPreferential = mCalculateInfo.MemberPreferential;
        newPriceArgs.originalCost = mProDetail.ProtectPlanInfo.OriginalCost;
        newPriceArgs.planId = mProDetail.ProtectPlanInfo.Id;
        newPriceArgs.planName = mProDetail.ProtectPlanInfo.Name;

        //从mCalculateInfo中获取PriceKey
        packageBasePriceArgs(newPriceArgs, mCalculateInfo);
        return newPriceArgs;
    }

    /**封装投被保人信息*/
    public static InsureAttrBean  packageModel(List<CheckAttrReqBean> modelMap) {
        InsureAttrBean mInsureAttrBean = null;
        if (modelMap != null) {
            mInsureAttrBean = new InsureAttrBean();
            for (CheckAttrReqBean checkAttr : modelMap) {
                mInsureAttrBean.setFieldNameValue(checkAttr.mCheckRec.model.FieldName, checkAttr.mCheckRec.result);
            }
        }
        return mInsureAttrBean;
    }

    //其他信息;还有一些询字的值;始终使用静态的otherData
    public static InsureAttrBean packageOtherModel(List<CheckAttrReqBean> tOtherData){
        InsureAttrBean mInsureAttrBean =  packageModel(otherData);
        // The fallback bean lets the notify answer and the term unit be attached even when there
        // is no other-info data.
        if(mInsureAttrBean == null){
            mInsureAttrBean= new InsureAttrBean();
        }

        if(notifyAnswerId != null){
            mInsureAttrBean.NotifyAnswerId = notifyAnswerId;
        }

        //保期单位及数值
        initDeallineUnit(mInsureAttrBean);

        return mInsureAttrBean;
    }

    /**包装基础的计算保费的数据*/
    public static void packageBasePriceArgs(NewPriceArgs newPriceArgs, CalculateInfo tCalculateInfo) {
        if (tCalculateInfo != null) {
            newPriceArgs.buyQuota = tCalculateInfo.BuyQuota;
            newPriceArgs.isBirthdayCalculateAge = tCalculateInfo.IsBirthdayCalculateAge;
            newPriceArgs.memberPreferential = tCalculateInfo.MemberPreferential;

            newPriceArgs.planName = tCalculateInfo.Name;
            //险种价格
            newPriceArgs.priceItemId = new ArrayList<String>();
            for (PriceItems tPriceItems : curSelectPriceItems) {
                newPriceArgs.priceItemId.add(tPriceItems.itemId);
            }

            newPriceArgs.priceItemValueId = new ArrayList<String>();
            newPriceArgs.priceKey = "";

            //包装险种选项
            newPriceArgs.settings = new ArrayList<>();

            PriceItems mTmpPriceItem;
            PriceItemOptions tmpPriceItemOption;
            PriceArgsItemModel itemModel;
            for (int i = 0; i < curSelectPriceItems.size(); i++) {
                mTmpPriceItem = curSelectPriceItems.get(i);
                tmpPriceItemOption = curSelectPriceItemOption.get(i);

                //险种输入了险种选项
                itemModel = new PriceArgsItemModel();
                itemModel.initData(mTmpPriceItem, tmpPriceItemOption);
                newPriceArgs.settings.add(itemModel);

                // The value id is the text before the first ':' when that colon is past position
                // 0. Example: "12:1" gives "12", while ":5" stays whole.
                int index = tmpPriceItemOption.Value.indexOf(":");
                if(index > 0){
                    newPriceArgs.priceItemValueId.add(tmpPriceItemOption.Value.substring(0, index));
                } else {
                    newPriceArgs.priceItemValueId.add(tmpPriceItemOption.Value);
                }

                // The key joins each full option value and its addition with '_'. Example: "3",
                // then "12:1" with addition "x", gives "3_12:1x".
                if (i != 0) {
                    newPriceArgs.priceKey += "_";
                }
                newPriceArgs.priceKey += tmpPriceItemOption.Value;
                if(!TextUtils.isEmpty(tmpPriceItemOption.getAddition())) {
                    newPriceArgs.priceKey += tmpPriceItemOption.getAddition();
                }
            }

            newPriceArgs.protectItemId = new ArrayList<String>();
            for (ProtectItems tProtectItems : curSelectProtectItems) {
                newPriceArgs.protectItemId.add(tProtectItems.id + "");
            }

            newPriceArgs.protectItemOptId = new ArrayList<String>();
            // The protect price is the sum of the chosen protect option prices, starting from
            // zero.
            newPriceArgs.protectPrice = 0.0;
            for (ProtectItemOption tProtectItemOption : curSelectProtectItemOption) {
                newPriceArgs.protectItemOptId.add(tProtectItemOption.id + "");
                newPriceArgs.protectPrice += tProtectItemOption.price;
            }
            newPriceArgs.settlementPreferential = tCalculateInfo.SettlementPreferential;
        }
    }

    /**获取保险结束时间*/
    public static String getEndTime(final String selectStartDate){
        // The end date is the start date advanced by the chosen term's max value and unit, using
        // DateUtil. It is null when there is no "InsurantDateLimit" item or when parsing fails.
        String selectToDay = null;
        int insuIndex = getInsurantDateLimit();
        try {
            if(insuIndex >= 0){
                PriceItemOptions priceItemOption = curSelectPriceItemOption.get(insuIndex);

                long  milTime = DateUtil.getInsureUVTime(priceItemOption.getMaxValue(), priceItemOption.getMaxVU(), DateUtil.strToLong(selectStartDate));
                selectToDay  = DateUtil.long2ymd(milTime);
            }
        } catch (Exception e) {
        }

        return selectToDay;
    }

    /**保险产品期限*/
    public static String getDeadline(){
        String deadline = null;
        int insuIndex = getInsurantDateLimit();
        try {
            if(insuIndex >= 0){
                PriceItemOptions priceItemOption = curSelectPriceItemOption.get(insuIndex);
                //默认选项带":"时附加MaxV
                if(mCalculateInfo.ProductDefaultPriceOption.size() > insuIndex && mCalculateInfo.ProductDefaultPriceOption.get(insuIndex).contains(":")){
                    deadline = priceItemOption.Value + ":" + priceItemOption.MaxV;
                } else {
                    deadline = priceItemOption.Value;
                }
            }
        } catch (Exception e) {

        }

        return  deadline;
    }

    /**
     * Copies the chosen term's unit and value into the bean, and leaves the bean unchanged when
     * there is no term item.
     */
    public static void initDeallineUnit(InsureAttrBean tmpInsureAttrBean){
        int insuIndex = getInsurantDateLimit();
        try {
            if(insuIndex >= 0){
                PriceItemOptions priceItemOption = curSelectPriceItemOption.get(insuIndex);
                tmpInsureAttrBean.DeadLineUnit = priceItemOption.getMaxVU();
                tmpInsureAttrBean.DeadLineValue = priceItemOption.getMaxValue();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 保单期限对应价格条款的文字
     * @return
     */
    public static String getJumikaDeadline() {
        // Returns the sText of the price item itself, not of its chosen option.
        int insuIndex = getInsurantDateLimit();
        try{
            if(insuIndex >= 0){
                PriceItems tPriceItem = curSelectPriceItems.get(insuIndex);
                return tPriceItem.sText;
            }
        } catch (Exception e){
        }
        return null;
    }

    /**
     * 保障条款默认选项(每项取第一个)
     */
    public static void setJumikaSelectProtectItemOption(CalculateInfo mCalculateInfo) {
        // Takes the first option of each protect item that has one. When ProtectItems is null,
        // curSelectProtectItemOption keeps its previous value.
        InsureUtil.curSelectProtectItems = mCalculateInfo.ProtectItems;
        if(mCalculateInfo.ProtectItems != null){
            InsureUtil.curSelectProtectItemOption = new ArrayList<>();

            for (ProtectItems tProtectItem : mCalculateInfo.ProtectItems) {
                if(tProtectItem.option != null && tProtectItem.option.size() > 0){
                    InsureUtil.curSelectProtectItemOption.add(tProtectItem.option.get(0));
                }
            }
        }
    }

    /**
     * 险种选项
     */
    private static void setJumikaSelectPriceItemOption(CalculateInfo mCalculateInfo) {
        // For default i, after BaseUtils.getRightConstraintId, this searches option group i for an
        // equal getValueWithAddition. A default with no match adds nothing, so the list matches
        // curSelectPriceItems index for index only when every default matches.
        InsureUtil.curSelectPriceItems = mCalculateInfo.PriceItems;
        if (mCalculateInfo.ProductDefaultPriceOption != null) {
            String tDefaultOption;
            List<PriceItemOptions> curPriceItemOptions;

            InsureUtil.curSelectPriceItemOption = new ArrayList<>();
            int index = 0;
            for (String str : mCalculateInfo.ProductDefaultPriceOption) {
                tDefaultOption = BaseUtils.getRightConstraintId(str);
                curPriceItemOptions = mCalculateInfo.PriceItemOptions.get(index);
                for (PriceItemOptions option : curPriceItemOptions) {
                    // When the default carries ':', each option is given its default addition
                    // before comparing, so values with an addition can match.
                    if(tDefaultOption.contains(":")){
                        option.addDefaultAddition();
                    }
                    if (tDefaultOption.equals(option.getValueWithAddition())) {
                        InsureUtil.curSelectPriceItemOption.add(option);
                        break;
                    }
                }
                index++;
            }
        }
    }

    /* 把srcResult 赋予desResut */
    public static void copySrcResult2Des(ArrayList<CheckAttrReqBean> desResut, List<ModelItem> desModelList, ArrayList<CheckAttrReqBean> srcResult){
        if(srcResult != null && srcResult.size() > 0){
            if(desResut == null){
                desResut = new ArrayList<>();
            }

            // The working copy lets matched beans be removed without changing srcResult.
            ArrayList<CheckAttrReqBean> tmpItemResult = new ArrayList<>();
            tmpItemResult.addAll(srcResult);

            CheckAttrReqBean tmpBean;
            for(ModelItem model : desModelList){
                for (CheckAttrReqBean bean : tmpItemResult){
                    if(Field2Json.isSameFieldAttr(model.Model.FieldName, bean.mCheckRec.model.FieldName)){
                        // Removing from the list being iterated is followed straight away by
                        // break, so the loop never advances past the change.
                        tmpItemResult.remove(bean);

                        tmpBean = new CheckAttrReqBean();
                        tmpBean.isCheckOK = bean.isCheckOK;
                        tmpBean.mCheckMsg = bean.mCheckMsg;
                        tmpBean.mCheckRec = new AttrReqBean();
                        tmpBean.mCheckRec.model = model.Model;
                        tmpBean.mCheckRec.result = bean.mCheckRec.result;

                        desResut.add(tmpBean);
                        break;
                    }
                }
            }

            if(tmpItemResult != null && tmpItemResult.size() > 0){
                desResut.addAll(tmpItemResult);
            }
        }
    }

}
