/*
 * Builds signed POST requests for API subclasses and sends them. Every requestPost overload, and
 * requsetPostFromMap, ends in the seven-argument requestPost. That method turns the JSON args into
 * an HttpRequest through initRequest and hands it to a new BasicNetwork, which queues it.
 * getParams reuses this instance's params map and Uri.Builder, so one instance builds one
 * request's query at a time. Each call clears both and adds timestamp, appType, lt, session, the
 * optional args and sign, in that order. uploadRequest takes the same path but builds multipart
 * params carrying image bytes instead of a query string.
 */
package com.dradera.mobile.CKpabx.net.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.dradera.mobile.CKpabx.net.upload.MultipartRequestParams;
import com.dradera.mobile.CKpabx.utils.BaseUtil;
import com.dradera.mobile.CKpabx.utils.DateUtil;
import com.dradera.mobile.CKpabx.utils.ImageUtils;
import com.dradera.mobile.CKpabx.utils.SpUtils;
import com.dradera.mobile.CKpabx.utils.TaobaoUtils;
import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.utils.AndroidUtils;
import com.dradera.mobile.core.utils.GsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口类统一封装所有接口请求
 *
 */
public abstract class AbsApi {
    public static final int XIAXIANG_CODE = 1006;
    /**
     * Timeout used by the overloads that take none. HttpRequest.setRequestTimeoutMs ignores values
     * that are not above its 60-second default, so setting this lower has no effect.
     */
    public int default_outTime = HttpRequest.DEFAULT_REQUEST_TIMEOUTMS;
    public static final String TIMESTAMP = "timestamp";// 当前时间yyyy-MM-dd
    // HH:mm:ss
    public static final String METHOD = "method"; // 请求方法名
    /**
     * getParams and getMultipartParams always send the value 1 under this key.
     */
    public static final String APPID = "appType"; // 产品类型
    public static final String SESSION = "session";
    public static final String LT = "lt"; // 来自
    public static final String ARGS = "args"; // 请求参数
    public static final String SING = "sign"; // 签名
    /**
     * params and builder are kept between calls and cleared at the start of each getParams run, so
     * they hold only the most recent request's values.
     */
    private Map<String, String> params; // 请求参数
    private Uri.Builder builder;

    public AbsApi(Context context) {
        this.mContext = context;
    }

    /**
     * Falls back to the context held by the core application.
     */
    public AbsApi() {
        this(DraderaCoreApplication.CONTEXT);
    }

    /**
     * Used for the session lookup, device and version info, and as the default request tag.
     */
    private Context mContext;

    public void requestPost(NetListener listener, String methodName) {
        requestPost(listener, null, methodName);
    }

    /**
     * 通过传递HashMap参数来解决对象过份庞大的问题，少好多网络请求的bean文件
     */
    public void requsetPostFromMap(NetListener listener, String methodName, HashMap<String, Object> mapArgs) {
        // Passes the method name as the request tag.
        requsetPostFromMap(listener, methodName, mapArgs, methodName);
    }

    public void requsetPostFromMap(NetListener listener, String methodName, HashMap<String, Object> mapArgs, Object tag) {
        // Stays null when mapArgs is null, so getParams sends no args parameter and the version,
        // device and market fields are not added.
        String args = null;
        if (mapArgs != null) {
            JSONObject argsObject = new JSONObject();
            Set<Map.Entry<String, Object>> entries = mapArgs.entrySet();
            try {
                for (Map.Entry<String, Object> it : entries) {
                    argsObject.putOpt(it.getKey(), it.getValue());
                }
                // Put after the caller's entries, so putOpt overwrites any caller value under
                // these three keys. They match the fields RequestBean fills from the context.
                argsObject.putOpt("VersionStr", AndroidUtils.getCurrentAppVersionName(mContext));
                argsObject.putOpt("IDCode", AndroidUtils.getDeviceId(mContext));
                argsObject.putOpt("AppMarket", BaseUtil.getAppMarket(mContext));
            } catch (JSONException e) {
                // If a JSONException is thrown, the entries already put are still serialized and
                // sent.
                e.printStackTrace();
            }
            args = argsObject.toString();
        }
        // Map-based calls never cache (cacheTime 0) and use default_outTime.
        requestPost(listener, methodName, args, 0, default_outTime, false, tag);
    }

    public void requestPost(NetListener listener, RequestBean bean, String methodName) {
        requestPost(listener, bean, methodName, 0);
    }

    public void requestPost(NetListener listener, RequestBean bean, String methodName, int cacheTime) {
        requestPost(listener, bean, methodName, cacheTime, default_outTime);
    }

    public void requestPost(NetListener listener, RequestBean bean, String methodName, int cacheTime, int requestTimeoutMs) {
        // The bean is serialized to JSON and becomes the args parameter.
        requestPost(listener, methodName, GsonUtil.toJson(bean), cacheTime, requestTimeoutMs, false);
    }

    /**
     * @param listenerObjects 请求结果回调监听
     * @param methodName      请求参数随意定制
     * @param args            请求参数
     * @param cacheTime       缓存参数不为0则缓存
     * @param connectOutTime  链接超时可自行添加（毫秒）
     * @param isRequestV2     是否使用volley2.0
     */
    public void requestPost(final Object listenerObjects, String methodName, String args, int cacheTime, int connectOutTime,
                            boolean isRequestV2) {
        // When no tag is given, the context serves as the tag.
        requestPost(listenerObjects, methodName, args, cacheTime, connectOutTime, isRequestV2, mContext);
    }

