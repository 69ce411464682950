/*
 * Declares a single callback that gives implementers one int count.
 */
package com.dradera.mobile.CKzgrs.interfaces;

public interface IInsListener {

    //监听投保次数
    void setCount(int count);
}
