/*
 * Abstract binding for the professional-course layout. It exposes the title bar, the image list,
 * the price texts and the chat and sign-up controls as final fields, and holds one bindable
 * ProCourseInfo. The subclass implements setInfo and computes what the views show. Inflate and
 * bind overloads resolve through R.layout.activity_pro_course to that subclass, which fills the
 * fields.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.ProCourseInfo;
import com.cyvedor.gurus.widget.view.PageTitleBar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_pro_course: the title bar, the intro images and the bottom bar with prices, consult and sign-up, showing the bindable ProCourseInfo.
 */
public abstract class ActivityProCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView meChat;

  @NonNull
  public final LinearLayout navBuy;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton signUp;

  @NonNull
  public final PageTitleBar topTitle;

  /**
   * Written by the subclass's setInfo and read back by getInfo; it stays null until setInfo is
   * called.
   */
  @Bindable
  protected ProCourseInfo mInfo;

  /**
   * Stores the views the subclass pulls from its bindings array; _localFieldCount tells the parent
   * how many observable slots to manage.
   */
  protected ActivityProCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView meChat, LinearLayout navBuy, TextView originalPrice, TextView price, RecyclerView recyclerView, MaterialButton signUp, PageTitleBar topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meChat = meChat;
    this.navBuy = navBuy;
    this.originalPrice = originalPrice;
    this.price = price;
    this.recyclerView = recyclerView;
    this.signUp = signUp;
    this.topTitle = topTitle;
  }

  /**
   * The subclass stores info, marks the binding dirty and schedules a rebind; null is allowed by
   * the annotation.
   */
  public abstract void setInfo(@Nullable ProCourseInfo info);

  @Nullable
  public ProCourseInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityProCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityProCourseBinding>inflateInternal(inflater, R.layout.activity_pro_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProCourseBinding>inflateInternal(inflater, R.layout.activity_pro_course, null, false, component);
  }

  public static ActivityProCourseBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_pro_course hierarchy, because the lookup uses
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProCourseBinding)bind(component, view, R.layout.activity_pro_course);
  }
}
