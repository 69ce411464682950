/*
 * Maps field names to key strings. Each constant's Java name is the lookup key and its value is
 * the key string returned. getFieldValue resolves a name chosen at runtime through reflection,
 * returning null and printing a stack trace when no such constant exists. Many names share one
 * value, such as "CName" for both the Insure and Insurant variants, and a few map to the empty
 * string. isSameFieldAttr compares names after stripping the role words Insurant, Insured and
 * Insure, so a field of one role can be matched to the corresponding field of another role.
 */
package com.dradera.mobile.CKpabx.utils;

import java.lang.reflect.Field;

/**
 * 控件名称转json
 *
 */
public class Field2Json {

    /**
     * 是否自动续保
     */
    public static final String IsAutoRenewal = "IsAutoRenewal";


    /**
     * The Java constant name, not its value, is what getFieldValue matches against, so renaming a
     * constant changes which input resolves. Changing a value changes the key that is returned.
     */
    public static final String ddlFromAirport = "FromAirport";
    public static final String ddlToAirport = "ToAirport";
    public static final String txtPlaneNumber = "PlaneNumber";
    public static final String txtDestination = "Destination";

    public static final String ddlInsuredMarry = "MarryState";
    public static final String txtInsuredYearlyIncome = "InsuredYearlyIncome";

    public static final String txtBeneficiaryCName = "CName";
    public static final String txtBeneficiaryEName = "EName";
    public static final String rdoBeneficiarySex = "Sex";
    public static final String txtBeneficiaryBirth = "Birthdate";
    public static final String ddlBeneficiaryIdentifyType = "CardType";
    public static final String txtBeneficiaryIdentifyNumber = "CardNumber";
    public static final String txtBeneficiaryIdentifyPeriod = "CardPeriod";
    public static final String ddlBeneficaiaryRelationship = "Relation";


    public static final String rdoDrivingRegional = "DrivingRegional";
    /**
     * An empty value makes getFieldValue return "" for this name, which callers can tell apart
     * from the null returned for an unknown name.
     */
    public static final String txtProportion = "";

    public static final String txtHandleCity = "HandleCity";
    public static final String txtDrivingLicence = "DrivingLicence";


    public static final String rdoPetOwner = "PetOwner";
    public static final String txtDogSpecies = "DogSpecies";
    public static final String txtDogLicense = "DogLicense";
    public static final String txtDogImmuneLicense = "DogImmuneLicense";

    /**
     * These values repeat those of the Insurant group, so the same key string is produced
     * whichever role's name is looked up.
     */
    public static final String rdoInsureSex = "Sex";
    public static final String txtInsureCName = "CName";
    public static final String txtInsureEName = "EName";
    public static final String txtInsurePhone = "Phone";
    public static final String txtInsureMobile = "Mobile";
    public static final String txtInsureCall = "Tel";
    public static final String txtInsureEMail = "Email";
    public static final String ddlInsurantProvince = "Area";
    public static final String ddlInsureJob = "Job";
    public static final String ddlInsureProvince = "Area";
    public static final String txtInsureFamilyPostcode = "HomePost";
    public static final String txtInsureConnectPostcode = "ContactPost";
    public static final String txtInsureCompanyPostcode = "OfficePost";
    public static final String txtInsureFamilyAddress = "HomeAddress";
    public static final String txtInsureConnectAddress = "ContactAddress";
    public static final String txtInsureCompanyAddress = "OfficeAddress";
    public static final String ddlInsurantMarry = "MarryState";

    public static final String txtInsureBirth = "Birthdate";
    public static final String ddlInsureIdentifyType = "CardType";
    public static final String txtInsureIdentifyNumber = "CardNumber";
    public static final String txtInsureIdentifyPeriod = "CardPeriod";
    public static final String txtInsureNationality = "Country";
    public static final String txtInsureWeight = "InsureWeight";
    public static final String txtInsureHeight = "InsureHeight";

    public static final String txtInsureYearlyIncome = "InsuredYearlyIncome";


