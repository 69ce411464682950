/*
 * Declares two callbacks for implementers, with no arguments and no return value.
 */
package com.dradera.mobile.CKzgrs.interfaces;

/***
 * 描述：标题栏左右点击事件回调接口
 */
public interface IBtnListener {
    void left();

    void rigth();
}
