/*
 * Maps form field names to integer field IDs and sorts those IDs into groups for a form that
 * covers the insured person (被保人), the policy holder (投保人) and the beneficiary (受益人). Callers pass
 * either a constant's name as a string, which getFieldValue turns into its ID by reflection over
 * this class's own fields, or the ID itself. The predicates then test that ID against fixed groups
 * such as names, identify numbers, birth dates, sex, jobs and renewal payment fields. getHintText
 * picks placeholder text from a field ID and a selection ID, and initEditText gives an EditText
 * the length limit and keyboard type for the same field, so the hint wording and the limit for a
 * field should change together. Nothing is held beyond constants.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import java.lang.reflect.Field;

/**
 * All members are static. The field IDs are used as switch case labels, so each one must stay a
 * distinct compile-time constant.
 */
public class FieldUtil {

    /**
     * This constant is a String, not an int, so getFieldValue("txtInsurantPropertyAddressDetail")
     * fails in getInt and returns -1.
     */
    public final static String txtInsurantPropertyAddressDetail = "1001";

    /**
     * Constant names are the keys that getFieldValue resolves from strings, so renaming a constant
     * changes which field names callers can look up, even when no int usage changes.
     */
    private final static int txtInsureCName = 1;        //被保人中文姓名
    private final static int txtInsureEName = 2;        //被保人英文姓名
    private final static int ddlInsureIdentifyType = 3; //被保人证件类型
    private final static int txtInsureIdentifyNumber = 4; //被保人证件号码
    private final static int txtInsureIdentifyPeriod = 5; //被保人证件有限期
    private final static int txtInsureBirth = 6;        //被保人出生日期
    private final static int rdoInsureSex = 7;          //被保人性别
    private final static int ddlInsureProvince = 8;     // 被保险人国籍
    private final static int txtInsureNationality = 9;  // 被保险人国籍
    private final static int ddlInsureJob = 10;         // 被保人职业
    private final static int txtInsureFamilyAddress = 11; //被保人家庭地址
    private final static int txtInsureFamilyPostcode = 12; // 被保险人家庭邮编
    private final static int txtInsureConnectAddress = 13; // 被保险人通讯地址
    private final static int txtInsureConnectPostcode = 14; // 被保险人通讯邮编
    private final static int txtInsureCompanyAddress = 15; //被保人工作单位地址
    private final static int txtInsureCompanyPostcode = 16; // 被保险人工作单位邮编
    private final static int txtInsureMobile = 17;      // 被保险人手机号码
    private final static int txtInsurePhone = 18;       // 被保险人固话
    private final static int txtInsureCall = 19;        // 被保险人联系电话
    private final static int txtInsureEMail = 20;       // 被保险人Email
    private final static int txtInsurantCName = 21;     // 投保人中文姓名
    private final static int txtInsurantEName = 22;     // 投保人英文姓名
    private final static int ddlInsurantRelationship = 23; // 投保人与被保人关系
    private final static int ddlInsurantIdentifyType = 24; // 投保人证件类别
    private final static int txtInsurantIdentifyNumber = 25; //投保人证件号码
    private final static int txtInsurantIdentifyPeriod = 26; //投保人证件有效期
    private final static int txtInsurantBirth = 27;     // 投保人出生日期
    private final static int rdoInsurantSex = 28;       // 投保人性别
    private final static int ddlInsurantMarry = 29;     // 投保人婚否
    private final static int ddlInsurantProvince = 30;  // 投保人国籍
    private final static int txtInsurantNationality = 31;// 投保人国籍
    private final static int ddlInsurantJob = 32;       // 投保人职业
    private final static int txtInsurantFamilyAddress = 33; //投保人家庭地址
    private final static int txtInsurantFamilyPostcode = 34; // 投保人家庭邮编
    private final static int txtInsurantConnectAddress = 35; // 投保人通讯地址
    private final static int txtInsurantConnectPostcode = 36; // 投保人通讯邮编
    private final static int txtInsurantCompanyAddress = 37; // 投保人工作单位地址
    private final static int txtInsurantCompanyPostcode = 38; // 投保人工作单位邮编
    private final static int txtInsurantPropertyAddress = 39; // 参保人常驻地址
    private final static int txtInsurantPropertyPostcode = 40; // 参保人常驻邮政编码
    private final static int txtInsurantMobile = 41;      // 投保人手机号码
    private final static int txtInsurantPhone = 42;       // 投保人固话
    private final static int txtInsurantCall = 43;        // 投保人联系电话
    private final static int txtInsurantEMail = 44;       // 投保人Email
    private final static int ddlInsurantMedical = 45;     // 投保人医保
    private final static int txtBeneficiaryCName = 46;     // 受益人中文姓名
    private final static int txtBeneficiaryEName = 47;     // 受益人英文姓名
    private final static int ddlBeneficaiaryRelationship = 48; // 受益人与被保人关系
    private final static int ddlBeneficiaryIdentifyType = 49; // 受益人证件类型
    private final static int txtBeneficiaryIdentifyNumber = 50; // 受益人证件号码
    private final static int txtBeneficiaryIdentifyPeriod = 51; // 受益人证件有效期
    private final static int txtBeneficiaryBirth = 52;  // 受益人出生日期
    private final static int rdoBeneficiarySex = 53;    // 受益人性别
    private final static int txtProportion = 54;        // 受益比例
    private final static int ddlPayWay = 55;            // 支付方式
    private final static int txtPlaneNumber = 56;       // 航班号

