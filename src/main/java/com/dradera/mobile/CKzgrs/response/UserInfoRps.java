/*
 * Serializable user-center summary: favorite and policy figures, login name, customer id, growth
 * and level values, contact details, safety levels, avatar, auth flags and a list of PrivilegeRps
 * entries.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;
import java.util.List;

/**
 * 详细描述:用户中心
 */

public class UserInfoRps implements Serializable {

    /**
     * A fixed id stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * FavoriteCount, PolicyCount and PolicyAmount are Strings, unlike the int counters, so they
     * need parsing before arithmetic.
     */
    public String FavoriteCount;
    public int IsActive;


    public String PolicyCount;
    public String LoginName;
    public int CustomerId;

    /**
     * Growth and LevelMaxGrowth are ints, so dividing one by the other truncates, e.g. 30 / 100
     * gives 0, and a LevelMaxGrowth of 0 makes integer division throw.
     */
    public int Growth;
    public int LevelMaxGrowth;

    public String Mobile;
    public String Email;
    public int Level;
    public int SafeLevel;
    
    public String PolicyAmount;

    /**
     * Avatar : null
     * PasswordSafeLevel : 1
     * AccountSafeLevel : 1
     * AuthMobile : false
     * AuthEmail : false
     * Privilege : [{"Type":0,"State":0,"Text":"保障体验"},{"Type":1,"State":0,"Text":"生日特权"},{"Type":2,"State":0,"Text":"点赞特权"},{"Type":3,"State":0,"Text":"推荐特权"},{"Type":4,"State":0,"Text":"购物特权"},{"Type":5,"State":0,"Text":"专属服务"}]
     */

    public String Avatar;
    public int PasswordSafeLevel;
    public int AccountSafeLevel;
    public boolean AuthMobile;
    public boolean AuthEmail;
    public List<PrivilegeRps> Privilege;
}
