/*
 * Passes session and path through AndroidUtils.toURLEncoded, then puts both results, in that
 * order, into the h5_url string resource.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.core.utils.AndroidUtils;

public final class HttpUrlUtil {

    public static String formatH5Path(Context context, String session, String path) {
        return context.getString(R.string.h5_url, AndroidUtils.toURLEncoded(session),
                AndroidUtils.toURLEncoded(path));
    }
}
