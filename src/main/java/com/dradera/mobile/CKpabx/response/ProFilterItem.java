/*
 * Serializable filter group with id, name, an int Serial, a product type id and its list of
 * ProFilterItemOpt options.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选实体类
 */

public class ProFilterItem implements Serializable{

  public int Id;
  public String Name;
  public int Serial;
  public String ProductTypeId;
  public List<ProFilterItemOpt> ItemList;
}
