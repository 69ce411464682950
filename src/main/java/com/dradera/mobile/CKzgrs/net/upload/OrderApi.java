/*
 * Lazily created singleton that turns order and policy queries into POST calls through the
 * inherited AbsApi helpers. Each method packs its arguments into a HashMap, or sends no map at
 * all, and passes the caller's NetListener along to receive the result.
 */
package com.dradera.mobile.CKzgrs.net.upload;

import android.content.Context;

import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.net.NetCommon;
import com.dradera.mobile.CKzgrs.net.base.AbsApi;
import com.dradera.mobile.CKzgrs.net.base.NetListener;

import java.util.HashMap;

public class OrderApi extends AbsApi {

    /**
     * Created on the first getInstance call; any Context passed to later calls is ignored.
     */
    private static OrderApi instance;

    private OrderApi(Context context) {
        super(context);
    }

    public static OrderApi getInstance(Context context) {
        if (instance == null) {
            instance = new OrderApi(context);
        }
        return instance;
    }

    /**
     * 用户的保单(新)列表
     */
    public void getUserIns(NetListener mNetListener, String methodName, String email, String cardNumber,int pageIndex,int pageSize) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Paging values are stored as Integer objects, while the card number goes under the key
        // idNumber.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("email", email);
        params.put("idNumber", cardNumber);
        // Unlike the other methods, the endpoint name comes from the caller rather than a
        // NetCommon constant.
        requsetPostFromMap(mNetListener, methodName, params);
    }

    /**
     * 获取用户所有的保单总数
     */
    public void getUserInsAllCount(NetListener mNetListener) {
        // Sends no parameter map, only the endpoint name.
        requestPost(mNetListener, NetCommon.USER_INS_ALL_COUNT);
    }

    /**
     * 用户的保单详情(新)
     */
    public void getUserInsDetails(NetListener mNetListener, String insureNum) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(ConstantValue.INSURENUM, insureNum);
        requsetPostFromMap(mNetListener, NetCommon.USER_INS_DETAILS, params);
    }

}
