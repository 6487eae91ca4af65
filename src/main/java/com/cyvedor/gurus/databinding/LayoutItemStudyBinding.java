/*
 * Holds typed references to the views of the study list item layout, including the nested teacher
 * item binding, plus the bindable study item it shows. The static inflate and bind methods are the
 * ways to obtain one, and each resolves to the library's inflation or binding for
 * R.layout.layout_item_study. The short forms pass the default binding component. The concrete
 * subclass implements setInfo, which stores the item and schedules the views to refresh, and
 * getInfo returns whatever was last stored.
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
import com.cyvedor.gurus.mvp.model.info.StudyListInfo;
import com.cyvedor.gurus.widget.view.DBImageView;

public abstract class LayoutItemStudyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final DBImageView pic;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView schoolTime;

  @NonNull
  public final LayoutItemTeacherBinding teacher;

  @NonNull
  public final TextView title;

  /**
   * Holds the item last passed to setInfo, or null until then; the subclass reads it each time its
   * bindings run.
   */
  @Bindable
  protected StudyListInfo.DataBean mInfo;

  protected LayoutItemStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemContainer, DBImageView pic, TextView progress, TextView schoolTime,
      LayoutItemTeacherBinding teacher, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.pic = pic;
    this.progress = progress;
    this.schoolTime = schoolTime;
    this.teacher = teacher;
    // Registers the included teacher binding as a child of this one, which the library uses when
    // that child asks to rebind. The field is assigned on the previous line because this call
    // reads it.
    setContainedBinding(this.teacher);
    this.title = title;
  }

  public abstract void setInfo(@Nullable StudyListInfo.DataBean info);

  @Nullable
  public StudyListInfo.DataBean getInfo() {
    return mInfo;
  }

  @NonNull
  public static LayoutItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemStudyBinding>inflateInternal(inflater, R.layout.layout_item_study, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, the same as passing null and false to the
    // four-argument form.
    return ViewDataBinding.<LayoutItemStudyBinding>inflateInternal(inflater, R.layout.layout_item_study, null, false, component);
  }

  public static LayoutItemStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from R.layout.layout_item_study instead of
    // inflating a new one.
    return (LayoutItemStudyBinding)bind(component, view, R.layout.layout_item_study);
  }
}
