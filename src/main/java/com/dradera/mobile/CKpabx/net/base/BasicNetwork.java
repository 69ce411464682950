/*
 * Sends one HttpRequest through the shared Volley queue and passes the result to that request's
 * NetListener, retrying on another host after some failures. The constructor picks the starting
 * host from HostSchedule. performRequestPost calls onPreExecute, then queues a MultipartRequest or
 * a SimpleRequest with this object as both the success and the error listener. On success the host
 * is recorded as working, then onSuccess and onFinished are called. On an error the code either
 * switches hosts and runs performRequestPost again, or builds a ResponseBean and calls onFailed
 * then onFinished. A server-answered error with the special state is broadcast locally instead of
 * passed to onFailed.
 */
package com.dradera.mobile.CKpabx.net.base;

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
import com.dradera.mobile.CKpabx.base.DraderaApplication;
import com.dradera.mobile.CKpabx.net.exception.CanceledError;
import com.dradera.mobile.CKpabx.net.exception.FileNotSupportedError;
import com.dradera.mobile.CKpabx.net.exception.DraderaVolleyError;
import com.dradera.mobile.CKpabx.net.upload.MultipartRequest;
import com.dradera.mobile.core.utils.YLog;

/**
 * 请求发送
 *
 */
public class BasicNetwork implements Response.Listener<ResponseBean>, Response.ErrorListener {

    public static final String EXTRA_NAME_ERR_MSG = "ErrMsg"; // 广播错误消息
    public static final String EXTRA_NAME_ERR_CODE = "ErrCode"; // 广播错误代码
    public static final String XIAXIANG_BROADRECEIVE = "com.dradera.InsertingReceive";
    /**
     * Response state that triggers the local broadcast and skips onFailed.
     */
    public static final int XIAXIANG_CODE = 1005;

    public BasicNetwork(HttpRequest request, Context context) {
        this.request = request;
        mContext = context;
        // getHost(null) returns the last host that succeeded, if there is one, and otherwise the
        // first configured host.
        request.setServerAddress(HostSchedule.getHost(null));
    }

    private HttpRequest request;

    private static final int MAX_NET_COUNT = 1; // 每个域名最大访问次数
    /**
     * Counts attempts on the current host. It starts at 0 for each BasicNetwork.
     */
    private int serverErrorCount;

    /**
     * With MAX_NET_COUNT 1, the first failure retries the same host (count goes from 0 to 1). The
     * second failure asks HostSchedule for the next host, sets the count back to 1 and retries
     * there. When no host is left it returns false. So the first host gets two attempts and each
     * later host gets one.
     */
    private boolean hasPriorityServerAddress() {
        if (serverErrorCount++ >= MAX_NET_COUNT) {
            String serverAddress = HostSchedule.getHost(request.getServerAddress());
            if (serverAddress == null) {
                return false;
            } else {
                serverErrorCount = 1;
                request.setServerAddress(serverAddress);
            }
        }
        return true;
    }

    private NetListener mNetListener;

    public void performRequestPost() {
        // The listener must be a NetListener. Retries call this method again, so onPreExecute
        // fires once per attempt.
        mNetListener = (NetListener) request.getListener();
        mNetListener.onPreExecute(request.getMethodName());
        if (request.getMultipartParams() != null) {
            // All requests share the one queue held by RequestQueueManager.
            RequestQueueManager.newInstance(mContext).add(new MultipartRequest(request, this, this));
        } else {
            RequestQueueManager.newInstance(mContext).add(new SimpleRequest(request, this, this));
        }
    }

    private Context mContext;

    private RequestBean bean;

    @Override
    public void onResponse(ResponseBean response) {
        // Recorded so that the next BasicNetwork starts on this host.
        HostSchedule.setSuccessHost(request.getServerAddress());
        YLog.i(this, "成功回调-->" + this.request.getMethodName());
        mNetListener.onSuccess(response);// 返回结果
        mNetListener.onFinished(response);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ResponseBean response;
        // Errors other than DraderaVolleyError get a new ResponseBean that carries only a message,
        // so its State stays null.
        if (volleyError == null || !(volleyError instanceof DraderaVolleyError)) {
            response = new ResponseBean();
            YLog.i(this, volleyError.toString());
            // Branch order matters. In Volley, NoConnectionError extends NetworkError, so the
            // NetworkError test below excludes it and lets it reach the branch that retries.
            if (volleyError instanceof AuthFailureError) {
                if (hasPriorityServerAddress()) {
                    // Returning here skips onFailed and onFinished, so the listener hears only the
                    // outcome of the final attempt.
                    performRequestPost();
                    return;
                } else {
                    response.setMsg("账户认证失败!");
                }
            } else if (volleyError instanceof NetworkError && !(volleyError instanceof NoConnectionError)) {
                // 网络不可用
                response.setMsg("网络不可用!");
            } else if (volleyError instanceof ParseError) {
                // 数据解析失败
                response.setMsg("数据解析失败!");
            } else if (volleyError instanceof ServerError) {
                if (hasPriorityServerAddress()) {
                    performRequestPost();
                    return;
                } else {
                    response.setMsg("网络不可用!");
                }
            } else if (volleyError instanceof TimeoutError) {
                if (hasPriorityServerAddress()) {
                    performRequestPost();
                    return;
                } else
                    response.setMsg("网络不可用!");
            } else if (volleyError instanceof NoConnectionError) {
                if (hasPriorityServerAddress()) {
                    performRequestPost();
                    return;
                } else
                    response.setMsg("网络不可用!");
            } else if (volleyError instanceof FileNotSupportedError) {
                // 不支持打包文件下载
                response.setMsg("暂不支持打包文件的下载哦，请您登录pc端下载~");
            } else if (volleyError instanceof CanceledError) {
                response.setMsg("请求已取消");
            } else
                response.setMsg(volleyError == null ? "未知错误" : volleyError.getMessage());
        } else {
            // A DraderaVolleyError means the server did answer, so its host still counts as working.
            HostSchedule.setSuccessHost(request.getServerAddress());
            // A DraderaVolleyError carries the response body the server sent.
            DraderaVolleyError error = (DraderaVolleyError) volleyError;
            response = error.getBaseBean();
            // If the error has no body, onFailed and onFinished receive null.
            if (null != response) {
                // For this state the message and state are broadcast locally and only onFinished
                // is called.
                if (XIAXIANG_CODE == response.getState()) {
                    // 需要做特殊处理的状态码，发送广播
                    Intent intent = new Intent(XIAXIANG_BROADRECEIVE);
                    intent.putExtra(EXTRA_NAME_ERR_MSG, response.getMsg());
                    intent.putExtra(EXTRA_NAME_ERR_CODE, response.getState());
                    DraderaApplication.sendLocalBroadcast(intent);
                    mNetListener.onFinished(response);
                    return;
                }
            }
        }

        // Reached by every error that is not retried and not broadcast.
        mNetListener.onFailed(response);
        mNetListener.onFinished(response);
    }
}
