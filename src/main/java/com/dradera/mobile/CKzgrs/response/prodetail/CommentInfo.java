package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：评论信息
 */
public class CommentInfo implements Serializable {

    /**
     * 评论内容
     */
    public String CommentContent;
    /**
     * 评论人
     */
    public String CreateBy;
    /**
     * 性别 0女 1男
     */
    public boolean CreateSex;
    /**
     * 评论创建时间
     */
    public String CreateTime;
    /**
     * 是否回复
     */
    public boolean IsReply;
    /**
     * 评论名字
     */
    public String Name;
    /**
     * 管理员回复
     */
    public String ReplyContent;
    /**
     * 回复量
     */
    public int UsefulCount;
}
