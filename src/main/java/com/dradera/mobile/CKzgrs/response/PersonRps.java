/*
 * Extends ContactDetailRps, so it inherits getCurrentContact, and adds a relationship string plus
 * the evaluation URL, score and flag.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

/**
 * 功能: 投保人,被保人 response
 */

public class PersonRps extends ContactDetailRps implements Serializable {

    public String RelationShipStr;
    public String EvaluateUrl;
    public int EvaluateScore;
    public boolean IsEvaluate;
}
