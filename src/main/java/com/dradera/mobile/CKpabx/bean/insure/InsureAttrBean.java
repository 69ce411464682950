/*
 * Holds the attributes of one person or policy on an insurance form as public fields, many of them
 * ModelLite choices or RegionBaseBean areas; SaveInsure carries this class for insurants,
 * beneficiaries, the applicant and other info. setFieldNameValue fills the fields by name. It maps
 * the incoming name through Field2Json, then sets the matching declared field by reflection.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import android.text.TextUtils;

import com.dradera.mobile.CKpabx.response.prodetail.JobBaseBean;
import com.dradera.mobile.CKpabx.utils.Field2Json;

import java.lang.reflect.Field;

public class InsureAttrBean {
    /**
     * 缴费期间单位
     */
    public Integer DeadLineUnit = 1;
    /**
     * 缴费期间值
     */
    public Integer DeadLineValue = 0;

    //车牌号码
    public String LicencePlate;
    public String RenewalPayAccount;

    //航班号
    public String PlaneNumber;
    //出发机场
    public Airports FromAirport;
    //到达机场
    public Airports ToAirport;

    public String Phone;
    public ModelLite Sex;
    public String HomeAddress;
    public String OfficeAddress;
    public String Mobile;
    public String Email;
    public JobBaseBean Job;

    //狗狗种类
    public String DogSpecies;
    //免疫证件号
    public String DogImmuneLicense;
    //注册证件号
    public String DogLicense;

    //是否自动续保
    public ModelLite IsAutoRenewal;
    public ModelLite PetOwner;
    public ModelLite CarOwner;
    public ModelLite DrivingRegional;
    //驾驶证
    public String DrivingLicence;
    public String Tel;
    //自动抓取保费规则
    public ModelLite AutoCapturePrem;
    //证件号
    public String CardNumber;
    //行程目的额外通知
    public Integer NotifyAnswerId;

    public String Destination;
    public String InsureHeight;
    public String InsureWeight;
    public ModelLite Purpose;
    //兼容存储value值
    public String Country;

    public String CardPeriod;
    public ModelLite CardType;
    public ModelLite ProfitReceiveWay;
    //收益人姓名
    public String CName;
    public String EName;
    public String Birthdate;
    public String Call;
    //被保人身高(cm)
    public String InsurantHeight;
    //被保人体重(kg)
    public String InsurantWeigth;
    //本保单项下所有被保人年收入
    public String InsurantYearlyIncome;
    //申请人年收入
    public String InsuredYearlyIncome;
    //房屋类型
    public ModelLite HouseType;
    //购买保额级别
    public Integer Count;
    //有无犬类绝育要求
    public ModelLite HaveMedical;
    //投保城市
    public String HandleCity;
    //房屋所在地址
    public RegionBaseBean Area;
    public String PropertyAddress;
    public String PropertyAddressDetail;
    public String PropertyPost;
    public String HomePost;
    public String ContactPost;
    public String OfficePost;

    //家庭名称
    public String Family;
    //联系地址
    public String ContactAddress;

    //被保人婚姻状况
    public ModelLite MarryState;
    //被保人与申请人关系
    public ModelLite Relation;
    //所在省
    public RegionBaseBean RenewalPayBankProvince;
    //开户行
    public ModelLite RenewalPayBank;
    //开户支行
    public String RenewalPayBranchBank;
    //账号户头
    public String RenewalPayName;
    //账号类型
    public ModelLite RenewalPayAccountType;
    //续保原保单号
    public String RenewalPolicyNum;

    public String ProtectItemJson;

    /**
     * 按映射后的字段名通过反射给对应字段赋值
     *
     * @param fieldname
     * @param object
     */
    public void setFieldNameValue(String fieldname, Object object) {
        // Field2Json supplies the mapped field name; a null or empty result skips the assignment
        // altogether.
        String tagName = Field2Json.getFieldValue(fieldname);
        if (!TextUtils.isEmpty(tagName)) {
            Field field;
            try {
                // getDeclaredField sees only fields declared in this class. Every field here is
                // public, so field.set works without setAccessible.
                field = this.getClass().getDeclaredField(tagName);//返回全部修饰的
                try {
                    // Every field is a reference type, so null is accepted. A value of the wrong
                    // type is not: passing a String for Sex, a ModelLite, throws
                    // IllegalArgumentException, which is only printed, and the field keeps its old
                    // value.
                    field.set(this, object);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }
            } catch (NoSuchFieldException e1) {
                // A mapped name with no matching field is also printed and ignored, so the method
                // returns normally in every case.
                e1.printStackTrace();
            }
        }

    }
}
