/*
 * Declares typed handles for the verify-login layout's views: two IconEditText fields for phone
 * and verify code, and a login Button. A concrete subclass fills these final fields from the
 * inflated view tree. The static inflate methods create R.layout.fragment_verify_login and the
 * bind methods wrap an already inflated view. Both paths return the binding that the data binding
 * library's mapper creates for that layout. No data variables are declared, so callers only read
 * the view fields.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.widget.view.IconEditText;

public abstract class FragmentVerifyLoginBinding extends ViewDataBinding {
  @NonNull
  public final IconEditText etPhone;

  @NonNull
  public final IconEditText etVerifyCode;

  @NonNull
  public final Button login;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The view
   * arguments must already be resolved from the inflated tree.
   */
  protected FragmentVerifyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconEditText etPhone, IconEditText etVerifyCode, Button login) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.login = login;
  }

  @NonNull
  public static FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this give the same result as the four-argument form
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and attaches it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentVerifyLoginBinding>inflateInternal(inflater, R.layout.fragment_verify_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent attaches nothing and ignores the root view's layout params.
    return ViewDataBinding.<FragmentVerifyLoginBinding>inflateInternal(inflater, R.layout.fragment_verify_login, null, false, component);
  }

  /**
   * Wraps a view that was inflated from fragment_verify_login, using the default binding
   * component.
   */
  public static FragmentVerifyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerifyLoginBinding)bind(component, view, R.layout.fragment_verify_login);
  }
}
