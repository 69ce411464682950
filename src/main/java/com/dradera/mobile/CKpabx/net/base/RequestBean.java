/*
 * Base for request beans. Its fields are filled from the context when the bean is built and
 * serialized along with subclass fields.
 */
package com.dradera.mobile.CKpabx.net.base;

import android.content.Context;

import com.dradera.mobile.CKpabx.utils.BaseUtil;
import com.dradera.mobile.core.utils.AndroidUtils;

public class RequestBean {

    private String VersionStr;
    private String IDCode;
    private Integer AppMarket;

    public RequestBean(Context context) {
        // With a null context all three fields stay null. The app market value must parse as an
        // int, or Integer.parseInt throws NumberFormatException.
        if (context != null) {
            VersionStr = AndroidUtils.getCurrentAppVersionName(context);
            IDCode = AndroidUtils.getDeviceId(context);
            AppMarket = Integer.parseInt(BaseUtil.getAppMarket(context));
        }
    }
}
