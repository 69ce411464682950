/*
 * Carries the attribute values for one person or object on an insurance form: plain strings for
 * names, addresses and numbers, nested beans for region, airports and job, and ModelLite entries
 * for selectable options. setFieldNameValue fills a field by name. It maps the incoming name
 * through Field2Json.getFieldValue, finds the field declared on this class by reflection and
 * assigns the value. Lookup or assignment failures are printed and swallowed, so the field keeps
 * its previous value.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import android.text.TextUtils;

import com.dradera.mobile.CKzgrs.response.prodetail.JobBaseBean;
import com.dradera.mobile.CKzgrs.utils.Field2Json;

import java.lang.reflect.Field;

public class InsureAttrBean {

    public String Family;
    public String CName;
    public String Call;
    public String DrivingLicence;
    public String Birthdate;
    public String HomePost;  //户籍邮编
    public String HomeAddress; //户籍地址
    public String OfficeAddress; //办公室地址
    public String ContactAddress; //联系地址
    public String ContactPost;
    public String OfficePost;
    public String InsureHeight;
    public String InsurantHeight;
    public String InsureWeight;
    public String InsurantWeigth;
    public String InsuredYearlyIncome;
    public String InsurantYearlyIncome;
    public String Phone;
    public String Destination;
    public  Integer Count;
    public String PlaneNumber;
    public Integer NotifyAnswerId;
    public String LicencePlate;
    public String PropertyAddressDetail;
    public String PropertyAddress;
    public String PropertyPost;
    public String CardNumber; //国内业务证件
    public String CardPeriod;
    public String Country;
    public String DogLicense;
    public String DogImmuneLicense;
    public String DogSpecies;

    public String Mobile;
    public String Tel;
    public String Email;
    public String HandleCity; // 所在城市
    public String EName;// 英文名称

    public RegionBaseBean Area; // 区域
    public Airports ToAirport; //到达机场
    public Airports FromAirport; //出发机场
    public RegionBaseBean RenewalPayBankProvince; //银行所在省份
    public JobBaseBean Job;

    public ModelLite Sex;  // 性别
    public ModelLite MarryState; //婚姻状况
    public ModelLite Relation; // 关系
    public ModelLite Purpose; // 用途/目的
    public ModelLite CardType;  // 证件类型
    public ModelLite HouseType; // 房屋类型
    public ModelLite CarOwner; //车主类型
    public ModelLite DrivingRegional; // 签发地址
    public ModelLite IsAutoRenewal; // 是否自动续保
    public ModelLite ProfitReceiveWay; //红利领取方式
    public ModelLite HaveMedical;  //是否有社医保
    public ModelLite RenewalPayAccountType; //银行账户类型
    public ModelLite AutoCapturePrem;
    public ModelLite PetOwner;

    public String ProtectItemJson;

    public String RenewalPayName;
    public String RenewalPayBranchBank;
    public ModelLite RenewalPayBank;
    public String RenewalPayAccount;
    public String RenewalPolicyNum;
    /**
     * DeadLineUnit starts at 1 and DeadLineValue at 0. Every other field starts null; the boxed
     * Integer fields can also stay null.
     */
    public Integer DeadLineUnit=1;
    public  Integer DeadLineValue=0;

    /**
     *通过fieldName找到bean中对应的属性并赋值为fieldValues
     */

    public void setFieldNameValue(String fieldName,Object fieldValues){

        // The incoming name is translated first. A null or empty result skips the assignment
        // entirely.
        String fName= Field2Json.getFieldValue(fieldName);

        if(!TextUtils.isEmpty(fName)){
            try {
                // getDeclaredField matches only fields declared on this class and only by exact
                // spelling and case, so a mapped name must read InsurantWeigth, as written here,
                // to reach that field.
                Field field = this.getClass().getDeclaredField(fName);
                try {
                    // The value must fit the field's type. Assigning a String to a ModelLite field
                    // throws IllegalArgumentException, which is printed and ignored. No conversion
                    // takes place, so a String holding "3" cannot fill an Integer field, while
                    // null fits any field here because all of them are reference types.
                    field.set(this,fieldValues);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

    }

}
