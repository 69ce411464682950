/*
 * ImageView that draws a mask drawable over its image, clipped to the left part of the width given
 * by a progress percentage. The mask, progress and inset padding are read from styled attributes
 * in the constructor, or set later with setMakeDrable and setProgress. onDraw reads these fields
 * each time it draws.
 */
package com.dradera.mobile.CKpabx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dradera.mobile.CKpabx.R;

public class HorizontalProgressBar extends ImageView {
    private Drawable maskDraw;
    private int mProcess;
    private int padding;

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        TypedArray trpeArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.HorizontalProgressBar, defStyle, 0);
        // Only attributes set in XML are visited, so unset ones keep their field defaults of null
        // or 0.
        int n = trpeArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = trpeArray.getIndex(i);
            switch (attr) {
                case R.styleable.HorizontalProgressBar_hpb_mask:
                    maskDraw = trpeArray.getDrawable(attr);
                    break;
                case R.styleable.HorizontalProgressBar_hpb_progress:
                    mProcess = trpeArray.getInt(attr, 0);
                    break;
                case R.styleable.HorizontalProgressBar_hpb_progress_padding:
                    padding = trpeArray.getDimensionPixelSize(attr, 0);
                    break;
            }
        }
        trpeArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds cover the whole view, so only the clip decides how much of the mask shows;
        // save and restore keep that clip from reaching later drawing.
        maskDraw.setBounds(0, 0, getWidth(), getHeight());
        canvas.save();
        // Example: width 200 and progress 40 give widthLine 80. With padding 5 the clip spans x 5
        // to 75 and y 5 to height minus 5, so the mask covers 40 percent of the width less the
        // inset.
        int widthLine = (int) (getWidth() * getmProcess() / 100f);
        canvas.clipRect(padding, padding, widthLine - padding, getHeight() - padding);
        maskDraw.draw(canvas);
        canvas.restore();
    }

    public float getmProcess() {
        return mProcess;
    }

    public void setProgress(int mProcess) {
        // Values are clamped to 0..100, so 150 becomes 100 and -3 becomes 0.
        if (mProcess > 100) {
            this.mProcess = 100;
        } else if (mProcess < 0) {
            this.mProcess = 0;
        } else {
            this.mProcess = mProcess;
        }
    }
    
    /**
     * Replaces the mask with a drawable resource; the next onDraw uses it.
     */
    public void setMakeDrable(int srCId){
        this.maskDraw=getResources().getDrawable(srCId);
    }
}
