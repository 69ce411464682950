/*
 * Callback pair with one method for each of two buttons.
 */
package com.dradera.mobile.CKpabx.interfaces;

/**
 * 类描述 : 点击监听
 */
public interface IBtnListener {
    void left();

    void rigth();
}
