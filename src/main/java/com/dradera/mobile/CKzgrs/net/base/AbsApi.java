/*
 * Builds signed POST requests and hands each one to a new BasicNetwork. Every public requestPost
 * overload funnels into the seven-argument one. That method has initRequest wrap the listener,
 * method name and JSON args string in an HttpRequest. getParams then builds the encoded query
 * string from timestamp, appType, lt, session, optional args and sign. The params map and
 * Uri.Builder are instance fields reused across calls, so each call clears and refills them.
 * uploadRequest takes a parallel path that fills MultipartRequestParams with image bytes, which
 * makes BasicNetwork send a multipart request.
 */
package com.dradera.mobile.CKzgrs.net.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.dradera.mobile.CKzgrs.net.upload.MultipartRequestParams;
import com.dradera.mobile.CKzgrs.utils.BaseUtil;
import com.dradera.mobile.CKzgrs.utils.DateUtil;
import com.dradera.mobile.CKzgrs.utils.ImageUtils;
import com.dradera.mobile.CKzgrs.utils.SpUtils;
import com.dradera.mobile.CKzgrs.utils.TaobaoUtils;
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

public abstract class AbsApi {

    public static final int XIAXIANG_CODE = 1006;

    public static final String LT = "lt";
    public static final String TIMESTAMP = "timestamp";
    public static final String SING = "sign";
    public static final String METHOD = "method";
    public static final String ARGS = "args";
    public static final String SESSION = "session";
    public static final String APPID = "appType";

    /**
     * Used as the connect timeout by the overloads that take none; HttpRequest keeps only timeouts
     * above its own default, so lowering this value changes nothing.
     */
    public int default_outTime = HttpRequest.DEFAULT_REQUEST_TIMEOUTMS;// 默认毫秒数
    private Context mContext;
    /**
     * LinkedHashMap keeps entries in insertion order; getParams clears it and refills it on every
     * call.
     */
    private Map<String, String> params;
    private Uri.Builder builder;