    public static final String rdoInsurantSex = "Sex";
    public static final String txtInsurantCName = "CName";
    public static final String txtInsurantEName = "EName";
    public static final String txtInsurantPhone = "Phone";
    /**
     * Each name resolves on its own value. Here the Insurant mobile field gives "Tel", while the
     * Insure mobile field above gives "Mobile".
     */
    public static final String txtInsurantMobile = "Tel";
    public static final String txtInsurantCall = "Call";
    public static final String txtInsurantEMail = "Email";
    public static final String ddlInsurantJob = "Job";
    public static final String txtInsurantFamilyPostcode = "HomePost";
    public static final String txtInsurantConnectPostcode = "ContactPost";
    public static final String txtInsurantCompanyPostcode = "OfficePost";
    public static final String txtInsurantFamilyAddress = "HomeAddress";
    public static final String txtInsurantConnectAddress = "ContactAddress";
    public static final String txtInsurantCompanyAddress = "OfficeAddress";
    public static final String txtInsurantPropertyPostcode = "PropertyPost";
    public static final String txtInsurantPropertyAddress = "PropertyAddress";
    public static final String txtInsurantIdentifyNumber = "CardNumber";
    public static final String txtInsurantIdentifyPeriod = "CardPeriod";
    /**
     * The Weigth spelling differs from the Insure weight field, and isSameFieldAttr pairs the two
     * only through its "Weig" check.
     */
    public static final String txtInsurantWeigth = "InsurantWeigth";
    public static final String txtInsurantHeight = "InsurantHeight";
    public static final String txtInsurantYearlyIncome = "InsurantYearlyIncome";
    public static final String txtInsurantBirth = "Birthdate";
    public static final String txtFamily = "Family";
    public static final String txtInsurantNationality = "Country";
    public static final String ddlInsurantRelationship = "Relation";
    public static final String txtInsurantPropertyAddressDetail = "PropertyAddressDetail";

    public static final String ddlInsurantIdentifyType = "CardType";

    public static final String ddlInsurantMedical = "HaveMedical";


    /**
     * 租房or购房
     */
    public static final String ddlHouseType = "HouseType";
    /**
     * 牌照
     */
    public static final String txtLicencePlate = "LicencePlate";
    /**
     * 所有权
     */
    public static final String rdoCarOwner = "CarOwner";

    /**
     * 保单缴费方式
     */
    public static final String ddlPayWay = "";

    /**
     * 购物车字段，不需要
     */
    public static final String UnSupportShoppingCart = "";

    /**
     * 投资型-自动追加投保
     */
    public static final String dllAutoCapturePrem = "AutoCapturePrem";

    /**
     * 投资型-利益领取方式
     */
    public static final String dllProfitReceiveWay = "ProfitReceiveWay";

    /**
     * 银行卡开户省份
     */
    public static final String ddlRenewalPayBankProvince = "RenewalPayBankProvince";

    /**
     * 银行卡开户支行
     */
    public static final String ddlRenewalPayBank = "RenewalPayBank";

    /**
     * 账户类型
     */
    public static final String ddlRenewalPayAccountType = "RenewalPayAccountType";

    /**
     * 账户银行支行
     */
    public static final String txtRenewalPayBranchBank = "RenewalPayBranchBank";

    /**
     * 账户名称
     */
    public static final String txtRenewalPayName = "RenewalPayName";

    /**
     * 银行账号
     */
    public static final String txtRenewalPayAccount = "RenewalPayAccount";

    /**
     * 投保目的
     */
    public static final String ddlPurpose = "Purpose";

    /**
     * 续保保单号
     */
    public static final String txtRenewalPolicyNum = "RenewalPolicyNum";

    /**
     * 根据字段名，获取字段值
     *
     * @param fieldName
     * @return
     */
    public static String getFieldValue(String fieldName) {
        // getDeclaredField searches only this class's own fields, so the constants must stay
        // declared here. A null name makes getDeclaredField throw NullPointerException, which none
        // of these catch blocks handle.
        Class cl = Field2Json.class;
        try {
            Field field = cl.getDeclaredField(fieldName);
            try {
                // Every constant is static, so reading it needs no instance and null is passed as
                // the receiver.
                return (String) field.get(null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Reached when the name matches no field or the read fails.
        return null;
    }

    /**
     * 去掉关键词Insured,Insurant,Insure等，对比字段精确值
     * 如：InsurantCOncent与InsuredConcent是相等的。
     *
     * @param fieldName
     * @param cFieldName
     * @return true, false
     */
    public static boolean isSameFieldAttr(String fieldName, String cFieldName) {

        try {

            // Any pair of names that both contain "Weig" matches at once, which covers both the
            // Weight and Weigth spellings.
            if (fieldName.contains("Weig") && cFieldName.contains("Weig")) {
                return true;
            }

            // "Insurant" and "Insured" are removed before "Insure", because stripping "Insure"
            // first would leave "nt" or "d" behind. For example, "txtInsurantCName" and
            // "txtInsureCName" both become "txtCName". The replace calls are case-sensitive.
            String fName = fieldName.replace("Insurant", "").replace("Insured", "").replace("Insure", "");
            String cName = cFieldName.replace("Insurant", "").replace("Insured", "").replace("Insure", "");
            // The comparison is exact after stripping. A null argument throws inside the try and
            // ends in false.
            return cName.equals(fName) ? true : false;
        } catch (Exception ex) {
        }
        return false;
    }
}
