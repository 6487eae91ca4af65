/*
 * Declares the typed view binding for activity_edit_profile: the avatar image and its container,
 * the change-avatar text, four FormulaBar rows for birth, motto, nickname and sex, and the title
 * bar, plus a bindable User variable named user. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.activity_edit_profile and cast the result to this type. Data
 * reaches the views only through setUser, which the subclass implements.
 */
package com.cyvedor.gurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.widget.view.DBImageView;
import com.cyvedor.gurus.widget.view.FormulaBar;
import com.cyvedor.gurus.widget.view.PageTitleBar;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final DBImageView avatar;
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final FormulaBar birth;
    @NonNull
    public final TextView changeAvatar;
    @NonNull
    public final FormulaBar motto;
    @NonNull
    public final FormulaBar nickname;
    @NonNull
    public final FormulaBar sex;
    @NonNull
    public final PageTitleBar titleBar;
    /**
     * The variable is named user here rather than info, so callers use setUser and getUser; it may
     * be null.
     */
    @Bindable
    protected User mUser;

    /**
     * Views arrive in the same order as the fields, each already located and cast by the subclass;
     * _localFieldCount tells the base class how many observables it watches.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DBImageView avatar, FrameLayout avatarContainer, FormulaBar birth, TextView changeAvatar,
        FormulaBar motto, FormulaBar nickname, FormulaBar sex, PageTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.birth = birth;
        this.changeAvatar = changeAvatar;
        this.motto = motto;
        this.nickname = nickname;
        this.sex = sex;
        this.titleBar = titleBar;
    }

    /**
     * Abstract here, so storing the value and refreshing the views is left to the subclass.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for activity_edit_profile being of this type.
        return (ActivityEditProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent and left unattached, so the caller adds the root view itself.
        return (ActivityEditProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
     */
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a tree already inflated from activity_edit_profile rather than inflating a new
        // one.
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
