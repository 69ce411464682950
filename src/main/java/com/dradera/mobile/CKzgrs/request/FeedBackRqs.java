/*
 * Request bean combining the user's contact and suggestion with phone model, OS version, app
 * version and IP fields.
 */
package com.dradera.mobile.CKzgrs.request;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.RequestBean;

public class FeedBackRqs extends RequestBean {
    public FeedBackRqs(Context context) {
        super(context);
    }

    public String contact;

    public String suggest;

    public String phoneModel;

    public String osVersion;

    public String appVersion;

    public String ip;
}
