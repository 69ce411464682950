package com.dradera.mobile.CKzgrs.interfaces;

/***
 * 描述：总权限接口，所有具体权限接口继承
 */
public interface Permission {
}
