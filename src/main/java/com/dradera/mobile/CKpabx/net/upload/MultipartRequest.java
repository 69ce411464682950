package com.dradera.mobile.CKpabx.net.upload;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dradera.mobile.CKpabx.net.base.HttpRequest;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.net.exception.CanceledError;
import com.dradera.mobile.CKpabx.net.exception.ResponseError;
import com.dradera.mobile.CKpabx.net.exception.TokenLoseError;
import com.dradera.mobile.core.utils.YLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传请求（multipart/form-data）
 * Built like SimpleRequest; the body comes from httpRequest's MultipartRequestParams and the
 * response is read as the same State/Msg/Data envelope.
 */
public class MultipartRequest extends Request<ResponseBean> {

    private static final String LINE_END = "\r\n";

    HttpRequest httpRequest;
    /**
     * 响应监听
     */
    NetListener mNetListener;
    Response.Listener<ResponseBean> scListener;
    private final String boundary = "----DraderaBoundary" + System.currentTimeMillis();

    public MultipartRequest(HttpRequest httpRequest, Response.Listener<ResponseBean> scListener, Response.ErrorListener erListener) {
        super(httpRequest.getRequestMethod(), httpRequest.getServerAddress() + httpRequest.getMethodName(), erListener);
        setTag(httpRequest.getTag());
        setShouldCache(httpRequest.isShouldCache());
        setRetryPolicy(new DefaultRetryPolicy(httpRequest.getRequestTimeoutMs(), httpRequest.getMaxNumRetries(), DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.httpRequest = httpRequest;
        this.scListener = scListener;
        mNetListener = (NetListener) httpRequest.getListener();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        MultipartRequestParams params = httpRequest.getMultipartParams();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // 字符串字段，UTF-8
            for (Map.Entry<String, String> entry : params.getStrParamsMap().entrySet()) {
                String value = entry.getValue() == null ? "" : entry.getValue();
                write(out, "--" + boundary + LINE_END);
                write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                write(out, value + LINE_END);
            }
            // 文件部分；读不到的图片不发送
            for (Map.Entry<String, MultipartRequestParams.FilePart> entry : params.getFileParamsMap().entrySet()) {
                MultipartRequestParams.FilePart part = entry.getValue();
                if (part.data == null) {
                    continue;
                }
                write(out, "--" + boundary + LINE_END);
                write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.fileName + "\"" + LINE_END);
                write(out, "Content-Type: " + part.contentType + LINE_END + LINE_END);
                out.write(part.data);
                write(out, LINE_END);
            }
            write(out, "--" + boundary + "--" + LINE_END);
        } catch (IOException e) {
            YLog.i(this, "组装上传数据失败-->" + httpRequest.getMethodName());
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    @Override
    protected Response<ResponseBean> parseNetworkResponse(NetworkResponse response) {
        if (isCanceled()) {
            YLog.i(this, "请求已取消，没必要去解析数据了，不会执行回调，抛个异常。");
            return Response.error(new CanceledError(response));
        }
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject jsonObject = new JSONObject(jsonString);
            ResponseBean baseBean = new ResponseBean();
            baseBean.setData(jsonObject.optString("Data"));
            baseBean.setMsg(jsonObject.optString("Msg"));
            baseBean.setState(jsonObject.optInt("State"));
            if (baseBean.getState() == 2005) {
                return Response.error(new TokenLoseError(baseBean));
            } else if (baseBean.getState() != 0) {
                return Response.error(new ResponseError(baseBean));
            }
            mNetListener.onAsyncParse(baseBean);
            return Response.success(baseBean, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            YLog.i(this, "数据解析失败-->" + httpRequest.getMethodName());
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(ResponseBean response) {
        scListener.onResponse(response);
    }
}
