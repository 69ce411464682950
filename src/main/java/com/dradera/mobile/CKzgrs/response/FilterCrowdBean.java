package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

/**
 * Serializable with only int and String fields. SceneType and SceneCode are separate values and
 * are not derived from each other.
 */
public class FilterCrowdBean implements Serializable {
    /**
     * Id : 1
     * Name : 出境旅游
     * SceneType : 1
     * SceneImg : Public/upload_json/Products/2017-01-19/5880efefd1ea6.png
     * SceneCode : JWT
     * SceneUrl : Products/index/scene/不能出去浪/code/JWT
     * <p>
     * SEOTitle : 出境旅行必备
     * SEOKeywords : ggggggg
     * SEODescription : dddddddddddddd
     */

    public int Id;
    public String Name;
    public int SceneType;
    public String SceneImg;
    public String SceneCode;
    public String SceneUrl;

    public String SEOTitle;
    public String SEOKeywords;
    public String SEODescription;
}
