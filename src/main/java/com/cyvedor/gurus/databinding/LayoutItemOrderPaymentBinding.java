/*
 * Gives typed access to the order-payment item layout and to the PaymentModeDetail it shows. The
 * static inflate methods build the view tree from R.layout.layout_item_order_payment, with or
 * without a parent, and bind wraps a tree that is already inflated. Both return a concrete
 * subclass picked by the data-binding runtime, such as LayoutItemOrderPaymentBindingImpl, whose
 * constructor fills the bar field. Callers then pass a model to setInfo, which stores it in mInfo
 * and schedules the view update.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.PaymentModeDetail;
import com.cyvedor.gurus.widget.view.PaymentBar;

public abstract class LayoutItemOrderPaymentBinding extends ViewDataBinding {
    /**
     * The subclass writes every value it reads from the model to this bar.
     */
    @NonNull
    public final PaymentBar bar;

    /**
     * Holds the last model passed to setInfo; while it is null the subclass shows default values.
     */
    @Bindable
    protected PaymentModeDetail mInfo;

    protected LayoutItemOrderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, PaymentBar bar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
    }

    /**
     * The implementation also marks the binding dirty, so the bar is refreshed on the next rebind.
     */
    public abstract void setInfo(@Nullable PaymentModeDetail info);

    @Nullable
    public PaymentModeDetail getInfo() {
        return mInfo;
    }

    @NonNull
    public static LayoutItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root; root may be null.
        return ViewDataBinding.<LayoutItemOrderPaymentBinding>inflateInternal(inflater, R.layout.layout_item_order_payment, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemOrderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<LayoutItemOrderPaymentBinding>inflateInternal(inflater, R.layout.layout_item_order_payment, null, false, component);
    }

    public static LayoutItemOrderPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemOrderPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here selects the binding class, so the view is expected to be the
        // root of layout_item_order_payment.
        return (LayoutItemOrderPaymentBinding)bind(component, view, R.layout.layout_item_order_payment);
    }
}
