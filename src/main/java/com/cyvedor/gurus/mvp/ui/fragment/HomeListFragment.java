/*
 * Shows catalog entries on top of AbsListFragment, from which mViewModel, the adapter field,
 * submitList and finishRefresh are inherited. Cached lists from getCacheLiveData are submitted as
 * they arrive. Refresh invalidates the ViewModel's data source. Load-more asks the ViewModel for
 * items after the last shown entry, keyed by that entry's hashCode, and republishes the old and
 * new items together as one new PagedList that uses the current list's config.
 */
package com.cyvedor.gurus.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import com.cyvedor.gurus.mvp.abs.AbsListFragment;
import com.cyvedor.gurus.mvp.abs.MutablePageKeyedDataSource;
import com.cyvedor.gurus.mvp.model.info.Catalog;
import com.cyvedor.gurus.mvp.model.vm.HomeListViewModel;
import com.cyvedor.gurus.mvp.ui.adapter.HomeListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class HomeListFragment extends AbsListFragment<Catalog, HomeListViewModel> {

    private String param;

    public static HomeListFragment newInstance(String param) {
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        HomeListFragment fragment = new HomeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment itself is the lifecycle owner, so this observer stays registered until the
        // fragment is destroyed rather than until its view is.
        mViewModel.getCacheLiveData().observe(this, new Observer<PagedList<Catalog>>() {
            @Override
            public void onChanged(PagedList<Catalog> lessons) {
                submitList(lessons);
            }
        });
    }

    @Override
    public PagedListAdapter getAdapter() {
        return new HomeListAdapter(getContext());
    }
    
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        PagedList currentList = adapter.getCurrentList();
        if (currentList != null && currentList.size() > 0) {
            // The entry at the adapter's last position is taken as the last loaded item, and its
            // hashCode is the key passed to loadAfter.
            Catalog catalog = (Catalog) currentList.get(adapter.getItemCount() - 1);
            mViewModel.loadAfter(catalog.hashCode(), new ItemKeyedDataSource.LoadCallback<Catalog>() {
                @Override
                public void onResult(List<Catalog> data) {
                    // Reusing the current config keeps the same page size and prefetch settings
                    // for the merged list.
                    PagedList.Config config = currentList.getConfig();
                    // No new items leaves the list unchanged and ends the load-more.
                    if (data != null && data.size() > 0) {
                        MutablePageKeyedDataSource dataSource = new MutablePageKeyedDataSource();
                        // Old and new items are copied into a fresh page-keyed source. For
                        // example, 20 shown items and 10 returned items give a 30-item list.
                        dataSource.data.addAll(currentList);
                        dataSource.data.addAll(data);
                        PagedList result = dataSource.buildNewPagedList(config);
                        submitList(result);
                    } else {
                        finishRefresh(false);
                    }
                }
            });
        } else {
            // With nothing shown there is no key to load after, so the load-more is ended through
            // finishRefresh(false).
            finishRefresh(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Invalidating the current data source marks it stale, so a new one has to be created for
        // a fresh load.
        mViewModel.getDataSource().invalidate();
    }

}
