/*
 * Stateless static helpers for screens. They map policy states and account safety levels to labels
 * or drawables, encode bitmaps as PNG bytes, read TextView text without null checks, cut a
 * timestamp down to its first part, and split the app's channel code into an app id and a market
 * code.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.core.utils.AndroidUtils;

import java.io.ByteArrayOutputStream;

/**
 * Description: 基类的一些工具方法
 */
public class BaseUtil {

    /**
     * 获取保险状态引用名
     *
     * @param policyState
     * @return
     */
    public static String getInsState(int policyState) {
        // 1:未支付 ; 2:已支付; 3:. 保障中 ;4:失效
        return 1 == policyState ? "未支付" : (2 == policyState ? "已支付" : (3 == policyState ? "保障中" : (4 == policyState ? "已失效" : "")));
    }

    /**
     * 把Bitmap转Byte
     *
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and the whole bitmap is encoded.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

        byte[] result = output.toByteArray();
        try {
            // The result array was already copied out, so closing the stream cannot affect it.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param tv
     * @return
     */
    public static String getText(TextView tv) {
        // A null TextView yields an empty string. Otherwise surrounding whitespace is removed.
        return tv != null ? tv.getText().toString().trim() : "";
    }

    /**
     * Maps 1, 2 and 3 to low, medium and high. Any other value, including 0 or a negative, is
     * reported as low.
     */
    public static String getAccountSafety(int accountSafeLevel) {
        String text = "";
        switch (accountSafeLevel) {
            case 1:
                text = "低";
                break;

            case 2:
                text = "中";
                break;

            case 3:
                text = "高";
                break;
            default:
                text = "低";
                break;
        }
        return text;
    }


    /**
     * 获取保险状态资源主键
     *
     * @param policyState
     * @return
     */
    public static int getInsStateImageResId(int policyState) {
        // Unknown states fall back to the same drawable as state 4. Among the listed states, 1
        // uses state_2, 2 uses state_4 and 3 uses state_1.
        int resId = R.drawable.security_label_state_3_normalx2x;
        if (policyState == 1) {
            resId = R.drawable.security_label_state_2_normal2x;
        } else if (policyState == 2) {
            resId = R.drawable.security_label_state_4_normal2x;
        } else if (policyState == 3) {
            resId = R.drawable.security_label_state_1_normal2x;
        } else if (policyState == 4) {
            resId = R.drawable.security_label_state_3_normalx2x;
        }
        return resId;
    }

    /**
     * 转换时间格式
     *
     * @param lastPayTime
     * @return
     */
    public static String swapTime(String lastPayTime) {
        // Keeps the text before the first space: "d t" gives "d". Null, empty or space-free input
        // gives "".
        return TextUtils.isEmpty(lastPayTime) ? "" : (!lastPayTime.contains(" ") ? "" : lastPayTime.split(" ")[0]);
    }

    /**
     * 渠道号含"_"时返回第一段作为AppId；其它返回原值
     *
     * @param
     */
    public static String getAppId(Context mContext) {
        // A code like "010001_H100002_007" yields "010001". A code without "_", or a null or empty
        // one, is returned as is.
        String umengCode = AndroidUtils.getUmengChannelCode(mContext);
        String appId = umengCode;
        if (!TextUtils.isEmpty(umengCode)) {
            //数据解析，取010001_H100002_007的数据的第一、第二个值
            String[] code = umengCode.split("_");
            // At least two segments are required. "010001_" splits into one segment, because
            // trailing empty strings are dropped, so it is returned whole.
            if (code != null && code.length > 1) {
                appId = code[0];// 应用的app_id（比如“010001”）
                String appMarket = code[1];// 线上服务的应用来源（比如"H100002"）
            }
        }
        return appId;
    }

    /**
     * 获取标准格式应用来源（比如H100002），若不符合返回原值
     *
     * @param
     */
    public static String getAppMarket(Context mContext) {
        // Same parsing as getAppId, but the second segment is returned: "010001_H100002_007" gives
        // "H100002".
        String umengCode = AndroidUtils.getUmengChannelCode(mContext);
        String appMarket = umengCode;
        if (!TextUtils.isEmpty(umengCode)) {
            //数据解析，取010001_H100002_007的数据的第一、第二个值
            String[] code = umengCode.split("_");
            if (code != null && code.length > 1) {
                String appId = code[0];// 应用的app_id（比如“010001”）
                appMarket = code[1];// 线上服务的应用来源（比如"H100002"）
            }
        }
        return appMarket;
    }

}
