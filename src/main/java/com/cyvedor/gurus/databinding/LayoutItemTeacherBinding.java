/*
 * Holds the avatar view of the teacher item layout and the bindable Teacher it shows, and provides
 * the static inflate and bind entry points for R.layout.layout_item_teacher. The study item
 * includes this layout, and its binding passes the first course teacher in through setTeacher,
 * which the subclass implements.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.Teacher;
import com.cyvedor.gurus.widget.view.DBImageView;

public abstract class LayoutItemTeacherBinding extends ViewDataBinding {
  @NonNull
  public final DBImageView avatar;

  /**
   * Holds the last value given to setTeacher. When it is null, the subclass shows the
   * R.string.teacher text in place of the teacher's details.
   */
  @Bindable
  protected Teacher mTeacher;

  protected LayoutItemTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DBImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setTeacher(@Nullable Teacher teacher);

  @Nullable
  public Teacher getTeacher() {
    return mTeacher;
  }

  @NonNull
  public static LayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTeacherBinding>inflateInternal(inflater, R.layout.layout_item_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, as with null and false in the four-argument
    // form.
    return ViewDataBinding.<LayoutItemTeacherBinding>inflateInternal(inflater, R.layout.layout_item_teacher, null, false, component);
  }

  public static LayoutItemTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from layout_item_teacher instead of inflating
    // a new one.
    return (LayoutItemTeacherBinding)bind(component, view, R.layout.layout_item_teacher);
  }
}
