/*
 * Serializable pairing of a Model with its child ModelLite entries in Childs.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;
import java.util.List;

public class ModelItem implements Serializable{
	private static final long serialVersionUID = 1L;
	
    public Model Model;
    public List<ModelLite> Childs;
}
