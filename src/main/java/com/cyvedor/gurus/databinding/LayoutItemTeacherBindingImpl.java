/*
 * Shows a Teacher's avatar and nick_name in an image view and a name text view, and uses the
 * R.string.teacher string for both when no teacher is set. setTeacher registers the teacher for
 * change notifications, marks it dirty and schedules a rebind. Later changes on that teacher come
 * back through onFieldChange as the same dirty bit. executeBindings takes and clears the bits,
 * chooses either the fallback or the teacher's fields, and writes both views together.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.Teacher;
import com.cyvedor.gurus.widget.view.DBImageView;

public class LayoutItemTeacherBindingImpl extends LayoutItemTeacherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public LayoutItemTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three views: slot 0 is the root LinearLayout, slot 1 the avatar and slot 2 the
        // name text. All three are found by tag, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (DBImageView) bindings[1]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which shows the fallback string while no teacher is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the next pass rewrites both views.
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
        // 1 is the variable id this layout accepts for teacher; other ids are ignored and reported
        // as not set.
        if (1 == variableId) {
            setTeacher((com.cyvedor.gurus.mvp.model.info.Teacher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacher(@Nullable com.cyvedor.gurus.mvp.model.info.Teacher Teacher) {
        // Registering in slot 0 moves the change listener from the previous teacher to this one,
        // and passing null just drops it.
        updateRegistration(0, Teacher);
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeacher((com.cyvedor.gurus.mvp.model.info.Teacher) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacher(com.cyvedor.gurus.mvp.model.info.Teacher Teacher, int fieldId) {
        // Only field id 0 counts as a change; other ids return false and no rebind follows.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherNickName = null;
        java.lang.String teacherAvatar = null;
        java.lang.String teacherIsNullAvatarGetResourcesGetStringTeacherTeacherAvatar = null;
        java.lang.String teacherIsNullMboundView2GetResourcesGetStringTeacherTeacherNickName = null;
        boolean teacherIsNull = false;
        Teacher teacher = mTeacher;

        // 0x3 means the teacher was replaced or changed, or everything was invalidated; without
        // either bit the views stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // read teacher == null
                teacherIsNull = (teacher) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // The null test picks the branch bits. A null teacher sets 0x8 and 0x20, so
                // neither field is read. A non-null teacher sets 0x4 and 0x10, so avatar and
                // nick_name are read.
                if(teacherIsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }
            if ((dirtyFlags & 0x10L) != 0) {

                    if (teacher != null) {
                        // read teacher.nick_name
                        teacherNickName = teacher.nick_name;
                    }
            }
            if ((dirtyFlags & 0x4L) != 0) {

                    if (teacher != null) {
                        // read teacher.avatar
                        teacherAvatar = teacher.avatar;
                    }
            }

        if ((dirtyFlags & 0x3L) != 0) {
            // For example, with a null teacher both values come from R.string.teacher. With a
            // teacher whose nick_name is null, the name text gets null, not the fallback.
            teacherIsNullAvatarGetResourcesGetStringTeacherTeacherAvatar = teacherIsNull ? avatar.getResources().getString(R.string.teacher) : teacherAvatar;
            teacherIsNullMboundView2GetResourcesGetStringTeacherTeacherNickName = teacherIsNull ? mboundView2.getResources().getString(R.string.teacher) : teacherNickName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are always written together whenever 0x3 is set, even if only one field
            // changed.
            DBImageView.setImageUrl(this.avatar, teacherIsNullAvatarGetResourcesGetStringTeacherTeacherAvatar, true, 0);
            TextViewBindingAdapter.setText(this.mboundView2, teacherIsNullMboundView2GetResourcesGetStringTeacherTeacherNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): teacher == null is false, read teacher.avatar
        flag 3 (0x8L): teacher == null is true, avatar falls back to R.string.teacher
        flag 4 (0x10L): teacher == null is false, read teacher.nick_name
        flag 5 (0x20L): teacher == null is true, name falls back to R.string.teacher
    flag mapping end*/
}
