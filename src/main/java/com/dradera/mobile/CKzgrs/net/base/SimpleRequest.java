/*
 * Adapts one HttpRequest description into a Volley request whose result is a ResponseBean. The
 * constructor copies the method, URL, tag, caching and retry settings from the HttpRequest. Volley
 * then calls getBody and getCacheKey while sending, parseNetworkResponse on a dispatcher thread,
 * and deliverResponse with the parsed bean. Parsing branches on Content-Type: PDF bytes become a
 * file bean, zip or rar becomes FileNotSupportedError, and any other body is read as a JSON
 * envelope whose State picks success or an error type. The NetListener sees each successful bean
 * during parsing, before delivery.
 */
package com.dradera.mobile.CKzgrs.net.base;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dradera.mobile.CKzgrs.net.exception.CanceledError;
import com.dradera.mobile.CKzgrs.net.exception.FileNotSupportedError;
import com.dradera.mobile.CKzgrs.net.exception.ResponseError;
import com.dradera.mobile.CKzgrs.net.exception.TokenLoseError;
import com.dradera.mobile.core.utils.YLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleRequest extends Request<ResponseBean> {

    /**
     * Request body taken once from the HttpRequest at construction; null makes getBody fall back
     * to Volley's default body.
     */
    String params;
    HttpRequest httpRequest;
    /**
     * 响应监听
     */
    NetListener mNetListener;
    /**
     * Receives the bean in deliverResponse, after mNetListener has already seen it on the parsing
     * thread.
     */
    Response.Listener<ResponseBean> scListener;

    public SimpleRequest(HttpRequest httpRequest, Response.Listener<ResponseBean> scListener, Response.ErrorListener erListener) {
        // The URL is the server address and method name joined with no separator added, so the
        // address must already end where the method name should begin.
        super(httpRequest.getRequestMethod(), httpRequest.getServerAddress() + httpRequest.getMethodName(), erListener);
        setTag(httpRequest.getTag());
        setShouldCache(httpRequest.isShouldCache());
        // Timeout and retry count come from the HttpRequest, while backoff uses Volley's default
        // multiplier.
        setRetryPolicy(new DefaultRetryPolicy(httpRequest.getRequestTimeoutMs(), httpRequest.getMaxNumRetries(), DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.httpRequest = httpRequest;
        this.params = httpRequest.getParams();
        this.scListener = scListener;
        // Cast from the HttpRequest's listener, so that listener must be a NetListener or
        // construction throws ClassCastException.
        mNetListener = (NetListener) httpRequest.getListener();
    }


    @Override
    protected Response<ResponseBean> parseNetworkResponse(NetworkResponse response) {
        Response<ResponseBean> result;
        if (isCanceled()) {
            YLog.i(this, "请求已取消，没必要去解析数据了，不会执行回调，抛个异常。");
            result = Response.error(new CanceledError(response));
        } else {
            try {
                /**根据返回的类型，做相应的处理**/
                if (response.headers.containsKey("Content-Type")) {
                    String contentType = response.headers.get("Content-Type");
                    if (contentType != null) {
                        // This is a substring match, so any Content-Type containing pdf, such as
                        // application/pdf, takes the raw-bytes branch and skips JSON parsing
                        // entirely.
                        if (contentType.contains("pdf")) {
                            ResponseBean responseBean = new ResponseBean();
                            responseBean.setMultiData(response.data);
                            String cd = response.headers.get("Content-Disposition");
                            if (!TextUtils.isEmpty(cd) && cd.contains("filename=")) {
                                int start = cd.indexOf("filename=");
                                if (start >= 0) {
                                    // Quotes are removed from the text after start, so quotes
                                    // before it do not shift it: 'attachment;
                                    // filename="a.pdf"' gives a.pdf.
                                    String fileName = cd.substring(start + "filename=".length()).replace("\"", "");
                                    responseBean.setMultiFileName(fileName);
                                }
                            }

                            // Runs on the parsing thread; an exception thrown here is caught below
                            // and turns the result into a ParseError.
                            mNetListener.onAsyncParse(responseBean);
                            return Response.success(responseBean, HttpHeaderParser.parseCacheHeaders(response));
                        } else if (contentType.contains("zip") || contentType.contains("rar")) {
                            return Response.error(new FileNotSupportedError(response));
                        }
                    }
                }

                // Decodes with the charset named in the headers, or Volley's default charset when
                // none is given.
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                ResponseBean baseBean = getResonseBean(jsonString);
                //判断baseBean里面的状态值
                if (baseBean.getState() == NetState.OFFLINE) {
                    result = Response.error(new TokenLoseError(baseBean));
                } else if (baseBean.getState() != NetState.SUCCESS) {
                    result = Response.error(new ResponseError(baseBean));
                } else {
                    Map<String, String> headers = response.headers;
                    // Ensures a max-age so parseCacheHeaders gives the entry a lifetime in
                    // seconds: with a cache time of 300, 'public' becomes 'public,max-age=300',
                    // and a missing header becomes 'max-age=300'.
                    if (httpRequest.isShouldCache()) {
                        if (headers.containsKey("Cache-Control")) {
                            String value = headers.get("Cache-Control");
                            if (!value.contains(",max-age=")) {
                                value = value + ",max-age=" + httpRequest.getCacheTime();
                                headers.put("Cache-Control", value);
                            }
                        } else {
                            headers.put("Cache-Control", "max-age=" + httpRequest.getCacheTime());
                        }
                    }

                    mNetListener.onAsyncParse(baseBean);
                    result = Response.success(baseBean,HttpHeaderParser.parseCacheHeaders(response));
                }
            } catch (Exception e) {
                YLog.i(this, "数据解析失败-->" + httpRequest.getMethodName());
                e.printStackTrace();
                result = Response.error(new ParseError(e));
            }
        }
        return result;
    }


    /**
     * 组装返回信息
     *
     * @throws org.json.JSONException
     */
    private ResponseBean getResonseBean(String json) throws JSONException {
        // Missing keys don't throw, because optString gives an empty string and optInt gives 0, so
        // a body of {} parses with State 0; only text that isn't a JSON object raises
        // JSONException.
        ResponseBean responseBean = new ResponseBean();
        JSONObject jsonObject = new JSONObject(json);
        responseBean.setData(jsonObject.optString("Data"));
        responseBean.setMsg(jsonObject.optString("Msg"));
        responseBean.setState(jsonObject.optInt("State"));
        return responseBean;
    }


    @Override
    protected void deliverResponse(ResponseBean response) {
        // Volley calls this only for results built with Response.success.
        scListener.onResponse(response);
    }


    @Override
    public byte[] getBody() throws AuthFailureError {

        // getBytes with no argument uses the platform default charset, which is UTF-8 on Android.
        if (params == null)
            return super.getBody();
        else
            return params.getBytes();
    }


    /**
     * 每个cacheKey看需求来，如果参数部一样的必须给出去
     */
    @Override
    public String getCacheKey() {
        // A non-caching request gets the current time in milliseconds as its key, so the key won't
        // match any earlier stored entry.
        if (httpRequest.isShouldCache()) {
            return httpRequest.getCacheKey();
        } else {
            //返回当前时间戳：当做cacheKey
            return String.valueOf(System.currentTimeMillis());
        }
    }

}
