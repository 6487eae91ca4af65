/*
 * Fills the expiry line of the recorded course layout from the info variable. setInfo sets bit 0x1
 * and requests a rebind. executeBindings copies and clears the flags under the lock and writes
 * cutOffDate, the only view with an expression. The info object is never registered as observable,
 * so editing its fields in place changes nothing on screen until setInfo or invalidateAll runs
 * again.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

/**
 * CourseOutlineInfo is not observable, so nothing is registered; setting info rewrites the expiry line.
 */
public class ActivityRecordedBindingImpl extends ActivityRecordedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id. Slot 1, the expiry text, has an expression and is
        // taken by index in the constructor.
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.download, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRecordedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 is cutOffDate and 2 to 5 are the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRecordedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since CourseOutlineInfo is never registered here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.zenvavik.polyvplayer.view.PolyvPlayerView) bindings[2]
            );
        this.cutOffDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable but falls inside the 0x3 mask, so the first pass
                // always writes the expiry line.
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
        // 3 is the info variable id. Any other id is refused with false.
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.CourseOutlineInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.CourseOutlineInfo Info) {
        // Unlike observable variables, nothing is registered here. Only this call or invalidateAll
        // brings new info values to the screen.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field-change event can arrive, and none would cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoExpiredAt = null;
        java.lang.String cutOffDateText = null;
        com.cyvedor.gurus.mvp.model.info.CourseOutlineInfo info = mInfo;

        // Either bit leads to the same rewrite of the expiry line.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.expired_at
                    infoExpiredAt = info.expired_at;
                }
                // read info.expired_at == null ? "" : "有效期至 " + info.expired_at
                cutOffDateText = (infoExpiredAt == null) ? ("") : (("有效期至 ") + (infoExpiredAt));
        }
        // Example: expired_at of X shows the prefix, a space and X. A null info or a null
        // expired_at gives "", which empties the line.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cutOffDate, cutOffDateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
