/*
 * Lists payment modes as single-choice rows bound through LayoutItemOrderPaymentBinding, with the
 * list and inflater held by BaseRcvAdapter. Tapping a row's bar rewrites the checked flag on every
 * entry of the shared mList and then redraws the whole list. Rows flagged showPay also get a
 * go-pay action that opens AccBalActivity, which requires the adapter's context to be an Activity.
 */
package com.cyvedor.gurus.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.databinding.LayoutItemOrderPaymentBinding;
import com.cyvedor.gurus.mvp.model.info.PaymentModeDetail;
import com.cyvedor.gurus.mvp.ui.activity.AccBalActivity;
import com.cyvedor.libcommon.adapter.BaseRcvAdapter;

import java.util.List;

public class OrderPaymentAdapter extends BaseRcvAdapter<PaymentModeDetail> {


    public OrderPaymentAdapter(Context context, List<PaymentModeDetail> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) {
        LayoutItemOrderPaymentBinding itemBinding = LayoutItemOrderPaymentBinding.inflate(mInflater);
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

        public void bindData(PaymentModeDetail item) {
            LayoutItemOrderPaymentBinding mBinding = (LayoutItemOrderPaymentBinding) this.mBinding;
            mBinding.setInfo(item);
            mBinding.bar.setOnClickListener(v -> {
                // Selection goes by des text, not by position: with des values A, B and C, tapping
                // B leaves only B checked. Entries that share the tapped des all become checked,
                // and each entry's des must be non-null for equals.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).des.equals(item.des)) {
                        mList.get(i).checked = true;
                    } else {
                        mList.get(i).checked = false;
                    }
                }
                notifyDataSetChanged();
            });
            if (item.showPay) {
                mBinding.bar.setClickGoPay(v->{
                    AccBalActivity.start((Activity) mContext);
                });
            }
        }
    }
}
