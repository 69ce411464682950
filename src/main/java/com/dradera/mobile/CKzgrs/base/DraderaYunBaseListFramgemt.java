/*
 * Gives the list fragment the same request states and QuickAdapter paging. curStatus is NORMAL,
 * FRESHING during a refresh, or LOADING during a load-more, and a gesture starts requestNetData
 * only from NORMAL. The subclass passes fetched rows to notifyDataSetChanged and finishes with
 * setPullOver, or setPullFailed on error; setPullOver returns the status to NORMAL. A refreshed
 * page scrolls the list back to the top, and a failed refresh shows the empty view.
 */
package com.dradera.mobile.CKzgrs.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.dradera.mobile.CKzgrs.net.base.ResponseBean;
import com.dradera.mobile.core.adapter.QuickAdapter;

import java.util.List;

/**
 * 文件名：DraderaYunBaseListFramgemt.java
 * 
 */
public abstract class DraderaYunBaseListFramgemt<T> extends DraderaBaseListFragment {
	protected static final int DEFAULT_INDEX = 1;

	/**
	 * 列表使用的QuickAdapter
	 */
	private QuickAdapter<T> mYunBaseAdapter;
	/** 当前状态 */
	private STATUS_TYPE curStatus = STATUS_TYPE.NORMAL;

	public void onActivityCreated(Bundle savedInstanceState) {
		// initView runs after the base class has set up the pull view.
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	@Override
	public View getPullListView() {
		// Needs the fragment's view to exist, and looks the pull view up on every call.
		return getView().findViewById(getPullListViewId());
	}

	@Override
	public abstract void showNoDataView();

	@Override
	public abstract void hideNoDataView();

	@Override
	public void onRefresh() {
		if (curStatus == STATUS_TYPE.NORMAL) {
			curStatus = STATUS_TYPE.FRESHING;
			// 加载第几页
			mCurrentPage = DEFAULT_INDEX;
			requestNetData();
		} else if (curStatus == STATUS_TYPE.LOADING) {
			super.pullDownComplete(null);
		}
	}

	@Override
	public void onLoadMore() {
		if (curStatus == STATUS_TYPE.NORMAL) {
			curStatus = STATUS_TYPE.LOADING;
			ListAdapter mAdapter = getListView().getAdapter();
			// Example: 21 rows with 1 header give 19 shown items; with mDataTotal 19 the check 19
			// < 19 fails, so the load-more ends at once.
			if (mAdapter != null && mAdapter.getCount() - getListView().getHeaderViewsCount() - 1 < mDataTotal) {
				mCurrentPage++;
				requestNetData();
			} else {
				// Nothing more to load: the load-more ends at once.
				pullUpComplete();
			}
		} else if (curStatus == STATUS_TYPE.FRESHING) {
			// A load-more during a refresh only stops the up indicator, and the status stays
			// FRESHING.
			super.pullUpComplete();
		}
	}

	@Override
	public void pullDownComplete(String saveLastTimeKey) {
		super.pullDownComplete(saveLastTimeKey);
		curStatus = STATUS_TYPE.NORMAL;
	}

	@Override
	public void pullUpComplete() {
		super.pullUpComplete();
		curStatus = STATUS_TYPE.NORMAL;
	}

	public void setAllTotal(int mDataTotal) {
		this.mDataTotal = mDataTotal;
	}

	public void setStatusType(STATUS_TYPE curStatus) {
		this.curStatus = curStatus;
	}

	public STATUS_TYPE getStatusType() {
		return curStatus;
	}

	public boolean isRefreshStatus() {
		return curStatus == STATUS_TYPE.FRESHING;
	}

	@Override
	public void setAdapter(ListAdapter mAdapter) {
		super.setAdapter(mAdapter);
		if (mAdapter instanceof QuickAdapter) {
			mYunBaseAdapter = (QuickAdapter) mAdapter;
		} else {
			mYunBaseAdapter = null;
		}
	}

	/**
	 * QuickAdapter专用
	 * 
	 * @param mList
	 *            源数据是一个list
	 * @param allTotal
	 *            总数数据
	 */
	@SuppressWarnings("unchecked")
	public void notifyDataSetChanged(List<T> mList, int allTotal) {
		if (mYunBaseAdapter != null) {
			if (curStatus == STATUS_TYPE.FRESHING) {
				mYunBaseAdapter.set(mList);
				// The list goes back to the first row after its contents are replaced.
				getListView().setSelection(0);
				setAllTotal(allTotal);
			} else if (curStatus == STATUS_TYPE.LOADING) {
				mYunBaseAdapter.addAll(mList);
			}
		}
	}

	/**
	 * 使用适配器时，请求结束后记得调用这个方法
	 */
	public void setPullOver() {
		if (mYunBaseAdapter != null) {
			if (curStatus == STATUS_TYPE.FRESHING) {
				// This resets curStatus to NORMAL, so notifyDataSetChanged has to be called first.
				pullDownComplete(null);
			} else if (curStatus == STATUS_TYPE.LOADING) {
				pullUpComplete();
			}

			if (mYunBaseAdapter.getCount() == 0) {
				showNoDataView();
			} else {
				hideNoDataView();
			}
		}
	}

	/**
	 * 请求结束后对View进行处理
	 * 
	 * @param mResponseBean
	 */
	public void setPullFailed(ResponseBean mResponseBean) {
		if (mResponseBean != null) {
			showToast(mResponseBean.getMsg());
		}

		if (curStatus == STATUS_TYPE.FRESHING) {
			// The old rows are kept but the empty view is shown. The status stays FRESHING until
			// setPullOver or a complete method runs.
			showNoDataView();
		} else if (curStatus == STATUS_TYPE.LOADING) {
			// Takes back the page added by onLoadMore, so a retry asks for the same page.
			mCurrentPage--;
		}
	}

	/**
	 * item点击事件
	 * @param listener
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		getListView().setOnItemClickListener(listener);
	}

	/**
	 * 初始化View并且设置View里面的属性值
	 */
	public abstract void initView();

	/**
	 * {@link PullToRefreshListView}
	 * 
	 * @return
	 */
	public abstract int getPullListViewId();

	/**
	 * 数据请求
	 */
	public abstract void requestNetData();

	public enum STATUS_TYPE {
		NORMAL, FRESHING, LOADING
	}
}
