/*
 * Implements the account balance binding: it maps the inflated views into an array, hands them to
 * the base class fields, and tracks pending work in a bit mask of dirty flags. setInfo, or a
 * change reported by the registered User, sets bit 0x1, and invalidateAll sets 0x2; each request
 * for a rebind leads ViewDataBinding to call executeBindings. That method takes and clears the
 * flags under the lock, then copies the avatar, nickname and balance text from the User into three
 * views.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

public class ActivityAccBalBindingImpl extends ActivityAccBalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 3 are absent because the root and
     * the three views with expressions are filled from view tags rather than ids, which is why
     * their tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.black_bg, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.account_bg, 6);
        sViewsWithIds.put(R.id.bal, 7);
        sViewsWithIds.put(R.id.icon_dried_fish, 8);
        sViewsWithIds.put(R.id.refresh_bal, 9);
        sViewsWithIds.put(R.id.top_up, 10);
        sViewsWithIds.put(R.id.rcv, 11);
        sViewsWithIds.put(R.id.input_sum, 12);
        sViewsWithIds.put(R.id.tip, 13);
        sViewsWithIds.put(R.id.pay, 14);
        sViewsWithIds.put(R.id.explain_bg, 15);
        sViewsWithIds.put(R.id.explain, 16);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityAccBalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 17 slots, one for each index 0 to 16 used below and in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAccBalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for info; each cast must match the
        // view type at its index, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (com.cyvedor.gurus.widget.view.DBImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioGroup) bindings[10]
            );
        // Clears the tags used to locate these views so they carry no binding marker once setup is
        // done.
        this.avatar.setTag(null);
        this.driedFish.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Forces the first full bind so the views show the current info, even when it is null,
        // without waiting for setInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with only the 0x2 bit, which falls inside the
                // 0x3 mask in executeBindings and so rewrites all three bound views.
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
        // 3: info
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.User Info) {
        // Moves the slot 0 listener to the new User, so changes from the old one stop marking this
        // binding dirty.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.cyvedor.gurus.mvp.model.info.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.cyvedor.gurus.mvp.model.info.User Info, int fieldId) {
        // Field id 0 stands for a change of all properties; a change to a single named property
        // returns false and triggers no rebind.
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
        // Reads and zeroes the flags in one locked step, so a change arriving during the bind sets
        // fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoActiveMoneyJavaLangStringJava = null;
        java.lang.String driedFishJavaLangObjectNullipgDriedFish = null;
        com.cyvedor.gurus.mvp.model.info.User Info = mInfo;
        java.lang.String infoAvatar = null;
        java.lang.String infoNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Info != null) {
                    // read info.avatar
                    infoAvatar = Info.avatar;
                    // read info.active_money
                    infoActiveMoneyJavaLangStringJava = Info.active_money;
                    // read info.nickname
                    infoNickname = Info.nickname;
                }


                // read (info.active_money) + ("鱼干")
                driedFishJavaLangObjectNullipgDriedFish = (infoActiveMoneyJavaLangStringJava)
                    + ("鱼干");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyvedor.gurus.widget.view.DBImageView.setImageUrl(this.avatar, infoAvatar, true, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driedFish, driedFishJavaLangObjectNullipgDriedFish);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, infoNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
