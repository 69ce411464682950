/*
 * RequestBean whose public fields carry a contact's details for adding or changing one. The int
 * fields default to 0 when left unset, while Id is boxed and stays null.
 */
package com.dradera.mobile.CKpabx.request;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.RequestBean;

/**
 * 添加 修改 投保指南联系人请求参数
 */
public class AddContactRqs extends RequestBean {


    /**
     * 邮箱
     */
    public String Email;

    /**
     * 证件类型
     */
    public int CardTypeId;
    /**
     * 证件号码
     */
    public String CardNumber;
    /**
     * 投保人
     */
    public String CName;

    /**
     * Unlike CName, this field has no comment.
     */
    public String EName;

    /**
     * 与被保人的关系
     */
    public int RelationShip;
    /**
     * 性别
     */
    public int Sex;

    /**
     * 出生日期
     */
    public String Birthdate;
    /**
     * 手机号
     */
    public String Mobile;

    /**
     * 所在地（格式：上海市杨浦区）
     */
    public String ProvCityId;

    /**
     * 详细地址
     */
    public String ContactAddress;

    /**
     * 邮政编码
     */
    public String ContactPost;

    /**
     * Boxed, so it stays null unless assigned, while the int fields default to 0.
     */
    public Integer Id;

    public AddContactRqs(Context context) {
        super(context);
    }
}
