/*
 * Builds a product page URL by formatting the h5_product_url resource with the plan id, then the
 * product id.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;

import com.dradera.mobile.CKpabx.R;

public class HttpUrlProductUtil {

    public static String formatH5Path(Context context, int planId, int prodId) {
        return context.getString(R.string.h5_product_url, planId, prodId);
    }

}