    public void requestPost(final Object listenerObjects, String methodName, String args, int cacheTime, int connectOutTime,
                            boolean isRequestV2, Object tag) {
        HttpRequest request = initRequest(listenerObjects, methodName, args, cacheTime, connectOutTime, isRequestV2, tag);
        // A new BasicNetwork is made for each request because it holds that request's retry count
        // and current host.
        BasicNetwork basicNetwork = new BasicNetwork(request, mContext);
        basicNetwork.performRequestPost();
    }

    private HttpRequest initRequest(Object listenerObjects, String methodName, String args, int cacheTime, int connectOutTime,
                                    boolean isRequestV2) {
        return initRequest(listenerObjects, methodName, args, cacheTime, connectOutTime, isRequestV2, mContext);
    }

    private HttpRequest initRequest(Object listenerObjects, String methodName, String args, int cacheTime, int connectOutTime,
                                    boolean isRequestV2, Object tag) {
        HttpRequest request = new HttpRequest();
        request.setTag(tag);
        request.setListener(listenerObjects);
        request.setMethodName(methodName);
        request.setCacheTime(cacheTime);
        // The timeout stays at 60 seconds unless connectOutTime is larger.
        request.setRequestTimeoutMs(connectOutTime);
        // The session goes both into the request and into the signed query. Through HttpRequest it
        // also becomes part of the cache key.
        String session = SpUtils.getInstance(mContext).getSession();
        request.setSession(session);
        // This must run after setSession, because getParams reads the session back from the
        // request. It also sets the request's args, which the cache key uses.
        request.setParams(getParams(args, request));
        return request;
    }

    @SuppressLint("NewApi")
    private String getParams(String args, HttpRequest request) {
        if (params == null) {
            params = new LinkedHashMap<String, String>(); // 保持参数顺序
        } else {
            params.clear();
        }
        // Uri.Builder.clearQuery needs API level 11 (HONEYCOMB). Below that level, or on the first
        // call, a fresh builder is made instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && builder != null)
            builder.clearQuery();
        else
            builder = new Uri.Builder();

        // The query reads the timestamp back from the map, so the value that is signed is the
        // value that is sent. Formatting the time twice could give two different seconds.
        params.put(TIMESTAMP, DateUtil.long2yMdHms(System.currentTimeMillis()));
        builder.appendQueryParameter(TIMESTAMP, params.get(TIMESTAMP));

        params.put(APPID, "1");
        builder.appendQueryParameter(APPID, "1");

        params.put(LT, BaseUtil.getAppId(mContext));
        builder.appendQueryParameter(LT, BaseUtil.getAppId(mContext));

        params.put(SESSION, request.getSession());
        builder.appendQueryParameter(SESSION, request.getSession());

        // Args are left out when null, empty or exactly "{}". In that case the request's args stay
        // "", so the cache key becomes methodName plus session.
        if (!TextUtils.isEmpty(args) && !"{}".equals(args)) {
            params.put(ARGS, args);
            request.setArgs(args);
            builder.appendQueryParameter(ARGS, args);
        }

        // The signature covers every entry added so far, which is every query field except sign
        // itself. If the signing helper throws IOException, no sign parameter is added.
        try {
            // 签名
            params.put(SING, TaobaoUtils.signTopRequest(params, "YOUR_SIGN_SECRET"));
            builder.appendQueryParameter(SING, params.get(SING));
        } catch (IOException e) {
        }

        // Returns the encoded query, e.g.
        // timestamp=...&appType=1&lt=...&session=...&args=...&sign=....
        return builder.build().getEncodedQuery();
    }

    /**
     * Unlike requestPost, the tag is always the context, there is no caching and the timeout is
     * the default. Because multipart params are set and the params string stays null, BasicNetwork
     * sends this request as a MultipartRequest.
     */
    protected void uploadRequest(Object listenerObjects, String methodName, RequestBean requestBean, List<String> uris) {
        HttpRequest request = new HttpRequest();
        request.setTag(mContext);
        request.setListener(listenerObjects);
        request.setMethodName(methodName);
        request.setCacheTime(0);
        request.setRequestTimeoutMs(HttpRequest.DEFAULT_REQUEST_TIMEOUTMS);
        String session = SpUtils.getInstance(mContext).getSession();
        request.setSession(session);
        request.setMultipartParams(getMultipartParams(GsonUtil.toJson(requestBean), request, uris));
        BasicNetwork basicNetwork = new BasicNetwork(request, mContext);
        basicNetwork.performRequestPost();
    }

    /**
     * Unlike getParams, this sends method and leaves out lt. It signs only the string params,
     * before any file parts are added.
     */
    private MultipartRequestParams getMultipartParams(String args, HttpRequest request, List<String> uris) {
        MultipartRequestParams params = new MultipartRequestParams();
        params.put(TIMESTAMP, DateUtil.long2yMdHms(System.currentTimeMillis()));
        params.put(APPID, "1");
        params.put(METHOD, request.getMethodName());
        params.put(SESSION, request.getSession());

        if (!TextUtils.isEmpty(args) && !"{}".equals(args)) {
            params.put(ARGS, args);
            request.setArgs(args);
        }

        try {
            // 签名
            params.put(SING, TaobaoUtils.signTopRequest(params.getStrParamsMap(), "YOUR_SIGN_SECRET"));
        } catch (IOException e) {
        }

        // Each uri becomes a part named upload0, upload1 and so on, in list order. Every part is
        // typed image/jpeg whatever its file suffix.
        if (uris != null) {
            int index = 0;
            for (String uri : uris) {
                byte[] bytes = ImageUtils.getDiskBitmapByte(mContext, uri);
                String fileName = ImageUtils.getFileSuffixName(uri);
                params.put("upload" + index, bytes, fileName, "image/jpeg");
                index++;
            }
        }
        return params;
    }
}
