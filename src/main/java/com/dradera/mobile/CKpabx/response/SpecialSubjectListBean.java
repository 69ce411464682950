/*
 * Holds a total count and a list of ChoiceSubjectBean entries.
 */
package com.dradera.mobile.CKpabx.response;

import java.util.List;

public class SpecialSubjectListBean {

  public int Total;
  public List<ChoiceSubjectBean> DataList;
}
