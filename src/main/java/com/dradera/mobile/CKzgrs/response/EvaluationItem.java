/*
 * Serializable holder of an evaluation URL and a list of EvaluationItemOption entries named
 * Contacts.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:评测结果
 */

public class EvaluationItem implements Serializable {

    public String EvaluateUrl;

    public List<EvaluationItemOption> Contacts;
}
