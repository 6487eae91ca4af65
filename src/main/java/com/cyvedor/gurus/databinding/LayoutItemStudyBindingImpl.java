/*
 * Fills the study item's views from a StudyListInfo.DataBean. The title and begins_period go to
 * two text views, posters.cover goes to the picture, and the first course_teacher entry goes to
 * the included teacher binding. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, updates only the views
 * whose inputs changed, and then binds the included teacher binding.
 */
package com.cyvedor.gurus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.Posters;
import com.cyvedor.gurus.mvp.model.info.StudyListInfo;
import com.cyvedor.gurus.mvp.model.info.Teacher;
import com.cyvedor.gurus.widget.view.DBImageView;

import java.util.List;

public class LayoutItemStudyBindingImpl extends LayoutItemStudyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots, and the root in slot 0 includes layout_item_teacher, whose
        // binding fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_teacher"},
            new int[] {4},
            new int[] {R.layout.layout_item_teacher});
        sViewsWithIds = new SparseIntArray();
        // progress is located by its id and placed in slot 5, rather than by a binding tag.
        sViewsWithIds.put(R.id.progress, 5);
    }

    public LayoutItemStudyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemStudyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches slots 0 to 3 handled in onFieldChange. The casts
        // follow slot order: 0 container, 1 picture, 2 title, 3 school time, 4 teacher binding, 5
        // progress.
        super(bindingComponent, root, 4
            , (RelativeLayout) bindings[0]
            , (DBImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (LayoutItemTeacherBinding) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags the layout used to locate these views; progress keeps its own because it
        // was found by id.
        this.itemContainer.setTag(null);
        this.pic.setTag(null);
        this.schoolTime.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules a first full pass. With no item set yet, it writes null title, time and cover
        // and passes a null teacher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask tested in executeBindings, so the next pass
                // recomputes all views. Assigning it replaces any bits it already covers.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so it rewrites its views even if the teacher handed to it
        // is unchanged.
        teacher.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (teacher.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id this layout accepts for info; any other id is ignored and reported
        // as not set.
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.StudyListInfo.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.StudyListInfo.DataBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x10 lies inside masks 0x30, 0x32 and 0x3c, so a new item refreshes the texts, the
            // picture and the teacher.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        teacher.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case turns a change in that
        // slot's object into one dirty bit and returns true so the library requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTeacher((com.cyvedor.gurus.databinding.LayoutItemTeacherBinding) object, fieldId);
            case 1 :
                return onChangeInfoPosters((com.cyvedor.gurus.mvp.model.info.Posters) object, fieldId);
            case 2 :
                return onChangeInfoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull((com.cyvedor.gurus.mvp.model.info.Teacher) object, fieldId);
            case 3 :
                return onChangeInfoCourseTeacherGetInt0((com.cyvedor.gurus.mvp.model.info.Teacher) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacher(com.cyvedor.gurus.databinding.LayoutItemTeacherBinding Teacher, int fieldId) {
        // Only a change reported with field id 0 marks the slot dirty; any other id returns false
        // and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoPosters(com.cyvedor.gurus.mvp.model.info.Posters InfoPosters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull(com.cyvedor.gurus.mvp.model.info.Teacher InfoCourseTeacherGetInt0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoCourseTeacherGetInt0(com.cyvedor.gurus.mvp.model.info.Teacher InfoCourseTeacherGetInt0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            mDirtyFlags = 0;
        }
        List<Teacher> infoCourseTeacher = null;
        Teacher infoCourseTeacherGetInt0 = null;
        java.lang.String infoPostersCover = null;
        boolean infoCourseTeacherSizeInt0 = false;
        Teacher infoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull = null;
        java.lang.String infoTitle = null;
        StudyListInfo.DataBean info = mInfo;
        java.lang.String infoBeginsPeriod = null;
        Posters infoPosters = null;

        // 0x3e covers every bit except 0x1. A pass triggered only by the teacher binding bit
        // therefore skips all reads and just runs the child binding at the end.
        if ((dirtyFlags & 0x3eL) != 0) {

                // With info null every local stays null, so the texts are cleared, the picture
                // gets a null url and a null teacher is passed on.
                if (info != null) {
                    if ((dirtyFlags & 0x30L) != 0) {
                        // read info.title
                        infoTitle = info.title;
                        // read info.begins_period
                        infoBeginsPeriod = info.begins_period;
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        // read info.posters
                        infoPosters = info.posters;
                    }
                    if ((dirtyFlags & 0x3cL) != 0) {
                        // read info.course_teacher
                        infoCourseTeacher = info.course_teacher;
                    }
                }

                // Registering even a null posters releases any listener on the object registered
                // in this slot before.
                if ((dirtyFlags & 0x32L) != 0) {
                    updateRegistration(1, infoPosters);
                    // read info.posters.cover
                    infoPostersCover = (infoPosters != null) ? infoPosters.cover : null;
                }
                if ((dirtyFlags & 0x3cL) != 0) {

                    // read info.course_teacher.size() > 0
                    infoCourseTeacherSizeInt0 = ((infoCourseTeacher != null) ? infoCourseTeacher.size() : 0) > 0;
                    // A null list counts as size 0. For example, an empty list gives false and
                    // sets 0x40, while two teachers give true and set 0x80. These bits go only
                    // into the local copy and never persist.
                    if((dirtyFlags & 0x3cL) != 0) {
                        if(infoCourseTeacherSizeInt0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }
            // get(0) is read only when 0x80 was set, so a null or empty list never reaches it; the
            // result is registered in slot 3.
            if ((dirtyFlags & 0x80L) != 0) {

                    // read info.course_teacher.get(0)
                    infoCourseTeacherGetInt0 = ((infoCourseTeacher) != null) ? (infoCourseTeacher.get(0)) : null;
                    updateRegistration(3, infoCourseTeacherGetInt0);
            }

                if ((dirtyFlags & 0x3cL) != 0) {
                    // first teacher only when the list is not empty
                    infoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull = infoCourseTeacherSizeInt0 ? infoCourseTeacherGetInt0 : null;
                    // With an empty list this registers null in slot 2, dropping any earlier
                    // listener there.
                    updateRegistration(2, infoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull);
                }
            if ((dirtyFlags & 0x32L) != 0) {
                // A change of posters alone (0x2) refreshes only the picture.
                DBImageView.setImageUrl(this.pic, infoPostersCover, false, 8);
            }
            if ((dirtyFlags & 0x30L) != 0) {
                TextViewBindingAdapter.setText(this.schoolTime, infoBeginsPeriod);
                TextViewBindingAdapter.setText(this.title, infoTitle);
            }
        if ((dirtyFlags & 0x3cL) != 0) {
            // Runs before executeBindingsOn so the child binding sees the new teacher within this
            // same pass.
            this.teacher.setTeacher(infoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull);
        }
        // Runs any pending work of the child binding now, whether or not its teacher changed here.
        executeBindingsOn(teacher);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): info.posters
        flag 2 (0x4L): info.course_teacher.size() > 0 ? info.course_teacher.get(0) : null
        flag 3 (0x8L): info.course_teacher.get(0)
        flag 4 (0x10L): info
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): info.course_teacher.size() > 0 is false
        flag 7 (0x80L): info.course_teacher.size() > 0 is true
    flag mapping end*/
}
