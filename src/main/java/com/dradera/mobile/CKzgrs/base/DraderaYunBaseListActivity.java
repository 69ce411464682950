/*
 * Adds request states and QuickAdapter paging to the pull-to-refresh list activity. curStatus goes
 * from NORMAL to FRESHING on a pull-down or to LOADING on a load-more, and while it is not NORMAL
 * no new request starts. requestNetData fetches, passes the rows to notifyDataSetChanged, then
 * calls setPullOver, or setPullFailed on error. setPullOver ends the indicators and returns the
 * status to NORMAL. mCurrentPage is reset to 1 on refresh, raised on load-more, and lowered again
 * when a load fails.
 */
package com.dradera.mobile.CKzgrs.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.dradera.mobile.CKzgrs.net.base.ResponseBean;
import com.dradera.mobile.core.adapter.QuickAdapter;
import com.dradera.mobile.core.utils.YLog;

import java.util.List;

/**
 * 文件名：DraderaYunBaseListActivity.java
 * 
 */
public abstract class DraderaYunBaseListActivity<T> extends DraderaBaseListActivity {
	protected static final int DEFAULT_INDEX = 1;

	/**
	 * 列表使用的QuickAdapter
	 */
	private QuickAdapter<T> mYunBaseAdapter;
	/** 当前状态 */
	private STATUS_TYPE curStatus = STATUS_TYPE.NORMAL;

	@Override
	public void init() {
		// super.init fetches the pull view by id before initView runs.
		super.init();
		initView();
	}

	@Override
	public View getPullListView() {
		YLog.i(this,"getPullListView mPullListView="+(mPullListView==null));
		return mPullListView == null ? findViewById(getPullListViewId()) : mPullListView;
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
			// A refresh during load-more only ends the pull indicators; the status stays LOADING.
			super.pullDownComplete(null);
		}
	}

	@Override
	public void onLoadMore() {
		if (curStatus == STATUS_TYPE.NORMAL) {
			curStatus = STATUS_TYPE.LOADING;
			ListAdapter mAdapter = getListView().getAdapter();
			// Example: 12 rows with 1 header give 10 shown items, and since 10 < 25 when
			// mDataTotal is 25, the next page is requested.
			if (mAdapter != null && mAdapter.getCount() - getListView().getHeaderViewsCount() - 1 < mDataTotal) {
				mCurrentPage++;
				requestNetData();
			} else {
				// Nothing more to load: the load-more ends at once.
				pullUpComplete();
			}
		}
	}

	@Override
	public void pullDownComplete(String saveLastTimeKey) {
		super.pullDownComplete(saveLastTimeKey);
		// The status returns to NORMAL only after the indicators stop, so the next gesture can
		// start a request.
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
			// A refresh replaces the rows and the total, and a load-more appends rows but keeps
			// the total. In NORMAL nothing changes, so call this before setPullOver resets the
			// status.
			if (curStatus == STATUS_TYPE.FRESHING) {
				mYunBaseAdapter.set(mList);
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
		// Without a QuickAdapter nothing is done, and the status stays FRESHING or LOADING.
		if (mYunBaseAdapter != null) {
			if (curStatus == STATUS_TYPE.FRESHING) {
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

		// The status is left as it is; it returns to NORMAL only through setPullOver or the
		// complete methods.
		if (curStatus == STATUS_TYPE.FRESHING) {
			/***
			 * 如果使用适配器在刷新失败的情况下,至少要保留原数据,逻辑中不做清空处理
			 */
		} else if (curStatus == STATUS_TYPE.LOADING) {
			// Undoes the page increment from onLoadMore, so the next load asks for the same page.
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

	/**
	 * 获取当前状态
	 * 
	 * @return
	 */
	public STATUS_TYPE getCurStatus() {
		return curStatus;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		try {
			// Any exception from restoring the saved state is caught and dropped.
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
		}
	}

	public enum STATUS_TYPE {
		NORMAL, FRESHING, LOADING
	}
}
