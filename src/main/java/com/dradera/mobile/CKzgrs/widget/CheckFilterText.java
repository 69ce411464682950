/*
 * A selectable text label. It inflates check_view into itself and passes text and selection state
 * to the inner tv_name view, so that view's state-based look follows the selection.
 */
package com.dradera.mobile.CKzgrs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;

public class CheckFilterText extends LinearLayout
{
	View contentV;
	TextView tv_name;

	public CheckFilterText(Context context)
	{
		super(context);
		init(context);
	}

	public CheckFilterText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public CheckFilterText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Every constructor calls this. With attachToRoot true, the inflated views become children of
	 * this layout, so findViewById on this finds tv_name.
	 */
	private void init(Context context)
	{
		contentV = LayoutInflater
			.from(context).inflate(R.layout.check_view, this, true);
		tv_name = (TextView) findViewById(R.id.tv_name);
	}

	public void setText(CharSequence text)
	{
		tv_name.setText(text);
	}

	/**
	 * Sends the selected state to the inner text view and not to this container, which keeps its
	 * own state because super is not called. invalidate then asks for a redraw.
	 */
	@Override
	public void setSelected(boolean isSelect)
	{
		tv_name.setSelected(isSelect);
		invalidate();
	}

}
