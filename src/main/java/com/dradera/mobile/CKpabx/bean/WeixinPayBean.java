/*
 * Turns a JSON payment response from the server into a WeChat SDK PayReq. parser reads the
 * response and toPayReq copies the values across, so parser has to run first or appid keeps its
 * initial value.
 */
package com.dradera.mobile.CKpabx.bean;

import android.text.TextUtils;

import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

public class WeixinPayBean {
	/**
	 * Static, so it is shared by all instances; each parser call overwrites it, and toPayReq uses
	 * the appid of whichever response was parsed last.
	 */
	public static String appid = "YOUR_WECHAT_APP_ID";

	public String partnerId;
	public String prepayId;
	public String noncestr;
	public String timestamp;
	public String packageValue;
	public String sign;

	public static WeixinPayBean parser(String strResponse) throws JSONException {
		// A null or empty string returns null; malformed JSON throws JSONException from the
		// JSONObject constructor.
		if (TextUtils.isEmpty(strResponse)) {
			return null;
		}

		JSONObject response = new JSONObject(strResponse);

		WeixinPayBean bean = new WeixinPayBean();
		appid = response.optString("appid");
		// optString returns an empty string for a missing key, so absent fields come out empty
		// rather than null.
		bean.packageValue = response.optString("package");
		bean.noncestr = response.optString("noncestr");
		bean.prepayId = response.optString("prepayid");
		bean.partnerId = response.optString("partnerid");
		bean.timestamp = response.optString("timestamp");
		bean.sign = response.optString("sign");

		return bean;
	}

	public PayReq toPayReq() {
		PayReq request = new PayReq();
		request.appId = appid;
		request.partnerId = partnerId;
		request.prepayId = prepayId;
		request.nonceStr = noncestr;
		request.timeStamp = timestamp;
		request.packageValue = packageValue;
		request.sign = sign;
		return request;
	}
}
