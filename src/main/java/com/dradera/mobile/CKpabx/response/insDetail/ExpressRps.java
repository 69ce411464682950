package com.dradera.mobile.CKpabx.response.insDetail;

import java.io.Serializable;

/**
 * 快递实体
 */

public class ExpressRps implements Serializable {
    //收件人
    public String Receiver;
    //收件人电话
    public String ReceivePhone;
    //地址
    public String Address;
}
