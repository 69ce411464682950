/*
 * Sends the latest-version request and cancels queued requests by tag, keeping the Activity so it
 * can reach RequestQueueManager.
 */
package com.dradera.mobile.CKpabx.net;

import android.app.Activity;
import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.AbsApi;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.net.base.RequestQueueManager;

public class CommonApi extends AbsApi {
    private Context mContext;

    public CommonApi(Activity context) {
        super(context);
        this.mContext = context;
    }

    public void getLatestVersion(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_LATEST_VERSION);
    }

    public void cancel(Object tag) {
        // Passes the tag to the queue that RequestQueueManager builds from the stored context.
        RequestQueueManager.newInstance(mContext).cancelAll(tag);
    }

}
