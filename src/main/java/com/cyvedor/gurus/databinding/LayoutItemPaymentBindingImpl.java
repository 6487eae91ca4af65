/*
 * Fills the recharge item layout from a Recharge model. The constructor maps five views, placing
 * icon and dried_fish by id and the rest by binding tags, then invalidates so a first pass runs.
 * setInfo stores the model and requests a rebind. executeBindings reads title, checked and
 * sale_rmb_price once, picks the container background from checked, puts a currency sign in front
 * of the price and writes both texts. Model fields changed in place are not observed, so a new
 * setInfo call is needed to refresh the row.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

public class LayoutItemPaymentBindingImpl extends LayoutItemPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views carry no binding tag, so their ids map them to slots 3 and 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.dried_fish, 4);
    }

    public LayoutItemPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 container, 1 price, 2 payNum, 3 icon and 4 driedFish, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears only the tagged views; icon and driedFish, placed by id, are left untouched.
        this.container.setTag(null);
        this.payNum.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Forces a first pass while the model is still null, so the views start from default
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits. It lies inside the 0x3 mask, so all three views
                // are rewritten on the next pass.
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
        // Only id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.Recharge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so setting the same object again still causes a full rebind.
     */
    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.Recharge Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setInfo arriving mid-pass triggers
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoTitle = null;
        android.graphics.drawable.Drawable containerInfoCheckedContainerAndroidDrawableShapeRBorderRectWaiContainerAndroidDrawableShapeRRectWhite = null;
        boolean infoChecked = false;
        java.lang.String AndroidLangStringBuilderInfoSale_rmb_price = null;
        java.lang.String infoSale_rmb_price = null;
        com.cyvedor.gurus.mvp.model.info.Recharge info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info, checked stays false and both strings stay null. That gives the
                // white background, a null title text and payNum "￥null", because string
                // concatenation turns null into the word null.
                if (info != null) {
                    // read info.title
                    infoTitle = info.title;
                    // read info.checked
                    infoChecked = info.checked;
                    // read info.sale_rmb_price
                    infoSale_rmb_price = info.sale_rmb_price;
                }
            // 0x8 records the checked branch and 0x4 the unchecked one, in the local copy of the
            // flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (info.checked) ? @drawable/shape_r_border_rect_wai : @drawable/shape_r_rect_white

                containerInfoCheckedContainerAndroidDrawableShapeRBorderRectWaiContainerAndroidDrawableShapeRRectWhite = ((infoChecked) ? (getDrawableFromResource(container, R.drawable.shape_r_border_rect_wai)) : (getDrawableFromResource(container, R.drawable.shape_r_rect_white)));
                // read ("￥") + (info.sale_rmb_price)
                AndroidLangStringBuilderInfoSale_rmb_price = ("￥") + (infoSale_rmb_price);
        }
        // Uses the same mask as the computation block, so views are written only after their
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: checked true sets shape_r_border_rect_wai as the background, and false sets
            // shape_r_rect_white.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, containerInfoCheckedContainerAndroidDrawableShapeRBorderRectWaiContainerAndroidDrawableShapeRRectWhite);
            // Example: a sale_rmb_price of "30" is shown as "￥30".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payNum, AndroidLangStringBuilderInfoSale_rmb_price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, infoTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag 2 (0x4L): info.checked ? @drawable/shape_r_border_rect_wai : @drawable/shape_r_rect_white
        flag 3 (0x8L): info.checked ? @drawable/shape_r_border_rect_wai : @drawable/shape_r_rect_white
    flag mapping end*/
}
