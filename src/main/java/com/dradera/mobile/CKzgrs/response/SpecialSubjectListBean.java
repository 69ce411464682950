/*
 * Pairs a Total count with a DataList of ChoiceSubjectBean entries.
 */
package com.dradera.mobile.CKzgrs.response;

import java.util.List;

public class SpecialSubjectListBean {
    /**
     * Total : 2
     */

    public int Total;
    public  List<ChoiceSubjectBean> DataList;


}
