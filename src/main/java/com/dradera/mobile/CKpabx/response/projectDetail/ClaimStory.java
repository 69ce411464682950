/*
 * Serializable response holder pairing a claim section title with its list of key/value Option
 * rows.
 */
package com.dradera.mobile.CKpabx.response.projectDetail;

import java.io.Serializable;
import java.util.List;

/**
 * Description:理赔列表实体
 */
@SuppressWarnings("ALL")
public class ClaimStory implements Serializable {

    public String Title;
    public List<Option> ClaimItemList;
}
