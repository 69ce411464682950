/*
 * A circular progress indicator drawn by hand: a light gray full ring with a red quarter arc that
 * advances while spinning. The spinning flag and the angle are the only state. onDraw reads the
 * angle, advances it and schedules the next frame, so the animation lasts only while the view
 * keeps being drawn.
 */
package com.dradera.mobile.CKpabx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 旋转进度圈
 * spin() starts the endless rotating arc and stopSpinning() stops it; both may be repeated.
 */
public class ProgressWheel extends View {

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private boolean isSpinning;
    private float mAngle;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4dp stroke converted to px, shared by the ring and the arc.
        float width = 4 * getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(width);
        mRimPaint.setColor(Color.LTGRAY);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(width);
        mBarPaint.setColor(Color.RED);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives a 48dp wheel
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        // resolveSize follows exact or at-most limits from the parent and uses the 48dp size
        // otherwise.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void spin() {
        isSpinning = true;
        invalidate();
    }

    public void stopSpinning() {
        isSpinning = false;
        mAngle = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mBarPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Inset by the full stroke width so the stroked edge stays inside the square.
        mBounds.set(left + stroke, top + stroke, left + size - stroke, top + size - stroke);
        canvas.drawArc(mBounds, 0, 360, false, mRimPaint);
        if (isSpinning) {
            // Subtracting 90 moves angle 0 to the top, because Canvas angles start at three
            // o'clock; the arc always spans 90 degrees.
            canvas.drawArc(mBounds, mAngle - 90, 90, false, mBarPaint);
            // Advances 8 degrees per frame and wraps at 360; for example, 356 becomes 4.
            mAngle = (mAngle + 8) % 360;
            postInvalidateOnAnimation();
        }
    }
}
