/*
 * Gives typed access to the single DBImageView of the picture item layout. inflate builds the tree
 * from R.layout.layout_item_pic, with or without a parent, and bind wraps an existing root; the
 * runtime returns a concrete subclass either way. No model variable is declared, so callers set
 * the image on pic directly.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.widget.view.DBImageView;

public abstract class LayoutItemPicBinding extends ViewDataBinding {
    /**
     * This image view is the root of the layout, as the subclass takes it from slot 0.
     */
    @NonNull
    public final DBImageView pic;

    protected LayoutItemPicBinding(Object _bindingComponent, View _root, int _localFieldCount, DBImageView pic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pic = pic;
    }

    @NonNull
    public static LayoutItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot decides whether the new tree is added to it.
        return ViewDataBinding.<LayoutItemPicBinding>inflateInternal(inflater, R.layout.layout_item_pic, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned view.
        return ViewDataBinding.<LayoutItemPicBinding>inflateInternal(inflater, R.layout.layout_item_pic, null, false, component);
    }

    public static LayoutItemPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemPicBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class; the view should be the root of layout_item_pic.
        return (LayoutItemPicBinding)bind(component, view, R.layout.layout_item_pic);
    }
}
