/*
 * Holds a list, a context and an inflater for RecyclerView adapters. It forwards view-holder
 * creation and binding to two abstract hooks, onCreateVH and onBindVH, so subclasses implement
 * those instead of the RecyclerView callbacks. The item count comes straight from the list.
 */
package com.cyvedor.libcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base adapter over a List; subclasses only create and bind the ViewHolders.
 */
public abstract class BaseRcvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * The list is kept by reference, not copied, so changes to the caller's list appear once the
     * adapter is notified. A null list counts as empty.
     */
    protected List<T> mList;
    protected LayoutInflater mInflater;

    public BaseRcvAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public abstract RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType);

    public abstract void onBindVH(RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindVH(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
