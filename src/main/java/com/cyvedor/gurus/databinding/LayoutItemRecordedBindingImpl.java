/*
 * Fills the recorded chapter row from a Chapters model and keeps it in step with that model.
 * setInfo registers the model in local field slot 0, so a change notification with field id 0
 * reaches onFieldChange, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets 0x2
 * instead. executeBindings snapshots and clears the flags, reads index, topic_name, status and
 * begin_at, and derives texts, colors and visibilities from them. The status string selects the
 * styling: notnow switches title and time to color a4, living shows one marker view and waitvid
 * shows another. Any other status, or null, falls back to the default branch of each choice.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

public class LayoutItemRecordedBindingImpl extends LayoutItemRecordedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // is_cached has no binding tag, so its id places it in slot 6.
        sViewsWithIds.put(R.id.is_cached, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * This marker view is visible only while status is living; otherwise INVISIBLE keeps its space
     * reserved.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public LayoutItemRecordedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: 0 container, 1 num, 2 title, 3 time, 4 and 5 the two marker views,
        // and 6 isCached.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutItemRecordedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setInfo uses for the
        // Chapters model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // This marker is visible only for status waitvid and GONE otherwise, so it takes no space.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.num.setTag(null);
        this.recordedContainer.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first pass with a null model, so the row starts from default values before
        // setInfo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits; that is enough because the 0x3 mask gates every
                // computation and write.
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
        // Id 3 is the info variable; any other id returns false and changes nothing.
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.Chapters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.Chapters Info) {
        // Registering before storing moves the listener from the old model to the new one, so the
        // old model's changes no longer reach this row. A null model just drops the registration.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask, so the whole row is recomputed even when the same
            // object is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; for any other slot this returns false, which tells the runtime no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.cyvedor.gurus.mvp.model.info.Chapters) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.cyvedor.gurus.mvp.model.info.Chapters Info, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change of the whole object, so it sets 0x1 and returns true
            // to schedule a rebind. Any other field id falls through and returns false, so a
            // single-property notification does not refresh the row.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change notification that arrives
        // mid-pass triggers a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int infoIndex = 0;
        java.lang.String infoTopic_name = null;
        boolean infoStatusEqualsNotnow = false;
        boolean infoStatusEqualsLiving = false;
        boolean infoStatusEqualsWaitvid = false;
        int titleAndroidColorA4TitleAndroidColorA2 = 0;
        int timeAndroidColorA4TimeAndroidColorA3 = 0;
        int infoStatusEqualsLivingViewVisibleViewInvisible = 0;
        int infoStatusEqualsWaitvidViewVisibleViewGone = 0;
        java.lang.String infoStatus = null;
        java.lang.String timeAndroidStringZhiBoShiJianInfoBegin_at = null;
        java.lang.String infoBegin_at = null;
        com.cyvedor.gurus.mvp.model.info.Chapters info = mInfo;
        java.lang.String StringValueOfInfoIndex = null;

        // Either the info bit or the invalidate bit recomputes every derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, index stays 0, so num shows "0", and status stays null, so
                // every status check stays false.
                if (info != null) {
                    // read info.index
                    infoIndex = info.index;
                    // read info.topic_name
                    infoTopic_name = info.topic_name;
                    // read info.status
                    infoStatus = info.status;
                    // read info.begin_at
                    infoBegin_at = info.begin_at;
                }


                // read StringValueOf(info.index)
                StringValueOfInfoIndex = java.lang.String.valueOf(infoIndex);
                // read ("直播时间") + (info.begin_at)
                timeAndroidStringZhiBoShiJianInfoBegin_at = ("\u76f4\u64ad\u65f6\u95f4") + (infoBegin_at);
            // Status is compared case-sensitively with three literals. With a null status the
            // equals calls are skipped, and all three flags keep false.
            if (infoStatus != null) {
                // read info.status.equals("notnow")
                infoStatusEqualsNotnow = infoStatus.equals("notnow");
                // read info.status.equals("living")
                infoStatusEqualsLiving = infoStatus.equals("living");
                // read info.status.equals("waitvid")
                infoStatusEqualsWaitvid = infoStatus.equals("waitvid");
            }
            // The pairs 0x4/0x8, 0x10/0x20 and 0x100/0x200, together with 0x40/0x80, record which
            // branch each status choice took, in the local flag copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoStatusEqualsNotnow) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoStatusEqualsLiving) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoStatusEqualsWaitvid) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read info.status.equals("notnow") ? @color/a4 : @color/a2
                titleAndroidColorA4TitleAndroidColorA2 = ((infoStatusEqualsNotnow) ? (getColorFromResource(title, R.color.a4)) : (getColorFromResource(title, R.color.a2)));
                // read info.status.equals("notnow") ? @color/a4 : @color/a3
                timeAndroidColorA4TimeAndroidColorA3 = ((infoStatusEqualsNotnow) ? (getColorFromResource(time, R.color.a4)) : (getColorFromResource(time, R.color.a3)));
                // read info.status.equals("living") ? View.VISIBLE : View.INVISIBLE
                infoStatusEqualsLivingViewVisibleViewInvisible = ((infoStatusEqualsLiving) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read info.status.equals("waitvid") ? View.VISIBLE : View.GONE
                infoStatusEqualsWaitvidViewVisibleViewGone = ((infoStatusEqualsWaitvid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: status "waitvid" shows mboundView4, while "living" or any other value
            // removes it from layout with GONE.
            this.mboundView4.setVisibility(infoStatusEqualsWaitvidViewVisibleViewGone);
            // Example: status "living" shows mboundView5; any other value makes it INVISIBLE,
            // which keeps its space.
            this.mboundView5.setVisibility(infoStatusEqualsLivingViewVisibleViewInvisible);
            // Example: an index of 3 shows as "3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, StringValueOfInfoIndex);
            // The color is set before the text. Status notnow gives a4, and every other status,
            // null included, gives a3.
            this.time.setTextColor(timeAndroidColorA4TimeAndroidColorA3);
            // The fixed prefix is joined to begin_at; a null begin_at makes the text the prefix
            // followed by the word null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeAndroidStringZhiBoShiJianInfoBegin_at);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoTopic_name);
            // Status notnow gives a4, and every other status, null included, gives a2.
            this.title.setTextColor(titleAndroidColorA4TitleAndroidColorA2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
