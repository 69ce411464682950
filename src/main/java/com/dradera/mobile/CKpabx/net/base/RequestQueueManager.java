/*
 * Lazily creates one process-wide Volley queue and lets callers cancel requests by tag. Both
 * methods lock on the class.
 */
package com.dradera.mobile.CKpabx.net.base;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 请求队列管理器
 *
 */
public class RequestQueueManager {

    private static RequestQueue queue;// 请求队列

    private RequestQueueManager() {
    }

    public synchronized static RequestQueue newInstance(Context mContext) {
        if (queue == null) {
            // The first caller's context builds the queue, and contexts passed later are ignored.
            queue = Volley.newRequestQueue(mContext);
        }
        return queue;
    }

    public synchronized static void cancelRequest(Object tag) {
        if (queue != null) {
            queue.cancelAll(tag);
        }
    }

}
