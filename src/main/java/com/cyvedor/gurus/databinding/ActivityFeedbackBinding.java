/*
 * Abstract binding for the feedback layout. It exposes each view that has an id as a final field,
 * set once in the constructor. Every static inflate and bind overload ends in inflateInternal or
 * bind with R.layout.activity_feedback, and that call returns the concrete subclass, which fills
 * these fields.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvedor.gurus.R;
import com.cyvedor.gurus.widget.view.PageTitleBar;

/**
 * Binding for activity_feedback: the feedback text, the contact, the screenshots and their add button, and submit. It declares no data variables.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPic;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText content;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final PageTitleBar titleBar;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the views
   * arrive already cast from its bindings array.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addPic, EditText contact, EditText content, RecyclerView rcv, TextView submit, PageTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPic = addPic;
    this.contact = contact;
    this.content = content;
    this.rcv = rcv;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is not attached.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_feedback hierarchy, because the lookup is made
    // with that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
