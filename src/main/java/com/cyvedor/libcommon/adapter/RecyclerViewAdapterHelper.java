/*
 * Adds a second layer of hooks over BaseRcvAdapter: its onCreateVH and onBindVH only forward to
 * onCreateMyViewHolder and onBindMyViewHolder.
 */
package com.cyvedor.libcommon.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter for several row types; subclasses create and bind ViewHolders by getItemViewType.
 */
public abstract class RecyclerViewAdapterHelper<T> extends BaseRcvAdapter<T> {

    public RecyclerViewAdapterHelper(Context context, List<T> list) {
        super(context, list);
    }

    /**
     * viewType is whatever getItemViewType returns for the row; unless a subclass overrides that
     * method, RecyclerView passes 0 for every row.
     */
    public abstract RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        return onCreateMyViewHolder(parent, viewType);
    }

    @Override
    public void onBindVH(RecyclerView.ViewHolder holder, int position) {
        onBindMyViewHolder(holder, position);
    }
}
