/*
 * Gives a fragment the same pull-to-refresh list wrapper. After the host activity is created, it
 * takes the list from getPullListView, turns on pull-down refresh and scroll-to-end loading, and
 * sends the gestures to onRefresh and onLoadMore, flagging isPullDown. Subclasses set mDataTotal,
 * then call pullDownComplete or pullUpComplete, which end the indicators and use checkData to
 * choose the empty view or whether more data remains. onAttach keeps the host as mContext, and the
 * arguments as bundle, before this setup runs.
 */
package com.dradera.mobile.CKzgrs.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.pull.PullToRefreshBase;
import com.dradera.mobile.core.pull.PullToRefreshListView;

/**
 * 文件名：DraderaBaseListFragment.java 下拉及上划刷新控件封装 @see {@link PullToRefreshListView}
 */
public abstract class DraderaBaseListFragment extends DraderaBaseFragment {

	protected Context mContext;
	protected Bundle bundle;
	private ListView mListview;
	private PullToRefreshListView mPullListView;
	/** 当前页数 */
	protected int mCurrentPage = 1;
	/** 每页请求的条数 */
	protected int mRows=10;  
	protected boolean isPullDown = true;
	/** 数据总数 */
	protected int mDataTotal;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		bundle = getArguments();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The base class sets up or keeps the title first. The list setup below needs the
		// fragment's view, so getPullListView must return a non-null view by now.
		super.onActivityCreated(savedInstanceState);
		mPullListView = (PullToRefreshListView) getPullListView();
		// A view created again has its own list view, which getListView fetches anew.
		mListview = null;
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setPullRefreshEnabled(true);
		mPullListView.setScrollLoadEnabled(true);
		initLisenter();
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

	public void setLastTime(String saveLastTimeKey) {
	}

	/**
	 * 最后更新时间
	 * 
	 * @param saveLastTimeKey
	 */
	public void pullDownComplete(String saveLastTimeKey) {
		// The last-updated label gets the current time, formatted by the application.
		String str = DraderaCoreApplication.getSimpleDateFormatTime();
		mPullListView.setLastUpdatedLabel(str);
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
				// Example: 11 rows with no header give 11 - 0 - 1 = 10, so a total of 10 turns
				// load-more off, while 15 leaves it on.
				mPullListView.setHasMoreData(false);
			} else {
				mPullListView.setHasMoreData(true);
			}
		}
	}

	/**
	 * Fetched lazily from the pull view and kept until onActivityCreated clears it.
	 */
	public ListView getListView() {
		if (mListview == null) {
			mListview = mPullListView.getRefreshableView();
		}
		return mListview;
	}

	public void hideNoDataView() {
	}

	public void showNoDataView() {
	}

	/**
	 * 自动刷新列表
	 */
	public void autoRefresh() {
		// The empty view is hidden first, then the pull view starts a refresh of its own.
		hideNoDataView();
		mPullListView.autoRefresh();
	}

	/**
	 * 适配器
	 */
	public void setAdapter(ListAdapter mAdapter) {
		getListView().setAdapter(mAdapter);
	}
	
	/**
	 * Passes the listener on to the pull view, so onActivityCreated must have run.
	 */
	public void setOnMyScrollListener(PullToRefreshListView.OnMyScrollListener onMyScrollListener){
		mPullListView.setOnMyScrollListener(onMyScrollListener);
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
