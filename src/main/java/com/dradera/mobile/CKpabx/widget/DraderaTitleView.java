/*
 * A horizontal title bar built entirely in code from three nested containers. The left and right
 * containers share the free width equally and the middle one wraps its content, so the middle
 * stays centered while both sides fit. Callers append text and image views through the add
 * methods, which return the new view so listeners can be attached; replaceRightImageView,
 * removeRightImageView and cleanAllView edit what was added. Every created view gets white text or
 * an icon with 8dp side padding.
 */
package com.dradera.mobile.CKpabx.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.core.utils.StringUtils;

/**
 * 自定义标题栏
 * Three containers (left, middle, right) filled in code. Views are appended, so in the left one
 * child 0 is the back button and child 1 the title.
 */
public class DraderaTitleView extends LinearLayout {

    private LinearLayout mLeftLayout;
    private LinearLayout mMiddleLayout;
    private LinearLayout mRightLayout;

    public DraderaTitleView(Context context) {
        this(context, null);
    }

    public DraderaTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A 48dp minimum keeps a usable touch height even when all containers are empty.
        setMinimumHeight(dp(48));
        // A background set through XML attributes is kept; only a bar with none gets the default
        // color.
        if (getBackground() == null) {
            setBackgroundResource(R.color.app_red);
        }
        mLeftLayout = newContainer(Gravity.START | Gravity.CENTER_VERTICAL);
        mMiddleLayout = newContainer(Gravity.CENTER);
        mRightLayout = newContainer(Gravity.END | Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 on both sides makes them equal, and that is what keeps the middle
        // container centered.
        addView(mLeftLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(mMiddleLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mRightLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // ActionBar.setCustomView(View) keeps these, so the bar spans the action bar; a layout's own replace them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In an action bar the left and right containers reach its edges.
        if (getParent() instanceof Toolbar) {
            ((Toolbar) getParent()).setContentInsetsAbsolute(0, 0);
        }
    }

    private LinearLayout newContainer(int gravity) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(HORIZONTAL);
        layout.setGravity(gravity);
        return layout;
    }

    private int dp(int value) {
        // Converts dp to px for the current display and truncates. For example, 48dp at density
        // 3.0 gives 144px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView newTextView(Object text, int sizeSp) {
        TextView tv = new TextView(getContext());
        // The Object is turned into display text by StringUtils.getString with this view's
        // context.
        tv.setText(StringUtils.getString(getContext(), text));
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // A single line keeps a long title from growing the bar's height.
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(8), 0, dp(8), 0);
        return tv;
    }

    private ImageView newImageView(int drawableId) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(drawableId);
        // CENTER draws the icon at its own size without scaling, centered in the bar's height.
        iv.setScaleType(ImageView.ScaleType.CENTER);
        iv.setPadding(dp(8), 0, dp(8), 0);
        return iv;
    }

    public TextView addLeftTextView(Object text) {
        TextView tv = newTextView(text, 16);
        mLeftLayout.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public TextView addRightTextView(Object text) {
        TextView tv = newTextView(text, 16);
        mRightLayout.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public TextView addMiddleTextView(Object text) {
        // The middle title is 18sp, against 16sp on the sides.
        TextView tv = newTextView(text, 18);
        mMiddleLayout.addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void addMiddleView(View view) {
        // Added with the container's default params, which are wrap content in a horizontal
        // LinearLayout, not the match-parent height the other add methods use.
        mMiddleLayout.addView(view);
    }

    public ImageView addLeftImageView(int drawableId) {
        return addLeftImageView(drawableId, false);
    }

    /**
     * @param hasRightPadding 右侧留出间距（返回键与标题之间）
     */
    public ImageView addLeftImageView(int drawableId, boolean hasRightPadding) {
        ImageView iv = newImageView(drawableId);
        if (hasRightPadding) {
            // Replaces the padding from newImageView, raising only the right side to 16dp.
            iv.setPadding(dp(8), 0, dp(16), 0);
        }
        mLeftLayout.addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return iv;
    }

    public ImageView addRightImageView(int drawableId) {
        ImageView iv = newImageView(drawableId);
        mRightLayout.addView(iv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return iv;
    }

    /**
     * 替换右边指定位置的ImageView的图片；该位置不是ImageView时在末尾添加
     */
    public ImageView replaceRightImageView(int position, int drawableId) {
        // getChildAt returns null for an out-of-range position; that fails the instanceof check,
        // so the method falls back to adding.
        View child = mRightLayout.getChildAt(position);
        if (child instanceof ImageView) {
            ((ImageView) child).setImageResource(drawableId);
            return (ImageView) child;
        }
        return addRightImageView(drawableId);
    }

    /**
     * 移除右边的ImageView
     */
    public void removeRightImageView() {
        // Walks backwards so each removal does not shift indices still to be visited; text views
        // on the right are kept.
        for (int i = mRightLayout.getChildCount() - 1; i >= 0; i--) {
            if (mRightLayout.getChildAt(i) instanceof ImageView) {
                mRightLayout.removeViewAt(i);
            }
        }
    }

    public LinearLayout getLeftLayout() {
        return mLeftLayout;
    }

    public LinearLayout getMiddletLayout() {
        return mMiddleLayout;
    }

    public void cleanAllView() {
        // Only the children are removed; the three containers stay attached, so the add methods
        // work again right away.
        mLeftLayout.removeAllViews();
        mMiddleLayout.removeAllViews();
        mRightLayout.removeAllViews();
    }
}
