/*
 * Compound row view with a title, a summary, an optional remark and a trailing icon, inflated from
 * a layout into itself. XML attributes are read once in initValue and applied through setBaseInfo,
 * the same path code uses later to change the title, the summary and the icon's visibility. A
 * non-empty remark turns the title into a toggle that shows or hides the remark. From then on
 * click listeners and tags go to the summary text instead of the whole row, so setRemark must come
 * before setOnClickListener or setTag for them to land there.
 */
package com.dradera.mobile.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradera.mobile.core.R;
import com.dradera.mobile.core.utils.StringUtils;

public class SummaryTextView extends RelativeLayout {

    private TextView tv_name, tv_summary, tv_remark;
    private ImageView iv_next;
    private Context mContext;
    /**
     * With attachToRoot true, inflate returns this view itself. Every constructor calls init, so
     * mLayout is set before addWidget can run.
     */
    private View mLayout;
    private String remark; //需要备注说明的信息
    private LinearLayout llayout_summary;

    public SummaryTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        initValue(context, attrs);
    }


    public SummaryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initValue(context, attrs);

    }

    /**
     * This constructor skips initValue, so the rows keep whatever the layout file sets until
     * setBaseInfo or the setters change them.
     */
    public SummaryTextView(Context context) {
        super(context);
        init(context);
    }


    public void init(Context context) {
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Attaching to this makes the inflated views children of this RelativeLayout, so the
        // findViewById calls below reach them directly.
        mLayout = mInflater.inflate(R.layout.summary_textview, this, true);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_next = (ImageView) findViewById(R.id.iv_next);
        tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        llayout_summary = (LinearLayout) findViewById(R.id.llayout_summary);
    }

    public void initValue(Context context, AttributeSet attrs) {

        TypedArray tay = context.obtainStyledAttributes(attrs,
                R.styleable.SummaryTextView);

        // -1 means the attribute was not set. Colors are checked with hasValue instead, as opaque
        // white also equals -1 (0xFFFFFFFF).
        int titleTextSize = tay.getDimensionPixelSize(R.styleable.SummaryTextView_title_textSize, -1);
        int titleTextColor = tay.getColor(R.styleable.SummaryTextView_title_textColor, -1);
        int summaryTextSize = tay.getDimensionPixelSize(R.styleable.SummaryTextView_summary_textSize, -1);
        int summaryTextColor = tay.getColor(R.styleable.SummaryTextView_summary_textColor, -1);
        int gravity = tay.getInt(R.styleable.SummaryTextView_summary_gravity, -1);
        int title_weight = tay.getInt(R.styleable.SummaryTextView_title_weight, -1);
        int summary_weight = tay.getInt(R.styleable.SummaryTextView_summary_weight, -1);

        if (title_weight != -1) {

            // Width 0 plus a weight lets the parent share space by weight: when both are set,
            // weights 1 and 2 give the title one third and the summary block two thirds of the
            // free width.
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, title_weight);
            tv_name.setLayoutParams(titleLp);
        }

        if (summary_weight != -1) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, summary_weight);

            llayout_summary.setLayoutParams(lp);
        }

        if (gravity != -1) {
            tv_summary.setGravity(gravity);
        }

        // getDimensionPixelSize returns raw pixels, so COMPLEX_UNIT_PX stops them being scaled a
        // second time; a size of 0 is ignored as well.
        if (titleTextSize > 0)
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        if (summaryTextSize > 0)
            tv_summary.setTextSize(TypedValue.COMPLEX_UNIT_PX, summaryTextSize);


        if (tay.hasValue(R.styleable.SummaryTextView_title_textColor))
            tv_name.setTextColor(titleTextColor);

        if (tay.hasValue(R.styleable.SummaryTextView_summary_textColor)) {
            tv_summary.setTextColor(summaryTextColor);
        }

        Drawable d = tay.getDrawable(R.styleable.SummaryTextView_icon_src);
        if (d != null) {
            iv_next.setImageDrawable(d);
        }

        String titleText = tay.getString(R.styleable.SummaryTextView_title_text);
        String summaryText = tay.getString(R.styleable.SummaryTextView_summary_text);
        // The default is VISIBLE, and the stored int goes straight to setVisibility, so the
        // attribute values must match View.VISIBLE, INVISIBLE or GONE.
        int isVisible = tay.getInt(R.styleable.SummaryTextView_icon_visible, View.VISIBLE);

        // All attribute reads finish before recycle; the TypedArray must not be touched
        // afterwards.
        tay.recycle();
        setBaseInfo(titleText, summaryText, isVisible);
    }

    public void setTitleText(Object text) {
        // This accepts a string resource id, a String or another CharSequence. A null or empty
        // result hides the title with GONE, freeing its space.
        CharSequence textStr = StringUtils.getString(mContext, text);
        if (TextUtils
                .isEmpty(textStr)) {
            tv_name.setVisibility(View.GONE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(textStr);
        }

    }

    public void setSummaryText(Object text) {
        CharSequence textStr = StringUtils.getString(mContext, text);
        if (TextUtils
                .isEmpty(textStr)) {
            // INVISIBLE rather than GONE, so an empty summary still holds its place and the row
            // does not shift.
            tv_summary.setVisibility(View.INVISIBLE);
        } else {
            tv_summary.setVisibility(View.VISIBLE);
            tv_summary.setText(textStr);
        }

    }

    public void setNextImageVisibility(int visible) {
        iv_next.setVisibility(visible);
    }

    public void setNextImageResource(int id) {
        iv_next.setImageResource(id);
    }

    public void setBaseInfo(Object title, Object summary, int visible) {

        setTitleText(title);
        setSummaryText(summary);
        setNextImageVisibility(visible);
    }

    public void addWidget(View view, RelativeLayout.LayoutParams lp) {
        if (mLayout != null) {
            addView(view, lp);
        }
    }

    /**
     * 控制summary部分的view隐藏和显示
     *
     * @param isVisible
     */
    public void setSummaryViewVisible(boolean isVisible) {
        // Passing true changes nothing. Only setSummaryText with non-empty text makes the summary
        // visible again.
        if (!isVisible) {
            tv_summary.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Routing depends on the remark. Without one the whole row takes clicks. With one only the
     * summary does, leaving title taps free to toggle the remark. A listener set before setRemark
     * stays on the row.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        if (TextUtils.isEmpty(remark)) {
            super.setOnClickListener(onClickListener);
        } else {
            tv_summary.setOnClickListener(onClickListener);
        }
    }

    /**
     * The routing matches setOnClickListener, so a listener that reads its view's tag finds it on
     * the view it is attached to.
     */
    public void setTag(Object tag) {
        if (TextUtils.isEmpty(remark)) {
            super.setTag(tag);
        } else {
            tv_summary.setTag(tag);
        }
    }

    /**
     * 设置备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
        if (!TextUtils.isEmpty(remark)) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ico_arrow_up_down), null);
            // The title starts unselected, so the first tap selects it and shows the remark.
            tv_name.setSelected(false);
            tv_remark.setText(remark);

            //点击动态显示
            tv_name.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the selection: selected shows the remark, and unselected
                    // removes it with GONE.
                    tv_name.setSelected(!tv_name.isSelected());
                    if (tv_name.isSelected()) {
                        tv_remark.setVisibility(VISIBLE);
                    } else {
                        tv_remark.setVisibility(GONE);
                    }
                }
            });
        }
    }

    /**
     * 控制icon_next的select
     */
    public void setImageViewSelect(boolean isSelect) {
        // Only the selected state changes here; what it looks like depends on the icon's drawable.
        iv_next.setSelected(isSelect);
    }
}
