/*
 * Declares two no-argument callbacks, noData and youData, with no return value.
 */
package com.dradera.mobile.CKzgrs.interfaces;

public interface INoData {
    void noData();
    void youData();
}
