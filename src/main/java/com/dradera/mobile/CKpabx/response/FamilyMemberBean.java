/*
 * Serializable holder whose public fields match the keys of the sample JSON above, plus Id and
 * RelationshipText, which the sample lacks.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

/**
 * 家庭成员
 *
 * json:{"CName":"张三I","Relationship":4,"EvaluateScore":1,"EvaluateUrl":"","IsEvaluate":false,"ValidPolicyCount":1}
 *
 */

public class FamilyMemberBean implements Serializable{

  public String CName;
  public String EvaluateUrl;
  public int Relationship;
  public String RelationshipText;
  public boolean IsEvaluate;
  public int ValidPolicyCount;
  public int Id;
  public int EvaluateScore;

}
