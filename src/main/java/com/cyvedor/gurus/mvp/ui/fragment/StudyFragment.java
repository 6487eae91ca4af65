/*
 * Shows a pull-to-refresh list of study entries. The view model's LiveData delivers a whole list,
 * which is copied into a fresh MutableDataSource and handed to the paged adapter as a single page.
 * onViewCreated must set up the views and the adapter before it observes, because the observer
 * uses both mAdapter and refreshLayout; it then starts the first load. A pull-down calls the same
 * load again, and every delivery, empty or not, ends the refresh animation.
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
import com.cyvedor.gurus.mvp.model.info.StudyListInfo;
import com.cyvedor.gurus.mvp.model.vm.StudyViewModel;
import com.cyvedor.gurus.mvp.ui.adapter.StudyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class StudyFragment extends Fragment implements OnRefreshLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PagedListAdapter mAdapter;
    private StudyViewModel mViewModel;

    public static StudyFragment newInstance() {
        return new StudyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off, so only onRefresh ever triggers a reload.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // With no animator, swapping in a whole new list on each refresh does not animate every
        // row.
        recyclerView.setItemAnimator(null);

        // The view model is scoped to this fragment, so one instance and its LiveData are shared
        // by the first load and every later refresh.
        mViewModel = ViewModelProviders.of(this).get(StudyViewModel.class);
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and added again when a new view is created, without stacking duplicates.
        mViewModel.getStudyData().observe(getViewLifecycleOwner(), new Observer<List<StudyListInfo.DataBean>>() {
            @Override
            public void onChanged(List<StudyListInfo.DataBean> dataBeans) {
                // An empty list still reaches finishLoading, so the spinner stops even when there
                // is nothing to show.
                if (dataBeans.size() > 0) {
                    refreshPage(dataBeans);
                } else {
                    finishLoading();
                }
            }
        });
        mViewModel.loadStudyInfo();
    }

    private void refreshPage(List<StudyListInfo.DataBean> list) {
        if (list.size() > 0) {
            MutableDataSource<StudyListInfo.DataBean> dataSource = new MutableDataSource<>();
            dataSource.data.addAll(list);
            // Page size and initial load hint both equal the list length, so the whole list lands
            // in one page; for example, 12 entries give a config with page size 12 and an initial
            // hint of 12.
            PagedList pagedList = dataSource.buildNewPagedList(new PagedList.Config.Builder()
                    .setPageSize(list.size())
                    .setInitialLoadSizeHint(list.size())
                    .build());
            mAdapter.submitList(pagedList);
        }
        finishLoading();
    }

    private void finishLoading() {
        refreshLayout.finishRefresh();
    }

    public PagedListAdapter<StudyListInfo.DataBean, StudyAdapter.ViewHolder> getAdapter() {
        return new StudyAdapter(getContext());
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The result arrives through the observer set up in onViewCreated, which ends the refresh.
        mViewModel.loadStudyInfo();
    }
}
