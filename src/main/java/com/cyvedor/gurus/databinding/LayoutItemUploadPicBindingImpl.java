/*
 * Connects the upload picture layout's root frame, picture and clear views to the binding.
 * executeBindings writes no view values; it only takes and clears the dirty bits. setInfo, reached
 * directly or through setVariable with id 3, stores the string without marking anything dirty.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.widget.view.DBImageView;

public class LayoutItemUploadPicBindingImpl extends LayoutItemUploadPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // pic and clear are found by id and placed in slots 1 and 2, rather than located by tag.
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.clear, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutItemUploadPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemUploadPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, so the local field count is 0 and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (DBImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared, because pic and clear were found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until the next pass
                // clears it.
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
        // 3 is the variable id accepted for info; any other id is ignored and reported as not set.
        if (3 == variableId) {
            setInfo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable java.lang.String Info) {
        this.mInfo = Info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
