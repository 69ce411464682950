/*
 * Declares an empty class; ClaimStory's ClaimItemList field holds Option values rather than this
 * type.
 */
package com.dradera.mobile.CKzgrs.response.projectDetail;

public class ClaimItemList {

}
