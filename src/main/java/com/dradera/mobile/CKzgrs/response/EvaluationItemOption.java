/*
 * Serializable entry for one person in an evaluation: Id, CName, EvaId, two report flags, and the
 * last report's URL, time and identity text.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

public class EvaluationItemOption implements Serializable {

    public int Id;
    public String CName;

    public int EvaId;
    public boolean HasRpt;
    public boolean HasMoreRpt;
    public String LastRptViewUrl;
    public String LastRptTime;
    public String LastRptIndentity;

}
