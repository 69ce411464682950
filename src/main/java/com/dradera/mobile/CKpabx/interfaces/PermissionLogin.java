/*
 * Marker subtype of Permission that declares no members of its own.
 */
package com.dradera.mobile.CKpabx.interfaces;

public interface PermissionLogin  extends  Permission{
}
