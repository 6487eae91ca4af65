/*
 * Binds a Recorded item to a catalog row whose root view is the CheckBox itself. The checkbox
 * shows the item's title and is checked when the item's isExpand is true. setInfo and onChangeInfo
 * set dirty bit 0x1, invalidateAll sets 0x2, and executeBindings copies state from mInfo whenever
 * either bit is set. The item is registered as observable slot 0, so a whole-object change
 * reported by it marks the row dirty, and the next pass refreshes both properties together.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutItemCatalogBindingImpl extends LayoutItemCatalogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no ID-only views, so mapBindings only needs the tagged
        // root at index 0.
        sViewsWithIds = null;
    }

    public LayoutItemCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutItemCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setInfo uses for the
        // item.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[0]
            );
        // Clears the binding tag on the root checkbox once it has been found.
        this.catalog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 also replaces the all-ones initial value when this runs from the
                // constructor.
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
        // Accepts only variable id 3, the id that setInfo announces; any other id returns false,
        // so the caller knows it was not applied.
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.Recorded) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.Recorded Info) {
        // Moves the slot-0 listener from any previous item to this one, so onFieldChange only
        // hears from the current item.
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
                return onChangeInfo((com.cyvedor.gurus.mvp.model.info.Recorded) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.cyvedor.gurus.mvp.model.info.Recorded Info, int fieldId) {
        // Only field id 0, a whole-object change, dirties the row; notifications for single
        // properties return false and leave the view as it is.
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
            // Snapshot-and-clear under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTitle = null;
        boolean infoIsExpand = false;
        com.cyvedor.gurus.mvp.model.info.Recorded info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item keeps the defaults, so the checkbox ends up unchecked with null
                // text.
                if (info != null) {
                    // read info.title
                    infoTitle = info.title;
                    // read info.isExpand
                    infoIsExpand = info.isExpand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both properties are rewritten whenever either dirty bit is set, even if only one of
            // them changed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.catalog, infoIsExpand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catalog, infoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag mapping end*/
}
