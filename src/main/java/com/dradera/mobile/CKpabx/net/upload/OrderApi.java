/*
 * A lazily created singleton over AbsApi that sends order queries as POST requests. Each method
 * either builds a parameter map or passes an endpoint constant. It then hands that to a base-class
 * post helper together with the caller's NetListener, which receives the result.
 */
package com.dradera.mobile.CKpabx.net.upload;

import android.content.Context;

import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.net.NetCommon;
import com.dradera.mobile.CKpabx.net.base.AbsApi;
import com.dradera.mobile.CKpabx.net.base.NetListener;

import java.util.HashMap;

/**
 * 我的订单Api
 */
public class OrderApi extends AbsApi {
    private static OrderApi instance;

    private OrderApi(Context context) {
        super(context);
    }

    /**
     * The Context from the first call builds the only instance, and contexts passed on later calls
     * are ignored.
     */
    public static OrderApi getInstance(Context context) {
        if (instance == null) {
            instance = new OrderApi(context);
        }
        return instance;
    }

    /**
     * 获取我的保单
     */
    public void getUserIns(NetListener netListener, String methodName, String email, String cardNumber, int pageIndex, int pageSize) {

        // Map keys must match the server's parameter names. cardNumber is sent under the key
        // idNumber, and the endpoint comes from the caller's methodName, not from a NetCommon
        // constant.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageIndex", pageIndex);
        hashMap.put("pageSize", pageSize);
        hashMap.put("email", email);
        hashMap.put("idNumber", cardNumber);
        requsetPostFromMap(netListener, methodName, hashMap);

    }

    /**
     * 获取订单所有数目
     */
    public void getUserInsAllCount(NetListener netListener) {
        // Uses the post helper that takes no parameter map, so only the endpoint and listener are
        // passed.
        requestPost(netListener, NetCommon.USER_INS_ALL_COUNT);

    }

    /**
     * 获取订单详情
     *
     * @param insureNum 保单号
     */
    public void getUserInsDetails(NetListener netListener, String insureNum) {
        // The map holds a single entry keyed by ConstantValue.INSURENUM.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(ConstantValue.INSURENUM, insureNum);
        requsetPostFromMap(netListener, NetCommon.USER_INS_DETAILS, hashMap);

    }

}
