/*
 * Fills the share dialog from a course info object and a teacher. The title, schedule text and a
 * blurred poster cover come from info.data, while the avatar and a formatted nickname come from
 * the teacher. Setters store the value, register a change listener in a numbered slot and set a
 * dirty bit; change callbacks from the four observed objects (info, info.data, teacher and
 * info.data.posters) only set bits. executeBindings takes the collected bits and uses three masks
 * to recompute and write only the affected views. On each pass it re-registers the nested data and
 * posters objects, since either may have been replaced.
 */
package com.cyvedor.gurus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvedor.gurus.R;

public class LayoutShareDialogBindingImpl extends LayoutShareDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without bound expressions are found by id, in slots 6 to 9. Slots 1 to 5 hold
        // the bound views and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.card_bg, 8);
        sViewsWithIds.put(R.id.share, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so the first pass rebinds all views even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, five bound views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed-object slots, matching registration ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.cyvedor.gurus.widget.view.DBImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.cyvedor.libcommon.view.RoundClipImageView) bindings[7]
            , (com.cyvedor.gurus.widget.view.DBImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.cyvedor.gurus.widget.view.ShareLayout) bindings[9]
            );
        // Clears the tags by which the bound views were located during mapping; the views found by
        // id are left alone.
        this.avatar.setTag(null);
        this.courseTitle.setTag(null);
        this.imgBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        this.schooltime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so it forces a full rebind
                // without marking any single object as changed.
                mDirtyFlags = 0x10L;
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
        // 3 and 1 are the ids that setInfo and setTeacher pass to notifyPropertyChanged; any other
        // id returns false.
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.ProCourseInfo) variable);
        }
        else if (1 == variableId) {
            setTeacher((com.cyvedor.gurus.mvp.model.info.Teacher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.ProCourseInfo Info) {
        // Slot 0 listens on the new info object, so its later changes come back through
        // onFieldChange case 0.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTeacher(@Nullable com.cyvedor.gurus.mvp.model.info.Teacher Teacher) {
        // Teacher uses slot 2, and its bit 0x4 appears only in mask 0x14, so a new teacher
        // refreshes the avatar and nickname but leaves the course views alone.
        updateRegistration(2, Teacher);
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, so each case's cast must match the object that
        // was registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.cyvedor.gurus.mvp.model.info.ProCourseInfo) object, fieldId);
            case 1 :
                return onChangeInfoData((com.cyvedor.gurus.mvp.model.info.ProCourseInfo.DataBean) object, fieldId);
            case 2 :
                return onChangeTeacher((com.cyvedor.gurus.mvp.model.info.Teacher) object, fieldId);
            case 3 :
                return onChangeInfoDataPosters((com.cyvedor.gurus.mvp.model.info.Posters) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.cyvedor.gurus.mvp.model.info.ProCourseInfo Info, int fieldId) {
        // Only notification id 0, the whole-object change, is acted on; a change to a single
        // property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoData(com.cyvedor.gurus.mvp.model.info.ProCourseInfo.DataBean InfoData, int fieldId) {
        // Bit 0x2 is in both masks 0x1b and 0x13, so a data change recomputes the title, the
        // schedule and the cover.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeacher(com.cyvedor.gurus.mvp.model.info.Teacher Teacher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoDataPosters(com.cyvedor.gurus.mvp.model.info.Posters InfoDataPosters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is only in mask 0x1b, so a posters change redraws the blurred
                    // background alone.
                    mDirtyFlags |= 0x8L;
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
            // The flags are taken and zeroed under the lock; any change arriving after this point
            // sets bits for the next pass.
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from the same info and
        // teacher.
        com.cyvedor.gurus.mvp.model.info.ProCourseInfo info = mInfo;
        com.cyvedor.gurus.mvp.model.info.Teacher teacher = mTeacher;
        java.lang.String infoDataTitle = null;
        com.cyvedor.gurus.mvp.model.info.ProCourseInfo.DataBean infoData = null;
        java.lang.String teacherAvatar = null;
        java.lang.String nicknameAndroidStringNickNameTeacherNick_name = null;
        java.lang.String infoDataPostersCover = null;
        java.lang.String infoDataBeginsPeriod = null;
        com.cyvedor.gurus.mvp.model.info.Posters infoDataPosters = null;

        // 0x1b covers info, info.data, posters and the full-rebind bit, which is everything the
        // cover depends on. For example, dirty 0x8 gives 0x8 & 0x1b = 0x8, so this block runs.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x1bL) != 0) {
                    if (info != null) {
                        // read Info.data
                        infoData = info.data;
                    }
                    // Re-registers slot 1 on the current data object, so changes to it, rather
                    // than to a replaced one, reach onChangeInfoData.
                    updateRegistration(1, infoData);


                // 0x13 narrows the work to the title and schedule inputs. A posters-only change
                // (0x8) skips this block, and its null locals go unused because the matching
                // setText is guarded by the same mask.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (infoData != null) {
                            // read Info.data.title
                            infoDataTitle = infoData.title;
                            // read Info.data.begins_period
                            infoDataBeginsPeriod = infoData.begins_period;
                        }
                }


                    if (infoData != null) {
                        // read Info.data.posters
                        infoDataPosters = infoData.posters;
                    }
                    // Slot 3 follows whichever posters object the current data holds.
                    updateRegistration(3, infoDataPosters);


                    if (infoDataPosters != null) {
                        // read Info.data.posters.cover
                        infoDataPostersCover = infoDataPosters.cover;
                    }
                }
        }
        // 0x14 means a teacher change or a full rebind; with a null teacher both locals stay null,
        // and the avatar and nickname are set from null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (teacher != null) {
                    // read teacher.avatar
                    teacherAvatar = teacher.avatar;
                    // read @string/nick_name(teacher.nick_name)
                    nicknameAndroidStringNickNameTeacherNick_name = nickname.getResources().getString(R.string.nick_name, teacher.nick_name);
                }
        }
        // Views are written only after all values are computed, and each group is guarded by the
        // same mask that computed its inputs.
        if ((dirtyFlags & 0x14L) != 0) {

            com.cyvedor.gurus.widget.view.DBImageView.setImageUrl(this.avatar, teacherAvatar, true, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, nicknameAndroidStringNickNameTeacherNick_name);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, infoDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schooltime, infoDataBeginsPeriod);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Reuses mask 0x1b because the cover depends on info, data and posters alike.
            com.cyvedor.gurus.widget.view.DBImageView.setBlurImageUrl(this.imgBg, infoDataPostersCover, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): info.data
        flag 2 (0x4L): teacher
        flag 3 (0x8L): info.data.posters
        flag 4 (0x10L): null
    flag mapping end*/
}
