/*
 * Static display helpers. They map policy-state codes 1–4 to labels and badge drawables, and
 * account safety levels to labels. They split the channel code into app id and market on the
 * underscore, encode a Bitmap as PNG bytes, read trimmed TextView text, and keep the part of a
 * string before its first space.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.core.utils.AndroidUtils;

import java.io.ByteArrayOutputStream;

public class BaseUtil {

	public static String getInsState(int policyState) {
		// Codes other than 1 to 4 return an empty string.
		return 1 == policyState ? "未支付" : 2 == policyState ? "已支付": 3 == policyState ? "保障中": 4 == policyState ? "已失效" : "";
	}

	public static String getAppMarket(Context context) {
		String code = AndroidUtils.getUmengChannelCode(context);
		if (!TextUtils.isEmpty(code)) {
			// Example: "a_b_c" gives "b" for the market and "a" for the id; a code without an
			// underscore is returned whole, and null or empty is returned unchanged.
			String[] arr = code.split("_");
			if (arr != null && arr.length > 1) {
				return arr[1];
			}
		}
		return code;
	}

	public static String getAppId(Context context) {
		String code = AndroidUtils.getUmengChannelCode(context);
		if (!TextUtils.isEmpty(code)) {
			String[] arr = code.split("_");
			if (arr != null && arr.length > 1) {
				return arr[0];
			}
		}
		return code;
	}


	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public static String getText(TextView tv) {
		// A null view yields an empty string instead of throwing.
		return tv != null ? tv.getText().toString().trim() : "";
	}

	/**
	 * 获取账户安全等级
	 */
	public static String getAccountSafety(int accountSafeLevel) {
		String s = "";
		switch (accountSafeLevel) {
			case 1:
				s = "低";
				break;
			case 2:
				s = "中";
				break;
			case 3:
				s = "高";
				break;
			// Unknown levels, including 0, show the same label as level 1.
			default:
				s = "低";
				break;
		}
		return s;
	}

	public static int getInsStateImageResId(int policyState) {
		// Defaults to the state-4 drawable, so unknown states look like state 4.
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

	public static String swapTime(String lastPayTime) {
		if (TextUtils.isEmpty(lastPayTime)) {
			return "";
		}
		// Input without a space returns an empty string rather than the whole value; for "a b" the
		// result is "a".
		if (!lastPayTime.contains(" ")) {
			return "";
		}
		String[] time = lastPayTime.split(" ");
		return time[0];
	}
}
