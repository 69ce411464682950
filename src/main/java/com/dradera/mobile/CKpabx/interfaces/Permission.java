package com.dradera.mobile.CKpabx.interfaces;

/**
 * 类描述 : 全局权限标识接口
 */
public interface Permission {
}
