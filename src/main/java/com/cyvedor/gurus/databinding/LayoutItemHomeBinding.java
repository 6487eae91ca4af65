/*
 * Exposes the views of a home-page course row: a main title, sub title, divider, container and
 * subject layouts, a 'more' TextView and a DBImageView, plus the bound Course item. A subclass
 * implements setInfo, which stores the course in mInfo and updates texts, visibilities and a
 * nested teacher row. getInfo only returns that field. The static inflate methods create
 * R.layout.layout_item_home and the bind methods wrap an existing view, and both resolve to that
 * subclass.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.Course;
import com.cyvedor.gurus.widget.view.DBImageView;

public abstract class LayoutItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView more;

  @NonNull
  public final DBImageView pic;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final LinearLayout subject;

  /**
   * Holds the course last given to setInfo; the subclass reads it at each rebind rather than
   * keeping its own copy.
   */
  @Bindable
  protected Course mInfo;

  /**
   * The subclass supplies the views in this parameter order after resolving them from the inflated
   * tree, so the order has to match its call.
   */
  protected LayoutItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout itemContainer, TextView mainTitle, TextView more, DBImageView pic,
      TextView subTitle, LinearLayout subject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.mainTitle = mainTitle;
    this.more = more;
    this.pic = pic;
    this.subTitle = subTitle;
    this.subject = subject;
  }

  /**
   * Implementations store the course, register it for change callbacks, mark it dirty and request
   * a rebind.
   */
  public abstract void setInfo(@Nullable Course info);

  @Nullable
  public Course getInfo() {
    return mInfo;
  }

  @NonNull
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemHomeBinding>inflateInternal(inflater, R.layout.layout_item_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemHomeBinding>inflateInternal(inflater, R.layout.layout_item_home, null, false, component);
  }

  /**
   * Wraps an existing view that was inflated from layout_item_home, using the default binding
   * component.
   */
  public static LayoutItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemHomeBinding)bind(component, view, R.layout.layout_item_home);
  }
}
