package com.dradera.mobile.CKzgrs.utils;

import android.content.Context;

import com.dradera.mobile.CKzgrs.R;

public final class HttpUrlFindUtil {


    /**
     * Substitutes accessType into the h5_find_url format string.
     */
    public static String formatH5Path(Context context,int accessType) {
        return context.getString(R.string.h5_find_url, accessType);
    }
}
