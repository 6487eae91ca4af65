/*
 * Holds typed references to the five views of the recharge item layout and to the Recharge model
 * bound to it. inflate builds the tree from R.layout.layout_item_payment, and bind attaches to an
 * existing tree. Either way the runtime supplies a concrete subclass whose constructor fills the
 * final view fields. setInfo, implemented there, stores the model and schedules the views' update,
 * and getInfo returns the last stored value.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.Recharge;

public abstract class LayoutItemPaymentBinding extends ViewDataBinding {
    /**
     * This is the root of the layout; the subclass switches its background on the model's checked
     * flag.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView driedFish;
    @NonNull
    public final ImageView icon;
    /**
     * Receives sale_rmb_price with a currency sign in front.
     */
    @NonNull
    public final TextView payNum;
    /**
     * Receives the model's title field.
     */
    @NonNull
    public final TextView price;

    /**
     * Holds the last model passed to setInfo; null leads the subclass to show default values.
     */
    @Bindable
    protected Recharge mInfo;

    /**
     * The subclass passes views in the order the layout's binding array holds them, so this
     * parameter order must match its casts.
     */
    protected LayoutItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView driedFish, ImageView icon, TextView payNum, TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.driedFish = driedFish;
        this.icon = icon;
        this.payNum = payNum;
        this.price = price;
    }

    /**
     * The implementation marks the binding dirty and requests a rebind, so the views update on the
     * next frame.
     */
    public abstract void setInfo(@Nullable Recharge info);

    @Nullable
    public Recharge getInfo() {
        return mInfo;
    }

    @NonNull
    public static LayoutItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the new tree is added to it.
        return ViewDataBinding.<LayoutItemPaymentBinding>inflateInternal(inflater, R.layout.layout_item_payment, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the returned root view
        // itself.
        return ViewDataBinding.<LayoutItemPaymentBinding>inflateInternal(inflater, R.layout.layout_item_payment, null, false, component);
    }

    public static LayoutItemPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the view is expected to be the root of
        // layout_item_payment.
        return (LayoutItemPaymentBinding)bind(component, view, R.layout.layout_item_payment);
    }
}
