/*
 * Builds a product page address by formatting the h5_product_url string resource with a plan ID
 * and a product ID.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.content.Context;

import com.dradera.mobile.CKzgrs.R;

public class HttpUrlProductUtil {


    /**
     * Fills h5_product_url with planId first, then productId.
     */
    public static String formatH5Path(Context context,int planId,int productId) {
        return context.getString(R.string.h5_product_url, planId,productId);
    }
}
