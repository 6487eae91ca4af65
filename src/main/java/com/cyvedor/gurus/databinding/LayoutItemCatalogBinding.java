/*
 * Exposes the single CheckBox of a catalog row together with its bound Recorded item. The concrete
 * subclass implements setInfo, which stores the item in mInfo and drives the check state and
 * label; getInfo only returns that field. The static inflate and bind methods create or wrap the
 * R.layout.layout_item_catalog view and return that subclass. The shorter overloads pass the
 * default binding component.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.Recorded;

public abstract class LayoutItemCatalogBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox catalog;

  @Bindable
  protected Recorded mInfo;

  protected LayoutItemCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox catalog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalog = catalog;
  }

  /**
   * Implementations must store the value in mInfo, mark it dirty and request a rebind.
   */
  public abstract void setInfo(@Nullable Recorded info);

  @Nullable
  public Recorded getInfo() {
    return mInfo;
  }

  @NonNull
  public static LayoutItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemCatalogBinding>inflateInternal(inflater, R.layout.layout_item_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemCatalogBinding>inflateInternal(inflater, R.layout.layout_item_catalog, null, false, component);
  }

  /**
   * Wraps an existing view that was inflated from layout_item_catalog, using the default binding
   * component.
   */
  public static LayoutItemCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemCatalogBinding)bind(component, view, R.layout.layout_item_catalog);
  }
}
