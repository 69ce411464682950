package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：评论统计信息
 */
public class CommentStatInfo implements Serializable {
    /**
     * 差评汇总星才星的百分比。
     */
    public double BadCommentPercent;
    /**
     * 好评汇总星才星的百分比。
     */
    public double GoodCommentPercent;
    /**
     * @Description 星级1 差评（星级1，星级2）
     */
    public int Level1Count;
    /**
     * Level 1 and level 2 together make up the bad-review group.
     */
    public int Level2Count;
    /**
     * @Description 星级3 中评
     */
    public int Level3Count;
    /**
     * @Description 星级4 好评（）
     */
    public int Level4Count;
    public int Level5Count;
    /**
     * @Description 中评（星级3）汇总星才星的百分比。
     */
    public double MiddleCommentPercent;
    /**
     * SumCount is held as received, not computed from the level counts.
     */
    public int SumCount;
}
