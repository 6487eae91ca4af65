/*
 * Shows one category's courses in a list that supports pull-to-refresh and load-more. The category
 * string arrives under the "params" argument and is passed to CatListViewModel.loadCourseInfo,
 * with true for a refresh and false for a load-more. The refreshState flag records which kind of
 * request is in flight, so the observer knows whether to start new data or extend it, and which
 * spinner to stop. Each non-empty course delivery is added to a MutableDataSource and published to
 * HomeAdapter as a fresh single-page PagedList.
 */
package com.cyvedor.gurus.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.abs.MutableDataSource;
import com.cyvedor.gurus.mvp.model.info.Course;
import com.cyvedor.gurus.mvp.model.vm.CatListViewModel;
import com.cyvedor.gurus.mvp.ui.adapter.HomeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CatListFragment extends Fragment implements OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private String param;
    private CatListViewModel mViewModel;
    private PagedListAdapter mAdapter;
    private boolean refreshState;
    MutableDataSource dataSource;

    /**
     * The "params" key must match the key read in onViewCreated.
     */
    public static CatListFragment newInstance(String param) {
        Bundle bundle = new Bundle();
        bundle.putString("params", param);
        CatListFragment fragment = new CatListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cat_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to a fixed default category when no argument is stored under this key.
        param = getArguments().getString("params", "全部");
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(null);

        mViewModel = ViewModelProviders.of(this).get(CatListViewModel.class);
        // Observed with the view lifecycle owner, so the callback stops when the view is destroyed
        // and is not registered twice when the view is recreated.
        mViewModel.getCourseData().observe(getViewLifecycleOwner(), new Observer<List<Course>>() {
            @Override
            public void onChanged(List<Course> items) {
                // An empty result only stops the active spinner and keeps the list already shown.
                if (items.size() > 0) {
                    refreshPage(items);
                } else {
                    stopLoading();
                }
            }
        });
        mViewModel.loadCourseInfo(param, true);
        // Marks the first load as a refresh. Its result therefore starts a new data list, and
        // finishRefresh is the call that stops the spinner.
        refreshState = true;
    }

    // 刷新页面
    private void refreshPage(List<Course> courses) {
        //刷新时创建新的dataSource,加载更多时保留已经加载的数据
        if (refreshState || dataSource == null) {
            // A refresh discards earlier pages, and the first page shown starts the data list. A
            // load-more keeps appending to the same data list.
            dataSource = new MutableDataSource<>();
        }
        //加载更多时添加新的数据
        dataSource.data.addAll(courses);
        // Page size and initial load hint both equal the total item count, so the whole
        // accumulated list is one page. For example, 20 loaded and then 20 more gives a single
        // 40-item page. The size is never zero here because refreshPage only runs on a non-empty
        // result.
        PagedList pagedList = dataSource.buildNewPagedList(new PagedList.Config
                .Builder()
                .setPageSize(dataSource.data.size())
                .setInitialLoadSizeHint(dataSource.data.size()).build());
        mAdapter.submitList(pagedList);
        stopLoading();
    }

    private void stopLoading() {
        // Stops the spinner that matches the request that produced this result.
        if (refreshState) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public PagedListAdapter<Course, HomeAdapter.ViewHolder> getAdapter() {
        return new HomeAdapter(getContext());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Cleared before the request so its result is appended to the existing data source instead
        // of replacing it.
        refreshState = false;
        mViewModel.loadCourseInfo(param, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshState = true;
        // Set before the request so the result replaces earlier pages with a new data source.
        mViewModel.loadCourseInfo(param, true);
    }
}
