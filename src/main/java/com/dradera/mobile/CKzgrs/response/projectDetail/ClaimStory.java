/*
 * Serializable holder pairing a claim-story title with its ordered list of Option entries.
 */
package com.dradera.mobile.CKzgrs.response.projectDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 项目理赔故事
 */
public class ClaimStory implements Serializable {

    public String Title;

    public List<Option> ClaimItemList;

}
