package com.dradera.mobile.CKzgrs.response.insDetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：「寄送」信息
 */
public class ExpressRps implements Serializable {
    /**
     * 地址
     */
    public String Address;
    /**
     * 联系手机
     */
    public String ReceivePhone;
    /**
     * 收件人（收货人）
     */
    public String Receiver;
}
