/*
 * Holds the insurance product, its pricing data and the user's selections and form results in
 * static fields shared across screens, and turns them into a SaveInsure order. curSelectPriceItems
 * and curSelectPriceItemOption are parallel lists that share indexes. getIndexFromPriceItems finds
 * a price item by interaction key, so the option selected for it can supply age, sex and term
 * limits. packageInsureData packs the applicant, insurant and other field lists, derives price
 * arguments from the selections, then copies plan, price and term values onto the order.
 * mProDetail, mCalculateInfo and the selection lists must be set before packaging.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dradera.mobile.CKpabx.bean.insure.AttrReqBean;
import com.dradera.mobile.CKpabx.bean.insure.CheckAttrReqBean;
import com.dradera.mobile.CKpabx.bean.insure.CityAirportJson;
import com.dradera.mobile.CKpabx.bean.insure.Destination;
import com.dradera.mobile.CKpabx.bean.insure.InsureAttrBean;
import com.dradera.mobile.CKpabx.bean.insure.ModelItem;
import com.dradera.mobile.CKpabx.bean.insure.NewPriceArgs;
import com.dradera.mobile.CKpabx.bean.insure.PriceArgsItemModel;
import com.dradera.mobile.CKpabx.bean.insure.RegionBaseBean;
import com.dradera.mobile.CKpabx.bean.insure.SaveInsure;
import com.dradera.mobile.CKpabx.response.prodetail.CalculateInfo;
import com.dradera.mobile.CKpabx.response.prodetail.JobBaseBean;
import com.dradera.mobile.CKpabx.response.prodetail.PriceItemOptions;
import com.dradera.mobile.CKpabx.response.prodetail.PriceItems;
import com.dradera.mobile.CKpabx.response.prodetail.ProDetail;
import com.dradera.mobile.CKpabx.response.prodetail.ProtectItemOption;
import com.dradera.mobile.CKpabx.response.prodetail.ProtectItems;
import com.dradera.mobile.core.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class InsureUtil {
    public static final int UV_DAY = 1;
    public static final int UV_MONTH = 2;
    public static final int UV_YEAT = 3;
    public static final int UV_OLD = 4;

    public static final int TYPE_APPLICANT = 10;
    public static final int TYPE_INSURANT = 20;
    public static final int TYPE_BENEFICIARY = 30;
    public static final int TYPE_OTHER = 40;

    public static ProDetail mProDetail;
    public static CalculateInfo mCalculateInfo;
    /**
     * Option selected for each price item, matched by position: entry i belongs to item i of
     * curSelectPriceItems, which is how packageBasePriceArgs reads them.
     */
    public static List<PriceItemOptions> curSelectPriceItemOption;
    public static List<ProtectItemOption> curSelectProtectItemOption;

    public static List<CheckAttrReqBean> applicantData;
    public static List<List<CheckAttrReqBean>> insurantData;
    public static List<CheckAttrReqBean> otherData;

    public static List<PriceItems> curSelectPriceItems;
    public static List<ProtectItems> curSelectProtectItems;

    public static List<Destination> InsureDestinationJson;
    public static List<JobBaseBean> InsureJobJson;
    public static List<RegionBaseBean> InsureBankArea;
    public static List<RegionBaseBean> InsureArea;
    public static List<RegionBaseBean> InsurePropertyArea;
    public static List<CityAirportJson> CityAirportJson;
    public static Integer notifyAnswerId;
    /**
     * Birth-time bounds: index 0 holds the earliest and index 1 the latest allowed time; a null
     * insurant limit means no insurant age restriction applies.
     */
    public static long[] mApplicantBirthLimit;
    public static long[] mInsurantBirthLimit;


    public static void cleanData() {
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
     * Scans only the first insurant's fields for the one FieldUtil treats as a birth field and
     * returns its result cast to String; null when there are no insurants or no such field.
     */
    public static String getInsurantBirth() {
        if (insurantData == null || insurantData.size() <= 0) {
            return null;
        }
        for (CheckAttrReqBean cBean : insurantData.get(0)) {
            if (FieldUtil.isBirthField(FieldUtil.getFieldValue(cBean.mCheckRec.model.FieldName))) {
                return (String) cBean.mCheckRec.result;
            }
        }
        return null;
    }

    /**
     * The latest bound comes from DateUtil.getAdultTime and the earliest is derived from it, so
     * the order of the two assignments matters. When the applicant is the insurant, the insurant
     * range also limits it: the latest bound becomes the smaller of the two (bounds 100 and 80
     * give 80) and the earliest bound is taken from the insurant. This call also refreshes
     * mInsurantBirthLimit.
     */
    public static void initApplicantBirthLimit(String insrueStartTime, boolean isMyself) {
        mApplicantBirthLimit = new long[2];
        mApplicantBirthLimit[1] = DateUtil.getAdultTime();
        mApplicantBirthLimit[0] = DateUtil.getMinApplicantTime(mApplicantBirthLimit[1]);
        if (isMyself) {
            InsureUtil.initInsurantBirthLimit(insrueStartTime);
            if (mInsurantBirthLimit != null) {//如果被保人投保年龄受限制
                if (mApplicantBirthLimit[1] > mInsurantBirthLimit[1]) {
                    mApplicantBirthLimit[1] = mInsurantBirthLimit[1];
                }
                mApplicantBirthLimit[0] = mInsurantBirthLimit[0];
            }
        }
    }

    /**
     * Converts the option selected for the "InsurantDate" price item into birth times relative to
     * the insurance start. If there is no such item, or reading or parsing the option fails, the
     * limit is left null, so initApplicantBirthLimit applies no insurant limit.
     */
    public static void initInsurantBirthLimit(String insrueStartTime) {
        int index = InsureUtil.getInsurantAgeIndex();
        try {
            if (index >= 0) {
                PriceItemOptions option = curSelectPriceItemOption.get(index);
                long max = option.getMaxTime(insrueStartTime);
                long min = option.getMinTime(insrueStartTime);
                mInsurantBirthLimit = new long[2];
                mInsurantBirthLimit[0] = min;
                mInsurantBirthLimit[1] = max;
            } else {
                mInsurantBirthLimit = null;
            }
        } catch (Exception e) {
            mInsurantBirthLimit = null;
        }
    }

    public static int getInsurantAgeIndex() {
        return getIndexFromPriceItems("InsurantDate");
    }

    public static int getInsurantDateLimit() {
        return getIndexFromPriceItems("InsurantDateLimit");
    }

    public static int getSexIndex() {
        return getIndexFromPriceItems("Sex");
    }

    public static String getSexText() {
        int index = getSexIndex();
        if (index >= 0) {
            try {
                PriceItemOptions option = InsureUtil.curSelectPriceItemOption.get(index);
                return option.Text;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * @param interactionKey
     * @return 获取产品的提价附加项的索引
     */
    public static int getIndexFromPriceItems(String interactionKey) {
        // Returns the position of the first price item whose interactionKey equals the key; for
        // example, keys [Sex, InsurantDate] give 1 for InsurantDate. It returns -1 when nothing
        // matches or when the info, the key or the item list is null.
        if (mCalculateInfo != null && interactionKey != null && mCalculateInfo.PriceItems != null) {
            int i = 0;
            for (PriceItems item : mCalculateInfo.PriceItems) {
                if (interactionKey.equals(item.interactionKey)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }


    /**
     * isMysele picks InsSelectTypeId 20 when the applicant is the insurant and 21 otherwise. The
     * price arguments are built before the plan, price key and id fields are copied, because those
     * fields come from them. mProDetail.ProductBaseInfo is read outside any try, so a missing
     * product detail throws.
     */
    public static SaveInsure packageInsureData(Context context, String startTime, int buyCount, double sumPrice, double unitPrice, boolean isMysele) {
        SaveInsure mSaveInsure = new SaveInsure(context);
        mSaveInsure.StartDate = startTime;
        if (isMysele) {
            mSaveInsure.InsSelectTypeId = 20;
        } else {
            mSaveInsure.InsSelectTypeId = 21;
        }
        mSaveInsure.InsApplicant = packageModel(applicantData);

        if (insurantData != null) {
            mSaveInsure.InsInsurants = new ArrayList<InsureAttrBean>();
            for (List<CheckAttrReqBean> bean : insurantData) {
                InsureAttrBean attrBean = packageModel(bean);
                // The detail is appended only when both parts are present, and then every hyphen
                // is dropped from the joined text; for example, "A-B" and "C-12" become "ABC12".
                if (!TextUtils.isEmpty(attrBean.PropertyAddress) && !TextUtils.isEmpty(attrBean.PropertyAddressDetail)) {
                    attrBean.PropertyAddress = attrBean.PropertyAddress + attrBean.PropertyAddressDetail;
                    attrBean.PropertyAddress = attrBean.PropertyAddress.replaceAll("-", "");
                }

                //设置数量
                attrBean.Count = buyCount;
                mSaveInsure.InsInsurants.add(attrBean);
            }
        }
        mSaveInsure.InsOtherInfo = packageOtherModel(otherData);

        NewPriceArgs args = packageNewPriceArgs(buyCount, sumPrice);

        mSaveInsure.setNewPriceArgs(args);

        mSaveInsure.EndDate = getEndTime(startTime);

        // A missing CompanyInfo leaves the company fields unset instead of failing the whole
        // order.
        try {
            mSaveInsure.CompanyId = mProDetail.CompanyInfo.CompanyId;
            mSaveInsure.CompanyName = mProDetail.CompanyInfo.SimpName;
        } catch (Exception e) {
        }

        mSaveInsure.PlanId = args.planId;
        mSaveInsure.PlanName = args.planName;
        mSaveInsure.PriceKey = args.priceKey;

        mSaveInsure.PriceItemId = GsonUtil.toJson(args.priceItemId, new TypeToken<List<String>>() {
        });
        mSaveInsure.PriceItemValueId = GsonUtil.toJson(args.priceItemValueId, new TypeToken<List<String>>() {
        });
        mSaveInsure.ProtectItemId = GsonUtil.toJson(args.protectItemId, new TypeToken<List<String>>() {
        });
        mSaveInsure.ProtectItemOptId = GsonUtil.toJson(args.protectItemOptId, new TypeToken<List<String>>() {
        });

        mSaveInsure.ProdId = mProDetail.ProductBaseInfo.Id;
        mSaveInsure.ProdName = mProDetail.ProductBaseInfo.Name;
        mSaveInsure.TotalNum = buyCount;
        mSaveInsure.Price = sumPrice;
        mSaveInsure.Deadline = getDeadline();

        return mSaveInsure;
    }

    /**
     * Both mCalculateInfo and mProDetail must be non-null here. packageBasePriceArgs runs last: it
     * overwrites planName with mCalculateInfo.Name and adds the ids, price key and protect price
     * derived from the selections.
     */
    public static NewPriceArgs packageNewPriceArgs(int buyCount, double price) {
        NewPriceArgs args = new NewPriceArgs();
        args.buyCount = buyCount;
        args.isBirthdayCalculateAge = mCalculateInfo.IsBirthdayCalculateAge;
        args.memberPreferential = mCalculateInfo.MemberPreferential;
        args.originalCost = mProDetail.ProtectPlanInfo.OriginalCost;
        args.planId = mProDetail.ProtectPlanInfo.Id;
        args.planName = mProDetail.ProtectPlanInfo.Name;
        packageBasePriceArgs(args, mCalculateInfo);//打包基础的数据
        return args;
    }

    /**
     * Sets each result under its model's FieldName on one bean; a null list gives null and an
     * empty list gives an empty bean.
     */
    public static InsureAttrBean packageModel(List<CheckAttrReqBean> bean) {
        InsureAttrBean result = null;
        if (bean != null) {
            result = new InsureAttrBean();
            for (CheckAttrReqBean cBean : bean) {
                result.setFieldNameValue(cBean.mCheckRec.model.FieldName, cBean.mCheckRec.result);
            }
        }
        return result;
    }


    public static InsureAttrBean packageOtherModel(List<CheckAttrReqBean> bean) {
        // Packs the shared otherData list and always returns a bean. NotifyAnswerId is copied only
        // when it is set, and the deadline unit and value come from the date-limit option.
        InsureAttrBean inBean = packageModel(otherData);
        if (inBean == null) {
            inBean = new InsureAttrBean();
        }
        if (notifyAnswerId != null) {
            inBean.NotifyAnswerId = notifyAnswerId;
        }

        InsureUtil.initDeallineUnit(inBean);
        return inBean;
    }

    /**
     * 包装基础数据
     */
    public static void packageBasePriceArgs(NewPriceArgs args, CalculateInfo tCalculateInfo) {
        // curSelectPriceItems, curSelectPriceItemOption, curSelectProtectItems and
        // curSelectProtectItemOption must all be non-null, and the option list must be at least as
        // long as the item list, because both are read by shared index.
        if (tCalculateInfo != null) {
            args.buyQuota = tCalculateInfo.BuyQuota;
            args.isBirthdayCalculateAge = tCalculateInfo.IsBirthdayCalculateAge;
            args.memberPreferential = tCalculateInfo.MemberPreferential;
            args.planName = tCalculateInfo.Name;

            args.priceItemId = new ArrayList<>();
            for (PriceItems item : curSelectPriceItems) {
                args.priceItemId.add(item.itemId);
            }


            args.priceItemValueId = new ArrayList<>();

            args.priceKey = "";

            args.settings = new ArrayList<>();
            for (int i = 0; i < curSelectPriceItems.size(); i++) {
                PriceItems item = curSelectPriceItems.get(i);
                PriceItemOptions option = curSelectPriceItemOption.get(i);
                PriceArgsItemModel model = new PriceArgsItemModel();
                model.initData(item, option);

                args.settings.add(model);

                // The value id is the part before the first colon, so "30:365" gives "30"; a value
                // with no colon, or one that starts with a colon, is kept whole.
                int index = option.Value.indexOf(":");
                if (index > 0) {
                    args.priceItemValueId.add(option.Value.substring(0, index));
                } else {
                    args.priceItemValueId.add(option.Value);
                }

                // The price key joins each selected value, plus its addition when there is one,
                // with underscores; for example, values "12" and "5" without additions give
                // "12_5".
                if (i != 0) {
                    args.priceKey += "_";
                }
                args.priceKey += option.Value;

                if (!TextUtils.isEmpty(option.getAddition())) {
                    args.priceKey += option.getAddition();
                }

            }


            args.protectItemId = new ArrayList<>();
            for (ProtectItems item : curSelectProtectItems) {
                args.protectItemId.add(item.id + "");
            }

            args.protectItemOptId = new ArrayList<>();
            args.protectPrice = 0.0;
            // The protect price is the sum of the selected protect options' prices (2.5 and 3.0
            // give 5.5), and each option id is recorded as a string.
            for (ProtectItemOption option : curSelectProtectItemOption) {
                args.protectItemOptId.add(option.id + "");
                args.protectPrice += option.price;
            }

            args.settlementPreferential = tCalculateInfo.SettlementPreferential;

        }
    }


    /**
     * Adds the date-limit option's maximum value, in its unit, to the parsed start time and
     * formats the result as a date. Returns null when there is no date-limit item or any step
     * fails, for example an unparsable start.
     */
    public static String getEndTime(String startTime) {
        int index = getInsurantDateLimit();
        if (index >= 0) {
            try {
                PriceItemOptions option = InsureUtil.curSelectPriceItemOption.get(index);
                long max = DateUtil.getInsureUVTime(option.getMaxValue(), option.getMaxVU(), DateUtil.strToLong(startTime));
                return DateUtil.long2ymd(max);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Returns the date-limit option's Value, with ":" and MaxV appended when the product's default
     * option at the same index contains a colon; for example, Value "7" and MaxV "30" give "7:30".
     * Returns null when the item or a needed field is missing.
     */
    public static String getDeadline() {
        int index = getInsurantDateLimit();
        try {
            if (index >= 0) {
                PriceItemOptions option = InsureUtil.curSelectPriceItemOption.get(index);
                if (mCalculateInfo.ProductDefaultPriceOption.size() > index && mCalculateInfo.ProductDefaultPriceOption.get(index).contains(":")) {
                    return option.Value + ":" + option.MaxV;
                }
                return option.Value;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Copies the date-limit option's unit and maximum onto the bean; the bean is left unchanged
     * when there is no such item or reading it fails.
     */
    public static void initDeallineUnit(InsureAttrBean bean) {
        int index = getInsurantDateLimit();
        if (index >= 0) {
            try {
                PriceItemOptions option = InsureUtil.curSelectPriceItemOption.get(index);
                bean.DeadLineUnit = option.getMaxVU();
                bean.DeadLineValue = option.getMaxValue();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the text of the date-limit price item itself, not of its selected option; null when
     * it is absent.
     */
    public static String getJumikaDeadline() {
        int index = getInsurantDateLimit();
        if (index >= 0) {
            try {
                PriceItems item = InsureUtil.curSelectPriceItems.get(index);

                return item.sText;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Chooses the first option of each protect item. Items without options add nothing, and a null
     * item list leaves curSelectProtectItemOption as it was.
     */
    public static void setJumikaSelectProtectItemOption(CalculateInfo tCalculateInfo) {
        InsureUtil.curSelectProtectItems = tCalculateInfo.ProtectItems;
        if (tCalculateInfo.ProtectItems != null) {
            InsureUtil.curSelectProtectItemOption = new ArrayList<ProtectItemOption>();
            for (ProtectItems item : tCalculateInfo.ProtectItems) {
                if (item.option != null && item.option.size() > 0) {
                    InsureUtil.curSelectProtectItemOption.add(item.option.get(0));
                }
            }
        }
    }

    /**
     * 初始化选中的缴费选项
     */
    private static void setJumikaSelectPriceItemOption(CalculateInfo tCalculateInfo) {
        // For each default id in order, normalises it and picks from the option list at the same
        // position the first option whose value-with-addition equals the id. When the id contains
        // a colon, each option scanned gets its default addition before the comparison. When
        // nothing matches, no entry is added for that position. PriceItemOptions must have a list
        // for every default id.
        InsureUtil.curSelectPriceItems = tCalculateInfo.PriceItems;
        if (tCalculateInfo.ProductDefaultPriceOption != null) {
            int index = 0;
            InsureUtil.curSelectPriceItemOption = new ArrayList<>();
            for (String id : tCalculateInfo.ProductDefaultPriceOption) {
                String nId = BaseUtils.getRightConstraintId(id);
                List<PriceItemOptions> options = tCalculateInfo.PriceItemOptions.get(index);
                for (PriceItemOptions option : options) {
                    if (nId.contains(":")) {
                        option.addDefaultAddition();
                    }
                    if (nId.equals(option.getValueWithAddition())) {
                        InsureUtil.curSelectPriceItemOption.add(option);
                        break;
                    }
                }
                index++;
            }
        }
    }

    /**
     * For each destination model in order, the first source result with the same field attribute
     * is copied into a new bean that carries that model together with the source's check state and
     * result. Matched results are removed from a working copy, so each source result is used once
     * and srcResult itself is not changed. Unmatched results are appended after the matched ones.
     */
    public static void copySrcResult2Des(ArrayList<CheckAttrReqBean> desResut, List<ModelItem> desModelList, ArrayList<CheckAttrReqBean> srcResult) {
        if (srcResult != null && srcResult.size() > 0) {
            if (desResut == null) {
                desResut = new ArrayList<>();
            }

            ArrayList<CheckAttrReqBean> tmpItemResult = new ArrayList<>();
            tmpItemResult.addAll(srcResult);
            for (ModelItem model : desModelList) {
                for (CheckAttrReqBean bean : tmpItemResult) {
                    if (Field2Json.isSameFieldAttr(model.Model.FieldName, bean.mCheckRec.model.FieldName)) {
                        // Breaking right after the removal stops the for-each before it continues
                        // over the list it has just changed.
                        tmpItemResult.remove(bean);
                        CheckAttrReqBean tmpBean = new CheckAttrReqBean();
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
            if (tmpItemResult != null && tmpItemResult.size() > 0) {
                desResut.addAll(tmpItemResult);
            }

        }
    }


}
