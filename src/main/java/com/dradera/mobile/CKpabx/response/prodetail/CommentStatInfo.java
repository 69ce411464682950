/*
 * Serializable comment statistics with three percentages as doubles, five level counts and
 * SumCount; nothing here checks that the counts add up to SumCount.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;

/**
 * 评论数量及占比
 */

public class CommentStatInfo implements Serializable {
    public double GoodCommentPercent;
    public double MiddleCommentPercent;
    public double BadCommentPercent;
    public int Level1Count;
    public int Level2Count;
    public int Level3Count;
    public int Level4Count;
    public int Level5Count;
    public int SumCount;
}
