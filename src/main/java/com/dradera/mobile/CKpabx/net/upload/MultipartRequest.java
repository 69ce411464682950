/*
 * Builds a multipart/form-data body from the string fields and file parts in the HttpRequest's
 * MultipartRequestParams; the parent SimpleRequest sends the request and parses the response.
 * getBodyContentType and getBody read one boundary that is fixed when the request is created, so
 * the header always names the separator the body uses. The body holds the text fields in insertion
 * order, then the file parts, then the closing delimiter.
 */
package com.dradera.mobile.CKpabx.net.upload;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dradera.mobile.CKpabx.net.base.HttpRequest;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.net.base.SimpleRequest;
import com.dradera.mobile.core.utils.YLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 上传请求（multipart/form-data）
 * A SimpleRequest whose body comes from httpRequest's MultipartRequestParams;
 * the response is read the same way.
 */
public class MultipartRequest extends SimpleRequest {

    private static final String LINE_END = "\r\n";

    private final HttpRequest httpRequest;
    /**
     * Taken from the clock once per instance at construction, so every delimiter and the
     * Content-Type header share this exact value.
     */
    private final String boundary = "----DraderaBoundary" + System.currentTimeMillis();

    public MultipartRequest(HttpRequest httpRequest, Response.Listener<ResponseBean> scListener, Response.ErrorListener erListener) {
        super(httpRequest, scListener, erListener);
        this.httpRequest = httpRequest;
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
                // A null value becomes an empty part rather than the text "null" that string
                // concatenation would produce.
                String value = entry.getValue() == null ? "" : entry.getValue();
                write(out, "--" + boundary + LINE_END);
                write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                write(out, value + LINE_END);
            }
            // 文件部分；读不到的图片不发送
            for (Map.Entry<String, MultipartRequestParams.FilePart> entry : params.getFileParamsMap().entrySet()) {
                MultipartRequestParams.FilePart part = entry.getValue();
                // The whole part is skipped, delimiter and headers included, so no empty file
                // entry reaches the server.
                if (part.data == null) {
                    continue;
                }
                write(out, "--" + boundary + LINE_END);
                write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.fileName + "\"" + LINE_END);
                write(out, "Content-Type: " + part.contentType + LINE_END + LINE_END);
                out.write(part.data);
                write(out, LINE_END);
            }
            // The boundary followed by two dashes marks the end of the body, as the multipart
            // format requires.
            write(out, "--" + boundary + "--" + LINE_END);
        } catch (IOException e) {
            // The error is only logged; whatever was written before the failure is still returned
            // below.
            YLog.i(this, "组装上传数据失败-->" + httpRequest.getMethodName());
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // Headers, names and text values are all encoded as UTF-8, which matches the charset
        // declared for text parts.
        out.write(text.getBytes("UTF-8"));
    }
}
