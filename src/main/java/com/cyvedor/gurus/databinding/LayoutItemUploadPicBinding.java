/*
 * Holds the clear button and picture view of the upload picture item, plus a bindable string named
 * info, and offers the static inflate and bind entry points for R.layout.layout_item_upload_pic.
 * The subclass stores the string through setInfo, and getInfo hands back the last stored value,
 * which is null until set.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.widget.view.DBImageView;

public abstract class LayoutItemUploadPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final DBImageView pic;

  /**
   * Holds the value last passed to setInfo, which getInfo returns.
   */
  @Bindable
  protected String mInfo;

  protected LayoutItemUploadPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, DBImageView pic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.pic = pic;
  }

  /**
   * The subclass implements this and keeps the value in mInfo.
   */
  public abstract void setInfo(@Nullable String info);

  @Nullable
  public String getInfo() {
    return mInfo;
  }

  @NonNull
  public static LayoutItemUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemUploadPicBinding>inflateInternal(inflater, R.layout.layout_item_upload_pic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, as with null and false in the four-argument
    // form.
    return ViewDataBinding.<LayoutItemUploadPicBinding>inflateInternal(inflater, R.layout.layout_item_upload_pic, null, false, component);
  }

  public static LayoutItemUploadPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemUploadPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from layout_item_upload_pic rather than
    // inflating a new one.
    return (LayoutItemUploadPicBinding)bind(component, view, R.layout.layout_item_upload_pic);
  }
}
