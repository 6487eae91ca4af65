/*
 * Holds the views of the fragment_mine layout and its bindable User, and gives static factories to
 * inflate that layout or wrap an existing view of it. Subclasses receive the view fields through
 * the constructor and decide in setUser how user data reaches the avatar, nickname, motto and
 * balance views.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.widget.view.DBImageView;
import com.cyvedor.gurus.widget.view.FunctionBar;

/**
 * Binding for fragment_mine: the bindable User (avatar, nickname, motto, balance) and the entries to edit, settings, feedback and balance.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final DBImageView avatar;

  @NonNull
  public final TextView edit;

  @NonNull
  public final FunctionBar feedback;

  @NonNull
  public final FunctionBar fishBall;

  @NonNull
  public final TextView motto;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final FunctionBar setting;

  /**
   * Only a subclass's setUser assigns this field. getUser returns it as stored.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the concrete
   * subclass uses 1, for the user.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, DBImageView avatar, TextView edit, FunctionBar feedback, FunctionBar fishBall, TextView motto, TextView nickname, FunctionBar setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.edit = edit;
    this.feedback = feedback;
    this.fishBall = fishBall;
    this.motto = motto;
    this.nickname = nickname;
    this.setting = setting;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the layout is added to root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the root view.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The view must come from the fragment_mine layout.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
