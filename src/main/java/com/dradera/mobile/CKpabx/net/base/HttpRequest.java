/*
 * Mutable holder for one request's settings, filled by AbsApi and read by BasicNetwork and the
 * request classes. It holds the host, the encoded query or multipart params, the listener, tag,
 * timeout and retry count, plus the values that decide caching. A request is cacheable only when
 * it is a POST with a positive cache time. Its cache key is derived from the method name, args and
 * session, then stored for reuse.
 */
package com.dradera.mobile.CKpabx.net.base;

import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.dradera.mobile.CKpabx.net.upload.MultipartRequestParams;

/**
 * 请求实体
 *
 */
public class HttpRequest {
    /**
     * Sixty seconds. It is also the lowest timeout setRequestTimeoutMs will keep.
     */
    public static final int DEFAULT_REQUEST_TIMEOUTMS = 60 * 1000;
    public static final int DEFAULT_MAXNUMRETRIES = 3;
    /**
     * Caching applies only while this is POST.
     */
    private int requestMethod = Method.POST; // 请求调用类型
    private String serverAddress;
    private String params; // 请求参数
    private String methodName;// 请求方法
    private Object tag;// 请求TAG
    private int cacheTime; // 缓存时间
    private NetListener requestPostListener; // 回调接口
    /**
     * Stays "" unless getParams receives non-empty args.
     */
    private String args = ""; // 请求的大数据空字符
    private String session;
    /**
     * Once computed, this is returned as is, even if args or session change later.
     */
    private String cacheKey; // 用于缓存的key值
    private int requestTimeoutMs = DEFAULT_REQUEST_TIMEOUTMS;// 请求超时时间
    private int maxNumRetries = DEFAULT_MAXNUMRETRIES;
    private MultipartRequestParams multipartParams = null;

    public int getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(int requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public int getRequestTimeoutMs() {
        return requestTimeoutMs;
    }

    /**
     * This setter can only raise the timeout. For example, 30000 leaves 60000 in place, while
     * 90000 is stored.
     */
    public void setRequestTimeoutMs(int requestTimeoutMs) {
        if (requestTimeoutMs > DEFAULT_REQUEST_TIMEOUTMS)
            this.requestTimeoutMs = requestTimeoutMs;
    }

    public int getMaxNumRetries() {
        return maxNumRetries;
    }

    /**
     * Likewise, only values above 3 replace the default.
     */
    public void setMaxNumRetries(int maxNumRetries) {
        if (maxNumRetries > DEFAULT_MAXNUMRETRIES)
            this.maxNumRetries = maxNumRetries;
    }

    public Object getListener() {
        return requestPostListener;
    }

    /**
     * Any listener that is not a NetListener throws ClassCastException here.
     */
    public void setListener(Object listener) {
        this.requestPostListener = (NetListener) listener;
    }

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    /**
     * Requires both POST and a cacheTime above 0, so 0 or a negative value disables caching.
     */
    public boolean isShouldCache() {
        return requestMethod == Method.POST && cacheTime > 0;
    }

    public String getCacheKey() {
        // The first call builds the key from methodName + args + session and stores it.
        return TextUtils.isEmpty(cacheKey) ? getCacheKey(methodName + args + session) : cacheKey;
    }

    @Deprecated
    public String getArgs(String params) {
        String args = "";
        if (!TextUtils.isEmpty(params) && params.contains("args")) {
            String argsStr = params.substring(params.indexOf("args"), params.length());
            int startIndex = argsStr.indexOf("=") + 1;
            int endIndex = argsStr.indexOf("&");
            if (endIndex < 0)
                endIndex = argsStr.length();
            args = argsStr.substring(startIndex, endIndex);
        }
        return args;
    }

    private String getCacheKey(String rawKey) {
        // The key joins the decimal hashCode of each half. For "abcd", "ab" hashes to 3105 and
        // "cd" to 3169, giving "31053169". A key is at most 22 characters, including minus signs.
        String firstHalf = rawKey.substring(0, rawKey.length() / 2);
        String secondHalf = rawKey.substring(rawKey.length() / 2);
        String localFilename = String.valueOf(firstHalf.hashCode());
        localFilename += String.valueOf(secondHalf.hashCode());
        cacheKey = localFilename;
        return cacheKey;
    }

    public MultipartRequestParams getMultipartParams() {
        return multipartParams;
    }

    /**
     * A non-null value makes BasicNetwork send a MultipartRequest.
     */
    public void setMultipartParams(MultipartRequestParams multipartParams) {
        this.multipartParams = multipartParams;
    }
}
