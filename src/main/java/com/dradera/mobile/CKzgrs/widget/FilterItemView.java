/*
 * A collapsible single-choice filter row. The header shows a title and the name of the current
 * option, and tapping the header shows or hides the option list. setData must run before the rows
 * bind, because binding compares each option with mSelectOpt. Picking a row stores that option,
 * updates the summary, redraws the rows so the check mark moves, and collapses the list.
 * getFilterResult returns the current pick.
 */
package com.dradera.mobile.CKzgrs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.response.ProFilterItemOpt;
import com.dradera.mobile.CKzgrs.utils.ViewUtil;
import com.dradera.mobile.core.adapter.BaseAdapterHelper;
import com.dradera.mobile.core.adapter.QuickAdapter;

import java.util.List;

public class FilterItemView extends LinearLayout implements View.OnClickListener
{
	TextView tv_filter_item_name;
	TextView tv_filter_item_summary;
	LinearLayout llayout_filter_item;
	LinearLayout llayout_filter_item_opt;
	ListView list_view_filter_opt;
	/**
	 * Null until setData runs, and replaced on each row click.
	 */
	private ProFilterItemOpt mSelectOpt;
	private QuickAdapter mQuickAdapter;

	public FilterItemView(Context context)
	{
		super(context);
		init(context);
	}

	public FilterItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public FilterItemView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		LayoutInflater.from(context).inflate(R.layout.filter_item_view, this, true);
		tv_filter_item_name = (TextView)findViewById(R.id.tv_filter_item_name);
		tv_filter_item_summary = (TextView)findViewById(R.id.tv_filter_item_summary);
		llayout_filter_item = (LinearLayout)findViewById(R.id.llayout_filter_item);
		llayout_filter_item_opt = (LinearLayout)findViewById(R.id.llayout_filter_item_opt);
		list_view_filter_opt = (ListView)findViewById(R.id.list_view_filter_opt);

		llayout_filter_item.setOnClickListener(this);

		// A row is marked selected when its Id equals the Id of mSelectOpt, so exactly the rows
		// sharing that Id show as checked.
		mQuickAdapter = new QuickAdapter<ProFilterItemOpt>(getContext(), R.layout.item_filter_check_gray)
		{
			@Override
			protected void convert(BaseAdapterHelper helper, ProFilterItemOpt item)
			{
				CheckFilterTextWithGray cText = helper.getView(R.id.cft_view);
				cText.setText(item.Name);
				if (item.Id == mSelectOpt.Id)
					cText.setSelected(true);
				else
					cText.setSelected(false);
			}
		};

	}

	public void setData(String title, ProFilterItemOpt curOpt, final List<ProFilterItemOpt> optList)
	{
		tv_filter_item_name.setText(title);
		// A null curOpt falls back to the first option, so an empty optList makes get(0) throw.
		mSelectOpt = (curOpt == null) ? optList.get(0) : curOpt;
		tv_filter_item_summary.setText(mSelectOpt.Name);
		list_view_filter_opt.setAdapter(mQuickAdapter);
		mQuickAdapter.set(optList);

		// The position indexes the same optList given to the adapter, so the clicked row and the
		// stored option match.
		list_view_filter_opt.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				mSelectOpt = optList.get(position);
				tv_filter_item_summary.setText(mSelectOpt.Name);
				mQuickAdapter.notifyDataSetChanged();
				llayout_filter_item_opt.setVisibility(GONE);
			}
		});

		// Called after the adapter holds optList, so it works on the new rows.
		ViewUtil.setListViewHeightBasedOnChildren(list_view_filter_opt, 0);
	}

	@Override
	public void onClick(View v)
	{
		// isShown is also false when an ancestor is hidden, and in that case a tap sets the list
		// to VISIBLE.
		if (llayout_filter_item_opt.isShown())
		{
			llayout_filter_item_opt.setVisibility(GONE);
		}
		else
		{
			llayout_filter_item_opt.setVisibility(VISIBLE);
		}
	}

	/**
	 * Returns the current pick, or null if setData was never called.
	 */
	public ProFilterItemOpt getFilterResult()
	{
		return mSelectOpt;
	}
}
