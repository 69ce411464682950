/*
 * Builds a page address from the h5_url resource, URL-encoding the session and the target URL
 * before they are substituted in.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.content.Context;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.core.utils.AndroidUtils;

public final class HttpUrlUtil {

    public static String formatH5Path(Context context, String session, String url) {
        return context.getString(R.string.h5_url, AndroidUtils.toURLEncoded(session), AndroidUtils.toURLEncoded(url));
    }
}
