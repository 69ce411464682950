/*
 * Supplies a ListView to PullToRefreshBase and adds loading triggered by scrolling. The layout
 * makes itself the list's scroll listener: onScroll decides when the end is reached and calls
 * startLoading, then forwards both scroll callbacks to the listener set through
 * setOnScrollListener. onLoadingChanged recomputes the footer text, the progress and the find-more
 * row whenever loading, mHasMoreData or mTabProduct change.
 */
package com.dradera.mobile.core.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradera.mobile.core.R;

/**
 * Pull-to-refresh ListView. With scroll load on, one ListView footer shows the load-more state, and
 * reaching the end of the list loads more while there is more data. On the product tab the footer
 * also offers "find more" once there is no more data.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    /** A scroll listener handed on from the list's own scroll events. */
    public interface OnMyScrollListener extends AbsListView.OnScrollListener {
    }

    /**
     * Inflated once in init, and attached to the list only while scroll load is enabled.
     */
    private View mFooter;
    private ProgressBar mFooterProgress;
    private TextView mFooterHint;
    private View mFindMoreLayout;
    /**
     * Whether mFooter is currently a list footer, so that it is never added or removed twice.
     */
    private boolean mFooterAdded;
    private boolean mHasMoreData = true;
    private boolean mTabProduct;
    /**
     * Data-row count at which the last load was started; -1 means no load since the end was last
     * left.
     */
    private int mLoadedAtCount = -1;
    /**
     * Outside listener that both scroll callbacks are forwarded to; null forwards nothing.
     */
    private AbsListView.OnScrollListener mScrollListener;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs after the base constructor, so mRefreshableView already exists and the field
     * initialisers have run. The footer is inflated with the list as parent only to get list
     * layout params; it is not attached here.
     */
    private void init(Context context) {
        mFooter = LayoutInflater.from(context).inflate(R.layout.pull_footer, mRefreshableView, false);
        mFooterProgress = (ProgressBar) mFooter.findViewById(R.id.pull_footer_progress);
        mFooterHint = (TextView) mFooter.findViewById(R.id.pull_footer_hint);
        mFindMoreLayout = mFooter.findViewById(R.id.lr_findMore);
        // The list's own listener is always this object; outside listeners go through
        // setOnScrollListener.
        mRefreshableView.setOnScrollListener(this);
        onLoadingChanged();
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView lv = mRefreshableView;
        // An empty list counts as being at its top.
        if (lv.getChildCount() == 0) {
            return true;
        }
        // Ready only when the first row is position 0 and is not scrolled up at all, with its top
        // at or below the top padding.
        return lv.getFirstVisiblePosition() == 0 && lv.getChildAt(0).getTop() >= lv.getPaddingTop();
    }

    /**
     * true adds the load-more row as the list's only footer; false removes it.
     */
    @Override
    public void setScrollLoadEnabled(boolean enabled) {
        super.setScrollLoadEnabled(enabled);
        if (enabled && !mFooterAdded) {
            // Added as not selectable, so the list's item click handling ignores the footer.
            mRefreshableView.addFooterView(mFooter, null, false);
        } else if (!enabled && mFooterAdded) {
            mRefreshableView.removeFooterView(mFooter);
        }
        mFooterAdded = enabled;
    }

    /**
     * false shows "no more data" in the footer and stops loading on scroll.
     */
    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
        onLoadingChanged();
    }

    /**
     * true shows the "find more" entry in the footer when there is no more data.
     */
    public void isTabProduct(boolean tabProduct) {
        mTabProduct = tabProduct;
        onLoadingChanged();
    }

    public View getFindMoreLayout() {
        return mFindMoreLayout;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mScrollListener = listener;
    }

    public void setOnMyScrollListener(OnMyScrollListener listener) {
        setOnScrollListener(listener);
    }

    @Override
    protected void onLoadingChanged() {
        // With no more data, the footer shows the no-more text and hides the progress even if a
        // load is still flagged. Otherwise a running load shows the progress and the loading text,
        // and an idle list shows the load-more text.
        boolean loading = isPullLoading() && mHasMoreData;
        mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (!mHasMoreData) {
            mFooterHint.setText(R.string.pull_no_more_data);
        } else {
            mFooterHint.setText(loading ? R.string.pull_loading : R.string.pull_load_more);
        }
        // The find-more row appears only on the product tab after the data has run out.
        mFindMoreLayout.setVisibility(mTabProduct && !mHasMoreData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end is reached when the last row (the footer) is visible. Only data rows count, so an
        // empty list does not load, and each row count loads once until the end is left again.
        int dataCount = totalItemCount - mRefreshableView.getHeaderViewsCount() - mRefreshableView.getFooterViewsCount();
        // With 20 data rows and the footer, totalItemCount is 21; rows 12 to 20 visible give 12 +
        // 9 = 21, which is the end, so a load starts and mLoadedAtCount becomes 20. If the load
        // adds 10 rows, reaching the end at 30 loads again; if it adds none, staying at the end
        // does not repeat the load.
        if (firstVisibleItem + visibleItemCount < totalItemCount) {
            mLoadedAtCount = -1;
        } else if (isScrollLoadEnabled() && mHasMoreData && !isPullLoading() && !isPullRefreshing()
                && dataCount > 0 && dataCount != mLoadedAtCount) {
            mLoadedAtCount = dataCount;
            startLoading();
        }
        // Forwarded on every callback, after this layout's own handling, whether or not a load
        // started.
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
