/*
 * Lists Recharge options as single-choice rows bound through LayoutItemPaymentBinding, with the
 * list and inflater held by BaseRcvAdapter. Tapping a row marks it checked in the shared mList,
 * unchecks the others, redraws, and then reports the item to the optional OnItemClickListener.
 * setAllUnchecked clears every flag from outside.
 */
package com.cyvedor.gurus.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.databinding.LayoutItemPaymentBinding;
import com.cyvedor.gurus.mvp.model.info.Recharge;
import com.cyvedor.libcommon.adapter.BaseRcvAdapter;

import java.util.List;

public class RechargeAdapter extends BaseRcvAdapter<Recharge> {


    /**
     * May be null; taps then still update the selection but notify no one.
     */
    private OnItemClickListener mListener;

    public RechargeAdapter(Context context, List<Recharge> data,OnItemClickListener listener) {
        super(context, data);
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        LayoutItemPaymentBinding itemBinding = LayoutItemPaymentBinding.inflate(mInflater);
        return new ViewHolder(itemBinding.getRoot(), itemBinding);
    }

    @Override
    public void onBindVH(RecyclerView.ViewHolder vh, int position) {
        ((ViewHolder) vh).bindData(mList.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        public ViewHolder(@NonNull View itemView, ViewDataBinding binding) {
            super(itemView);
            this.mBinding = binding;
        }

        public void bindData(Recharge item) {
            LayoutItemPaymentBinding mBinding = (LayoutItemPaymentBinding) this.mBinding;
            mBinding.setInfo(item);
            mBinding.container.setOnClickListener(v -> {
                for (int i = 0; i < mList.size(); i++) {
                    // Matching goes by production_id, so with ids 5, 7 and 9 a tap on 7 leaves
                    // only 7 checked, and entries sharing that id are all checked. The flags are
                    // updated before the listener runs, so it already sees the new selection.
                    if (mList.get(i).production_id == item.production_id) {
                        mList.get(i).checked = true;
                    } else {
                        mList.get(i).checked = false;
                    }
                }
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onClick(item);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onClick(Recharge item);
    }

    /**
     * Does nothing on a null or empty list, and then skips the redraw too.
     */
    public void setAllUnchecked(){
        if(mList!=null&&mList.size()>0){
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).checked = false;
            }
            notifyDataSetChanged();
        }
    }

}
