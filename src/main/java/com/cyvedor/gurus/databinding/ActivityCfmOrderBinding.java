/*
 * Declares the typed view binding for activity_cfm_order: final fields for the course cover,
 * title, price, schooltime, payment list, pay button, result page and title bar, plus a bindable
 * ProCourseInfo variable. The static inflate and bind factories inflate
 * R.layout.activity_cfm_order, or bind an existing tree, through ViewDataBinding and cast the
 * result to this type. The subclass fills the views from the info variable whenever it is marked
 * dirty.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.ProCourseInfo;
import com.cyvedor.gurus.widget.view.DBImageView;
import com.cyvedor.gurus.widget.view.PageTitleBar;
import com.cyvedor.gurus.widget.view.ResultPage;

public abstract class ActivityCfmOrderBinding extends ViewDataBinding {

    /**
     * The course whose details the layout displays; setInfo in the subclass writes it, getInfo
     * returns it as is, and it may be null.
     */
    @Bindable
    protected ProCourseInfo mInfo;
    @NonNull
    public final View courseBg;
    @NonNull
    public final TextView courseTitle;
    @NonNull
    public final TextView pay;
    @NonNull
    public final TextView payNum;
    @NonNull
    public final View paymentBg;
    @NonNull
    public final RecyclerView paymentMode;
    @NonNull
    public final DBImageView pic;
    @NonNull
    public final TextView price;
    @NonNull
    public final ResultPage resultPage;
    @NonNull
    public final TextView schooltime;
    @NonNull
    public final PageTitleBar titleBar;

    /**
     * The view arguments arrive in field order, already cast by the subclass from its bindings
     * array; swapping two arguments of the same type would wire a field to the wrong view with no
     * error.
     */
    protected ActivityCfmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View courseBg, TextView courseTitle, TextView pay, TextView payNum, View paymentBg,
        RecyclerView paymentMode, DBImageView pic, TextView price, ResultPage resultPage,
        TextView schooltime, PageTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseBg = courseBg;
        this.courseTitle = courseTitle;
        this.pay = pay;
        this.payNum = payNum;
        this.paymentBg = paymentBg;
        this.paymentMode = paymentMode;
        this.pic = pic;
        this.price = price;
        this.resultPage = resultPage;
        this.schooltime = schooltime;
        this.titleBar = titleBar;
    }

    /**
     * Callers set the course here; the subclass also listens to it and to its nested data object,
     * so later changes refresh the views.
     */
    public abstract void setInfo(@Nullable ProCourseInfo info);

    @Nullable
    public ProCourseInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static ActivityCfmOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not supply one.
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
    public static ActivityCfmOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityCfmOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cfm_order, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCfmOrderBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityCfmOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns a detached root, so the caller is responsible for placing it in a window or
        // parent.
        return (ActivityCfmOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cfm_order, null, false, component);
    }

    @NonNull
    public static ActivityCfmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static ActivityCfmOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches this binding to a view tree inflated elsewhere, which must come from
        // activity_cfm_order for the cast to succeed.
        return (ActivityCfmOrderBinding)bind(component, view, R.layout.activity_cfm_order);
    }
}
