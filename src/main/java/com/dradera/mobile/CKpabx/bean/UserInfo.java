/*
 * Holds one user's account record as public fields and renders all of them as text through
 * toString.
 */
package com.dradera.mobile.CKpabx.bean;

public class UserInfo {

    public int Id;
    public String Code;
    public String LoginName;
    public String LoginPassword;
    public String FullName;
    public String NickName;
    public String Email;
    public boolean AuthEmail;
    public String Mobile;
    public boolean AuthMobile;
    public int IsActive;
    public String CreateTime;
    public int LoginCount;
    public String LastLoginTime;
    public String PreviousTime;
    public boolean Deleted;
    public int RegisteredSource;
    public String RegisteredSourceKey;
    public int SafeLevel;
    public boolean IsLock;
    public String IP;
    public String WeiXinRegisteredSourceKey;
    public int BigRegisteredSource;

    /**
     * Builds a single line listing every field in declaration order. String fields are wrapped in
     * single quotes and other fields are not, so a null Email prints as Email='null' while a false
     * AuthEmail prints as AuthEmail=false. Every field is included, LoginPassword among them.
     */
    @Override
    public String toString() {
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
