/*
 * Wraps PagedListAdapter so that header views take adapter positions 0 to headerCount - 1 and the
 * paged items follow them. Each header gets its own view type, counting up from 100000, held in a
 * SparseArray; data items always use view type 0. Subclasses implement onCreateViewHolder2 and
 * onBindViewHolder2 and receive data positions. Every registered observer is wrapped in a
 * HeaderShiftObserver, so the range updates the paging differ reports in data positions reach
 * RecyclerView offset by the header count.
 */
package com.cyvedor.libcommon.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged adapter with header views. The headers come before the data, and a subclass's
 * onBindViewHolder2 gets the position within the data.
 */
public abstract class AbsPagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    /**
     * Header types start high to keep them apart from the data type 0.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final SparseArray<View> mHeaders = new SparseArray<>();
    /**
     * Only ever grows, so a header that is removed and added again gets a new type.
     */
    private int mNextHeaderType = BASE_ITEM_TYPE_HEADER;
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> mObservers = new HashMap<>();

    protected AbsPagedListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected abstract VH onCreateViewHolder2(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder2(VH holder, int position);

    public void addHeaderView(View view) {
        // SparseArray.indexOfValue compares with ==, so only the same view instance counts as
        // already added.
        if (mHeaders.indexOfValue(view) < 0) {
            // SparseArray keeps keys in ascending order. Because types only grow, key order is the
            // order headers were added, which is their position order.
            mHeaders.put(mNextHeaderType++, view);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        int index = mHeaders.indexOfValue(view);
        if (index >= 0) {
            mHeaders.removeAt(index);
            notifyDataSetChanged();
        }
    }

    public int getHeaderCount() {
        return mHeaders.size();
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers and 10 loaded items give a count of 12.
        return super.getItemCount() + mHeaders.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            // For example, with header types 100000 and 100001, position 1 returns 100001.
            return mHeaders.keyAt(position);
        }
        // Every data item reports type 0, so onCreateViewHolder2 always receives 0.
        return 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header view itself becomes the holder's item view. The unchecked cast is why
        // onBindViewHolder never passes header holders to subclass code.
        View header = mHeaders.get(viewType);
        if (header != null) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return (VH) new RecyclerView.ViewHolder(header) {
            };
        }
        return onCreateViewHolder2(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (position >= mHeaders.size()) {
            // For example, with 2 headers, adapter position 5 binds data position 3.
            onBindViewHolder2(holder, position - mHeaders.size());
        }
    }

    /** The paging differ reports changes at data positions; the observers get them below the headers. */
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        RecyclerView.AdapterDataObserver shifted = new HeaderShiftObserver(observer);
        // Maps each caller's observer to its wrapper, so unregistering removes the wrapper that
        // was actually registered.
        mObservers.put(observer, shifted);
        super.registerAdapterDataObserver(shifted);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        RecyclerView.AdapterDataObserver shifted = mObservers.remove(observer);
        // An observer that was never wrapped here is passed through unchanged.
        super.unregisterAdapterDataObserver(shifted != null ? shifted : observer);
    }

    private class HeaderShiftObserver extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.AdapterDataObserver mObserver;

        HeaderShiftObserver(RecyclerView.AdapterDataObserver observer) {
            mObserver = observer;
        }

        @Override
        public void onChanged() {
            // A full change carries no positions, so nothing is shifted.
            mObserver.onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The shift uses the header count at notification time, so header changes and data
            // updates must agree on it.
            mObserver.onItemRangeChanged(positionStart + mHeaders.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mObserver.onItemRangeChanged(positionStart + mHeaders.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // For example, an insert of 3 at data position 0 with 2 headers reaches RecyclerView
            // as an insert at positions 2 to 4.
            mObserver.onItemRangeInserted(positionStart + mHeaders.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mObserver.onItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends of the move shift by the same header count, so the distance moved is
            // unchanged.
            mObserver.onItemRangeMoved(fromPosition + mHeaders.size(), toPosition + mHeaders.size(), itemCount);
        }
    }
}
