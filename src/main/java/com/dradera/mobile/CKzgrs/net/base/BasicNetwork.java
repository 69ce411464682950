/*
 * Sends one HttpRequest through the shared Volley queue and routes the outcome to the request's
 * NetListener. The constructor picks the starting host from HostSchedule. A success or a
 * server-reported DraderaVolleyError records that host as the one to prefer next time. Auth,
 * server, timeout and no-connection failures resend through performRequestPost, first to the same
 * host and then to whatever HostSchedule offers next, until it offers none. A DraderaVolleyError
 * carrying XIAXIANG_CODE is sent as a local broadcast instead of being reported as a failure.
 */
package com.dradera.mobile.CKzgrs.net.base;

import android.content.Context;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dradera.mobile.CKzgrs.base.DraderaApplication;
import com.dradera.mobile.CKzgrs.net.exception.CanceledError;
import com.dradera.mobile.CKzgrs.net.exception.FileNotSupportedError;
import com.dradera.mobile.CKzgrs.net.exception.DraderaVolleyError;
import com.dradera.mobile.CKzgrs.net.upload.MultipartRequest;
import com.dradera.mobile.core.utils.YLog;

public class BasicNetwork implements Response.ErrorListener, Response.Listener<ResponseBean> {
    // 下线广播

    public static final String XIAXIANG_BROADRECEIVE = "com.dradera.InsertingReceive";
    public static final int XIAXIANG_CODE = 1005;// 下线的状态码
    public static final String EXTRA_NAME_ERR_CODE = "ErrCode";
    public static final String EXTRA_NAME_ERR_MSG = "ErrMsg";
    private NetListener mNetListener;
    /**
     * Failure count for this request; hasPriorityServerAddress uses it to retry the current host
     * once before switching.
     */
    private int serverErrorCount;
    private Context mContext;
    private HttpRequest request;
    private RequestBean bean;
    private static final int MAX_NET_COUNT = 1;

    public BasicNetwork(HttpRequest request, Context mContext) {
        this.request = request;
        this.mContext = mContext;
        this.request.setServerAddress(HostSchedule.getHost(null));
    }

    /**
     * Trace: on the first failure the count is 0, below MAX_NET_COUNT, so it becomes 1 and the
     * same host is retried. On the second failure the count reaches the limit and
     * HostSchedule.getHost(current) is asked for another host; null ends the retries. A new host
     * resets the count to 1, so each later failure switches host again with no same-host retry.
     */
    private boolean hasPriorityServerAddress() {
        // 首次失败时重试当前地址，之后再尝试替换域名
        if (serverErrorCount++ >= MAX_NET_COUNT) {
            String priorityAddress = HostSchedule.getHost(request.getServerAddress());
            if (priorityAddress == null) {
                return false;
            }
            serverErrorCount = 1;
            request.setServerAddress(priorityAddress);//更新最后优先的地址
        }
        return true;
    }

    /**
     * post请求
     */
    public void performRequestPost() {
        // The listener must be a NetListener. onPreExecute runs again on every retry, since
        // retries reenter this method.
        mNetListener = (NetListener) request.getListener();
        mNetListener.onPreExecute(request.getMethodName());
        // Requests built by uploadRequest carry multipart params and go out as a MultipartRequest;
        // all others go as SimpleRequest.
        if (request.getMultipartParams() != null) {
            RequestQueueManager.newInstance(mContext).add(new MultipartRequest(request, this, this));
        } else {
            RequestQueueManager.newInstance(mContext).add(new SimpleRequest(request, this, this));
        }
    }

    @Override
    public void onResponse(ResponseBean response) {
        //成功解析返回才表示servertHost有效
        HostSchedule.setSuccessHost(request.getServerAddress());
        YLog.i(this, "成功回调-->" + request.getMethodName());
        // onSuccess then onFinished, in that order.
        mNetListener.onSuccess(response);
        mNetListener.onFinished(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ResponseBean response;
        // DraderaVolleyError means the server answered, so the host is recorded as working even
        // though the call failed.
        if (error != null && error instanceof DraderaVolleyError) {
            //服务器返回了错误信息，表示此优先host可用
            HostSchedule.setSuccessHost(request.getServerAddress());
            DraderaVolleyError mError = (DraderaVolleyError) error;
            ResponseBean mBean = mError.getBaseBean();
            //处理下线与网络异常
            if (mBean != null && XIAXIANG_CODE == mBean.getState()) {
                // Only when the server's body carries XIAXIANG_CODE: a local broadcast carries its
                // message and code, and the listener then gets onFinished alone, never onFailed.
                Intent intent = new Intent(XIAXIANG_BROADRECEIVE);// 发送广播
                intent.putExtra(EXTRA_NAME_ERR_MSG, mBean.getMsg());
                intent.putExtra(EXTRA_NAME_ERR_CODE, mBean.getState());
                DraderaApplication
                        .sendLocalBroadcast(intent);
                // 回调
                mNetListener.onFinished(mBean);
                return;
            }
            // Any other server-side error passes on the server's own bean, which is null if none
            // was attached.
            response = mBean;
        } else {
            // For client-side failures the new bean gets only a message set.
            response = new ResponseBean();
            YLog.i(this, String.valueOf(error));
            // Retried causes are AuthFailureError, ServerError, TimeoutError and
            // NoConnectionError; each falls back to a message only when hasPriorityServerAddress
            // returns false.
            if (error instanceof AuthFailureError) {
                if (hasPriorityServerAddress()) {
                    performRequestPost();
                    return;
                }
                response.setMsg("账户认证失败!");
            } else if (error instanceof NetworkError && !(error instanceof NoConnectionError)) {
                // NoConnectionError is a NetworkError subclass in Volley, so the test above
                // excludes it and it reaches its own retrying branch further down.
                response.setMsg("网络不可用!");
            } else if (error instanceof ParseError) {
                response.setMsg("数据解析失败!");
            } else if (error instanceof ServerError) {
                if (hasPriorityServerAddress()) {
                    performRequestPost();
                    return;
                }
                response.setMsg("网络不可用!");
            } else if (error instanceof TimeoutError) {
                if (hasPriorityServerAddress()) {
                    performRequestPost();
                    return;
                }
                response.setMsg("网络不可用!");
            } else if (error instanceof NoConnectionError) {//断网
                if (hasPriorityServerAddress()) {
                    performRequestPost();
                    return;
                }
                response.setMsg("网络不可用!");
            } else if (error instanceof FileNotSupportedError) {
                response.setMsg("暂不支持打包文件的下载哦，请您登录pc端下载~");
            } else if (error instanceof CanceledError) {
                response.setMsg("请求已取消");
            } else {
                // Also reached when error is null, since every instanceof check above rejects
                // null.
                response.setMsg(error == null ? "未知错误" : error.getMessage());
            }

        }
        // onFailed then onFinished, in that order, for every failure that is not retried, except
        // the XIAXIANG_CODE case.
        mNetListener.onFailed(response);
        mNetListener.onFinished(response);
    }

}
