/*
 * Generic PagedListAdapter whose diff callback reports every pair of items as different, so
 * DiffUtil treats each submitted list as all old items removed and all new items inserted, with no
 * moves or in-place updates. The constructor is protected, so only subclasses or classes in the
 * same package can create one.
 */
package com.cyvedor.gurus.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public class ProCourseDetailAdapter<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T,VH> {



    protected ProCourseDetailAdapter() {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return false;
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

    }


}
