package com.dradera.mobile.CKpabx.response.insDetail;

/**
 * 责任实体
 */

public class DutysRps {
    //责任标题
    public String Title;
    //责任类型
    public String Type;
    //责任Id
    public String Id;
    //责任文案
    public String Text;
    //责任说明
    public String Content;
    //责任赔付额度
    public int Value;

}
