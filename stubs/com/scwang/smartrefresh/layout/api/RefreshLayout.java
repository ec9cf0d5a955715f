// Stand-in for SmartRefreshLayout v1's RefreshLayout (com.scwang.smartrefresh.layout.api), not served by any registry: only what the app calls.
package com.scwang.smartrefresh.layout.api;

/** What an OnRefreshListener is handed: the layout that started refreshing. */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    boolean autoRefresh();
}
