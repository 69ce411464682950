/*
 * Builds an input field from a row holding an EditText and a "×" delete label, with a red error
 * line below it. A text watcher ties them together: any edit shows the delete label only while
 * there is text and hides the error. Clicking the label clears the field, which fires that same
 * watcher. Hint and input type are read from the layout attributes, and only an attributes
 * constructor exists.
 */
package com.dradera.mobile.CKzgrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带删除按钮的输入框，输入框下方可显示错误提示。
 * Reads android:hint and android:inputType from the layout (e.g. textPassword).
 */
public class EditTextWithDel extends LinearLayout {

    private EditText mEditText;
    private TextView mDelView;
    private TextView mErrorView;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // Framework attrs, in ascending id order as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        CharSequence hint = a.getText(0);
        // Without android:inputType the field is plain text; a missing hint leaves hint null, so
        // no hint is shown.
        int inputType = a.getInt(1, InputType.TYPE_CLASS_TEXT);
        a.recycle();

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);

        mEditText = new EditText(context);
        mEditText.setHint(hint);
        // A text type without the multi-line flag also makes the field single-line.
        mEditText.setInputType(inputType);
        // Width 0 with weight 1 gives the field all the width the delete label leaves.
        row.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mDelView = new TextView(context);
        mDelView.setText("×");
        // setTextSize without a unit uses sp, while the padding is in raw pixels.
        mDelView.setTextSize(20);
        mDelView.setPadding(16, 0, 16, 0);
        // Starts hidden because the field starts empty; afterTextChanged switches it.
        mDelView.setVisibility(GONE);
        mDelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs afterTextChanged, which hides this label and the error line.
                mEditText.setText("");
            }
        });
        row.addView(mDelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mErrorView = new TextView(context);
        mErrorView.setTextColor(Color.RED);
        mErrorView.setVisibility(GONE);
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mDelView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                // Any change, including one made by setContentText, hides a shown error.
                mErrorView.setVisibility(GONE);
            }
        });
    }

    /**
     * 输入的内容；为空时返回null
     */
    public String getText() {
        String text = mEditText.getText().toString();
        // Empty input gives null, not "", so callers check for null.
        return TextUtils.isEmpty(text) ? null : text;
    }

    public void setContentText(String text) {
        mEditText.setText(text == null ? "" : text);
        // Puts the cursor after the text. Setting text hides a shown error, so call showErrorView
        // after this.
        mEditText.setSelection(mEditText.getText().length());
    }

    public void showErrorView(String message) {
        mErrorView.setText(message);
        mErrorView.setVisibility(VISIBLE);
    }
}
