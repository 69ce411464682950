package com.dradera.mobile.CKzgrs.net.base;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueManager {
	private static RequestQueue queue;

	/**
	 * 构造函数
	 */
	private RequestQueueManager() {
	}

	/**
	 * 如果为空就重新建立一个队列
	 * 
	 * @Title: newInstance
	 * @param mContext
	 * @return
	 * @return RequestQueue
	 */
	public synchronized static RequestQueue newInstance(Context mContext) {
		// The first caller's context builds the queue for the life of the process; later contexts
		// are ignored.
		if (queue == null) {
			queue = Volley.newRequestQueue(mContext);
		}
		return queue;
	}

	/**
	 * 根据tag取消队列请求
	 * 
	 * @Title: cancelRequest
	 * @param tag
	 * @return void
	 */
	public synchronized static void cancelRequest(Object tag) {
		// Does nothing before the first request; the tag must equal the one set on the request,
		// such as a method name, context or caller tag.
		if(queue != null)
			queue.cancelAll(tag);
	}
}
