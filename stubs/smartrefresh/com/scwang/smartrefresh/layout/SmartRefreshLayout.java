// Small stand-in for the SmartRefreshLayout 1.0.x library (com.scwang.smartrefresh.layout), written for this project.
// Pull-down refresh is the support library's SwipeRefreshLayout (inside this class the bare name OnRefreshListener
// is SwipeRefreshLayout's own, hence the full name of this library's); "load more" fires once when the wrapped AbsListView,
// after a scroll (touch scroll or fling), shows its last item; finishLoadmore() allows the next one.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean loading;
    private boolean scrolled;
    private AbsListView list;

    private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState != SCROLL_STATE_IDLE) {
                scrolled = true;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
            if (scrolled && totalCount > 0 && firstVisible + visibleCount >= totalCount
                    && loadmoreListener != null && !loading && !isRefreshing()) {
                scrolled = false;
                loading = true;
                loadmoreListener.onLoadmore(SmartRefreshLayout.this);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachList();
    }

    private void attachList() {
        for (int i = 0; list == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                list = (AbsListView) child;
                list.setOnScrollListener(scrollListener);
            }
        }
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    // SwipeRefreshLayout starts refreshing when a pull is released (onTouchEvent, or onStopNestedScroll for a nested
    // scrolling child) but tells its own listener only after a view animation; this calls onRefresh on the release.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        refreshStarted(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        refreshStarted(wasRefreshing);
    }

    private void refreshStarted(boolean wasRefreshing) {
        if (!wasRefreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        attachList();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        setEnabled(enable);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    public boolean isLoading() {
        return loading;
    }
}
