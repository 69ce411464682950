/*
 * Sends requests through the AbsApi helpers: getLatestVersion posts to a fixed NetCommon path with
 * no parameters and reports to the given listener, and cancel drops queued requests marked with a
 * tag.
 */
package com.dradera.mobile.CKzgrs.net;

import android.app.Activity;
import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.AbsApi;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.net.base.RequestQueueManager;

public class CommonApi extends AbsApi {

    /**
     * Kept so cancel can reach the RequestQueueManager for the same context that was passed to the
     * base constructor.
     */
    private Context mContext;

    public CommonApi(Activity context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 获取版本更新信息
     */
    public void getLatestVersion(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_LATEST_VERSION);
    }

    public void cancel(Object tag) {
        RequestQueueManager.newInstance(mContext).cancelAll(tag);
    }
}