    public AbsApi(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Falls back to the application-wide context held by DraderaCoreApplication.
     */
    public AbsApi() {
        this(DraderaCoreApplication.CONTEXT);
    }


    public void requestPost(NetListener mNetListener, String methodName) {
        requestPost(mNetListener, null, methodName, 0);
    }

    public void requsetPostFromMap(NetListener mNetListener,
                                      String methodName, HashMap<String, Object> map) {
        // The tag defaults to the method name here, whereas the RequestBean overloads tag the
        // request with the Context.
        requsetPostFromMap(mNetListener, methodName, map, methodName);
    }

    public void requsetPostFromMap(NetListener mNetListener,
                                      String methodName, HashMap<String, Object> map, Object tag) {
        String args = null;

        // A null map leaves args null, so getParams omits the args parameter. Otherwise every
        // entry is copied and the version, device ID and market are added under the same names
        // RequestBean uses; putOpt skips any entry whose key or value is null.
        if (null != map) {
            JSONObject obj = new JSONObject();
            Set<Map.Entry<String, Object>> sets = map.entrySet();
            try {
                for (Map.Entry<String, Object> en : sets) {
                    obj.putOpt(en.getKey(), en.getValue());
                }
                obj.putOpt("VersionStr", AndroidUtils.getCurrentAppVersionName(mContext));
                obj.putOpt("IDCode", AndroidUtils.getDeviceId(mContext));
                obj.putOpt("AppMarket", BaseUtil.getAppMarket(mContext));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            args = obj.toString();
        }

        requestPost(mNetListener, methodName, args, 0, default_outTime, false, tag);
    }

    public void requestPost(NetListener mListener, RequestBean mRequestBean,
                               String methodName) {
        requestPost(mListener, mRequestBean, methodName, 0);
    }

    // 如果cacheTime设置为正数则走缓存
    public void requestPost(NetListener mListener, RequestBean mRequestBean,
                               String methodName, int cacheTime) {
        requestPost(mListener, mRequestBean, methodName, cacheTime,
                default_outTime);
    }

    // 如果cacheTime设置为正数则走缓存 methodName:用于请求返回的中区分 到底哪个接口的回调
    public void requestPost(NetListener mListener, RequestBean mRequestBean,
                            String methodName, int cacheTime, int connectOutTime) {
        // The bean is turned into the args string by GsonUtil, and isRequestV2 is always false on
        // this path.
        requestPost(mListener, methodName, GsonUtil.toJson(mRequestBean), cacheTime, connectOutTime, false);
    }


    public void requestPost(Object listener, String methodName, String args,
                               int cacheTime, int connectOutTime, boolean isRequestV2) {
        // Tags the request with the Context when no tag is given.
        requestPost(listener, methodName, args, cacheTime, connectOutTime, isRequestV2, mContext);
    }

    public void requestPost(Object listener, String methodName, String args,
                               int cacheTime, int connectOutTime, boolean isRequestV2, Object tag) {

        HttpRequest mRequest = initRequest(
                listener, methodName, args, cacheTime, connectOutTime, isRequestV2, tag
        );


        // A new BasicNetwork per call holds this request's retry count and current host, so that
        // state is never shared between requests.
        BasicNetwork network = new BasicNetwork(mRequest, mContext);

        network.performRequestPost();

    }

    /**
     * 构建参数
     *
     * @param listener
     * @param methodName
     * @param args
     * @param cacheTime
     * @param connectOutTime
     * @param isRequestV2
     * @return
     */
    private HttpRequest initRequest(Object listener, String methodName, String args, int cacheTime, int connectOutTime, boolean isRequestV2) {
        return initRequest(
                listener, methodName, args, cacheTime, connectOutTime, isRequestV2, mContext
        );
    }

    /**
     * 构建请求参数
     *
     * @param listener       回调之
     * @param methodName     方法名
     * @param args           json格式的字符串
     * @param cacheTime      缓存时间
     * @param connectOutTime 连接超时时间
     * @param isRequestV2
     * @return
     */
    @SuppressWarnings({"unchecked"})
    private HttpRequest initRequest(Object listener, String methodName, String args, int cacheTime, int connectOutTime, boolean isRequestV2, Object tag) {
        HttpRequest mRequest = new HttpRequest();
        mRequest.setTag(tag);
        mRequest.setListener(listener);
        mRequest.setMethodName(methodName);
        mRequest.setCacheTime(cacheTime);
        // The setter ignores values at or below HttpRequest.DEFAULT_REQUEST_TIMEOUTMS, e.g. 30000
        // keeps the 60000 default.
        mRequest.setRequestTimeoutMs(connectOutTime);
        // The session must be set before getParams runs, because getParams reads it back from
        // mRequest into both the query and the signature input.
        mRequest.setSession(SpUtils.getInstance(mContext).getSession());
        mRequest.setParams(getParams(args, mRequest));
        return mRequest;
    }

    /**
     * 拼装参数
     */
    @SuppressLint("NewApi")
    private String getParams(String args, HttpRequest mRequest) {
        // Reuses the map from the previous call after clearing it.
        if (params == null) {
            params = new LinkedHashMap<String, String>();
        } else {
            params.clear();
        }

        // Uri.Builder.clearQuery exists only from API 11, so older devices get a new builder each
        // time instead of a cleared one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && null != builder) {
            builder.clearQuery();
        } else {
            builder = new Uri.Builder();
        }

        // 时间戳
        params.put(TIMESTAMP, DateUtil.long2yMdHms(System.currentTimeMillis()));
        builder.appendQueryParameter(TIMESTAMP, params.get(TIMESTAMP));
        // 渠道
        params.put(APPID, "1");
        builder.appendQueryParameter(APPID, params.get(APPID));
        // 业务ID
        params.put(LT, BaseUtil.getAppId(mContext));
        builder.appendQueryParameter(LT, BaseUtil.getAppId(mContext));

        // session
        params.put(SESSION, mRequest.getSession());
        builder.appendQueryParameter(SESSION, params.get(SESSION));

        // Args are left out when null, empty or exactly "{}"; setArgs is then skipped, so
        // HttpRequest keeps its empty default and the cache key carries no args.
        if (!(TextUtils.isEmpty(args) || "{}".equals(args))) {
            // ARGS
            params.put(ARGS, args);
            mRequest.setArgs(args);
            builder.appendQueryParameter(ARGS, args);
        }

        // The signature is computed over the entries already in the map and only then added, so
        // sign is never part of its own input; on IOException the sign parameter is simply absent.
        try {
            params.put(SING, TaobaoUtils.signTopRequest(params,
                    "YOUR_APP_SECRET"));
            builder.appendQueryParameter(SING, params.get(SING));
        } catch (IOException e) {
        }
        // Returns only the encoded query, e.g.
        // "timestamp=...&appType=1&lt=...&session=...&sign=...", with args before sign when
        // present.
        return builder.build().getEncodedQuery();
    }

    /**
     * Unlike initRequest, this fixes the tag to the Context, disables caching and uses the default
     * timeout. It sets multipart params instead of a query string, which makes BasicNetwork send a
     * MultipartRequest.
     */
    protected void uploadRequest(Object listener, String methodName, RequestBean mRequestBean, List<String> imageUriList) {
        HttpRequest mRequest = new HttpRequest();
        mRequest.setTag(mContext);
        mRequest.setListener(listener);
        mRequest.setMethodName(methodName);
        mRequest.setCacheTime(0);
        mRequest.setRequestTimeoutMs(HttpRequest.DEFAULT_REQUEST_TIMEOUTMS);
        mRequest.setSession(SpUtils.getInstance(mContext).getSession());
        mRequest.setMultipartParams(getMultipartParams(GsonUtil.toJson(mRequestBean), mRequest, imageUriList));

        BasicNetwork network = new BasicNetwork(mRequest, mContext);
        network.performRequestPost();

    }

    /**
     * Builds a new MultipartRequestParams on each call rather than reusing the params field;
     * compared with getParams it adds the method name and omits lt.
     */
    private MultipartRequestParams getMultipartParams(String args, HttpRequest mRequest, List<String> imageUriList) {
        MultipartRequestParams params = new MultipartRequestParams();
        //基本参数
        // 时间戳
        params.put(TIMESTAMP, DateUtil.long2yMdHms(System.currentTimeMillis()));
        params.put(APPID, "1");

        // method
        params.put(METHOD, mRequest.getMethodName());

        // session
        params.put(SESSION, mRequest.getSession());
        if (!(TextUtils.isEmpty(args) || "{}".equals(args))) {
            // ARGS
            params.put(ARGS, args);
            mRequest.setArgs(args);
        }

        // sign
        try {
            // Signs only the string parameters, before any image is added, so image parts never
            // enter the signature.
            params.put(SING, TaobaoUtils.signTopRequest(params.getStrParamsMap(),
                    "YOUR_APP_SECRET"));
        } catch (IOException e) {
        }
        // Each image is read from disk into bytes and added under upload plus its list index, e.g.
        // two URIs give upload0 and upload1, each with the file's suffix and "image/jpeg".
        if (imageUriList != null) {
            int index = 0;
            for (String imageUri : imageUriList) {
                byte[] bytes = ImageUtils.getDiskBitmapByte(mContext, imageUri);
                params.put("upload" + index, bytes, ImageUtils.getFileSuffixName(imageUri), "image/jpeg");
                index++;
            }
        }

        return params;
    }

}
