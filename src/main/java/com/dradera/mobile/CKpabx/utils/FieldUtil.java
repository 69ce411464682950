/*
 * Maps form-field names to integer codes held in this class's own static constants, and sorts
 * those codes into groups for form handling. getFieldValue turns a name into the int of the
 * same-named static field by reflection, returning -1 when that fails; the String overloads of
 * getHintText and isNameField go through it. The int predicates group codes by role, such as
 * names, identity numbers, birth, sex, renewal payment, and broadcast sending or receiving.
 * getHintText and initEditText choose a hint string, an EditText length limit and a keyboard type
 * per code, and every field is final, so the class has no changing state.
 */
package com.dradera.mobile.CKpabx.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import java.lang.reflect.Field;

public class FieldUtil {
    /**
     * Unlike the other constants this one is a String, so
     * getFieldValue("txtInsurantPropertyAddressDetail") returns -1: getInt throws
     * IllegalArgumentException on a String field, and that exception is caught.
     */
    public final static String txtInsurantPropertyAddressDetail = "1001";

    /**
     * Lies outside the 1 to 90 range of the field codes, and only isLocalStartDate compares
     * against it.
     */
    private final static int localStartDate = 1000;

    /**
     * Each identifier is the exact key getFieldValue looks up, so renaming a constant breaks
     * lookups of that name. The values must stay distinct, because the switch statements below use
     * them as case labels and duplicate labels do not compile.
     */
    private final static int txtInsureCName = 1;
    private final static int txtInsureEName = 2;
    private final static int ddlInsureIdentifyType = 3;
    private final static int txtInsureIdentifyNumber = 4;
    private final static int txtInsureIdentifyPeriod = 5;
    private final static int txtInsureBirth = 6;
    private final static int rdoInsureSex = 7;
    private final static int ddlInsureProvince = 8;
    private final static int txtInsureNationality = 9;
    private final static int ddlInsureJob = 10;
    private final static int txtInsureFamilyAddress = 11;
    private final static int txtInsureFamilyPostcode = 12;
    private final static int txtInsureConnectAddress = 13;
    private final static int txtInsureConnectPostcode = 14;
    private final static int txtInsureCompanyAddress = 15;
    private final static int txtInsureCompanyPostcode = 16;
    private final static int txtInsureMobile = 17;
    private final static int txtInsurePhone = 18;
    private final static int txtInsureCall = 19;
    private final static int txtInsureEMail = 20;

    private final static int txtInsurantCName = 21;
    private final static int txtInsurantEName = 22;
    private final static int ddlInsurantRelationship = 23;
    private final static int ddlInsurantIdentifyType = 24;
    private final static int txtInsurantIdentifyNumber = 25;
    private final static int txtInsurantIdentifyPeriod = 26;
    private final static int txtInsurantBirth = 27;
    private final static int rdoInsurantSex = 28;
    private final static int ddlInsurantMarry = 29;
    private final static int ddlInsurantProvince = 30;
    private final static int txtInsurantNationality = 31;
    private final static int ddlInsurantJob = 32;
    private final static int txtInsurantFamilyAddress = 33;
    private final static int txtInsurantFamilyPostcode = 34;
    private final static int txtInsurantConnectAddress = 35;
    private final static int txtInsurantConnectPostcode = 36;
    private final static int txtInsurantCompanyAddress = 37;
    private final static int txtInsurantCompanyPostcode = 38;
    private final static int txtInsurantPropertyAddress = 39;
    private final static int txtInsurantPropertyPostcode = 40;
    private final static int txtInsurantMobile = 41;
    private final static int txtInsurantPhone = 42;
    private final static int txtInsurantCall = 43;
    private final static int txtInsurantEMail = 44;
    private final static int ddlInsurantMedical = 45;
    private final static int txtBeneficiaryCName = 46;
    private final static int txtBeneficiaryEName = 47;
    private final static int ddlBeneficaiaryRelationship = 48;
    private final static int ddlBeneficiaryIdentifyType = 49;
    private final static int txtBeneficiaryIdentifyNumber = 50;
    private final static int txtBeneficiaryIdentifyPeriod = 51;
    private final static int txtBeneficiaryBirth = 52;
    private final static int rdoBeneficiarySex = 53;

