/*
 * Implements the confirm order binding with two observable slots: slot 0 watches the ProCourseInfo
 * and slot 1 its nested data object. Flags 0x1 (info), 0x2 (info.data) and 0x4 (invalidate)
 * collect pending work; executeBindings reads and clears them, then updates only the views whose
 * inputs may have changed. The title and both price texts come from info.data and refresh on any
 * flag, while the cover image and schooltime come from info itself and refresh only for 0x1 or
 * 0x4.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

public class ActivityCfmOrderBindingImpl extends ActivityCfmOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.course_bg, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.payment_mode, 9);
        sViewsWithIds.put(R.id.payment_bg, 10);
        sViewsWithIds.put(R.id.pay, 11);
        sViewsWithIds.put(R.id.result_page, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the "售价：" price line; it is kept here because the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityCfmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCfmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for info and slot 1 for info.data.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.cyvedor.gurus.widget.view.DBImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.cyvedor.gurus.widget.view.ResultPage) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.cyvedor.gurus.widget.view.PageTitleBar) bindings[6]
            );
        this.courseTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.payNum.setTag(null);
        this.pic.setTag(null);
        this.schooltime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both the 0x7 and 0x5 masks, so a full invalidate refreshes every
                // bound view.
                mDirtyFlags = 0x4L;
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
            setInfo((com.cyvedor.gurus.mvp.model.info.ProCourseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.ProCourseInfo Info) {
        // Only slot 0 moves here; slot 1 is pointed at the new info.data during the next
        // executeBindings.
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
                return onChangeInfo((com.cyvedor.gurus.mvp.model.info.ProCourseInfo) object, fieldId);
            case 1 :
                // A change reported by the nested data object arrives in slot 1 and marks only
                // 0x2.
                return onChangeInfoData((com.cyvedor.gurus.mvp.model.info.ProCourseInfo.DataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.cyvedor.gurus.mvp.model.info.ProCourseInfo Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoData(com.cyvedor.gurus.mvp.model.info.ProCourseInfo.DataBean InfoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // A bare 0x2 passes the 0x7 test but not the 0x5 test, so only the title and
                // prices are recomputed and the cover is not reloaded.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoDataTitle = null;
        java.lang.String infoCover = null;
        java.lang.String infoDataSaleRmbPrice = null;
        com.cyvedor.gurus.mvp.model.info.ProCourseInfo Info = mInfo;
        java.lang.String infoSchooltime = null;
        java.lang.String salePriceText = null;
        java.lang.String payNumText = null;
        com.cyvedor.gurus.mvp.model.info.ProCourseInfo.DataBean InfoData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Cover and schooltime are read only when info itself or a full invalidate is
                // pending; on a 0x2-only pass they stay null, and their views are skipped at the
                // 0x5 check below, so those nulls never overwrite them.
                if ((dirtyFlags & 0x5L) != 0) {

                    if (Info != null) {
                        // read info.cover
                        infoCover = Info.cover;
                        // read info.schooltime
                        infoSchooltime = Info.schooltime;
                    }
                }
                if (Info != null) {
                    // read info.data
                    InfoData = Info.data;
                }
                // This runs on every pass, even with null, so the slot 1 listener always follows
                // the data object of the current info, and a replaced data object stops marking
                // this binding dirty.
                updateRegistration(1, InfoData);


                if (InfoData != null) {
                    // read info.data.title
                    infoDataTitle = InfoData.title;
                    // read info.data.sale_rmb_price
                    infoDataSaleRmbPrice = InfoData.sale_rmb_price;
                }


                // read ("售价：") + (info.data.sale_rmb_price)
                salePriceText = ("售价：") + (infoDataSaleRmbPrice);


                // read ("￥") + (info.data.sale_rmb_price)
                payNumText = ("￥") + (infoDataSaleRmbPrice);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, infoDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, salePriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payNum, payNumText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.cyvedor.gurus.widget.view.DBImageView.setImageUrl(this.pic, infoCover, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schooltime, infoSchooltime);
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
