/*
 * Compound view that inflates a check-view layout into itself and shows one line of text.
 * Selection is passed on to the inner TextView rather than kept on the layout itself.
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
 * 复选文本
 * 
 */
public class CheckFilterText extends LinearLayout {

    View contentV;
    TextView tv_name;

    public CheckFilterText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CheckFilterText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckFilterText(Context context) {
        super(context);
        init(context);
    }

    /**
     * All three constructors end here, so tv_name is set before setText or setSelected can run.
     * With attachToRoot true, this layout becomes the parent of the inflated views.
     */
    private void init(Context context) {
        contentV = LayoutInflater.from(context).inflate(R.layout.check_view, this,
                true);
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
        // Only the inner TextView is marked selected. super is not called, so this layout's own
        // selected state stays unchanged; invalidate then asks for a redraw.
        tv_name.setSelected(isSelect);
        invalidate();
    }

}
