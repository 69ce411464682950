/*
 * Extends ContactDetailRps with an evaluation score, URL, flag and a relationship string, so
 * getCurrentContact works on it unchanged.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

/**
 * 家庭成员
 */

public class PersonRps extends ContactDetailRps implements Serializable{

  public int EvaluateScore;
  public String EvaluateUrl;
  public boolean IsEvaluate;
  public String RelationShipStr;
}
