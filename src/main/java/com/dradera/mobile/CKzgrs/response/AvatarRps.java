package com.dradera.mobile.CKzgrs.response;

/**
 * 功能: put response
 */

public class AvatarRps {

    /**
     * Both fields stay null until set; nothing here checks them.
     */
    public String FileName;
    public String FileUri;
}
