/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served): the pull-to-refresh
 * container as its listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * finishRefresh returns void in this stub, while the library's version returns the
     * RefreshLayout itself so that calls can be chained.
     */
    void finishRefresh();

    void finishLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
