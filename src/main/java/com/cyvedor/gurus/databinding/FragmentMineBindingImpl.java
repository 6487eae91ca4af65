/*
 * Shows the signed-in User on the mine page. setUser registers the user on slot 0, sets bit 0x1
 * and requests a rebind. A whole-object change reported by the user sets the same bit.
 * executeBindings then takes and clears the flags under the lock and rewrites the avatar, the
 * balance tip on fishBall, the motto and the nickname in one step.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

/**
 * Tracks one observable, the User; with no user the page shows the signed-out state.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no expressions and are found by id. Slots 1 to 4 hold the bound
        // views and are taken by index.
        sViewsWithIds.put(R.id.edit, 5);
        sViewsWithIds.put(R.id.setting, 6);
        sViewsWithIds.put(R.id.feedback, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one per view index 0 to 7, with 0 being the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, for the user.
        super(bindingComponent, root, 1
            , (com.cyvedor.gurus.widget.view.DBImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.cyvedor.gurus.widget.view.FunctionBar) bindings[7]
            , (com.cyvedor.gurus.widget.view.FunctionBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.cyvedor.gurus.widget.view.FunctionBar) bindings[6]
            );
        this.avatar.setTag(null);
        this.fishBall.setTag(null);
        this.motto.setTag(null);
        this.nickname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable but falls inside the 0x3 mask, so the first pass
                // fills every bound view.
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
        // 2 is the user variable id. Other ids return false.
        if (2 == variableId) {
            setUser((com.cyvedor.gurus.mvp.model.info.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.cyvedor.gurus.mvp.model.info.User User) {
        // Moves the slot-0 listener to the new user before the field changes, so change events
        // from the previous user stop triggering rebinds.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Only fieldId 0, a change of the whole object, marks the binding dirty. Other property
        // ids return false.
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
            // Flags are copied and cleared under the lock, so a change that arrives mid-pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        java.lang.String userNickname = null;
        java.lang.String userBio = null;
        java.lang.String userActiveMoney = null;
        java.lang.String nicknameText = null;
        java.lang.String fishBallTip = null;
        com.cyvedor.gurus.mvp.model.info.User user = mUser;

        // Either bit recomputes all four values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no user, avatar, motto and balance stay null, the nickname takes the first
                // fixed text, and the tip is "". Example: active_money "12" gives a tip of "12"
                // followed by the fixed suffix.
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.avatar;
                    // read user.nickname
                    userNickname = user.nickname;
                    // read user.bio
                    userBio = user.bio;
                    // read user.active_money
                    userActiveMoney = user.active_money;
                }
                // read user == null ? "未登录" : user.nickname
                nicknameText = (user == null) ? ("未登录") : (userNickname);
                // read user == null ? "" : user.active_money + "鱼干"
                fishBallTip = (user == null) ? ("") : ((userActiveMoney) + ("鱼干"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null userAvatar is passed straight through when there is no user.
            com.cyvedor.gurus.widget.view.DBImageView.setImageUrl(this.avatar, userAvatar, true, 0);
            this.fishBall.setTip(fishBallTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.motto, userBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, nicknameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
