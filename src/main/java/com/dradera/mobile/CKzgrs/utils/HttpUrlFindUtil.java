package com.dradera.mobile.CKzgrs.utils;

import android.content.Context;

import com.dradera.mobile.CKzgrs.R;

public final class HttpUrlFindUtil {


    /**
     * Substitutes index into the h5_find_url format string.
     */
    public static String formatH5Path(Context context,int index) {
        return context.getString(R.string.h5_find_url, index);
    }
}
