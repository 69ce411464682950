package com.dradera.mobile.CKpabx.response.insDetail;

import java.io.Serializable;

/**
 * 保单数据集合
 */

public class ValuesRps implements Serializable {
    //保单数据名字
    public String Name;
    //保单数据描述
    public String Content;
    //保单数据标题
    public String Key;
    //保单数据值
    public String Value;
}
