/*
 * Plain holder of two public strings: a relative file path and the bare file name.
 */
package com.dradera.mobile.CKpabx.response;

public class AvatarRps {
    /**
     * FileUri : Files/Images/2016-09/f87f22ff-aeb6-4cbe-af24-e1100aa67f54.jpg
     * FileName : f87f22ff-aeb6-4cbe-af24-e1100aa67f54.jpg
     **/
    public String FileUri;
    public String FileName;
}
