/*
 * Declares the share-dialog binding, which holds nine views and two bindable values, the course
 * info and the teacher. The views include the avatar, background and cover images, title,
 * nickname, schedule text, close button and an embedded share panel. The subclass implements
 * setInfo and setTeacher, which store into mInfo and mTeacher and request a rebind, while the
 * getters here only read those fields back. The static inflate and bind overloads resolve to the
 * layout_share_dialog resource, with the shorter ones supplying DataBindingUtil's default
 * component.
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

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.ProCourseInfo;
import com.cyvedor.gurus.mvp.model.info.Teacher;
import com.cyvedor.gurus.widget.view.DBImageView;
import com.cyvedor.gurus.widget.view.ShareLayout;
import com.cyvedor.libcommon.view.RoundClipImageView;

public abstract class LayoutShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final DBImageView avatar;

  @NonNull
  public final View cardBg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final RoundClipImageView img;

  @NonNull
  public final DBImageView imgBg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView schooltime;

  @NonNull
  public final ShareLayout share;

  /**
   * Written by the subclass setInfo, which also registers for change notifications and schedules a
   * rebind.
   */
  @Bindable
  protected ProCourseInfo mInfo;

  /**
   * Written by the subclass setTeacher; it may be null, and then the teacher-driven views are
   * given null values.
   */
  @Bindable
  protected Teacher mTeacher;

  protected LayoutShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DBImageView avatar, View cardBg, ImageView close, TextView courseTitle,
      RoundClipImageView img, DBImageView imgBg, TextView nickname, TextView schooltime,
      ShareLayout share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cardBg = cardBg;
    this.close = close;
    this.courseTitle = courseTitle;
    this.img = img;
    this.imgBg = imgBg;
    this.nickname = nickname;
    this.schooltime = schooltime;
    this.share = share;
  }

  /**
   * Implementations store the value in mInfo, which is the field getInfo returns.
   */
  public abstract void setInfo(@Nullable ProCourseInfo info);

  @Nullable
  public ProCourseInfo getInfo() {
    return mInfo;
  }

  /**
   * Implementations store the value in mTeacher, which is what getTeacher reads.
   */
  public abstract void setTeacher(@Nullable Teacher teacher);

  @Nullable
  public Teacher getTeacher() {
    return mTeacher;
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_share_dialog and returns the binding created for the new root view.
    return ViewDataBinding.<LayoutShareDialogBinding>inflateInternal(inflater, R.layout.layout_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<LayoutShareDialogBinding>inflateInternal(inflater, R.layout.layout_share_dialog, null, false, component);
  }

  @NonNull
  public static LayoutShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_share_dialog.
    return (LayoutShareDialogBinding)bind(component, view, R.layout.layout_share_dialog);
  }
}
