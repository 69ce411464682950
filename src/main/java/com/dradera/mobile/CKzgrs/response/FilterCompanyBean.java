/*
 * Serializable company entry for filters: id, four logo fields, short name, IsIncludeCurrentDay
 * flag, memo, two phone numbers and a policy download URL.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

public class FilterCompanyBean implements Serializable {
    /**
     * CompanyId : 7
     * ImgLogo : Public/upload_json/Products/2016-03-16/56e8cd2faebd1.png
     * ImgSmallLogo : Public/upload_json/Products/2016-03-16/56e8cd1930d25.png
     * SimpName : 天平车财
     * IsIncludeCurrentDay : false
     * CompMemo :
     */

    public int CompanyId;
    /**
     * The sample above shows ImgLogo and ImgSmallLogo as relative paths with no host, so a base
     * address has to be added before loading them.
     */
    public String ImgLogo;
    public String ImgSmallLogo;
    public String mobileSmallImgLogo;
    public String mobileImgLogo;
    public String SimpName;
    public boolean IsIncludeCurrentDay;
    public String CompMemo;
    public String contactTel;
    public String PolicyDownloadUrl;
    public String policeTel;
}
