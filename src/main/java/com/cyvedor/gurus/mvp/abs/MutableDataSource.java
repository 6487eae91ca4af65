/*
 * Serves the list held in data as a single page: loadInitial hands the whole list over with no
 * previous or next key, and loadBefore and loadAfter return nothing. buildNewPagedList wraps this
 * source in a PagedList that fetches on the IO executor and notifies on the main thread. Fill data
 * before calling buildNewPagedList, because the initial load reads it at that point.
 */
package com.cyvedor.gurus.mvp.abs;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In-memory data source that makes a PagedList of data already held, to refresh or merge a list.
 */
public class MutableDataSource<T> extends PageKeyedDataSource<Integer, T> {
    public List<T> data = new ArrayList<>();

    public PagedList<T> buildNewPagedList(PagedList.Config config) {
        return new PagedList.Builder<Integer, T>(this, config)
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                .setNotifyExecutor(ArchTaskExecutor.getMainThreadExecutor())
                .build();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {
        // Null previous and next keys tell the PagedList there are no further pages, so whatever
        // data holds here becomes the entire list.
        callback.onResult(data, null, null);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
        callback.onResult(Collections.emptyList(), null);
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
        callback.onResult(Collections.emptyList(), null);
    }
}
