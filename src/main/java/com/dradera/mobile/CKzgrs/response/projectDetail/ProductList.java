/*
 * Serializable record of a single product, despite the plural name: its plan, name, id, image and
 * a list of Option description entries.
 */
package com.dradera.mobile.CKzgrs.response.projectDetail;

import java.io.Serializable;
import java.util.List;

public class ProductList implements Serializable {

    public String PlanName;
    public int PlanId;
    public String ProductName;
    public int ProductId;
    public String ProductImage;
    public List<Option> DescriptionList;



}
