/*
 * Serializable holder for one advertised subject entry: IsNew flag, id, ad name, int AdType,
 * description, image and link URLs, and a title.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

public class ChoiceSubjectBean implements Serializable {
    /**
     * Id : 121
     * AdName : 精心为您打造的特价推荐，畅享无穷乐趣...
     * AdType : 1
     * Description : 我配置的有。。。。。。
     * SpTitle : 快乐飞翔，旅游险特别保
     */
    public boolean IsNew;//是否显示new标签
    public int Id;
    public String AdName;

    public int AdType;
    public String Description;
    public String ImgUrl;
    public String LinkUrl;
    public String SpTitle;
}
