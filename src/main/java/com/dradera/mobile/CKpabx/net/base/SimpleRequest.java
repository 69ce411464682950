/*
 * A Volley request that is set up from an HttpRequest and turns the raw response into a
 * ResponseBean or a typed error. The constructor takes the URL, tag, cache flag, retry policy,
 * params and listener from the HttpRequest. parseNetworkResponse runs on Volley's worker thread.
 * If the Content-Type contains pdf, the bytes and file name are wrapped as a ResponseBean. If it
 * contains zip or rar, the request fails. Any other body is decoded as JSON with Data, Msg and
 * State fields, and State picks the outcome. Each success path calls NetListener.onAsyncParse
 * before Volley hands the bean to deliverResponse.
 */
package com.dradera.mobile.CKpabx.net.base;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dradera.mobile.CKpabx.net.exception.CanceledError;
import com.dradera.mobile.CKpabx.net.exception.FileNotSupportedError;
import com.dradera.mobile.CKpabx.net.exception.ResponseError;
import com.dradera.mobile.CKpabx.net.exception.TokenLoseError;
import com.dradera.mobile.core.utils.YLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple类的请求基础类
 */
public class SimpleRequest extends Request<ResponseBean> {


    /**
     * Kept after construction because parsing and getCacheKey still read its cache flag, cache
     * time, cache key and method name.
     */
    HttpRequest httpRequest;
    /**
     * 请求参数
     */
    String params;


    /**
     * 解析后成功回调
     */
    Response.Listener<ResponseBean> scListener;

    /**
     * Cast from httpRequest.getListener(), so a listener of another type throws ClassCastException
     * in the constructor. If it is null, the NullPointerException inside parseNetworkResponse is
     * caught and becomes a ParseError.
     */
    NetListener mNetListener;