    private final static int txtDestination = 57;       // 目的地

    private final static int ddlPurpose = 58;

    private final static int txtHandleCity = 59;
    private final static int UnSupportShoppingCart = 60;

    private final static int rdoPetOwner = 61;
    private final static int txtDogLicense = 62;
    private final static int txtDogImmuneLicense = 63;
    private final static int txtDogSpecies = 64; // 犬种

    private final static int rdoCarOwner = 65;
    private final static int txtLicencePlate = 66;
    private final static int txtDrivingLicence = 67;
    private final static int rdoDrivingRegional = 68;

    private final static int ddlHouseType = 69;    //房屋类型
    private final static int txtFamily = 70;
    private final static int ddlRenewalPayBank = 71;  // 开户行
    private final static int txtRenewalPayName = 72;  // 账户姓名
    private final static int txtRenewalPayAccount = 73;  // 账号
    private final static int ddlInsuredMarry = 74;   //被保人婚否
    private final static int txtInsureHeight = 75;     // 被保人身高
    private final static int txtInsureWeight = 76;  // 被保人体重

    private final static int txtInsurantHeight = 77; // 投保人身高
    private final static int txtInsurantWeigth = 78; // 投保人体重
    private final static int dllProfitReceiveWay = 79; // 盈余回报领取方式
    private final static int dllAutoCapturePrem = 80; // 保费自动垫交方式

    private final static int txtRenewalPolicyNum = 81; //续期回访目标保单

    private final static int ddlRenewalPayBankProvince = 82; //开户银行所在地省份
    private final static int ddlRenewalPayAccountType = 83; //银行账户类型

    private final static int txtRenewalPayBranchBank = 84; //银行所在支行
    private final static int txtInsuredYearlyIncome = 85; //（被）投保人年收入
    private final static int txtInsurantYearlyIncome = 86; //投保人年收入

    /**
     * isAutoRenewal and isForceRenewalIntroduc compare against these constant names as strings, so
     * their int values are not used by those checks.
     */
    private final static int IsAutoRenewal = 87;
    private final static int ForceRenewalIntroduc = 88;

    /**
     * These two are public, unlike the other int IDs, and isAirportField tests for either of them.
     */
    public final static int ddlFromAirport = 89;
    public final static int ddlToAirport = 90;

    /**
     * 1000 lies outside the 1–90 block, so this ID belongs to none of the groups below and only
     * isLocalStartDate matches it.
     */
    private final static int localStartDate = 1000; // 当地时间


