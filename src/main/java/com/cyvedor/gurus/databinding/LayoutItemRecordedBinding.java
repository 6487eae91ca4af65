/*
 * Exposes the views of the recorded chapter row and the Chapters model they display. inflate
 * builds the tree from R.layout.layout_item_recorded, and bind attaches to an existing one; each
 * returns a runtime-chosen subclass that fills the final fields. setInfo, implemented in that
 * subclass, also subscribes to the model. Because of that, a whole-object change reported by
 * Chapters refreshes the row without another setInfo call.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.Chapters;

public abstract class LayoutItemRecordedBinding extends ViewDataBinding {
    @NonNull
    public final TextView isCached;
    /**
     * Shows the chapter index as text.
     */
    @NonNull
    public final TextView num;
    /**
     * This is the root of the row; the subclass takes it from slot 0.
     */
    @NonNull
    public final RelativeLayout recordedContainer;
    /**
     * Shows a fixed prefix followed by begin_at, in a color chosen by status.
     */
    @NonNull
    public final TextView time;
    /**
     * Shows topic_name, in a color chosen by status.
     */
    @NonNull
    public final TextView title;

    /**
     * Holds the last model passed to setInfo and observed by the subclass; null shows defaults.
     */
    @Bindable
    protected Chapters mInfo;

    /**
     * The parameter order must match the casts of the bindings array in the subclass.
     */
    protected LayoutItemRecordedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView isCached, TextView num, RelativeLayout recordedContainer, TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isCached = isCached;
        this.num = num;
        this.recordedContainer = recordedContainer;
        this.time = time;
        this.title = title;
    }

    /**
     * The implementation also moves the observer registration to the new model.
     */
    public abstract void setInfo(@Nullable Chapters info);

    @Nullable
    public Chapters getInfo() {
        return mInfo;
    }

    @NonNull
    public static LayoutItemRecordedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemRecordedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the new tree is added to it.
        return ViewDataBinding.<LayoutItemRecordedBinding>inflateInternal(inflater, R.layout.layout_item_recorded, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemRecordedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemRecordedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root.
        return ViewDataBinding.<LayoutItemRecordedBinding>inflateInternal(inflater, R.layout.layout_item_recorded, null, false, component);
    }

    public static LayoutItemRecordedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemRecordedBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so the view should be the root of
        // layout_item_recorded.
        return (LayoutItemRecordedBinding)bind(component, view, R.layout.layout_item_recorded);
    }
}