    public SimpleRequest(HttpRequest httpRequest, Response.Listener<ResponseBean> scListener, Response.ErrorListener erListener) {
        // The URL is plain concatenation with no separator added, so the server address must end
        // exactly where the method name should begin.
        super(httpRequest.getRequestMethod(), httpRequest.getServerAddress() + httpRequest.getMethodName(),
                erListener);
        // Requests that share this tag can be cancelled together through the queue; the cancel
        // check at the start of parsing depends on it.
        setTag(httpRequest.getTag());//设置tag，这样cancel会有用
        //设置是否缓存
        setShouldCache(httpRequest.isShouldCache());

        /**
         * 重试策略：超时时间和重试次数由httpRequest决定
         */
        setRetryPolicy(new DefaultRetryPolicy(httpRequest.getRequestTimeoutMs(),
                httpRequest.getMaxNumRetries(),
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        this.httpRequest = httpRequest;
        // The params string is read once here, so later changes to the HttpRequest's params do not
        // reach getBody.
        this.params = httpRequest.getParams();
        this.scListener = scListener;
        this.mNetListener = (NetListener) httpRequest.getListener();
    }

    @Override
    protected Response<ResponseBean> parseNetworkResponse(NetworkResponse response) {

        // Checked before any parsing, so a cancelled request never calls onAsyncParse and its
        // error is not delivered.
        if (isCanceled()) {
            YLog.i(this, "请求已取消，没必要去解析数据了，不会执行回调，抛个异常。");
            return Response.error(new CanceledError(response));
        }

        /**
         * 自定义文件的判断规则
         */
        try {
            // The lookup uses the exact key string Content-Type. The match is a substring test, so
            // application/pdf and any value that merely contains pdf take the file path.
            if (response.headers.containsKey("Content-Type")) {
                String contentType = response.headers.get("Content-Type");
                if (contentType != null) {
                    //直接从Content-Type中判断
                    if (contentType.contains("pdf")) {
                        ResponseBean baseBean = new ResponseBean();
                        baseBean.setMultiData(response.data);
                        //获取文件名
                        String fileName = response.headers.get("Content-Disposition");
                        // Example: a header of attachment; filename="report.pdf" gives index of
                        // filename=, then the substring "report.pdf", and stripping quotes leaves
                        // report.pdf. Any parameter after the name stays in the result.
                        if (!TextUtils.isEmpty(fileName) && fileName.contains("filename=")) {
                            final String flag = "filename=";
                            int index = fileName.indexOf(flag);
                            if (index >= 0) {
                                fileName = fileName.substring(index + flag.length());
                                fileName = fileName.replace("\"", "");
                                baseBean.setMultiFileName(fileName);
                            }
                        }
                        // The file path returns before the State checks and before the
                        // Cache-Control injection below.
                        mNetListener.onAsyncParse(baseBean);
                        return Response.success(baseBean, HttpHeaderParser.parseCacheHeaders(response));
                    } else if (contentType.contains("zip") || contentType.contains("rar")) {
                        // Archive types are rejected before any attempt to decode the body as
                        // JSON.
                        return Response.error(new FileNotSupportedError(response));
                    }
                }
            }

            // Volley's parseCharset falls back to ISO-8859-1 when the Content-Type names no
            // charset.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            ResponseBean baseBean = getResonseBean(jsonString);

            //token过期
            if (baseBean.getState().intValue() == NetState.OFFLINE) {
                // OFFLINE is tested before the general non-success test, so an expired token gets
                // its own error type and not ResponseError.
                return Response.error(new TokenLoseError(baseBean));

            }

            /**
             * 服务器抛出以及解析异常
             */
            if (baseBean.getState().intValue() != NetState.SUCCESS) {//0表示成功
                // optInt yields 0 when State is missing or not numeric, so such a body counts as
                // success whenever NetState.SUCCESS is 0.
                return Response.error(new ResponseError(baseBean));
            }

            /*****************success**************/

            /**
             * 添加newCache保存策略
             */
            Map<String, String> headers = response.headers;
            // The headers map is changed in place, so the parseCacheHeaders call below sees the
            // added max-age. Example with cache time 300: no header gives max-age=300, and
            // no-cache becomes no-cache,max-age=300.
            if (httpRequest.isShouldCache()) {
                if (headers.containsKey("Cache-Control")) {
                    String cacheTime = headers.get("Cache-Control");
                    // Only a comma-prefixed max-age counts as present, so a header of just
                    // max-age=60 becomes max-age=60,max-age=300.
                    if (!cacheTime.contains(",max-age=")) {
                        cacheTime += (",max-age=" + httpRequest.getCacheTime());
                        headers.put("Cache-Control", cacheTime);
                    }
                } else {
                    headers.put("Cache-Control", "max-age=" + httpRequest.getCacheTime());
                }
            }

            /**
             * 在回调之前，可以进行数据存储、解存、缓存、md5...等操作，为之后做准备
             */
            mNetListener.onAsyncParse(baseBean);
            // The cache entry's lifetime comes from the headers as changed above.
            return Response.success(baseBean, HttpHeaderParser.parseCacheHeaders(response));

        } catch (Exception e) {
            // Every exception in the block ends here, including JSONException for a body that is
            // not a JSON object and failures thrown by onAsyncParse. All of them reach the error
            // listener as ParseError.
            YLog.i(this, "数据解析失败-->" + httpRequest.getMethodName());
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    /**
     * optString returns an empty string for a missing Data or Msg. A top-level value that is not a
     * JSON object throws JSONException to the caller.
     */
    private ResponseBean getResonseBean(String jsonString) throws JSONException {
        ResponseBean baseBean = new ResponseBean();
        JSONObject jo = new JSONObject(jsonString);
        baseBean.setData(jo.optString("Data"));
        baseBean.setMsg(jo.optString("Msg"));
        baseBean.setState(jo.optInt("State"));
        return baseBean;
    }

    @Override
    protected void deliverResponse(ResponseBean response) {
        // Reached only for success results, so scListener sees PDF beans and beans whose State
        // passed both checks.
        scListener.onResponse(response);
    }


    /**
     * 解决post中带参数的请求问题
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        // With params set, the body is the raw string in the platform default charset. Without
        // params, Volley's own body built from getParams is used.
        return params == null ? super.getBody() : params.getBytes();
    }


    /**
     * 开启缓存时使用请求自身的缓存键，否则每次返回不同的键
     */
    @Override
    public String getCacheKey() {
        // With caching on, every request built from the same HttpRequest cache key shares one
        // cache entry.
        if (httpRequest.isShouldCache()) {
            return httpRequest.getCacheKey();
        } else {

            // A millisecond timestamp gives a fresh key on almost every call, so no earlier cache
            // entry is matched.
            return String.valueOf(System.currentTimeMillis());
        }
    }

}
