/*
 * The same selectable label as CheckFilterText, but built from the check_view_with_gray layout.
 * FilterItemView uses it for each option row and passes the row's text and its selection state
 * through it.
 */
package com.dradera.mobile.CKzgrs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;

public class CheckFilterTextWithGray extends LinearLayout
{
	View contentV;
	TextView tv_name;

	public CheckFilterTextWithGray(Context context)
	{
		super(context);
		init(context);
	}

	public CheckFilterTextWithGray(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public CheckFilterTextWithGray(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Every constructor calls this. The layout is attached to this view, so findViewById on this
	 * finds tv_name.
	 */
	private void init(Context context)
	{
		contentV = LayoutInflater
			.from(context).inflate(R.layout.check_view_with_gray, this, true);
		tv_name = (TextView) findViewById(R.id.tv_name);
	}

	public void setText(CharSequence text)
	{
		tv_name.setText(text);
	}

	/**
	 * Selection goes only to tv_name, whose state-based look shows the choice. This container's
	 * own selected state is left as it was.
	 */
	@Override
	public void setSelected(boolean isSelect)
	{
		tv_name.setSelected(isSelect);
		invalidate();
	}
}
