package com.dradera.mobile.CKzgrs.interfaces;

/**
 * 描述:登录权限
 */

public interface PermissionLogin extends Permission {
}
