/*
 * Request bean for a contact's names, identity card, birth date, address, email, mobile and
 * relationship values. Id is a boxed Integer, so it can stay null, while the int fields start at 0
 * when left unset.
 */
package com.dradera.mobile.CKzgrs.request;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.RequestBean;

public class AddContactRqs extends RequestBean{

    public AddContactRqs(Context context) {
        super(context);
    }

    /**
     * 联系人ID
     */
    public Integer Id;

    /**
     * 中文姓名
     */
    public String CName;

    /**
     * 英文姓名
     */
    public String EName;
    /**
     * 性别 0女 1男
     */
    public int Sex;

    /**
     * 证件类型
     */
    public int CardTypeId;

    /**
     * 证件号码
     */
    public String CardNumber;

    /**
     * 生日（ 19920220）
     */
    public String Birthdate;

    /**
     * 联络地址 邮编，省市，详细地址
     */
    public String ContactAddress;
    public String ContactPost;
    public String ProvCityId;
    /**
     * 联络邮箱
     */
    public String Email;

    /**
     * 手机号码
     */
    public String Mobile;

    /**
     * 付款人关系
     */
    public int RelationShip;

}
