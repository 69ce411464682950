/*
 * Turns a JSON payment payload into a WeChat SDK PayReq: parser reads the keys into a new
 * instance, and toPayReq copies them across. The app id is static, so each parse overwrites it for
 * every instance, and toPayReq uses whatever the latest parse stored.
 */
package com.dradera.mobile.CKzgrs.bean;

import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinPayBean {

    public static String appid = "YOUR_WEIXIN_APP_ID";//微信的APPID
    public String packageValue;//扩展字段
    public String noncestr;//随机字符串
    public String prepayId;//预交易id
    public String partnerId;//商户号
    public String timestamp;//时间戳
    public String sign;//签名


    /**
     * Returns null on null or empty input, and malformed JSON throws JSONException. A missing key
     * yields an empty string through optString rather than null.
     */
    public static WeixinPayBean parser(String jsonStr) throws JSONException {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject(jsonStr);
        WeixinPayBean wxPayBean = new WeixinPayBean();
        appid = jsonObject.optString("appid");

        wxPayBean.packageValue = jsonObject.optString("package");

        wxPayBean.noncestr = jsonObject.optString("noncestr");

        wxPayBean.prepayId = jsonObject.optString("prepayid");

        wxPayBean.partnerId = jsonObject.optString("partnerid");

        wxPayBean.timestamp = jsonObject.optString("timestamp");

        wxPayBean.sign = jsonObject.optString("sign");
        return wxPayBean;
    }

    public PayReq toPayReq() {
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = packageValue;
        req.sign = sign;
        return req;
    }
}
