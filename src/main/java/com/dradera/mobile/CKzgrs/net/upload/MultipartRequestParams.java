/*
 * Holds the fields of one multipart upload in two maps, one for text values and one for file
 * parts. MultipartRequest writes them to the body in that order. The getters return the maps
 * themselves, so edits through them change what is sent.
 */
package com.dradera.mobile.CKzgrs.net.upload;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 多表单请求参数：字符串字段加文件部分。
 * Only the string fields are signed (getStrParamsMap); the file parts are sent after them.
 */
public class MultipartRequestParams {

    /**
     * LinkedHashMap preserves insertion order, so parts are written in the order first put;
     * replacing a key keeps its place.
     */
    private final Map<String, String> strParams = new LinkedHashMap<String, String>();
    private final Map<String, FilePart> fileParams = new LinkedHashMap<String, FilePart>();

    /**
     * One file part: its bytes, the file name and the content type.
     */
    public static class FilePart {
        public final byte[] data;
        public final String fileName;
        public final String contentType;

        FilePart(byte[] data, String fileName, String contentType) {
            this.data = data;
            this.fileName = fileName;
            this.contentType = contentType;
        }
    }

    /**
     * 添加字符串字段，同名的值会被替换
     */
    public void put(String key, String value) {
        strParams.put(key, value);
    }

    /**
     * 添加文件部分
     */
    public void put(String key, byte[] data, String fileName, String contentType) {
        // A second file under the same key replaces the first; null data makes MultipartRequest
        // skip the part.
        fileParams.put(key, new FilePart(data, fileName, contentType));
    }

    public Map<String, String> getStrParamsMap() {
        return strParams;
    }

    public Map<String, FilePart> getFileParamsMap() {
        return fileParams;
    }
}
