/*
 * Serializable holder of one comment and its optional reply; CreateSex is a boolean and CreateTime
 * a plain string.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;

/**
 * 评论信息
 */

public class CommentInfo implements Serializable {

    public String CommentContent;
    public String CreateBy;
    public String CreateTime;
    public int UsefulCount;
    public String Name;
    public boolean CreateSex;
    public boolean IsReply;
    public String ReplyContent;


}
