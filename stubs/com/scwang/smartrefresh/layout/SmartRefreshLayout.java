// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts one content view. Pulling down at the top starts a refresh, pulling up at the bottom
 * starts loading more (shown by the footer); the owner ends either with finishRefresh /
 * finishLoadMore. Load more switches on with its listener unless set by setEnableLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshFooter mRefreshFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        View view = footer.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    /** Starts a refresh now; false if refresh is disabled or a refresh or load is running. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        // No refresh header is drawn and onRefresh runs at once, unlike SmartRefreshLayout, which
        // first animates its header open and calls the listener after that animation.
        mRefreshing = true;
        // A refresh reloads from the first page, so loading more is possible again.
        mNoMoreData = false;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(false);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    private void startLoadMore() {
        mLoading = true;
        if (mRefreshFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        View view = mRefreshFooter.getView();
        view.setVisibility(VISIBLE);
        view.bringToFront();
        mRefreshFooter.onStartAnimator(this, view.getHeight(), 0);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(false);
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(true);
    }

    private RefreshLayout finishLoadMore(boolean noMoreData) {
        boolean wasLoading = mLoading;
        mLoading = false;
        mNoMoreData = mNoMoreData || noMoreData;
        if (mRefreshFooter == null) {
            return this;
        }
        if (noMoreData) {
            mRefreshFooter.setNoMoreData(true);
        }
        if (wasLoading) {
            int hold = mRefreshFooter.onFinish(this, true);
            final View view = mRefreshFooter.getView();
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mLoading) {
                        view.setVisibility(GONE);
                    }
                }
            }, noMoreData ? 1000 : hold);
        }
        return this;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshFooter == null || child != mRefreshFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    /** The view inside the content that really scrolls (a list, scroll view or web page). */
    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canPull(float dy) {
        View content = getContentView();
        if (content == null || mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        View scrollable = findScrollable(content);
        if (scrollable == null) {
            scrollable = content;
        }
        mPullDown = dy > 0;
        return mPullDown ? mEnableRefresh && !scrollable.canScrollVertically(-1)
                : mEnableLoadMore && !mNoMoreData && !scrollable.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = canPull(ev.getY() - mDownY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        // Distance pulled in the direction the drag started in.
        float pulled = mPullDown ? Math.max(dy, 0) : -Math.min(dy, 0);
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = canPull(dy);
                }
                if (mDragging && content != null) {
                    content.setTranslationY((mPullDown ? pulled : -pulled) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (content != null) {
                        content.animate().translationY(0).setDuration(200);
                    }
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled / 2 >= mTriggerDistance) {
                        if (mPullDown) {
                            autoRefresh();
                        } else {
                            // Loading more starts here only after a pull up past the trigger
                            // distance, unlike SmartRefreshLayout, whose auto load more is on by
                            // default and starts loading once the list reaches its bottom.
                            startLoadMore();
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
