/*
 * Wraps a pull-to-refresh list for an activity. init takes the list from getPullListView, turns on
 * pull-down refresh and scroll-to-end loading, and routes the two gestures to onRefresh and
 * onLoadMore, with isPullDown recording which one ran. Subclasses fetch data, set mDataTotal, then
 * call pullDownComplete or pullUpComplete, which stop the indicators and let checkData pick the
 * empty view or decide whether more pages remain. init must run before any other call that uses
 * mPullListView.
 */
package com.dradera.mobile.CKzgrs.base;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.pull.PullToRefreshBase;
import com.dradera.mobile.core.pull.PullToRefreshListView;
import com.dradera.mobile.core.utils.YLog;

/**
 * 文件名：DraderaBaseListActivity.java 下拉及上划刷新控件封装 @see {@link PullToRefreshListView}
 */
public abstract class DraderaBaseListActivity extends DraderaBaseActivity {
	protected PullToRefreshListView mPullListView;
	/**
	 * Cached inner list, filled in init or on the first getListView call.
	 */
	private ListView mListview;
	/** 当前页数 */
	protected int mCurrentPage = 1;
	/** 每页请求的条数 */
	protected int mRows=10;  
	protected boolean isPullDown = true;
	/** 数据总数 */
	protected int mDataTotal;

	@Override
	public void init() {
		YLog.i(this, "getPullListView init()");
		mPullListView = (PullToRefreshListView) getPullListView();
		if (mPullListView != null) {
			// Pulling up is off; load-more is started by scrolling to the end instead.
			mPullListView.setPullLoadEnabled(false);
			mPullListView.setPullRefreshEnabled(true);
			mPullListView.setScrollLoadEnabled(true);
			mListview = mPullListView.getRefreshableView();
			initLisenter();
		}
	}

	private void initLisenter() {
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				isPullDown = true;
				onRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				isPullDown = false;
				onLoadMore();
			}

		});
	}

	public ListView getListView() {
		if (mListview == null) {
			mListview = mPullListView.getRefreshableView();
		}
		return mListview;
	}

	public void setLastTime(String saveLastTimeKey) {
	}

	/**
	 * 最后更新时间
	 * 
	 * @param saveLastTimeKey
	 */
	public void pullDownComplete(String saveLastTimeKey) {
		String str = DraderaCoreApplication.getSimpleDateFormatTime();
		mPullListView.setLastUpdatedLabel(str);
		// Both indicators are ended, so a refresh finishing during a load-more leaves neither one
		// spinning.
		mPullListView.onPullDownRefreshComplete();
		mPullListView.onPullUpRefreshComplete();
		checkData();
	}

	public void pullUpComplete() {
		mPullListView.onPullUpRefreshComplete();
		checkData();
	}

	private void checkData() {
		// 数据为空时特殊处理下
		if (mDataTotal <= 0) {
			showNoDataView();
		} else {
			hideNoDataView();
			ListAdapter mAdapter = getListView().getAdapter();
			/**
			 * 当前总数小于等于Count-HeaderViewCount-1时则不显示刷新控件,Count=getCount()
			 */
			if (mAdapter != null && mDataTotal <= mAdapter.getCount() - getListView().getHeaderViewsCount() - 1) {
				// Example: 21 adapter rows with 1 header give 21 - 1 - 1 = 19, so a total of 19 or
				// less turns load-more off, while a total of 20 keeps it on.
				mPullListView.setHasMoreData(false);
			} else {
				mPullListView.setHasMoreData(true);
			}
		}
	}

	protected void hideNoDataView() {
	}

	protected void showNoDataView() {
	}

	/**
	 * 适配器
	 */
	public void setAdapter(ListAdapter mAdapter) {
		getListView().setAdapter(mAdapter);
	}

	/**
	 * 自动刷新列表
	 */
	public void autoRefresh() {
		hideNoDataView();
		mPullListView.autoRefresh();
	}

	public abstract View getPullListView();

	/**
	 * 下拉刷新
	 */
	public abstract void onRefresh();

	/**
	 * 上拉加载更多
	 */
	public abstract void onLoadMore();
}
