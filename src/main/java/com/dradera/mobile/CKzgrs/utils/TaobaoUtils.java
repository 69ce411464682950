/*
 * Computes an MD5 request signature over the sorted parameters wrapped in a secret; it keeps no
 * state.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.text.TextUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

/**
 * 请求签名工具
 */
public class TaobaoUtils {

    /**
     * Signs the request parameters: the keys are sorted, each non-empty key and value are joined
     * as key+value, the secret is put before and after, and the MD5 of the UTF-8 bytes is returned
     * as 32 uppercase hex characters.
     *
     * @param params 请求参数（不含sign）
     * @param secret 签名密钥
     */
    public static String signTopRequest(Map<String, String> params, String secret) throws IOException {
        String[] keys = params.keySet().toArray(new String[0]);
        // Keys sort in String natural order, so "Z" comes before "a".
        Arrays.sort(keys);

        StringBuilder query = new StringBuilder(secret);
        for (String key : keys) {
            String value = params.get(key);
            // TextUtils.isEmpty treats null as empty, so null values are skipped too, e.g. {b=2,
            // a=1, c=""} with secret "s" hashes "sa1b2s".
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                query.append(key).append(value);
            }
        }
        query.append(secret);

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes("UTF-8") may throw UnsupportedEncodingException, an IOException, which the
            // throws clause passes on.
            byte[] bytes = md5.digest(query.toString().getBytes("UTF-8"));
            StringBuilder sign = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0 to 255, and %02X pads it to two
                // digits, so byte -1 gives "FF" and 10 gives "0A".
                sign.append(String.format("%02X", b & 0xff));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e.toString());
        }
    }
}
