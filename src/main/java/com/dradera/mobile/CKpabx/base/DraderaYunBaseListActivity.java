/*
 * Paged list activity that allows one request at a time through a three-state status. A pull-down
 * moves NORMAL to FRESHING and goes back to the first page; a scroll load moves NORMAL to LOADING
 * and advances the page. Either one calls the subclass's requestNetData. The subclass passes
 * results to notifyDataSetChanged and then calls setPullOver, or reports an error with
 * setPullFailed. Apart from setStatusType, only pullDownComplete and pullUpComplete set the status
 * back to NORMAL.
 */
package com.dradera.mobile.CKpabx.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.core.adapter.QuickAdapter;
import com.dradera.mobile.core.utils.YLog;

import java.util.List;

public abstract class DraderaYunBaseListActivity<T> extends DraderaBaseListActivity {
	public enum STATUS_TYPE {
		NORMAL, FRESHING, LOADING
	}

	protected static final int DEFAULT_INDEX = 1;

	/**
	 * Set only when setAdapter receives a QuickAdapter; otherwise notifyDataSetChanged and
	 * setPullOver do nothing.
	 */
	private QuickAdapter<T> mYunBaseAdapter;
	// Status
	private STATUS_TYPE curStatus = STATUS_TYPE.NORMAL;

	@Override
	public void init() {
		super.init();
		initView();
	}

	public abstract void initView();

	// ------------------data request methods--------------------------------

	public abstract void requestNetData();

	@Override
	public void onRefresh() {
		// A refresh while another request is in progress starts nothing; during a load-more it
		// only closes the pull-down indicator.
		if (curStatus == STATUS_TYPE.NORMAL) {
			curStatus = STATUS_TYPE.FRESHING;
			mCurrentPage = DEFAULT_INDEX;
			requestNetData();
		} else if (curStatus == STATUS_TYPE.LOADING) {
			// super is called, so the indicator closes while the status stays LOADING for the
			// load-more still in progress.
			super.pullDownComplete(null);
		}
	}

	@Override
	public void onLoadMore() {
		// During FRESHING or LOADING a scroll load starts nothing and closes no indicator.
		if (curStatus == STATUS_TYPE.NORMAL) {
			curStatus = STATUS_TYPE.LOADING;
			ListAdapter mAdapter = getListView().getAdapter();
			// Same row count as checkData. For example, total 25 with count 21 and one header
			// gives 19 rows; 25 > 19, so the page goes up by one and a request is sent.
			if (null != mAdapter
					&& mDataTotal > mAdapter.getCount()
							- getListView().getHeaderViewsCount() - 1) {
				mCurrentPage++;
				requestNetData();
			} else {
				// Nothing more to load: the load-more ends at once.
				pullUpComplete();
			}
		}
	}

	public abstract int getPullListViewId();

	@Override
	public View getPullListView() {
		YLog.i(this,
				"getPullListView mPullListView=" + (mPullListView == null));
		// Returns the view already stored once init has set it, otherwise looks it up by id.
		return mPullListView == null ? findViewById(getPullListViewId())
				: mPullListView;
	}

	@Override
	public abstract void showNoDataView();

	@Override
	public abstract void hideNoDataView();

	public void pullDownComplete(String saveLastTimeKey) {
		super.pullDownComplete(saveLastTimeKey);
		// The status returns to NORMAL only after the indicators are closed and the has-more flag
		// is set.
		curStatus = STATUS_TYPE.NORMAL;
	}

	public void pullUpComplete() {
		super.pullUpComplete();
		curStatus = STATUS_TYPE.NORMAL;
	}

	public void setAllTotal(int totalCount) {
		mDataTotal = totalCount;
	}

	public void setStatusType(STATUS_TYPE type) {
		curStatus = type;
	}

	public STATUS_TYPE getStatusType() {
		return curStatus;
	}

	public void setAdapter(ListAdapter mAdapter) {
		super.setAdapter(mAdapter);
		if (mAdapter instanceof QuickAdapter) {
			mYunBaseAdapter = (QuickAdapter<T>) mAdapter;
		} else {
			mYunBaseAdapter = null;
		}
	}

	public void notifyDataSetChanged(List<T> list, int totalSize) {
		if (mYunBaseAdapter != null) {
			if (curStatus == STATUS_TYPE.FRESHING) {
				// A refresh replaces the items, and it is the only place the total is updated. A
				// load-more appends and keeps the earlier total.
				mYunBaseAdapter.set(list);
				setAllTotal(totalSize);
			} else if (curStatus == STATUS_TYPE.LOADING) {
				mYunBaseAdapter.addAll(list);
			}
		}
	}

	public void setPullOver() {
		if (mYunBaseAdapter != null) {
			if (curStatus == STATUS_TYPE.FRESHING) {
				pullDownComplete(null);
			} else if (curStatus == STATUS_TYPE.LOADING) {
				pullUpComplete();
			}
			// checkData judged the empty view by mDataTotal; this judges it again by the adapter's
			// count, and the count wins.
			if (mYunBaseAdapter.getCount() == 0) {
				showNoDataView();
			} else {
				hideNoDataView();
			}

		}
	}

	public void setPullFailed(ResponseBean commBean) {
		if (commBean != null) {
			showToast(commBean.getMsg());
		}
		// A failed load-more steps mCurrentPage back, for example from 3 to 2, so the next
		// load-more asks for page 3 again. The status is not changed here.
		if (curStatus == STATUS_TYPE.FRESHING) {

		} else if (curStatus == STATUS_TYPE.LOADING) {
			mCurrentPage--;
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClick) {
		getListView().setOnItemClickListener(onItemClick);
	}

	public STATUS_TYPE getCurStatus() {
		return curStatus;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {

		}

	}
}
