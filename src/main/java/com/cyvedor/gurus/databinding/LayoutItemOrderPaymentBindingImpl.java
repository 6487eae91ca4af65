/*
 * Fills the order-payment layout from a PaymentModeDetail using a dirty-flag scheme. The
 * constructor collects the two views of the layout, sets the flags through invalidateAll and
 * requests a rebind. setInfo stores the model, sets bit 0x1 and requests another rebind. When the
 * runtime runs executeBindings, it takes and clears the flags under the object lock, reads the
 * model once and pushes des, icon, tip, checked and showPay to the PaymentBar through its static
 * setters. Changes made inside the model after setInfo are not observed, so setInfo or
 * invalidateAll must be called again to refresh the bar.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutItemOrderPaymentBindingImpl extends LayoutItemOrderPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings fills an array of 2 slots, with slot 0 the root FrameLayout and slot 1 the
     * PaymentBar; since no ids are registered, both are found by their binding tags.
     */
    public LayoutItemOrderPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemOrderPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable model is tracked.
        super(bindingComponent, root, 0
            , (com.cyvedor.gurus.widget.view.PaymentBar) bindings[1]
            );
        // Clears the tags the layout set for mapping, so neither view keeps a leftover tag.
        this.bar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces a first pass while mInfo is still null, so the bar starts with default values
        // before setInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone, which also overwrites the all-ones
                // initial value during construction. Because 0x2 lies inside the 0x3 mask,
                // executeBindings rewrites every bar property.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by setInfo.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the info variable. Any other id returns false and changes nothing, and a
        // value of the wrong type for id 3 throws ClassCastException at the cast.
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.PaymentModeDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.PaymentModeDetail Info) {
        // There is no equality check, so passing the same object again still marks the binding
        // dirty.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear property 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. A setInfo that arrives during this
            // pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTip = null;
        boolean infoChecked = false;
        int infoIcon = 0;
        boolean infoTipAndroidTextEmptyInfoTip = false;
        java.lang.String infoDes = null;
        boolean infoShowPay = false;
        com.cyvedor.gurus.mvp.model.info.PaymentModeDetail info = mInfo;

        // 0x3 covers both the info bit and the invalidate bit; with either one set, all values are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults: null texts, icon 0, false for
                // checked and showPay, and the tip hidden because isEmpty(null) is true.
                if (info != null) {
                    // read info.tip
                    infoTip = info.tip;
                    // read info.checked
                    infoChecked = info.checked;
                    // read info.icon
                    infoIcon = info.icon;
                    // read info.des
                    infoDes = info.des;
                    // read info.showPay
                    infoShowPay = info.showPay;
                }


                // read !TextUtils.isEmpty(info.tip)
                infoTipAndroidTextEmptyInfoTip = !android.text.TextUtils.isEmpty(infoTip);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyvedor.gurus.widget.view.PaymentBar.setPayDesText(this.bar, infoDes);
            com.cyvedor.gurus.widget.view.PaymentBar.setPayIconRes(this.bar, infoIcon);
            // Example: a tip of "" gives setPayShowTip false, while setPayTipText still receives
            // the empty string.
            com.cyvedor.gurus.widget.view.PaymentBar.setPayShowTip(this.bar, infoTipAndroidTextEmptyInfoTip);
            com.cyvedor.gurus.widget.view.PaymentBar.setPayTipText(this.bar, infoTip);
            com.cyvedor.gurus.widget.view.PaymentBar.setPayChecked(this.bar, infoChecked);
            com.cyvedor.gurus.widget.view.PaymentBar.setPayShowGo(this.bar, infoShowPay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
