/*
 * Request bean adding an image-size string, screen width and height, and a position to the common
 * request fields.
 */
package com.dradera.mobile.CKpabx.net.base;

import android.content.Context;

public class ADReqBean extends RequestBean {

    public ADReqBean(Context context) {
        super(context);
    }

    public String ImgSize = "640*328";
    public float ScreenWidth;
    public float ScreenHeight;
    public int Position;
}
