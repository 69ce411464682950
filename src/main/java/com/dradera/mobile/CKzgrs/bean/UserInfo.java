/*
 * Holds one user account record: identity and login data, contact details with their verification
 * flags, login counters and times, and registration-source keys. Times stay as strings and
 * enum-like states as plain ints, so nothing is parsed or checked here. The only behaviour is
 * toString, which renders every field as one string.
 */
package com.dradera.mobile.CKzgrs.bean;

public class UserInfo {
    public int Id;
    public String Code; //用户Id编码
    public String LoginName; //登录用户名
    public String LoginPassword; //登录密码
    public String FullName; //真实姓名
    public String NickName; //昵称
    public String Email; //邮箱
    public boolean AuthEmail; //是否验证了邮箱
    public String Mobile; //手机号
    public boolean AuthMobile; //是否验证了手机号
    public int IsActive; //是否激活	枚举的数字
    public String CreateTime; //创建时间
    public int LoginCount; //登录次数
    public String LastLoginTime; //最后一次登录时间
    public String PreviousTime; //登录上一次时间
    public boolean Deleted; // 是否删除
    public int RegisteredSource; // 注册来源	枚举的数字
    public String RegisteredSourceKey; // 注册来源KEY
    public int SafeLevel; //安全级别	枚举的数字
    public boolean IsLock; //是否锁定
    public String IP; //注册时用户的IP
    public String WeiXinRegisteredSourceKey; //微信分享用注册来源KEY
    /**
     * Plain int with no default, so it reads 0 until something assigns it.
     */
    public int BigRegisteredSource;

    @Override
    public String toString() {
        // Builds the text by plain concatenation in declaration order. String fields are wrapped
        // in single quotes, and a null one prints as 'null'. Ints and booleans print unquoted, so
        // a fresh instance gives "UserInfo{Id=0, Code='null', ..." with AuthEmail=false.
        return "UserInfo{" +
                "Id=" + Id +
                ", Code='" + Code + '\'' +
                ", LoginName='" + LoginName + '\'' +
                ", LoginPassword='" + LoginPassword + '\'' +
                ", FullName='" + FullName + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Email='" + Email + '\'' +
                ", AuthEmail=" + AuthEmail +
                ", Mobile='" + Mobile + '\'' +
                ", AuthMobile=" + AuthMobile +
                ", IsActive=" + IsActive +
                ", CreateTime='" + CreateTime + '\'' +
                ", LoginCount=" + LoginCount +
                ", LastLoginTime='" + LastLoginTime + '\'' +
                ", PreviousTime='" + PreviousTime + '\'' +
                ", Deleted=" + Deleted +
                ", RegisteredSource=" + RegisteredSource +
                ", RegisteredSourceKey='" + RegisteredSourceKey + '\'' +
                ", SafeLevel=" + SafeLevel +
                ", IsLock=" + IsLock +
                ", IP='" + IP + '\'' +
                ", WeiXinRegisteredSourceKey='" + WeiXinRegisteredSourceKey + '\'' +
                ", BigRegisteredSource=" + BigRegisteredSource +
                '}';
    }

}