    private final static int txtProportion = 54;
    private final static int ddlPayWay = 55;
    private final static int txtPlaneNumber = 56;
    private final static int txtDestination = 57;
    private final static int ddlPurpose = 58;
    private final static int txtHandleCity = 59;

    private final static int UnSupportShoppingCart = 60;

    private final static int rdoPetOwner = 61;
    private final static int txtDogLicense = 62;
    private final static int txtDogImmuneLicense = 63;
    private final static int txtDogSpecies = 64;
    private final static int rdoCarOwner = 65;
    private final static int txtLicencePlate = 66;
    private final static int txtDrivingLicence = 67;
    private final static int rdoDrivingRegional = 68;
    private final static int ddlHouseType = 69;
    private final static int txtFamily = 70;
    private final static int ddlRenewalPayBank = 71;
    private final static int txtRenewalPayName = 72;
    private final static int txtRenewalPayAccount = 73;
    private final static int ddlInsuredMarry = 74;

    private final static int txtInsureHeight = 75;
    private final static int txtInsureWeight = 76;
    private final static int txtInsurantHeight = 77;
    private final static int txtInsurantWeigth = 78;
    private final static int dllProfitReceiveWay = 79;
    private final static int dllAutoCapturePrem = 80;
    private final static int txtRenewalPolicyNum = 81;
    private final static int ddlRenewalPayBankProvince = 82;
    private final static int ddlRenewalPayAccountType = 83;
    private final static int txtRenewalPayBranchBank = 84;
    private final static int txtInsuredYearlyIncome = 85;
    private final static int txtInsurantYearlyIncome = 86;

    private final static int IsAutoRenewal = 87;
    private final static int ForceRenewalIntroduc = 88;

    /**
     * Unlike the other codes these two are public, so callers can use them directly;
     * isAirportField tests for either one.
     */
    public final static int ddlFromAirport = 89;
    public final static int ddlToAirport = 90;

