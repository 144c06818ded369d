// Small stand-in for the SmartRefreshLayout 1.0.x library (com.scwang.smartrefresh.layout), written for this project:
// only the members the app calls through this type.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    boolean isRefreshing();

    RefreshLayout finishRefresh();
}
