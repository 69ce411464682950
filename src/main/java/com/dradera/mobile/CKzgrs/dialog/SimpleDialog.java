/*
 * Concrete HzBaseDialog whose content area is a single TextView holding the message. The static
 * builder overloads create the dialog, set or hide the title, set the message and choose the
 * two-button or the one-button footer, then return it unshown. Overloads without a title pass
 * null, which hides the title row.
 */
package com.dradera.mobile.CKzgrs.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;

public class SimpleDialog extends HzBaseDialog {

    @Override
    protected void createdView(View content) {
        // Called from the HzBaseDialog constructor, before this class's own constructor body runs.
        contentView = (TextView) content.findViewById(android.R.id.content);
    }

    /**
     * Has no initializer, so the value assigned in createdView during the super constructor is not
     * overwritten afterwards; an initializer, even = null, would reset it.
     */
    TextView contentView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.include_simple_dialog_content;
    }

    public SimpleDialog(Context context) {
        super(context);
    }

    /**
     * Does nothing if the content layout has no view with android.R.id.content.
     */
    public SimpleDialog setMessage(CharSequence content) {
        if (contentView != null) {
            contentView.setText(content);
        }
        return this;
    }

    public SimpleDialog setMessage(int content) {
        if (contentView != null) {
            contentView.setText(content);
        }
        return this;
    }

    /**
     * gravity takes android.view.Gravity flags, such as Gravity.CENTER.
     */
    public SimpleDialog setContentGravity(int gravity) {
        if (contentView != null) {
            contentView.setGravity(gravity);
        }
        return this;
    }

    public static SimpleDialog builder(Context context, CharSequence content,CharSequence leftText,CharSequence rightText, HzBaseDialog
            .OnButtonClickListener2 listener) {
        return builder(context,null,content,leftText,rightText,listener);
    }

    /**
     * btnTextColor is forwarded to the full builder below, which treats it as a color resource id.
     */
    public static SimpleDialog builder(Context context, CharSequence content,CharSequence btnText, int btnTextColor, HzBaseDialog
            .OnButtonClickListener listener) {
        return builder(context,null,content, btnText,btnTextColor, listener);
    }

    public static SimpleDialog builder(Context context, CharSequence title, CharSequence content, CharSequence
            leftText, CharSequence rightText, HzBaseDialog
            .OnButtonClickListener2 listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setRealTitle(title);
        dialog.setMessage(content);
        dialog.setOnButtonClickListener2(leftText, rightText, listener);
        return dialog;
    }

    public static SimpleDialog builder(Context context, CharSequence title, CharSequence content, CharSequence
            btnText, HzBaseDialog
            .OnButtonClickListener listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setRealTitle(title);
        dialog.setMessage(content);
        dialog.setOnButtonClickListener(btnText, listener);
        return dialog;
    }

    public static SimpleDialog builder(Context context, CharSequence title, CharSequence content, CharSequence
            btnText,int btnTextColor, HzBaseDialog
            .OnButtonClickListener listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setRealTitle(title);
        dialog.setMessage(content);
        // Unlike HzBaseDialog's setter, btnTextColor here is a resource id such as
        // R.color.app_red, and it is resolved to a color value before use.
        dialog.setOnButtonClickListener(btnText, context.getResources().getColor(btnTextColor), listener);
        return dialog;
    }
}
