/*
 * Declares the share-panel binding type, with six text views for the share targets and the
 * copy-link action, all filled once by a concrete subclass constructor. The static inflate and
 * bind methods all resolve to the layout_share resource. The shorter overloads supply
 * DataBindingUtil's default component and forward to the longer ones, which call into
 * ViewDataBinding. Callers use the returned object to reach the six views directly instead of
 * looking them up.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

public abstract class LayoutShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyLink;

  @NonNull
  public final TextView shareFriend;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqZone;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView shareWeibo;

  /**
   * Stores the views that the subclass has mapped; _localFieldCount is the number of
   * observed-object slots, passed straight through to ViewDataBinding.
   */
  protected LayoutShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyLink, TextView shareFriend, TextView shareQq, TextView shareQqZone,
      TextView shareWechat, TextView shareWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyLink = copyLink;
    this.shareFriend = shareFriend;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_share against root and returns the binding created for the
    // new view; attachToRoot decides whether that view is added to root.
    return ViewDataBinding.<LayoutShareBinding>inflateInternal(inflater, R.layout.layout_share, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<LayoutShareBinding>inflateInternal(inflater, R.layout.layout_share, null, false, component);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // layout_share.
    return (LayoutShareBinding)bind(component, view, R.layout.layout_share);
  }
}
