/*
 * Serializable holder of one URL string and a list of EvaluationItemOption entries.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;
import java.util.List;

/**
 * 保险评估实体类
 */

public class EvaluationItem implements Serializable {

  public String EvaluateUrl;
  public List<EvaluationItemOption> Contacts;
}
