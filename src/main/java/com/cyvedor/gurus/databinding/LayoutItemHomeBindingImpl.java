/*
 * Binds a Course to a home-page row and forwards the course's first teacher, or null when there is
 * none, to an included teacher row. setInfo, two teacher listeners and invalidateAll set dirty
 * bits. executeBindings snapshots those bits, adds branch bits for each conditional it evaluates,
 * and writes only the views whose inputs changed. Texts, the drawable and visibilities depend on
 * the course itself (bits 0x1 or 0x8), while the teacher hand-off also reruns when an observed
 * teacher reports a change (0x2 or 0x4). The included binding shares invalidation, pending checks,
 * lifecycle owner and execution with this one.
 */
package com.cyvedor.gurus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.info.Teacher;

import java.util.List;

public class LayoutItemHomeBindingImpl extends LayoutItemHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 10 matches the bindings array. The teacher layout is included under the root at
        // index 0, and its binding goes to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_teacher"},
            new int[] {7},
            new int[] {R.layout.layout_item_teacher});
        // more and pic carry only IDs, so they take slots 8 and 9, after the tagged views in slots
        // 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.pic, 9);
    }
    /**
     * Binding of the included teacher row; each rebind hands it the first teacher through
     * setTeacher.
     */
    @Nullable
    private final com.cyvedor.gurus.databinding.LayoutItemTeacherBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LayoutItemHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from tags and IDs, and the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutItemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots for the course and for two teacher references. Slots are
        // passed in the order of LayoutItemHomeBinding's constructor, not in index order.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.cyvedor.gurus.widget.view.DBImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags that mapBindings used; more and pic are found by ID and carry no such
        // tag.
        this.divider.setTag(null);
        this.itemContainer.setTag(null);
        this.mainTitle.setTag(null);
        this.mboundView01 = (com.cyvedor.gurus.databinding.LayoutItemTeacherBinding) bindings[7];
        // Registers the teacher binding as contained in this one before the first invalidateAll
        // reaches it.
        setContainedBinding(this.mboundView01);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subTitle.setTag(null);
        this.subject.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both top-level masks in executeBindings, 0xf and 0x9, include 0x8, so this
                // forces every course-derived value to be recomputed.
                mDirtyFlags = 0x8L;
        }
        // The included row is invalidated too, so a full rebind also refreshes the teacher view.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent may still have a dirty teacher row, so that row is checked as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the id that setInfo announces; any other id is rejected with false.
        if (3 == variableId) {
            setInfo((com.cyvedor.gurus.mvp.model.info.Course) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.cyvedor.gurus.mvp.model.info.Course Info) {
        // Moves the slot-0 listener from the old course to the new one before storing it.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included teacher binding observes with the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the course and sets bit 0x1. Slot 1 is the teacher handed to the included row
        // and sets 0x2. Slot 2 is the first list element, registered only when the list was
        // non-empty, and sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.cyvedor.gurus.mvp.model.info.Course) object, fieldId);
            case 1 :
                return onChangeInfoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull((Teacher) object, fieldId);
            case 2 :
                return onChangeInfoCourseTeacherGetInt0((Teacher) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.cyvedor.gurus.mvp.model.info.Course Info, int fieldId) {
        // Only a whole-object change (field id 0) marks the course dirty; single-property
        // notifications are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull(Teacher InfoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull, int fieldId) {
        // A whole-object change of the handed-over teacher sets 0x2. That reruns the
        // course_teacher read and setTeacher, but not the text and visibility updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoCourseTeacherGetInt0(Teacher InfoCourseTeacherGetInt0, int fieldId) {
        // Bit 0x4, like 0x2, only reaches the 0xf-masked steps: the list re-read, the size test
        // and the teacher hand-off.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at type defaults. With a null course every text stays null, itemType 0
        // selects the recommend drawable and string, and pos 0 makes the subject and main title
        // visible while the divider stays gone.
        int infoPos = 0;
        Teacher infoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull = null;
        List<Teacher> infoCourseTeacher = null;
        java.lang.String infoTitle = null;
        java.lang.String infoSubject = null;
        java.lang.String infoBeginsPeriod = null;
        int infoItemType = 0;
        com.cyvedor.gurus.mvp.model.info.Course info = mInfo;
        boolean infoPosInt1 = false;
        boolean infoPosInt0 = false;
        boolean infoPosInt2 = false;
        boolean infoPosInt3 = false;
        boolean infoItemTypeInt1 = false;
        boolean infoCourseTeacherSizeInt0 = false;
        Teacher infoCourseTeacherGetInt0 = null;
        Drawable infoItemTypeInt1MainTitleDrawable = null;
        java.lang.String infoItemTypeInt1MainTitleString = null;
        boolean infoPosInt1InfoPosInt0 = false;
        boolean infoPosInt0InfoPosInt3 = false;
        boolean infoPosInt2InfoPosInt3 = false;
        int subjectVisibility = 0;
        int mainTitleVisibility = 0;
        int dividerVisibility = 0;

        // Runs for any course or teacher change, re-reading course_teacher so the size test sees
        // the current list.
        if ((dirtyFlags & 0xfL) != 0) {

                if (info != null) {
                    // read info.course_teacher
                    infoCourseTeacher = info.course_teacher;
                }

                // read info.course_teacher.size() > 0
                infoCourseTeacherSizeInt0 = ((infoCourseTeacher != null) ? (infoCourseTeacher.size()) : (0)) > (0);
            // Records the size test as branch bit 0x200 (true) or 0x100 (false). A null list
            // counts as size 0 and sets 0x100.
            if((dirtyFlags & 0xfL) != 0) {
                if(infoCourseTeacherSizeInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Course fields are re-read only when the course itself changed or everything was
            // invalidated, not on a teacher-only change.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (info != null) {
                        // read info.pos
                        infoPos = info.pos;
                        // read info.title
                        infoTitle = info.title;
                        // read info.itemType
                        infoItemType = info.itemType;
                        // read info.subject
                        infoSubject = info.subject;
                        // read info.begins_period
                        infoBeginsPeriod = info.begins_period;
                    }

                    // read info.pos == 1
                    infoPosInt1 = (infoPos) == (1);
                    // read info.pos == 0
                    infoPosInt0 = (infoPos) == (0);
                    // read info.pos == 2
                    infoPosInt2 = (infoPos) == (2);
                    // read info.itemType == 1
                    infoItemTypeInt1 = (infoItemType) == (1);
                // Each branch bit records which side of a conditional was taken, matching the flag
                // mapping at the end. Of these, only 0x40, 0x10000 and 0x200 are tested again
                // below.
                if((dirtyFlags & 0x9L) != 0) {
                    if(infoPosInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(infoPosInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(infoPosInt2) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // itemType 1 selects homepage_tese and spc_course for the main title. Any other
                // value, including 0 from a null course, selects homepage_recommend and
                // rec_course.
                if((dirtyFlags & 0x9L) != 0) {
                    if(infoItemTypeInt1) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read info.itemType == 1 ? @drawable/homepage_tese : @drawable/homepage_recommend
                infoItemTypeInt1MainTitleDrawable = getDrawableFromResource(mainTitle, (infoItemTypeInt1) ? (R.drawable.homepage_tese) : (R.drawable.homepage_recommend));
                // read info.itemType == 1 ? @string/spc_course : @string/rec_course
                infoItemTypeInt1MainTitleString = mainTitle.getResources().getString((infoItemTypeInt1) ? (R.string.spc_course) : (R.string.rec_course));
            }
        }
        // pos == 3 is computed only when pos == 0 or pos == 2 was false, since a true one already
        // decides its OR. For example, pos 3 makes pos == 0 false, sets 0x40, and so yields true
        // here.
        if ((dirtyFlags & 0x10040L) != 0) {

                // read info.pos == 3
                infoPosInt3 = (infoPos) == (3);
        }
        // get(0) is read only for a non-empty list. The element is registered under slot 2, so its
        // changes come back as bit 0x4.
        if ((dirtyFlags & 0x200L) != 0) {

                if (infoCourseTeacher != null) {
                    // read info.course_teacher.get(0)
                    infoCourseTeacherGetInt0 = infoCourseTeacher.get(0);
                }
                updateRegistration(2, infoCourseTeacherGetInt0);
        }
        // The subject layout shows only for pos 0 or 1. For example, pos 2 gives false, bit 0x10
        // and View.GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read info.pos == 1 || info.pos == 0
                infoPosInt1InfoPosInt0 = (infoPosInt1) || (infoPosInt0);
            if((dirtyFlags & 0x9L) != 0) {
                if(infoPosInt1InfoPosInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                subjectVisibility = ((infoPosInt1InfoPosInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // The divider shows for pos 2 or 3 and the main title for pos 0 or 3. So pos 3 shows both,
        // pos 1 shows neither, and pos 5 leaves divider, main title and subject all gone.
        if ((dirtyFlags & 0x9L) != 0) {

                // read info.pos == 0 || info.pos == 3
                infoPosInt0InfoPosInt3 = (infoPosInt0) || (infoPosInt3);
                // read info.pos == 2 || info.pos == 3
                infoPosInt2InfoPosInt3 = (infoPosInt2) || (infoPosInt3);
            if((dirtyFlags & 0x9L) != 0) {
                if(infoPosInt0InfoPosInt3) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(infoPosInt2InfoPosInt3) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                dividerVisibility = ((infoPosInt2InfoPosInt3) ? (View.VISIBLE) : (View.GONE));
                mainTitleVisibility = ((infoPosInt0InfoPosInt3) ? (View.VISIBLE) : (View.GONE));
        }
        // The teacher passed on is the first element of a non-empty list and null otherwise.
        // Registering it under slot 1 makes its changes set 0x2.
        if ((dirtyFlags & 0xfL) != 0) {

                // read info.course_teacher.size() > 0 ? info.course_teacher.get(0) : null
                infoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull = ((infoCourseTeacherSizeInt0) ? (infoCourseTeacherGetInt0) : (null));
                updateRegistration(1, infoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull);
        }
        // Views that depend on course fields are written only when the course changed or
        // everything was invalidated; the drawable goes on the main title's left side.
        if ((dirtyFlags & 0x9L) != 0) {

            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setDrawableLeft(this.mainTitle, infoItemTypeInt1MainTitleDrawable);
            TextViewBindingAdapter.setText(this.mainTitle, infoItemTypeInt1MainTitleString);
            this.mainTitle.setVisibility(mainTitleVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, infoTitle);
            TextViewBindingAdapter.setText(this.mboundView5, infoBeginsPeriod);
            TextViewBindingAdapter.setText(this.subTitle, infoSubject);
            this.subject.setVisibility(subjectVisibility);
        }
        // setTeacher reruns on any course or teacher change, including a change to the teacher
        // object alone.
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView01.setTeacher(infoCourseTeacherSizeInt0InfoCourseTeacherGetInt0JavaLangObjectNull);
        }
        // Flushes the included row's pending updates in this same pass, after setTeacher has
        // handed it the new value.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): info.course_teacher.size() > 0 ? info.course_teacher.get(0) : null
        flag 2 (0x4L): info.course_teacher.get(0)
        flag 3 (0x8L): null
        flag 4 (0x10L): info.pos == 1 || info.pos == 0 ? false
        flag 5 (0x20L): info.pos == 1 || info.pos == 0 ? true
        flag 6 (0x40L): info.pos == 0 ? false
        flag 7 (0x80L): info.pos == 0 ? true
        flag 8 (0x100L): info.course_teacher.size() > 0 ? false
        flag 9 (0x200L): info.course_teacher.size() > 0 ? true
        flag 10 (0x400L): info.pos == 1 ? false
        flag 11 (0x800L): info.pos == 1 ? true
        flag 12 (0x1000L): info.itemType == 1 ? false (drawable)
        flag 13 (0x2000L): info.itemType == 1 ? true (drawable)
        flag 14 (0x4000L): info.itemType == 1 ? false (string)
        flag 15 (0x8000L): info.itemType == 1 ? true (string)
        flag 16 (0x10000L): info.pos == 2 ? false
        flag 17 (0x20000L): info.pos == 2 ? true
        flag 18 (0x40000L): info.pos == 0 || info.pos == 3 ? false
        flag 19 (0x80000L): info.pos == 0 || info.pos == 3 ? true
        flag 20 (0x100000L): info.pos == 2 || info.pos == 3 ? false
        flag 21 (0x200000L): info.pos == 2 || info.pos == 3 ? true
    flag mapping end*/
}
