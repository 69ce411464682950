/*
 * Serializable entry for one product in a project: image, product and plan identifiers and names,
 * plus a list of Option rows describing its coverage.
 */
package com.dradera.mobile.CKpabx.response.projectDetail;

import java.io.Serializable;
import java.util.List;

/**
 * Description:产品列表实体
 */
@SuppressWarnings("ALL")
public class ProductList implements Serializable{

    public String ProductImage;
    public int ProductId;
    public String ProductName;
    public String PlanName;
    public int PlanId;
    /**
     * Key : 重疾一次性给付色
     * Value : 8万元（份数:10）
     * Type : 0
     */

    public List<Option> DescriptionList;
}
