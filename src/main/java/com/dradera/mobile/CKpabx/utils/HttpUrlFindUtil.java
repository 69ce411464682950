/*
 * Builds the H5 discovery URL by formatting the h5_find_url string resource with the access type.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;

import com.dradera.mobile.CKpabx.R;

public final class HttpUrlFindUtil {

    /** H5 发现 */
    public static String formatH5Path(Context context, int accessType) {
        return context.getString(R.string.h5_find_url, accessType);
    }
}
