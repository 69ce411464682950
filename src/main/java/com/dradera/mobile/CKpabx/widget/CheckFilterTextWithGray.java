/*
 * Compound view like CheckFilterText but inflated from the gray-background check layout. It shows
 * one line of text and passes selection on to that inner TextView.
 */
package com.dradera.mobile.CKpabx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;

/**
 * 复选文本,带灰色背景
 * 
 */
public class CheckFilterTextWithGray extends LinearLayout {

    View contentV;
    TextView tv_name;

    public CheckFilterTextWithGray(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CheckFilterTextWithGray(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckFilterTextWithGray(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor calls this, so tv_name is found before any setter can use it. Inflating
     * with attachToRoot true puts the layout's views directly under this LinearLayout.
     */
    private void init(Context context) {
        contentV = LayoutInflater.from(context).inflate(R.layout.check_view_with_gray,
                this, true);
        tv_name = (TextView) findViewById(R.id.tv_name);
    }

    public void setText(CharSequence text) {
        tv_name.setText(text);
    }

    /* (non-Javadoc)
     * @see android.view.View#setSelected(boolean)
     */
    @Override
    public void setSelected(boolean isSelect) {
        // The selected state goes to the TextView only, and super is never called, so this layout
        // itself is never marked selected. invalidate requests a redraw afterwards.
        tv_name.setSelected(isSelect);
        invalidate();
    }

}
