/*
 * Keeps the edit-profile views in step with a User through dirty flags. setUser registers the user
 * as observable slot 0 and sets flag 0x1, a whole-object change notice sets the same flag, and
 * invalidateAll sets 0x2. Each path asks for a rebind, and executeBindings then reads the user's
 * fields and pushes them into the avatar image and the four FormulaBar rows. Flags are read and
 * cleared under the object's lock, so a change that arrives during a bind leaves a new flag for
 * the next pass.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

/**
 * Tracks one observable, the User, and writes its avatar, nickname, motto, sex and birthday into the rows.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed slots 6 to 8 in the bindings array; slots 1
        // to 5 are the tagged views that take user data, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.avatar_container, 7);
        sViewsWithIds.put(R.id.change_avatar, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, one slot for each mapped view, 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single registration of the user
        // at index 0.
        super(bindingComponent, root, 1
            , (com.cyvedor.gurus.widget.view.DBImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.cyvedor.gurus.widget.view.FormulaBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.cyvedor.gurus.widget.view.FormulaBar) bindings[3]
            , (com.cyvedor.gurus.widget.view.FormulaBar) bindings[2]
            , (com.cyvedor.gurus.widget.view.FormulaBar) bindings[4]
            , (com.cyvedor.gurus.widget.view.PageTitleBar) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, so their tags are free again.
        this.avatar.setTag(null);
        this.birth.setTag(null);
        this.motto.setTag(null);
        this.nickname.setTag(null);
        this.sex.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even if no user has been set, and then
        // passes null to every setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; a pending 0x1 may be dropped, which is harmless
                // because both bits pass the 0x3 test and rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, and it is routed to setUser; any other id returns false, which
        // tells the caller this layout has no such variable.
        if (2 == variableId) {
            setUser((com.cyvedor.gurus.mvp.model.info.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.cyvedor.gurus.mvp.model.info.User User) {
        // Registering first moves the change listener from the old user to the new one, so the old
        // object can no longer dirty this binding.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own properties that the user variable was replaced.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.cyvedor.gurus.mvp.model.info.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.cyvedor.gurus.mvp.model.info.User User, int fieldId) {
        // Only fieldId 0, a notice covering the whole object, sets the flag; notices for single
        // properties return false and change nothing, so an edited field shows only after a
        // whole-object notice or a new setUser.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock; a flag set by another thread after this point
            // triggers the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        java.lang.String userNickname = null;
        java.lang.String userBio = null;
        java.lang.String userGenderName = null;
        java.lang.String userBirthday = null;
        com.cyvedor.gurus.mvp.model.info.User user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user all five values stay null, and they are still passed to the
                // setters below.
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.avatar;
                    // read user.nickname
                    userNickname = user.nickname;
                    // read user.bio
                    userBio = user.bio;
                    // read user.gender_name
                    userGenderName = user.gender_name;
                    // read user.birthday
                    userBirthday = user.birthday;
                }
        }
        // Uses the same mask as above: 0x1 from setUser or a change notice, or 0x2 from
        // invalidateAll, rebinds all five views, since each one depends only on user.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyvedor.gurus.widget.view.DBImageView.setImageUrl(this.avatar, userAvatar, true, 0);
            com.cyvedor.gurus.widget.view.FormulaBar.setDes(this.birth, userBirthday);
            com.cyvedor.gurus.widget.view.FormulaBar.setDes(this.motto, userBio);
            com.cyvedor.gurus.widget.view.FormulaBar.setDes(this.nickname, userNickname);
            com.cyvedor.gurus.widget.view.FormulaBar.setDes(this.sex, userGenderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
