/*
 * Fragment counterpart of the pull-to-refresh list base. Once the host activity exists, it fetches
 * the pull view, turns on pull-down refresh and scroll loading, and forwards the gestures to
 * onRefresh and onLoadMore with isPullDown set. pullDownComplete and pullUpComplete close the
 * indicators, then weigh mDataTotal against the adapter's rows to set the has-more flag or show
 * the empty view. setOnMyScrollListener hands a scroll listener to the pull view.
 */
package com.dradera.mobile.CKpabx.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.pull.PullToRefreshBase;
import com.dradera.mobile.core.pull.PullToRefreshListView;

public abstract class DraderaBaseListFragment extends DraderaBaseFragment

{
	protected Context mContext;
	protected int mCurrentPage = 1;
	protected int mRows = 10;
	protected int mDataTotal;
	protected boolean isPullDown = true;
	protected Bundle bundle;

	private PullToRefreshListView mPullListView;
	private ListView mListview;

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Keeps the host as the context and the fragment's arguments for subclasses; both are
		// taken at attach time.
		mContext = activity;
		bundle = getArguments();
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// super runs first, so the base fragment's title setup is done before the list is wired.
		super.onActivityCreated(savedInstanceState);
		// There is no null check here, unlike the activity base: getPullListView must return a
		// PullToRefreshListView at this point.
		mPullListView = (PullToRefreshListView) getPullListView();
		// A view created again has its own list view, which getListView fetches anew.
		mListview = null;
		mPullListView.setPullLoadEnabled(false);
		mPullListView.setPullRefreshEnabled(true);
		mPullListView.setScrollLoadEnabled(true);
		initLisenter();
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

	public abstract View getPullListView();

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
		// The row count is the adapter count minus headers minus one. For example, total 35 with
		// count 31 and no header gives 30 rows, and 35 > 30 keeps more data on.
		if (mDataTotal <= 0) {
			showNoDataView();
		} else {
			hideNoDataView();
			ListAdapter mAdapter = getListView().getAdapter();
			if (null != mAdapter
					&& mDataTotal <= mAdapter.getCount()
							- getListView().getHeaderViewsCount() - 1) {
				mPullListView.setHasMoreData(false);
			} else {
				mPullListView.setHasMoreData(true);
			}
		}

	}

	public ListView getListView() {
		// Refilled from the pull view after onActivityCreated has set it back to null.
		if (mListview == null) {
			mListview = mPullListView.getRefreshableView();
		}
		return mListview;
	}

	public void hideNoDataView() {

	};

	public void showNoDataView() {

	};

	public abstract void onRefresh();

	public abstract void onLoadMore();

	public void autoRefresh() {
		hideNoDataView();
		mPullListView.autoRefresh();
	}

	public void setAdapter(ListAdapter mAdapter) {
		getListView().setAdapter(mAdapter);
	}
	
	public void setOnMyScrollListener(PullToRefreshListView.OnMyScrollListener onMyScrollListener){
		mPullListView.setOnMyScrollListener(onMyScrollListener);
	}
}
