/*
 * Extends Dialog so that the current cancelable setting can be read from the field cancelable,
 * which the three-argument constructor and setCancelable keep in step with the Dialog.
 */
package com.dradera.mobile.core.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog基类，cancelable记录当前是否可取消
 */
public class BaseDialog extends Dialog {

    /** Mirrors setCancelable; a Dialog starts cancelable. */
    protected boolean cancelable = true;

    /**
     * Leaves cancelable at its initial true.
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.cancelable = cancelable;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }
}
