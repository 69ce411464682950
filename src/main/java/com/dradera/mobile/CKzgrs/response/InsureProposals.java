/*
 * Serializable proposal for one category, with demanded, held and still-needed coverage as
 * doubles, an int demand degree and a view URL.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

public class InsureProposals implements Serializable {

    public int CategoryType;
    public String CategoryTypeName;
    public double DemandCoverage;// 需求保额
    public double HaveCoverage; //已投保额
    public double NeedCoverage; //需补额额
    public int DegreeOfDemand; //需求程度
    public String ViewUrl;
}
