/*
 * Callback that hands a single integer count to its listener.
 */
package com.dradera.mobile.CKpabx.interfaces;

public interface IInsListener {
    void setCount(int count);
}
