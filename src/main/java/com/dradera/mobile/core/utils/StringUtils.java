/*
 * Static helpers that format numbers and text for display: fixed two-decimal strings,
 * trailing-zero removal, clipping with an ellipsis, and turning a string resource id or a string
 * into display text. None of the methods keeps state.
 */
package com.dradera.mobile.core.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtils {
    /**
     * 格式化
     *
     * @param value
     * @return
     */
    public static String formatDouble(double value) {
        // The result stays at this initial value if formatting throws, so callers get no
        // exception. For example, 1.5 gives "1.50" and 3.14159 gives "3.14".
        String result = "";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            result = df.format(value);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 裁剪字符串
     *
     * @param src    源字符串
     * @param length 长度
     * @return
     */
    public static String clipString(String src, int length) {
        // With length 4, "abcdef" becomes "abcd…", one character longer than length; null or short
        // input is returned unchanged.
        if (src != null && src.length() > length) {
            src = src.substring(0, length) + "…";
        }
        return src;
    }

    public static CharSequence getString(Context context, Object text) {
        String result = "";
        try {
            // An Integer is read as a string resource id, and a String is returned as it is. Any
            // other CharSequence or null is cast through unchanged. A cast or lookup failure is
            // caught and yields the initial result.
            if (text instanceof Integer) {
                result = context.getResources().getString((Integer) text);
            } else if (text instanceof String) {
                result = (String) text;
            } else {
                return (CharSequence) text;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 去掉double后缀的.00
     *
     * @param num
     * @return
     */
    public static String delDotZeroDouble(double num) {
        // Double.toString gives plain values a dot, so 5.0 becomes "5.0" and then "5".
        return delDotZero(Double.toString(num));
    }

    /**
     * 去掉后缀的.000
     *
     * @param number
     * @return
     */
    public static String delDotZero(String number) {
        // The dot check keeps "100" whole. "2.500" loses its trailing zeros to become "2.5", and
        // "3.0" becomes "3." and then "3".
        if (!TextUtils.isEmpty(number) && number.indexOf(".") > 0) {
            number = number.replaceAll("0+?$", "");
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }

    /**
     * 将double精确保留两位小数
     *
     * @param num
     * @return
     */
    public static double formatTwoDigits(double num) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below,
        // rounds to 2.67.
        BigDecimal bd = new BigDecimal(num);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
