/*
 * Serializable filter group with an int id, product type ids kept as text, a name, a Serial mode
 * and its options.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:产品搜索头
 */

public class ProFilterItem implements Serializable {

    public int Id;
    public String ProductTypeId;//有可能是多个，因此用String类型
    public String Name;

    public int Serial;//多选还是单选

    public List<ProFilterItemOpt> ItemList;
}
