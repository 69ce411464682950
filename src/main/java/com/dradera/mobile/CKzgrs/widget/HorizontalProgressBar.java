/*
 * An image view that draws a mask drawable over itself, clipped to a percentage of its width, to
 * form a horizontal bar. The mask, the starting progress and the inset come from XML attributes or
 * from the setters.
 */
package com.dradera.mobile.CKzgrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dradera.mobile.CKzgrs.R;

public class HorizontalProgressBar extends ImageView
{
	/**
	 * onDraw uses this without a null check, so hpb_mask or setMakeDrable must supply it before
	 * the first draw.
	 */
	private Drawable maskDraw;
	private int mProcess;// 进度

	/**
	 * Pixel inset applied to all four sides of the clipped area.
	 */
	private int padding;

	public HorizontalProgressBar(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		TypedArray trpeArray = context.getTheme().obtainStyledAttributes(attrs,
			R.styleable.HorizontalProgressBar, defStyle, 0);

		int n = trpeArray.getIndexCount();
		// Only attributes actually set in XML are visited, so unset ones keep their defaults of
		// null or 0.
		for (int i = 0; i < n; i++)
		{
			int attr = trpeArray.getIndex(i);
			switch (attr)
			{
			case R.styleable.HorizontalProgressBar_hpb_mask:
				maskDraw = trpeArray.getDrawable(attr);
				break;
			case R.styleable.HorizontalProgressBar_hpb_progress:
				mProcess = trpeArray.getInt(attr,0);
				break;
			case R.styleable.HorizontalProgressBar_hpb_progress_padding:
				padding = trpeArray.getDimensionPixelSize(attr, 0);
				break;
			default:
				break;
			}
		}
		trpeArray.recycle();

	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		maskDraw.setBounds(0, 0, getWidth(), getHeight());
		// save and restore keep the clip from affecting later drawing on this canvas.
		canvas.save();
		// getmProcess returns a float, so the division is done in floating point. For example, a
		// width of 300 at progress 40 gives 120, and the clip runs from padding to 120 minus
		// padding.
		int widthLine = (int)(getWidth() * getmProcess() / 100);
		canvas.clipRect(padding, padding, widthLine - padding, getHeight() - padding);
		maskDraw.draw(canvas);
		canvas.restore();
	}

	public float getmProcess()
	{
		return mProcess;
	}

	/**
	 * Clamps the value to the range 0 to 100; for example, 150 becomes 100 and -5 becomes 0.
	 * Nothing calls invalidate here, so the new value appears on the next draw.
	 */
	public void setProgress(int progress)
	{
		if (progress > 100)
		{
			mProcess = 100;
		}else if (progress < 0){
			mProcess = 0;
		}else{
			mProcess = progress;
		}
	}
	
	public void setMakeDrable(int id) {
		maskDraw = getResources().getDrawable(id);
	}
}
