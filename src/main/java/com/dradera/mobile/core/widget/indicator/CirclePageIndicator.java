/*
 * Draws one dot per page of a ViewPager's adapter and fills the dot of the selected page.
 * setViewPager registers this view as a page listener and reads the current item; onPageSelected
 * then updates mCurrentPage and redraws. The page count is read from the adapter at every measure
 * and draw, and the dots sit on a single row, three radii apart.
 */
package com.dradera.mobile.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页码指示器：每页一个圆点，当前页实心
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private int mCurrentPage;
    /**
     * Dot radius of 4 density-independent pixels, which is 8 px at density 2.
     */
    private final float mRadius;
    /**
     * Fill for pages other than the current one.
     */
    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outline one density unit wide, drawn over the mPaintPage fill.
     */
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fill for the current page's dot.
     */
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mPaintPage.setStyle(Paint.Style.FILL);
        mPaintPage.setColor(0x88FFFFFF);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setStrokeWidth(density);
        mPaintStroke.setColor(0xFF999999);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFF424242);
    }

    /**
     * The pager must not be null. requestLayout is needed because the width depends on the page
     * count.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    /**
     * 0 without a pager or adapter: the view then measures to the padding plus 2 px wide and draws
     * nothing.
     */
    private int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // With radius 8 px, 5 pages and no padding: 5 × 16 + 4 × 8 + 2 = 114 px wide, and 16 + 2 =
        // 18 px high.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius
                + Math.max(0, count - 1) * mRadius + 2);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 2);
        // resolveSize keeps the parent's exact size or caps the size at the parent's maximum.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // Dots are 3 radii apart, centred in the view.
        float step = 3 * mRadius;
        // left is the first dot's centre: with width 114 and 5 dots, the centres span 4 × 24 = 96,
        // so left = 9 and the centres fall at 9, 33, 57, 81 and 105.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()
                - (count - 1) * step) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            if (i == mCurrentPage) {
                canvas.drawCircle(cx, cy, mRadius, mPaintFill);
            } else {
                // Other pages get the fill, then the outline on top.
                canvas.drawCircle(cx, cy, mRadius, mPaintPage);
                canvas.drawCircle(cx, cy, mRadius, mPaintStroke);
            }
        }
    }

    /**
     * The dots change only on selection, not while swiping.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only a redraw is needed, since the measured size does not depend on the selection.
     */
    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
