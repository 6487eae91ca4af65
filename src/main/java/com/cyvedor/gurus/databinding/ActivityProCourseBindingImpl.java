/*
 * Turns a ProCourseInfo into the text of the pro course page. setInfo and the field-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, reads info.data, and writes the title bar, both prices and the
 * sign-up label. The nested data object is watched on its own slot, so each bind pass re-registers
 * it and the watcher always follows whatever info.data holds at that moment.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

/**
 * Tracks info (local id 0) and info.data (local id 1). A course already bought (buy 1) labels sign-up "开始学习", any other "报名学习".
 */
public class ActivityProCourseBindingImpl extends ActivityProCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 of the bindings array are found by these ids. Slots 0 to 4 are the root and
        // the four views with expressions, which the private constructor takes by index.
        sViewsWithIds.put(R.id.me_chat, 5);
        sViewsWithIds.put(R.id.nav_buy, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, one slot for each view index 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 is info and slot 1 is info.data, the same
        // numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.cyvedor.gurus.widget.view.PageTitleBar) bindings[1]
            );
        // The tags used to locate these views during mapping are cleared, so the views keep no
        // leftover tag.
        this.originalPrice.setTag(null);
        this.price.setTag(null);
        this.signUp.setTag(null);
        this.topTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first pass write all four views, even while info
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value. 0x4 belongs to no
                // variable, but it falls inside the 0x7 mask in executeBindings, so one bit is
                // enough to force a full write.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setInfo call or field change until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the info variable. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.ProCourseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.ProCourseInfo Info) {
        // The slot-0 listener moves from the old info to the new one before the field changes, so
        // later change events come from the current object.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 3 (info) changed, separately from the view
        // rebind requested next.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 is info and 1 is info.data. Events from
        // any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.cyvedor.gurus.mvp.model.info.ProCourseInfo) object, fieldId);
            case 1 :
                return onChangeInfoData((com.cyvedor.gurus.mvp.model.info.ProCourseInfo.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.cyvedor.gurus.mvp.model.info.ProCourseInfo Info, int fieldId) {
        // Only fieldId 0, the id for a change to the whole object, sets the dirty bit. Any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoData(com.cyvedor.gurus.mvp.model.info.ProCourseInfo.DataBean InfoData, int fieldId) {
        // Marks bit 0x2 when the data object reports a whole-object change. That bit leads to the
        // same full rewrite as a change to info.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoDataTitle = null;
        java.lang.String originalPriceText = null;
        java.lang.String priceText = null;
        java.lang.String signUpText = null;
        com.cyvedor.gurus.mvp.model.info.ProCourseInfo Info = mInfo;
        com.cyvedor.gurus.mvp.model.info.ProCourseInfo.DataBean InfoData = null;

        // All three bits lead to the same recomputation, so any change rewrites all four views
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Info != null) {
                    // read info.data
                    InfoData = Info.data;
                }
                // Re-registering slot 1 on every pass moves the watcher when info or its data is
                // replaced. A null InfoData leaves nothing watched on that slot.
                updateRegistration(1, InfoData);

                // With info or data null, the title and prices stay null and those texts are
                // cleared, and the label falls to the second text. Example: origin_rmb_price 199
                // gives an original price of "￥199".
                if (InfoData != null) {
                    // read info.data.title
                    infoDataTitle = InfoData.title;
                    // read ("￥") + (info.data.origin_rmb_price)
                    originalPriceText = ("￥") + (InfoData.origin_rmb_price);
                    // read ("￥") + (info.data.sale_rmb_price)
                    priceText = ("￥") + (InfoData.sale_rmb_price);
                }
                // read info.data.buy == 1 ? "开始学习" : "报名学习"
                signUpText = (InfoData != null && InfoData.buy == 1) ? ("开始学习") : ("报名学习");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title goes through PageTitleBar's static setTitle rather than a TextView
            // adapter.
            com.cyvedor.gurus.widget.view.PageTitleBar.setTitle(this.topTitle, infoDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, originalPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUp, signUpText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): info.data
        flag 2 (0x4L): null
    flag mapping end*/
}
