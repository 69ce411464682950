/*
 * Holds one contact's form data in public fields and turns it into a key-to-value map through
 * getCurrentContact. Each value goes through setData, which drops nulls and empty strings, so the
 * map only carries keys with content. Select fields are grouped first: card name and id into a
 * ModelLite, the Sex flag into a 男/女 ModelLite, the ProvCity fields into a RegionBaseBean and the
 * job fields into a JobBaseBean.
 */
package com.dradera.mobile.CKpabx.response;

import android.text.TextUtils;

import com.dradera.mobile.CKpabx.bean.insure.ModelLite;
import com.dradera.mobile.CKpabx.bean.insure.RegionBaseBean;
import com.dradera.mobile.CKpabx.response.prodetail.JobBaseBean;
import com.dradera.mobile.CKpabx.utils.DateUtil;
import com.dradera.mobile.CKpabx.utils.InsureUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 联系人表单数据
 */

public class ContactDetailRps implements Serializable {
  /**
   * Birthdate : 2016-04-26
   * CName :
   * CountryId :
   * CardPeriod : 2016/8/15到2019/1/15
   * Country :
   * ContactAddress :
   * CardTypeId :
   * JobId :
   * OfficeAddress :
   * ProvCityId :
   * RelationShip :
   * Mobile :
   * EName :
   * ProvCityNum :
   * Email :
   * JobText :
   * HomePost :
   * Id :
   * ProvCityText :
   * Sex : true
   * JobLevel :
   * OfficePost :
   * JobNum :
   * ContactPost :
   * HomeAddress :
   * RelationShipText :
   * Phone :
   * CardNumber :
   * CardTypeName :
   * Tel :
   */

  public String ProvCityId; // select
  public String ProvCityNum;  // select
  public String ProvCityText;  // select

  public String Birthdate;
  public String CName;

  /**
   * Null leaves the Sex key out of the map; false maps to 女 with code "0".
   */
  public Boolean Sex; // true 男

  public int CountryId;  // select
  public String Country;
  /**
   * Unset reads 0; getCurrentContact writes it as decimal text inside the CardType entry, e.g. 12
   * becomes "12".
   */
  public int CardTypeId; // select
  public String CardNumber;
  public String CardTypeName;  // select
  public String CardPeriod;
  public String ContactAddress;
  public String JobId;  // select
  public String JobNum; // select
  public String JobText; // select
  public String JobLevel;
  public String OfficeAddress;
  public int RelationShip;
  public String Mobile;
  public String EName;
  public String Email;
  public String HomePost;
  public int Id;
  public String OfficePost;
  public String Tel;
  public String ContactPost;
  public String HomeAddress;
  public String RelationShipText;
  public String Phone;


  /**
   * Builds a new map on each call; insureType only changes which keys carry Mobile and Tel.
   * Example: with CName "A", Mobile "139", all else at defaults and a non-applicant type, the map
   * holds only CName→"A" and Tel→"139".
   */
  public Map<String, Object> getCurrentContact(int insureType) {
    Map<String, Object> contactMap = new HashMap<>();
    setData(contactMap, "CName", this.CName);
    setData(contactMap, "EName", this.EName);

    // The CardType entry hangs on the name alone: with an empty name the id is dropped too.
    if (isNotNull(this.CardTypeName)) {
      ModelLite modelLite = new ModelLite(0, this.CardTypeName, "" + this.CardTypeId);
      setData(contactMap, "CardType", modelLite);
    }

    setData(contactMap, "CardNumber", this.CardNumber);
    setData(contactMap, "CardPeriod", this.CardPeriod);
    // Unboxing a null Boolean would throw, so the flag is tested for null before its value is
    // read.
    if (this.Sex != null) {
      if (this.Sex != null && this.Sex) {
        ModelLite sex = new ModelLite(0, "男", "1");
        setData(contactMap, "Sex", sex);
      } else {
        ModelLite sex = new ModelLite(0, "女", "0");
        setData(contactMap, "Sex", sex);
      }
    }
    // Checked first so DateUtil.cutTimeStr only gets a non-empty string.
    if (isNotNull(this.Birthdate)) {
      setData(contactMap, "Birthdate", DateUtil.cutTimeStr(this.Birthdate));
    }

    // Area depends on the text alone; code and id are copied even when empty.
    if (isNotNull(this.ProvCityText)) {
      RegionBaseBean region = new RegionBaseBean();
      region.code = this.ProvCityNum;
      region.id = this.ProvCityId;
      region.text = this.ProvCityText;
      setData(contactMap, "Area", region);
    }

    setData(contactMap, "Country", this.Country);
    // Same rule for Job: JobText decides, the other three fields are copied as they are.
    if (isNotNull(this.JobText)) {
      JobBaseBean job = new JobBaseBean();
      job.Code = this.JobNum;
      job.Id = this.JobId;
      job.Level = this.JobLevel;
      job.Name = this.JobText;
      setData(contactMap, "Job", job);
    }

    setData(contactMap, "HomeAddress", this.HomeAddress);
    setData(contactMap, "HomePost", this.HomePost);
    setData(contactMap, "ContactAddress", this.ContactAddress);
    setData(contactMap, "ContactPost", this.ContactPost);
    setData(contactMap, "OfficeAddress", this.OfficeAddress);
    setData(contactMap, "OfficePost", this.OfficePost);

    // The applicant keeps Mobile and Tel under their own keys. Any other type shifts them: Mobile
    // goes under "Tel" and Tel under "Call".
    if (insureType == InsureUtil.TYPE_APPLICANT) {
      setData(contactMap, "Mobile", this.Mobile);
      setData(contactMap, "Tel", this.Tel);
    } else {
      setData(contactMap, "Tel", this.Mobile);
      setData(contactMap, "Call", this.Tel);
    }

    setData(contactMap, "Phone", this.Phone);
    setData(contactMap, "Email", this.Email);

    return contactMap;
  }

  /**
   * TextUtils.isEmpty is true for null and for "", so both give false; a string of spaces counts
   * as content.
   */
  public boolean isNotNull(String inStr) {
    if (TextUtils.isEmpty(inStr)) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * A String is put only when non-empty, any other object only when non-null; a skipped value
   * leaves an earlier entry for that key untouched.
   */
  public void setData(Map<String, Object> contactMap, String key, Object obj) {
    // instanceof is false for null, so a null String falls through to the obj != null test and is
    // skipped there.
    if (obj instanceof String) {
      if (this.isNotNull((String) obj)) contactMap.put(key, obj);
    } else if (obj != null) {
      contactMap.put(key, obj);
    }
  }
}
