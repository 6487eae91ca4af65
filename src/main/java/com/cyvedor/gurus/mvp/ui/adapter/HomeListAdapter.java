/*
 * Shows Catalog entries in a paged list, rendering each catalog's course with the same home item
 * layout that HomeAdapter uses. It extends PagedListAdapter directly, so it overrides
 * onCreateViewHolder and onBindViewHolder itself rather than the hooks of AbsPagedListAdapter.
 * Rows get no click handlers.
 */
package com.cyvedor.gurus.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.databinding.LayoutItemHomeBinding;
import com.cyvedor.gurus.mvp.model.info.Catalog;

public class HomeListAdapter extends PagedListAdapter<Catalog,HomeListAdapter.ViewHolder> {

    protected LayoutInflater inflater;
    protected Context mContext;
    public HomeListAdapter(Context context) {
        super(new DiffUtil.ItemCallback<Catalog>() {
            @Override
            public boolean areItemsTheSame(Catalog oldItem, Catalog newItem) {
                // Rows are matched by comparing hash codes, so identity follows whatever
                // Catalog.hashCode computes, and two catalogs with equal hash codes count as the
                // same row.
                return oldItem.hashCode() == newItem.hashCode();
            }

            @Override
            public boolean areContentsTheSame(Catalog oldItem, Catalog newItem) {
                return oldItem.equals(newItem);
            }
        });
        inflater = LayoutInflater.from(context);
        mContext = context;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutItemHomeBinding itemBinding = LayoutItemHomeBinding.inflate(inflater);
        return new ViewHolder(itemBinding.getRoot(),itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final ViewDataBinding mBinding;
        public ViewHolder(@NonNull View itemView, ViewDataBinding binding) {
            super(itemView);
            this.mBinding = binding;
        }

        /**
         * The catalog, its course and the course's posters are all dereferenced here, so each must
         * be non-null when a row is bound.
         */
        public void bindData(Catalog catalog) {
            LayoutItemHomeBinding mBinding = (LayoutItemHomeBinding) this.mBinding;
            mBinding.setInfo(catalog.course);
            mBinding.pic.bindData(0,0,0,catalog.course.posters.cover);
        }
    }
}
