/*
 * Holds the views of the activity_recorded layout and its info variable, and gives static
 * factories that either inflate that layout or wrap an already inflated view. Each factory returns
 * whatever binding the data binding library maps to R.layout.activity_recorded, cast to this type.
 * Subclasses fill the view fields through the constructor and decide in setInfo how a new
 * CourseOutlineInfo reaches the views.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.CourseOutlineInfo;
import com.zenvavik.polyvplayer.view.PolyvPlayerView;

/**
 * Binding for activity_recorded: the player, the course title, the outline list and the expiry line, which shows the bindable CourseOutlineInfo.
 */
public abstract class ActivityRecordedBinding extends ViewDataBinding {
  @NonNull
  public final TextView cutOffDate;

  @NonNull
  public final ImageView download;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final PolyvPlayerView video;

  /**
   * Only a subclass's setInfo assigns this field. getInfo returns it unchanged.
   */
  @Bindable
  protected CourseOutlineInfo mInfo;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the concrete
   * subclass passes 0.
   */
  protected ActivityRecordedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cutOffDate, ImageView download, RecyclerView recyclerView, TextView title, PolyvPlayerView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutOffDate = cutOffDate;
    this.download = download;
    this.recyclerView = recyclerView;
    this.title = title;
    this.video = video;
  }

  public abstract void setInfo(@Nullable CourseOutlineInfo info);

  @Nullable
  public CourseOutlineInfo getInfo() {
    return mInfo;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the inflated layout
   * is added to root, as LayoutInflater would do.
   */
  @NonNull
  public static ActivityRecordedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordedBinding>inflateInternal(inflater, R.layout.activity_recorded, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return ViewDataBinding.<ActivityRecordedBinding>inflateInternal(inflater, R.layout.activity_recorded, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from the activity_recorded layout.
   */
  public static ActivityRecordedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordedBinding)bind(component, view, R.layout.activity_recorded);
  }
}
