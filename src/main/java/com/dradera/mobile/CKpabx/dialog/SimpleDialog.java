/*
 * Fills the base dialog's content area with a single text view and adds static builders that set
 * title, message and buttons in one call. Builders without a title pass a null title, which hides
 * the title row, then delegate to the full builders.
 */
package com.dradera.mobile.CKpabx.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;

public class SimpleDialog extends HzBaseDialog {

    /**
     * Assigned by createdView while the base constructor runs. Because the field has no
     * initializer, that assignment survives once the subclass constructor continues.
     */
    TextView contentView;

    @Override
    protected void createdView(View contentView) {
        this.contentView = (TextView) contentView.findViewById(android.R.id.content);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.include_simple_dialog_content;
    }

    public SimpleDialog(Context context) {
        super(context);
    }

    /**
     * The null checks guard against a content layout with no view of id android.R.id.content,
     * which leaves this field null.
     */
    public SimpleDialog setMessage(CharSequence str) {
        if (contentView != null) {
            contentView.setText(str);
        }
        return this;
    }

    public SimpleDialog setMessage(int content) {
        if (contentView != null) {
            contentView.setText(content);
        }
        return this;
    }

    public SimpleDialog setContentGravity(int gravity) {
        if (contentView != null) {
            contentView.setGravity(gravity);
        }
        return this;
    }

    public static SimpleDialog builder(Context context, CharSequence content, CharSequence text1, CharSequence text2, OnButtonClickListener2 listener2) {
        return builder(context, null, content, text1, text2, listener2);
    }

    public static SimpleDialog builder(Context context, CharSequence content, CharSequence text, int textColorId, OnButtonClickListener listener) {
        return builder(context, null, content, text, textColorId, listener);
    }

    public static SimpleDialog builder(Context context, CharSequence title, CharSequence content, CharSequence text1, CharSequence text2, OnButtonClickListener2 listener2) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setRealTitle(title);
        dialog.setMessage(content);
        dialog.setOnButtonClickListener2(text1, text2, listener2);
        return dialog;
    }

    public static SimpleDialog builder(Context context, CharSequence title, CharSequence content, CharSequence text, OnButtonClickListener listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setRealTitle(title);
        dialog.setMessage(content);
        dialog.setOnButtonClickListener(text, listener);
        return dialog;
    }

    /**
     * textColorId is a color resource id and is resolved here, unlike the base setter, which takes
     * a resolved color value; for example, R.color.app_red becomes its color value before it is
     * passed on.
     */
    public static SimpleDialog builder(Context context, CharSequence title, CharSequence content, CharSequence text, int textColorId, OnButtonClickListener listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setRealTitle(title);
        dialog.setMessage(content);
        dialog.setOnButtonClickListener(text, context.getResources().getColor(textColorId), listener);
        return dialog;
    }
}
