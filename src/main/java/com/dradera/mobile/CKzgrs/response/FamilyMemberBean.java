package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

/**
 * 功能: 家庭成员
 */

public class FamilyMemberBean implements Serializable {


    /**
     * Id : 3
     * EvaluateScore : 14
     * EvaluateUrl : null
     * IsEvaluate : true
     * Relationship : -1
     * RelationshipText :
     * ValidPolicyCount : 0
     */
    public int Id;
    /**
     * Ints default to 0 and IsEvaluate to false; EvaluateUrl can be null, as the sample shows.
     */
    public int Relationship;
    public String CName;
    public String RelationshipText;
    public int EvaluateScore;
    public String EvaluateUrl;
    public boolean IsEvaluate;
    public int ValidPolicyCount;
}