    // Looks up the constant of this class named fieldname; -1 if there is none.
    public static int getFieldValue(String fieldname) {
        // -1 is returned whenever the lookup or the read fails. No constant uses -1, so an unknown
        // name falls into no group, and isNameField("foo") is false.
        int result = -1;
        Field field;
        try {
            // getDeclaredField searches only fields declared in FieldUtil itself, private ones
            // included, and not inherited fields. A name with no such field throws
            // NoSuchFieldException, which is caught below.
            field = FieldUtil.class.getDeclaredField(fieldname);
            try {
                // The null receiver works because every constant is static. Reading a String
                // constant such as txtInsurantPropertyAddressDetail throws
                // IllegalArgumentException, which leaves result at -1.
                result = field.getInt(null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Covers the Chinese-name fields of all three parties, for example txtInsurantCName (21)
     * returns true and txtInsurantEName (22) returns false.
     */
    public static boolean isCNameField(int field) {
        switch (field) {
            case txtInsureCName:
            case txtInsurantCName:
            case txtBeneficiaryCName:
                return true;
        }
        return false;
    }

    /**
     * The literal is the receiver of equals, so a null field name returns false without throwing.
     */
    public static boolean isInsureCNameField(String field) {
        return "txtInsureCName".equals(field);
    }

    public static boolean isRelationshipField(String field) {
        return "ddlInsurantRelationship".equals(field);
    }

    /**
     * Four field names count here: house type, txtFamily, and the property address and postcode. A
     * null name returns false.
     */
    public static boolean isAdditionField(String field) {
        return ("ddlHouseType".equals(field)
                || "txtFamily".equals(field)
                || "txtInsurantPropertyAddress".equals(field)
                || "txtInsurantPropertyPostcode".equals(field));
    }

    /**
     * The int and String overloads test the same field, one by ID and one by constant name.
     */
    public static boolean isInsurantPropertyAddress(int field) {
        return txtInsurantPropertyAddress == field;
    }

    public static boolean isInsurantPropertyAddress(String field) {
        return "txtInsurantPropertyAddress".equals(field);
    }

    public static boolean isBankProvince(int field) {
        return ddlRenewalPayBankProvince == field;
    }

    public static boolean isRelationshipField(int field) {
        return ddlInsurantRelationship == field;
    }

    public static boolean isEmailField(int field) {
        return FieldUtil.txtInsureEMail == field || FieldUtil.txtInsurantEMail == field;
    }

    public static boolean isIdentifyPeriod(int field) {
        return FieldUtil.txtInsureIdentifyPeriod == field || FieldUtil.txtInsurantIdentifyPeriod
                == field;
    }

    /**
     * Resolves the name through getFieldValue first. An unknown name becomes -1, which gets the
     * generic "请填写" when the selection ID qualifies for text hints.
     */
    public static String getHintText(String fieldName, int seleciontID) {
        int field = getFieldValue(fieldName);
        return getHintText(field, seleciontID);
    }

    /**
     * Only the exact string "本人" (self) matches, and a null name returns false.
     */
    public static boolean isMyselfRelationship(String name) {
        return "本人".equals(name);
    }

    /**
     * True for "父亲", "母亲" and also "法定监护人" (legal guardian).
     */
    public static boolean isFatherOrMotherRelationship(String name) {
        return ("父亲".equals(name) || "母亲".equals(name) || "法定监护人".equals(name));
    }

    public static boolean isForceRenewalIntroduc(String field) {
        return "ForceRenewalIntroduc".equals(field);
    }

    public static boolean isAutoRenewal(String field) {
        return "IsAutoRenewal".equals(field);
    }

    /**
     * Groups the six renewal payment fields: bank, account name, account number, bank province,
     * account type and branch. txtRenewalPolicyNum (81) is not part of this group.
     */
    public static boolean isAutoRenewalProject(int field) {
        switch (field) {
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

    public static boolean isTxtRenewalPayName(int field) {
        return txtRenewalPayName == field;
    }

    /**
     * The selection ID is checked before the field, so for any seleciontID below 4, or equal to
     * 20, every field gets "请选择", including text fields such as names.
     */
    public static String getHintText(int field, int seleciontID) {
        // Any field with no case below keeps this generic "please fill in" text, for example
        // txtProportion or txtInsurantPropertyAddress.
        String result = "请填写";
        // Worked cases: seleciontID 4 with txtInsureMobile gives "11位手机号", seleciontID 20 with the
        // same field gives "请选择", and seleciontID 3 also gives "请选择".
        if (seleciontID >= 4
                && seleciontID != 20) {
            switch (field) {
                case txtBeneficiaryIdentifyNumber:
                case txtInsureIdentifyNumber:
                case txtInsurantIdentifyNumber: {
                    result = "有效证件号";
                }
                break;
                case txtBeneficiaryCName:
                case txtInsureCName:
                case txtInsurantCName: {
                    // This range agrees with the 50-character LengthFilter that initEditText sets
                    // on the same three fields.
                    result = "2-50位中英文";
                }
                break;
                case txtBeneficiaryEName:
                case txtInsureEName:
                case txtInsurantEName: {
                    // The 38 here matches maxLength 38 for English names in initEditText.
                    result = "2-38位英文";
                }
                break;
                case txtInsureNationality: {
                    result = "2字及以上";
                }
                break;
                case txtInsureMobile:
                case txtInsurantMobile: {
                    result = "11位手机号";
                }
                break;
                case txtInsureCall:
                case txtInsurantCall:
                case txtInsurePhone:
                case txtInsurantPhone: {
                    // Call and landline fields share this hint and the 20-character phone-keyboard
                    // limit in initEditText.
                    result = "6-20位电话号码";
                }
                break;
                case txtInsureEMail:
                case txtInsurantEMail: {
                    result = "格式为***@***.**";
                }
                break;
                case txtInsureFamilyAddress:
                case txtInsureConnectAddress:
                case txtInsureCompanyAddress:
                case txtInsurantFamilyAddress:
                case txtInsurantConnectAddress:
                case txtInsurantCompanyAddress: {
                    result = "5字及以上";
                }

                break;


                case txtInsureFamilyPostcode:
                case txtInsureConnectPostcode:
                case txtInsureCompanyPostcode:
                case txtInsurantFamilyPostcode:
                case txtInsurantConnectPostcode:
                case txtInsurantCompanyPostcode: {
                    // Matches the six-digit numeric filter initEditText applies to postcodes.
                    result = "6位数字";
                }
                break;
            }
        } else {
            // remaining control types ask the user to choose
            result = "请选择";
        }
        return result;
    }

    /**
     * Sets up the EditText for the given field ID: a single LengthFilter when the field has a
     * known limit, and always an input type. An ID with no case gets plain text input and no new
     * filter.
     */
    public static void initEditText(int field, EditText editText) {
        // -1 means no limit. It stays unchanged for unlisted fields, so the filter step below is
        // skipped for them.
        int maxLength = -1;
        int inputType = InputType.TYPE_CLASS_TEXT;
        switch (field) {
            // Every address field gets 128 characters, the property address included, even though
            // getHintText gives it no address hint.
            case txtInsurantPropertyAddress:
            case txtInsureFamilyAddress:
            case txtInsureConnectAddress:
            case txtInsureCompanyAddress:
            case txtInsurantFamilyAddress:
            case txtInsurantConnectAddress:
            case txtInsurantCompanyAddress: {
                maxLength = 128;
            }
            break;

            case txtInsureIdentifyNumber:
            case txtInsurantIdentifyNumber:
            case txtBeneficiaryIdentifyNumber:
                maxLength = 30;
                break;

            case txtBeneficiaryCName:
            case txtInsureCName:
            case txtInsurantCName: {
                maxLength = 50;
            }
            break;
            case txtBeneficiaryEName:
            case txtInsureEName:
            case txtInsurantEName: {
                maxLength = 38;
            }
            break;
            case txtInsureNationality: {
                maxLength = 64;
            }
            break;
            case txtInsureMobile:
            case txtInsurantMobile: {
                maxLength = 11;
                inputType = InputType.TYPE_CLASS_PHONE;
            }
            break;
            case txtInsureCall:
            case txtInsurantCall:
            case txtInsurePhone:
            case txtInsurantPhone: {
                maxLength = 20;
                inputType = InputType.TYPE_CLASS_PHONE;
            }
            break;
            case txtInsureEMail:
            case txtInsurantEMail: {
                maxLength = 40;
            }
            break;
            case txtInsureFamilyPostcode:
            case txtInsureConnectPostcode:
            case txtInsureCompanyPostcode:
            case txtInsurantFamilyPostcode:
            case txtInsurantConnectPostcode:
            // Weights are put in the same six-digit numeric rule as postcodes.
            case txtInsurantWeigth:
            case txtInsurantCompanyPostcode:
            case txtInsurantPropertyPostcode:
            case txtInsureWeight:
                maxLength = 6;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            // Three digits cover proportions up to 100. TYPE_CLASS_NUMBER with no flags allows
            // digits only, with no sign or decimal point.
            case txtProportion:
                maxLength = 3;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case txtInsureHeight:
            case txtInsurantHeight:
                maxLength = 3;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case txtInsuredYearlyIncome:
            case txtInsurantYearlyIncome:
                // Yearly income may be up to 15 digits, entered as whole numbers only.
                maxLength = 15;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case txtRenewalPayAccount:
                maxLength = 30;
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;
        }
        // setFilters replaces the EditText's whole filter array, so any filters set earlier on the
        // view are dropped when a limit applies.
        if (maxLength > 0) {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            editText.setFilters(filters);
        }
        // Runs for every field, so an input type set in the layout is always overwritten, to
        // TYPE_CLASS_TEXT when the field has no case.
        editText.setInputType(inputType);
    }

    /**
     * Compares a selection ID, not a field ID. Only the value 1 returns true.
     */
    public static boolean isIDCard(int selectID) {
        return selectID == 1;
    }

    public static boolean isIdentifyNumberField(int field) {
        switch (field) {
            case txtBeneficiaryIdentifyNumber:
            case txtInsureIdentifyNumber:
            case txtInsurantIdentifyNumber:
                return true;
        }
        return false;
    }

    /**
     * Same group as isCNameField, but reached through a name lookup, so an unknown or non-int name
     * returns false.
     */
    public static boolean isNameField(String fieldName) {
        int field = getFieldValue(fieldName);
        switch (field) {
            case txtBeneficiaryCName:
            case txtInsureCName:
            case txtInsurantCName: {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the insured and policy-holder identify types are in this group. No beneficiary identify
     * type is included.
     */
    public static boolean isIdentifyTypeField(int field) {
        switch (field) {
            case ddlInsureIdentifyType:
            case ddlInsurantIdentifyType:
                return true;
        }
        return false;
    }

    public static boolean isBirthField(int field) {
        switch (field) {
            case txtInsureBirth:
            case txtInsurantBirth:
            case txtBeneficiaryBirth: {
                return true;
            }
        }
        return false;
    }

    public static boolean isSexField(int field) {
        switch (field) {
            case rdoInsureSex:
            case rdoInsurantSex:
            case rdoBeneficiarySex: {
                return true;
            }
        }
        return false;
    }

    /**
     * The three identify-number fields and ddlInsurantRelationship are in both this list and the
     * receive list below. The two identify-type fields only send, and birth and sex fields only
     * receive.
     */
    public static boolean isNeedSendBrodercast(int field) {
        switch (field) {
            case ddlInsureIdentifyType:
            case txtInsureIdentifyNumber:
            case ddlInsurantRelationship:

            case ddlInsurantIdentifyType:
            case txtInsurantIdentifyNumber:
            case txtBeneficiaryIdentifyNumber:
                return true;
        }
        return false;
    }

    /**
     * Birth and sex fields for all three parties are in this list, along with the relationship and
     * identify-number fields.
     */
    public static boolean isNeedReceiverBrodercast(int field) {
        switch (field) {
            case ddlInsurantRelationship:
            case txtInsureIdentifyNumber:
            case txtInsurantIdentifyNumber:
            case txtBeneficiaryIdentifyNumber:
            case txtInsureBirth:
            case rdoInsureSex:

            case txtInsurantBirth:
            case rdoInsurantSex:

            case txtBeneficiaryBirth:
            case rdoBeneficiarySex: {
                return true;
            }
        }
        return false;
    }

    public static boolean isJobField(int field) {
        switch (field) {
            case ddlInsureJob:
            case ddlInsurantJob: {
                return true;
            }
        }
        return false;
    }

    public static boolean isProvinceField(int field) {
        switch (field) {
            case ddlInsureProvince:
            case ddlInsurantProvince: {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for ID 57, txtDestination.
     */
    public static boolean isDestinationField(int field) {
        return field == FieldUtil.txtDestination;
    }

    public static boolean isLocalStartDate(int field) {
        return field == FieldUtil.localStartDate;
    }

    /**
     * These getters return constant names, not IDs, so their results can be passed to
     * getFieldValue or the String checks above.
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
     * Returns the policy holder's identify-type name (ddlInsurant…), whereas the name, sex, email,
     * identify-number and birth getters return insured-person (txtInsure…) names.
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
     * Returns the policy holder's mobile field name, which isInsurantMobile matches after it is
     * resolved to ID 41.
     */
    public static String getMobileFieldName() {
        return "txtInsurantMobile";
    }

    public static String getInsureConnectAddress() {
        return "txtInsureConnectAddress";
    }

    public static boolean isInsureConnectAddress(int field) {
        return field == txtInsureConnectAddress;
    }

    public static boolean isInsurantMobile(int field) {
        return field == txtInsurantMobile;
    }

    /**
     * True for ID 89 or 90, the from-airport and to-airport fields.
     */
    public static boolean isAirportField(int field) {
        return field == ddlToAirport || field == ddlFromAirport;
    }

}