    /**
     * Resolves a field name to its code. For example, "txtInsureMobile" gives 17, while an unknown
     * name throws NoSuchFieldException, which is printed and turns into -1. A null name makes
     * getDeclaredField throw NullPointerException, which is not caught here.
     */
    public static int getFieldValue(String name) {
        try {
            // getDeclaredField also finds the private constants, and reading them succeeds because
            // the reflective access comes from FieldUtil itself.
            Field field = FieldUtil.class.getDeclaredField(name);
            try {
                // The receiver is null because every field read here is static.
                return field.getInt(null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // -1 matches no constant, so every int predicate returns false for it, and initEditText
        // leaves no length filter and sets a text keyboard.
        return -1;
    }

    /**
     * True only for codes 1, 21 and 46, the three Chinese-name fields of the three party groups.
     */
    public static boolean isCNameField(int value) {
        switch (value) {
            case txtInsureCName:
            case txtInsurantCName:
            case txtBeneficiaryCName:
                return true;

            default:
                break;
        }

        return false;
    }

    /**
     * Compares against a literal instead of using reflection, and calling equals on the literal
     * makes a null name return false.
     */
    public static boolean isInsureCNameField(String name) {
        return "txtInsureCName".equals(name);
    }

    public static boolean isRelationshipField(String name) {
        return "ddlInsurantRelationship".equals(name);
    }

    /**
     * Matches four literal field names exactly; there is no trimming and no case folding.
     */
    public static boolean isAdditionField(String name) {
        return "ddlHouseType".equals(name) || "txtFamily".equals(name)
                || "txtInsurantPropertyAddress".equals(name) || "txtInsurantPropertyPostcode".equals(name) ;
    }

    /**
     * The int overload compares the code 39, and the String overload below compares the identifier
     * text.
     */
    public static boolean isInsurantPropertyAddress(int value) {
        return value == txtInsurantPropertyAddress;
    }

    public static boolean isInsurantPropertyAddress(String name) {
        return "txtInsurantPropertyAddress".equals(name);
    }

    public static boolean isBankProvince(int value) {
        return value == ddlRenewalPayBankProvince;
    }

    public static boolean isRelationshipField(int value) {
        return value == ddlInsurantRelationship;
    }

    public static boolean isEmailField(int value) {
        return value == txtInsureEMail || value == txtInsurantEMail;
    }

    public static boolean isIdentifyPeriod(int value) {
        return value == txtInsureIdentifyPeriod || value == txtInsurantIdentifyPeriod;
    }

    /**
     * A name that getFieldValue cannot resolve becomes -1 and gets the default hint, unless
     * inputFlag already forces the selection hint.
     */
    public static String getHintText(String name, int inputFlag) {
        int value = getFieldValue(name);
        return getHintText(value, inputFlag);
    }

    /**
     * An exact match against one fixed option text; surrounding whitespace makes it fail.
     */
    public static boolean isMyselfRelationship(String name) {
        return "本人".equals(name);
    }

    /**
     * True if the text equals any one of three fixed option texts.
     */
    public static boolean isFatherOrMotherRelationship(String name) {
        return "父亲".equals(name) || "母亲".equals(name) || "法定监护人".equals(name);
    }

    public static boolean isForceRenewalIntroduc(String name) {
        return "ForceRenewalIntroduc".equals(name);
    }

    public static boolean isAutoRenewal(String name) {
        return "IsAutoRenewal".equals(name);
    }

    /**
     * 自动续保项目
     */
    public static boolean isAutoRenewalProject(int value) {
        // The six renewal-payment codes 71, 72, 73, 82, 83 and 84.
        switch (value) {
            case ddlRenewalPayBank:
            case txtRenewalPayName:
            case txtRenewalPayAccount:
            case ddlRenewalPayBankProvince:
            case ddlRenewalPayAccountType:
            case txtRenewalPayBranchBank:
                return true;
            default:
                return false;
        }
    }

    /**
     * Same as comparing value with code 72.
     */
    public static  boolean isTxtRenewalPayName(int value){
        if (value == txtRenewalPayName){
            return true;
        }
        return false;
    }



    /**
     * 根据输入的类型ID，获取提示文字
     */
    public static String getHintText(int value, int inputFlag) {
        // The default hint covers codes that no case below changes, including -1 from a failed
        // lookup.
        String content = "请填写";
        // inputFlag decides first: below 4 or exactly 20 returns the selection hint whatever the
        // code is. For example, inputFlag 3 with code 17 returns "请选择", and inputFlag 5 with code
        // 17 returns "11位手机号".
        if (inputFlag < 4 || inputFlag == 20) {
            return "请选择";
        }

        switch (value) {
            case txtInsureCName:
            case txtInsurantCName:
            case txtBeneficiaryCName:
                content = "2-50位中英文";
                break;

            case txtInsureEName:
            case txtInsurantEName:
            case txtBeneficiaryEName:
                content = "2-38位英文";
                break;

            case txtInsureIdentifyNumber:
            case txtInsurantIdentifyNumber:
            case txtBeneficiaryIdentifyNumber:
                content = "有效证件号";
                break;

            case txtInsureNationality:
                content = "2字及以上";
                break;

            case txtInsureFamilyAddress:
            case txtInsurantFamilyAddress:
            case txtInsureConnectAddress:
            case txtInsurantConnectAddress:
            case txtInsureCompanyAddress:
            case txtInsurantCompanyAddress:
                content = "5字及以上";
                break;

            case txtInsureFamilyPostcode:
            case txtInsurantFamilyPostcode:
            case txtInsureConnectPostcode:
            case txtInsurantConnectPostcode:
            case txtInsureCompanyPostcode:
            case txtInsurantCompanyPostcode:
                content = "6位数字";
                break;

            case txtInsureMobile:
            case txtInsurantMobile:
                content = "11位手机号";
                break;

            case txtInsurePhone:
            case txtInsureCall:
            case txtInsurantPhone:
            case txtInsurantCall:
                content = "6-20位电话号码";
                break;

            case txtInsureEMail:
            case txtInsurantEMail:
                content = "格式为***@***.**";
                break;

            // These selection-list codes only break, so they keep the default "请填写" hint, just as
            // an unmatched code would.
            case ddlInsureJob:
            case ddlInsureProvince:
            case ddlInsurantJob:
            case ddlInsurantProvince:
            case ddlInsurantMarry:
            case ddlInsurantMedical:
            case ddlBeneficaiaryRelationship:
            case ddlBeneficiaryIdentifyType:
            case ddlPayWay:
            case ddlPurpose:
            case ddlHouseType:
            case ddlRenewalPayBank:
            case ddlRenewalPayBankProvince:
            case ddlInsuredMarry:
            case dllProfitReceiveWay:
            case dllAutoCapturePrem:
            case ddlRenewalPayAccountType:
                break;

        }
        return content;
    }

    /**
     * Sets an optional length limit and the keyboard class for a field code. For example, code 12
     * gets at most 6 characters and a number keyboard, code 20 gets 40 characters and a text
     * keyboard, and code 17 gets 11 characters and a phone keyboard.
     */
    public static void initEditText(int value, EditText editText) {
        // 最大字符数
        int maxLength = -1;
        // 默认键盘
        int inputType = InputType.TYPE_CLASS_TEXT;
        switch (value) {
            case txtInsureCName:
            case txtInsurantCName:
            case txtBeneficiaryCName:
                maxLength = 50;
                break;

            case txtInsureEName:
            case txtInsurantEName:
            case txtBeneficiaryEName:
                maxLength = 38;
                break;

            case txtInsureIdentifyNumber:
            case txtInsurantIdentifyNumber:
            case txtBeneficiaryIdentifyNumber:
                maxLength = 30;
                break;

            case txtInsureNationality:
                maxLength = 64;
                break;

            case txtInsureFamilyAddress:
            case txtInsureConnectAddress:
            case txtInsureCompanyAddress:
            case txtInsurantFamilyAddress:
            case txtInsurantConnectAddress:
            case txtInsurantCompanyAddress:
            case txtInsurantPropertyAddress:
                maxLength = 128;
                break;

            case txtInsureFamilyPostcode:
            case txtInsureConnectPostcode:
            case txtInsureCompanyPostcode:
            case txtInsurantFamilyPostcode:
            case txtInsurantConnectPostcode:
            case txtInsurantCompanyPostcode:
            case txtInsurantPropertyPostcode:
                maxLength = 6;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case txtInsureHeight:
            case txtInsurantHeight:
                maxLength = 3;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;

            case txtInsureWeight:
            case txtInsurantWeigth:
                maxLength = 6;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;

            case txtProportion:
                maxLength = 3;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;

            case txtInsureMobile:
            case txtInsurantMobile:
                maxLength = 11;
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
            case txtInsurePhone:
            case txtInsureCall:
            case txtInsurantPhone:
            case txtInsurantCall:
                maxLength = 20;
                inputType = InputType.TYPE_CLASS_PHONE;
                break;

            case txtInsureEMail:
            case txtInsurantEMail:
                maxLength = 40;
                break;
            case txtInsuredYearlyIncome:
            case txtInsurantYearlyIncome:
                maxLength = 15;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;

            case txtRenewalPayAccount:
                maxLength = 30;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
        }
        // maxLength stays -1 for unmatched codes, so no filter is installed and the EditText keeps
        // the filters it already had. When a limit applies, setFilters replaces the whole filter
        // array with this single LengthFilter.
        if (maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            editText.setFilters(filters);
        }
        // The input type is always set, so an unmatched code resets the field to a plain text
        // keyboard.
        editText.setInputType(inputType);
    }

    /**
     * Takes an identity-type value, not a field code; only 1 returns true.
     */
    public static boolean isIDCard(int type) {
        switch (type) {
            case 1:
                return true;
        }
        return false;
    }

    public static boolean isIdentifyNumberField(int value) {
        switch (value) {
            case txtInsureIdentifyNumber:
            case txtInsurantIdentifyNumber:
            case txtBeneficiaryIdentifyNumber:
                return true;

            default:
                break;
        }
        return false;
    }

    /**
     * Covers the same codes as isCNameField, but resolves the name through reflection first, so an
     * unknown name gives -1 and returns false.
     */
    public static boolean isNameField(String name) {
        int value = getFieldValue(name);
        switch (value) {
            case txtInsureCName:
            case txtInsurantCName:
            case txtBeneficiaryCName:
                return true;

            default:
                break;
        }
        return false;
    }

    /**
     * Covers only the Insure and Insurant identity-type codes 3 and 24; the beneficiary identity
     * type, 49, is not included.
     */
    public static boolean isIdentifyTypeField(int value) {
        switch (value) {
            case ddlInsureIdentifyType:
            case ddlInsurantIdentifyType:
                return true;
        }
        return false;
    }

    public static boolean isBirthField(int value) {
        switch (value) {
            case txtInsureBirth:
            case txtInsurantBirth:
            case txtBeneficiaryBirth:
                return true;
        }
        return false;
    }

    public static boolean isSexField(int value) {
        switch (value) {
            case rdoInsureSex:
            case rdoInsurantSex:
            case rdoBeneficiarySex:
                return true;
        }
        return false;
    }

    /**
     * Codes whose changes go out to other fields: the identity types and identity numbers, plus
     * the relationship code.
     */
    public static boolean isNeedSendBrodercast(int value) {
        switch (value) {
            case ddlInsureIdentifyType:
            case txtInsureIdentifyNumber:
            case ddlInsurantIdentifyType:
            case txtInsurantIdentifyNumber:
            case ddlInsurantRelationship:
            case txtBeneficiaryIdentifyNumber:
                return true;
        }
        return false;
    }

    /**
     * Codes that take in changes from other fields. Identity numbers and the relationship code are
     * in both this list and the sending list. Birth and sex codes only receive, and identity types
     * only send.
     */
    public static boolean isNeedReceiverBrodercast(int value) {
        switch (value) {
            case txtInsureIdentifyNumber:
            case txtInsureBirth:
            case rdoInsureSex:
            case txtInsurantIdentifyNumber:
            case txtInsurantBirth:
            case rdoInsurantSex:
            case ddlInsurantRelationship:
            case txtBeneficiaryIdentifyNumber:
            case txtBeneficiaryBirth:
            case rdoBeneficiarySex:
                return true;
        }
        return false;
    }

    /**
     * 职业字段
     */
    public static boolean isJobField(int value) {
        switch (value) {
            case ddlInsureJob:
            case ddlInsurantJob:
                return true;

            default:
                return false;
        }
    }

    /**
     * 省份字段
     */
    public static boolean isProvinceField(int value) {
        switch (value) {
            case ddlInsureProvince:
            case ddlInsurantProvince:
                return true;

            default:
                return false;
        }
    }

    public static boolean isDestinationField(int value) {
        return value == txtDestination;
    }

    /**
     * Only the value 1000 matches.
     */
    public static boolean isLocalStartDate(int value) {
        return value == localStartDate;
    }

    /**
     * Each getter returns a literal identifier that getFieldValue can resolve, so these strings
     * must match the constant names exactly.
     */
    public static String getCNameFieldName() {
        return "txtInsureCName";
    }

    public static String getSexFieldName() {
        return "rdoInsureSex";
    }

    public static String getEmailFieldName() {
        return "txtInsureEMail";
    }

    /**
     * Returns the Insurant identity-type name, whereas the nearby getters mostly return Insure
     * names.
     */
    public static String getIdentifyTypeFieldName() {
        return "ddlInsurantIdentifyType";
    }

    public static String getIdentifyNumberFieldName() {
        return "txtInsureIdentifyNumber";
    }

    public static String getBirthFieldName() {
        return "txtInsureBirth";
    }

    /**
     * Returns the Insurant mobile name; isInsurantMobile below checks the matching code, 41.
     */
    public static String getMobileFieldName() {
        return "txtInsurantMobile";
    }
    public static String getInsureConnectAddress() {
        return "txtInsureConnectAddress";
    }

    public static boolean isInsureConnectAddress(int value) {
        return value ==  txtInsureConnectAddress;
    }
    public static boolean isInsurantMobile(int value) {
        return value ==  txtInsurantMobile;
    }

    /**
     * True for code 89 or 90.
     */
    public static boolean isAirportField(int value) {
        return value == ddlFromAirport || value == ddlToAirport;
    }

}
