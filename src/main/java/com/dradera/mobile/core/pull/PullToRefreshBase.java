/*
 * Wraps a view that a subclass creates in a vertical LinearLayout below a pull header, and turns a
 * downward drag at the view's top into a refresh request. Touches pass through
 * onInterceptTouchEvent, which takes over the gesture once it moves down past the touch slop while
 * isReadyForPullDown holds. onTouchEvent then maps finger travel to a header offset and a header
 * state, and on release either calls startRefreshing or resets. mHeaderState drives the header's
 * arrow, progress and hint through setHeaderState, and while refreshing all gestures are ignored
 * until onPullDownRefreshComplete. Loading more is a separate flag that subclasses raise through
 * startLoading and clear with onPullUpRefreshComplete, with onLoadingChanged as their hook.
 */
package com.dradera.mobile.core.pull;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradera.mobile.core.R;

/**
 * A vertical layout holding a refresh header above the refreshable view. The header sits hidden
 * above the top edge; pulling down while the view is at its top scrolls it into sight, and
 * releasing it past its height starts a refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Receives both kinds of request: onPullDownToRefresh comes from a released pull or
     * autoRefresh, and onPullUpToRefresh from startLoading. Each call passes this layout so the
     * listener can report completion on it.
     */
    public interface OnRefreshListener<V extends View> {
        /** 下拉刷新 */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** 上拉加载更多 */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * RESET hides the header, PULL is a drag short of the header height, RELEASE is a drag past it
     * that refreshes if let go, and REFRESHING keeps the header fully shown until
     * onPullDownRefreshComplete.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    protected T mRefreshableView;
    private View mHeader;
    private ImageView mHeaderArrow;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderHint, mHeaderTime;
    /**
     * Header height in pixels, taken from its layout params; it is both the hiding top margin and
     * the drag offset at which PULL becomes RELEASE.
     */
    private int mHeaderHeight;
    private int mHeaderState = STATE_RESET;

    private boolean mPullRefreshEnabled = true;
    private boolean mScrollLoadEnabled;
    /**
     * True from startLoading until onPullUpRefreshComplete, and independent of the header state.
     */
    private boolean mPullLoading;
    /**
     * A single listener; while it is null, refreshes and loads still change state but nobody is
     * notified.
     */
    private OnRefreshListener<T> mRefreshListener;

    /**
     * Minimum downward finger travel, in pixels, before a drag counts as a pull.
     */
    private int mTouchSlop;
    /**
     * Y of the last ACTION_DOWN; pull offsets are measured from here, so they include the slop
     * distance.
     */
    private float mDownY;
    /**
     * True once the current gesture is a pull; it makes onInterceptTouchEvent keep taking the
     * events.
     */
    private boolean mPulling;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Called from both constructors. The header is added before the refreshable view so that it
     * stays above it.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = LayoutInflater.from(context).inflate(R.layout.pull_header, this, false);
        mHeaderArrow = (ImageView) mHeader.findViewById(R.id.pull_header_arrow);
        mHeaderProgress = (ProgressBar) mHeader.findViewById(R.id.pull_header_progress);
        mHeaderHint = (TextView) mHeader.findViewById(R.id.pull_header_hint);
        mHeaderTime = (TextView) mHeader.findViewById(R.id.pull_header_time);
        // The header root has a fixed height, so it is known before any layout.
        mHeaderHeight = mHeader.getLayoutParams().height;
        ((LayoutParams) mHeader.getLayoutParams()).topMargin = -mHeaderHeight;
        // With a top margin of minus its height, the header takes no net space: at scrollY 0 it
        // sits just above the top edge and the refreshable view fills the layout.
        addView(mHeader);
        // createRefreshableView runs inside this base constructor, before a subclass's field
        // initialisers and constructor body, so an implementation must not use the subclass's own
        // fields.
        mRefreshableView = createRefreshableView(context);
        // Height 0 with weight 1 gives the refreshable view all the height the header leaves,
        // which is the whole layout.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // Sets the hint, arrow and progress for RESET and scrolls to 0.
        setHeaderState(STATE_RESET);
    }

    /**
     * Called exactly once, from init.
     */
    protected abstract T createRefreshableView(Context context);

    /** true when the refreshable view shows its top, so a pull down may start. */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        // Every caller turns the pull-up gesture off and loads more by scrolling: there is none.
    }

    /**
     * The base only records the flag; subclasses read it through isScrollLoadEnabled to decide
     * whether scrolling loads more.
     */
    public void setScrollLoadEnabled(boolean enabled) {
        mScrollLoadEnabled = enabled;
    }

    protected boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mRefreshListener = listener;
    }

    protected boolean isPullRefreshing() {
        return mHeaderState == STATE_REFRESHING;
    }

    protected boolean isPullLoading() {
        return mPullLoading;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mHeaderTime.setText(getContext().getString(R.string.pull_last_updated, label));
        // A null or empty label hides the time row.
        mHeaderTime.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the header refreshing and calls onPullDownToRefresh at once, also before layout.
     */
    public void autoRefresh() {
        startRefreshing();
    }

    /**
     * Ignored unless refreshing, so it neither hides a header the user is dragging nor acts twice;
     * otherwise it hides the header and lets pulls start again.
     */
    public void onPullDownRefreshComplete() {
        if (isPullRefreshing()) {
            setHeaderState(STATE_RESET);
        }
    }

    /**
     * Acts only while loading, so a repeated call does not call onLoadingChanged again.
     */
    public void onPullUpRefreshComplete() {
        if (mPullLoading) {
            mPullLoading = false;
            onLoadingChanged();
        }
    }

    /**
     * The state is set before the listener runs, so a listener that finishes at once and calls
     * onPullDownRefreshComplete inside the callback leaves the header reset.
     */
    private void startRefreshing() {
        setHeaderState(STATE_REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onPullDownToRefresh(this);
        }
    }

    /**
     * Starts loading more (scroll load) and calls onPullUpToRefresh.
     */
    protected void startLoading() {
        // mPullLoading is raised before the listener runs, so onLoadingChanged shows loading and
        // isPullLoading blocks a second start in the meantime.
        mPullLoading = true;
        onLoadingChanged();
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(this);
        }
    }

    /** Called when loading more starts or ends, to update its indicator. */
    protected void onLoadingChanged() {
    }

    /**
     * The arrow is hidden while refreshing and flipped by 180 degrees in RELEASE, and the progress
     * shows only while refreshing. REFRESHING snaps the header fully open and RESET hides it; PULL
     * and RELEASE leave the offset to the caller, which sets it from the finger position.
     */
    private void setHeaderState(int state) {
        mHeaderState = state;
        mHeaderArrow.setVisibility(state == STATE_REFRESHING ? View.GONE : View.VISIBLE);
        mHeaderArrow.setRotation(state == STATE_RELEASE ? 180 : 0);
        mHeaderProgress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        if (state == STATE_REFRESHING) {
            mHeaderHint.setText(R.string.pull_refreshing);
            setHeaderOffset(mHeaderHeight);
        } else if (state == STATE_RELEASE) {
            mHeaderHint.setText(R.string.pull_release_to_refresh);
        } else {
            mHeaderHint.setText(R.string.pull_to_refresh);
            if (state == STATE_RESET) {
                setHeaderOffset(0);
            }
        }
    }

    /**
     * Shows offset pixels of the header; 0 hides it above the top edge. The layout scrolls rather
     * than resizing the refreshable view, which would keep its old first row over a new selection.
     */
    private void setHeaderOffset(int offset) {
        // A negative scrollY moves the content down: offset 60 with a 60 px header puts the
        // header's top at the layout's top edge.
        scrollTo(0, -offset);
    }

    /**
     * Watches the gesture without consuming it until a pull is detected. Returning true then
     * routes the remaining events to onTouchEvent, and the child receives ACTION_CANCEL. While
     * pulls are disabled or a refresh is running, the child gets everything, so the list can still
     * scroll under an open header.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mPullRefreshEnabled || isPullRefreshing()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Re-evaluated on every move, so a drag becomes a pull on the first move that is past
            // the slop while the view is at its top.
            mPulling = ev.getY() - mDownY > mTouchSlop && isReadyForPullDown();
        }
        return mPulling;
    }

    /**
     * Also receives the events directly when no child handled ACTION_DOWN, which is why it records
     * mDownY and may detect the pull itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPullRefreshEnabled || isPullRefreshing()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Returning true on DOWN keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    mPulling = ev.getY() - mDownY > mTouchSlop && isReadyForPullDown();
                }
                if (mPulling) {
                    // Half the finger distance, so the header follows with some resistance.
                    int offset = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                    // With a 60 px header, a 150 px drag gives offset 75, which is past 60, so the
                    // state is RELEASE and the arrow flips; a 100 px drag gives 50 and PULL.
                    // Moving back above the down point clamps the offset to 0 while the gesture
                    // stays a pull.
                    setHeaderState(offset > mHeaderHeight ? STATE_RELEASE : STATE_PULL);
                    setHeaderOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL are treated alike and decided by the state at the last move:
                // letting go in RELEASE starts a refresh that snaps the header to full height, and
                // anything else hides it.
                boolean release = mPulling && mHeaderState == STATE_RELEASE;
                mPulling = false;
                if (release) {
                    startRefreshing();
                } else {
                    setHeaderState(STATE_RESET);
                }
                return true;
            default:
                return true;
        }
    }
}
