/*
 * Declares the typed view binding for the activity_acc_bal layout: one final field per view with
 * an id, plus a bindable User variable whose values the subclass writes into the views. The static
 * inflate and bind factories all end in ViewDataBinding, either inflating
 * R.layout.activity_acc_bal or binding an existing view tree, and cast the result to this type.
 * Callers reach views through the fields and push data with setInfo, and the subclass decides when
 * the views are refreshed.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.widget.view.DBImageView;

public abstract class ActivityAccBalBinding extends ViewDataBinding {

    /**
     * The User currently shown by the layout; it is only assigned through setInfo, read back by
     * getInfo, and may be null.
     */
    @Bindable
    protected User mInfo;
    @NonNull
    public final View accountBg;
    @NonNull
    public final DBImageView avatar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView bal;
    @NonNull
    public final View blackBg;
    @NonNull
    public final TextView driedFish;
    @NonNull
    public final TextView explain;
    @NonNull
    public final View explainBg;
    @NonNull
    public final ImageView iconDriedFish;
    @NonNull
    public final EditText inputSum;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView pay;
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final ImageView refreshBal;
    @NonNull
    public final TextView tip;
    @NonNull
    public final RadioGroup topUp;

    /**
     * Called only by the subclass, which passes the views it located in the inflated tree;
     * _localFieldCount tells ViewDataBinding how many observable slots to track.
     */
    protected ActivityAccBalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View accountBg, DBImageView avatar, ImageView back, TextView bal, View blackBg,
        TextView driedFish, TextView explain, View explainBg, ImageView iconDriedFish,
        EditText inputSum, TextView name, TextView pay, RecyclerView rcv, ImageView refreshBal,
        TextView tip, RadioGroup topUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountBg = accountBg;
        this.avatar = avatar;
        this.back = back;
        this.bal = bal;
        this.blackBg = blackBg;
        this.driedFish = driedFish;
        this.explain = explain;
        this.explainBg = explainBg;
        this.iconDriedFish = iconDriedFish;
        this.inputSum = inputSum;
        this.name = name;
        this.pay = pay;
        this.rcv = rcv;
        this.refreshBal = refreshBal;
        this.tip = tip;
        this.topUp = topUp;
    }

    /**
     * The subclass implements this: it stores the value, registers for its change events and
     * schedules a rebind.
     */
    public abstract void setInfo(@Nullable User info);

    @Nullable
    public User getInfo() {
        return mInfo;
    }

    @NonNull
    public static ActivityAccBalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component set through DataBindingUtil, so callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityAccBalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding created for
        // it, so the cast holds only while that layout stays a data binding layout for this class.
        return (ActivityAccBalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_acc_bal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccBalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityAccBalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached anywhere and
        // the caller must add it, for example with setContentView.
        return (ActivityAccBalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_acc_bal, null, false, component);
    }

    @NonNull
    public static ActivityAccBalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static ActivityAccBalBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's static bind with the layout id, so an already inflated view tree
        // gets this binding instead of being inflated again.
        return (ActivityAccBalBinding)bind(component, view, R.layout.activity_acc_bal);
    }
}
