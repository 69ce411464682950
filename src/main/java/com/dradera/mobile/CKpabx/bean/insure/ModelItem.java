/*
 * Pairs a Model with the ModelLite options listed as its children.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;
import java.util.List;

public class ModelItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<ModelLite> Childs;

    public Model Model;
}
