/*
 * Carries one contact's details as public fields and turns them into a key-value map.
 * getCurrentContact builds a fresh HashMap and passes each value through setData, which leaves out
 * null values and empty strings. Some groups of fields are wrapped into helper objects first: card
 * type and sex become ModelLite, province/city become RegionBaseBean, and job fields become
 * JobBaseBean. The insureType argument changes only the keys that the two phone fields are written
 * under.
 */
package com.dradera.mobile.CKzgrs.response;

import android.text.TextUtils;

import com.dradera.mobile.CKzgrs.bean.insure.ModelLite;
import com.dradera.mobile.CKzgrs.bean.insure.RegionBaseBean;
import com.dradera.mobile.CKzgrs.response.prodetail.JobBaseBean;
import com.dradera.mobile.CKzgrs.utils.DateUtil;
import com.dradera.mobile.CKzgrs.utils.InsureUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ContactDetailRps implements Serializable {

    public int Id;
    public String CName;

    public String EName;

    public int CardTypeId;
    public String CardTypeName;

    public String CardNumber;

    public String CardPeriod;

    /**
     * Boxed so that a missing value stays null; getCurrentContact then writes no Sex key, while
     * true gives the "男"/"1" entry and false gives "女"/"0".
     */
    public Boolean Sex;

    public String Birthdate;

    public int CountryId;

    public String Country;
    public String ProvCityId;//省市id
    public String ProvCityText;//省市name
    public String ProvCityNum;

    public String JobId;
    public String JobLevel;
    public String JobText;//职业name
    public String JobNum;

    public int RelationShip;
    public String RelationShipText;

    public String HomeAddress;
    public String HomePost;

    public String OfficeAddress;
    public String OfficePost;

    public String ContactAddress;
    public String ContactPost;

    public String Mobile;
    public String Tel;
    public String Phone;
    public String Email;


    /**
     * True unless s is null or has length zero, so a string of spaces still counts as present.
     */
    public boolean isNotNull(String s) {
        return !TextUtils.isEmpty(s);
    }

    // 空字符串和null不放入map
    public void setData(Map<String, Object> contactMap, String mapKey, Object mapValue) {
        // The runtime type picks the test: a String must also be non-empty, e.g. CName "" adds no
        // key, while any other object, such as a ModelLite, is added whenever it is not null.
        if (mapValue instanceof String) {
            if (isNotNull((String) mapValue)) {
                contactMap.put(mapKey, mapValue);
            }
        } else {
            if (mapValue != null) {
                contactMap.put(mapKey, mapValue);
            }
        }
    }

    /**
     * Builds a new map on each call; fields that are absent have no key at all rather than a key
     * mapped to null.
     */
    public Map<String, Object> getCurrentContact(int insureType) {

        Map<String, Object> contactMap = new HashMap<>();
        setData(contactMap, "CName", CName);
        setData(contactMap, "EName", EName);

        if (isNotNull(CardTypeName)) {
            // CardTypeId is read only when CardTypeName is non-empty and is turned into text by
            // concatenation, e.g. 3 becomes "3" and 0 becomes "0".
            ModelLite modelLite = new ModelLite(0, CardTypeName, "" + CardTypeId);
            setData(contactMap, "CardType", modelLite);
        }
        setData(contactMap, "CardNumber", CardNumber);
        setData(contactMap, "CardPeriod", CardPeriod);

        if (Sex != null) {
            if (Sex) {
                setData(contactMap, "Sex", new ModelLite(0, "男", "1"));
            } else {
                setData(contactMap, "Sex", new ModelLite(0, "女", "0"));
            }
        }
        if (isNotNull(Birthdate)) {
            // The guard keeps null and empty strings away from DateUtil.cutTimeStr.
            setData(contactMap, "Birthdate", DateUtil.cutTimeStr(Birthdate));//这里只存储Birthdate的日期部分
        }
        // Whether an Area entry is written depends on ProvCityText alone; ProvCityNum and
        // ProvCityId are copied even when they are null.
        if (isNotNull(ProvCityText)) {
            RegionBaseBean regionBase = new RegionBaseBean();
            regionBase.code = ProvCityNum;
            regionBase.id = ProvCityId;
            regionBase.text = ProvCityText;
            setData(contactMap, "Area", regionBase);
        }
        // Only the Country text goes into the map; CountryId, RelationShip and RelationShipText
        // are never written here.
        setData(contactMap, "Country", Country);

        // As with Area, the Job entry depends on JobText alone, and JobNum, JobId and JobLevel are
        // copied as they are.
        if (isNotNull(JobText)) {
            JobBaseBean jobBase = new JobBaseBean();
            jobBase.Code = JobNum;
            jobBase.Id = JobId;
            jobBase.Level = JobLevel;
            jobBase.Name = JobText;
            setData(contactMap, "Job", jobBase);
        }
        setData(contactMap, "HomeAddress", HomeAddress);
        setData(contactMap, "HomePost", HomePost);
        setData(contactMap, "ContactAddress", ContactAddress);
        setData(contactMap, "ContactPost", ContactPost);
        setData(contactMap, "OfficeAddress", OfficeAddress);
        setData(contactMap, "OfficePost", OfficePost);
        // For the applicant, Mobile and Tel keep their own keys; otherwise Mobile is stored under
        // "Tel" and Tel under "Call".
        if (insureType == InsureUtil.TYPE_APPLICANT) {
            setData(contactMap, "Mobile", Mobile);
            setData(contactMap, "Tel", Tel);
        } else {
            // Both branches can write a "Tel" key, so its value depends on insureType: Mobile
            // here, and Tel in the applicant branch.
            setData(contactMap, "Tel", Mobile);
            setData(contactMap, "Call", Tel);
        }
        // Phone and Email use the same keys whatever insureType is.
        setData(contactMap, "Phone", Phone);

        setData(contactMap, "Email", Email);

        return contactMap;
    }


}
