/*
 * Base activity that wires a pull-to-refresh list. init looks up the pull view through
 * getPullListView, turns on pull-down refresh and scroll loading, and routes the two gestures to
 * the subclass's onRefresh and onLoadMore, with the direction stored in isPullDown. When a request
 * ends, the subclass calls pullDownComplete or pullUpComplete. These close the indicators, then
 * compare mDataTotal with the adapter's rows to set the has-more flag or show the empty view.
 */
package com.dradera.mobile.CKpabx.base;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.pull.PullToRefreshBase;
import com.dradera.mobile.core.pull.PullToRefreshListView;
import com.dradera.mobile.core.utils.YLog;

public abstract class DraderaBaseListActivity extends DraderaBaseActivity {
	protected int mCurrentPage = 1;
	protected int mRows = 10;
	protected PullToRefreshListView mPullListView;
	protected int mDataTotal;
	protected boolean isPullDown = true;

	private ListView mListview;

	@Override
	public void init() {
		YLog.i(this, "getPullListView init()");
		// When getPullListView returns null, no refresh listener is attached and the inner list
		// view is not cached here.
		mPullListView = (PullToRefreshListView) getPullListView();
		if (mPullListView != null) {
			mPullListView.setPullLoadEnabled(false);
			mPullListView.setPullRefreshEnabled(true);
			mPullListView.setScrollLoadEnabled(true);
			mListview = mPullListView.getRefreshableView();
			initLisenter();
		}
	}

	private void initLisenter() {
		mPullListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						isPullDown = true;
						onRefresh();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						isPullDown = false;
						onLoadMore();
					}

				});
	}

	public ListView getListView() {
		// Lazily takes the inner list view from the pull view, which must already be set.
		if (mListview == null) {
			mListview = mPullListView.getRefreshableView();
		}
		return mListview;
	}

	public void setLastTime(String time) {
	}

	public void pullDownComplete(String saveLastTimeKey) {
		String time = DraderaCoreApplication.getSimpleDateFormatTime();
		mPullListView.setLastUpdatedLabel(time);
		mPullListView.onPullDownRefreshComplete();
		mPullListView.onPullUpRefreshComplete();
		checkData();
	}

	public void pullUpComplete() {
		mPullListView.onPullUpRefreshComplete();
		checkData();
	}

	private void checkData() {
		// A total of zero or less shows the empty view and leaves the has-more flag as it was.
		if (mDataTotal <= 0) {
			showNoDataView();
		} else {
			hideNoDataView();
			ListAdapter mAdapter = getListView().getAdapter();
			// Rows are the adapter count minus header views minus one. For example, total 20 with
			// count 22 and one header gives 22 - 1 - 1 = 20, and 20 <= 20 turns more data off.
			// With no adapter, more data is assumed.
			if (null != mAdapter
					&& mDataTotal <= mAdapter.getCount()
							- getListView().getHeaderViewsCount() - 1) {
				mPullListView.setHasMoreData(false);
			} else {
				mPullListView.setHasMoreData(true);
			}
		}	
	}

	protected void hideNoDataView() {

	};

	protected void showNoDataView() {

	};

	public abstract void onRefresh();

	public abstract void onLoadMore();

	public abstract View getPullListView();

	public void setAdapter(ListAdapter mAdapter) {
		getListView().setAdapter(mAdapter);
	}

	public void autoRefresh() {
		hideNoDataView();
		mPullListView.autoRefresh();
	}

}
