/*
 * Holds everything one call needs: server address, method name, encoded query or multipart params,
 * session, args, cache and timeout settings, and the listener. AbsApi fills it, and BasicNetwork
 * and the Volley request classes read it. The timeout and retry setters only accept values above
 * their defaults. The cache key is derived lazily from method name, args and session, then kept.
 */
package com.dradera.mobile.CKzgrs.net.base;

import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.dradera.mobile.CKzgrs.net.upload.MultipartRequestParams;

public class HttpRequest {

    public static final int DEFAULT_REQUEST_TIMEOUTMS = 60 * 1000;
    public static final int DEFAULT_MAXNUMRETRIES = 3; // 默认请求3次

    private int requestMethod = Method.POST;
    private String serverAddress;
    private String methodName;
    private String params;
    private int cacheTime;
    private NetListener requestPostListener;
    private String cacheKey;
    private String session;
    /**
     * Stays empty unless AbsApi saw non-empty args, so calls without arguments add nothing to the
     * cache key.
     */
    private String args = "";
    private Object tag;
    private int requestTimeoutMs = DEFAULT_REQUEST_TIMEOUTMS;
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
     * Only values above 60000 are kept; e.g. 30000, or 60000 itself, leaves 60000.
     */
    public void setRequestTimeoutMs(int requestTimeoutMs) {
        if (requestTimeoutMs > DEFAULT_REQUEST_TIMEOUTMS) {
            this.requestTimeoutMs = requestTimeoutMs;
        }
    }

    public int getMaxNumRetries() {
        return maxNumRetries;
    }

    /**
     * Same rule: only counts above 3 replace the default.
     */
    public void setMaxNumRetries(int maxNumRetries) {

        if (maxNumRetries > DEFAULT_MAXNUMRETRIES) {
            this.maxNumRetries = maxNumRetries;
        }
    }

    @SuppressWarnings("unchecked")
    public Object getListener() {

        return requestPostListener;
    }

    /**
     * Casts on entry, so an object that is not a NetListener fails here with ClassCastException.
     */
    @SuppressWarnings("unchecked")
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
     * Caching needs both POST and a positive cacheTime; AbsApi passes 0 unless the caller chose a
     * time.
     */
    public boolean isShouldCache() {
        return ((this.requestMethod == Method.POST) && (this.cacheTime > 0));
    }

    /**
     * Computed on the first call and then reused, even if args or session change later; null
     * fields become "null" in the concatenation.
     */
    public String getCacheKey() {

        return TextUtils.isEmpty(cacheKey) ? getCacheKey(methodName + args
                + session) : cacheKey;
    }

    /**
     * Takes the raw text after the first "args" and its "=", up to the next "&"; e.g.
     * "a=1&args=xyz&b=2" gives "xyz". No URL decoding is done, and input without "args" gives "".
     */
    @Deprecated
    public String getArgs(String param) {

        String result = "";
        if (!TextUtils.isEmpty(param) && param.contains("args")) {
            int start = param.indexOf("args");
            param = param.substring(start, param.length());
            start = param.indexOf("=") + 1;
            int end = param.indexOf("&");

            end = end < 0 ? param.length() : end;
            result = param.substring(start, end);

        }
        return result;
    }

    /**
     * Hashes each half of the raw key separately and joins the two decimal hashes, e.g. "abcd"
     * gives "3105" and "3169", so "31053169".
     */
    private String getCacheKey(String rawKey) {

        int firstHalfLength = rawKey.length() / 2;
        String localFilename = String.valueOf(rawKey.substring(0,
                firstHalfLength).hashCode());
        localFilename += String.valueOf(rawKey.substring(firstHalfLength)
                .hashCode());
        cacheKey = localFilename;
        return cacheKey;
    }


    public MultipartRequestParams getMultipartParams() {
        return multipartParams;
    }

    public void setMultipartParams(MultipartRequestParams multipartParams) {
        this.multipartParams = multipartParams;
    }
}
