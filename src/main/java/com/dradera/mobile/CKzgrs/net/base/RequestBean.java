/*
 * Base for request bodies that AbsApi serializes with GsonUtil; fills app version, device ID and
 * market from the Context, leaving all three null when the Context is null.
 */
package com.dradera.mobile.CKzgrs.net.base;

import android.content.Context;

import com.dradera.mobile.CKzgrs.utils.BaseUtil;
import com.dradera.mobile.core.utils.AndroidUtils;

public class RequestBean {

    private String VersionStr;

    private String IDCode;

    private Integer AppMarket;

    public RequestBean(Context context) {
        if (null != context) {
            VersionStr = AndroidUtils.getCurrentAppVersionName(context);
            IDCode = AndroidUtils.getDeviceId(context);
            AppMarket = Integer.parseInt(BaseUtil.getAppMarket(context));
        }
    }

}
