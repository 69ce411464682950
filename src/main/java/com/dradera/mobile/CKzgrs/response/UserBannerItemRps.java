/*
 * One banner entry: id, Sequence value, image and link URLs, ad name and int type, title and
 * content text.
 */
package com.dradera.mobile.CKzgrs.response;

/**
 * Banner 实体
 */

public class UserBannerItemRps {

    public String Description;

    public int Id;

    public int Sequence;

    public String ImgUrl;

    public String AdName;

    public int AdType;

    public String SpTitle;

    public String SpContent;

    public String LinkUrl;
}
