package com.dradera.mobile.CKpabx.response.projectDetail;

/**
 * Description:理赔项列表实体
 */
public class ClaimItemList {
}
