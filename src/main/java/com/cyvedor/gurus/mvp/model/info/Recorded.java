/*
 * Serializable record of one course section, with its ids, sort position, status, timestamps,
 * chapter list and an isExpand flag. equals and hashCode cover every field.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Recorded extends BaseObservable implements Serializable {

    public int id;
    public String title;
    public int pro_course_id;
    public int pro_course_class_id;
    public int sort;
    public String status;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public List<Chapters> chapters;
    /**
     * isExpand sits beside the data fields but still takes part in equality and hashing.
     */
    public boolean isExpand;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Recorded recorded = (Recorded) o;
        // Because isExpand is compared, toggling it makes a section unequal to an otherwise
        // identical copy and changes its hash. chapters are compared element by element through
        // List.equals, so their order matters.
        return id == recorded.id &&
                pro_course_id == recorded.pro_course_id &&
                pro_course_class_id == recorded.pro_course_class_id &&
                sort == recorded.sort &&
                isExpand == recorded.isExpand &&
                Objects.equals(title, recorded.title) &&
                Objects.equals(status, recorded.status) &&
                Objects.equals(created_at, recorded.created_at) &&
                Objects.equals(updated_at, recorded.updated_at) &&
                Objects.equals(deleted_at, recorded.deleted_at) &&
                Objects.equals(chapters, recorded.chapters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, pro_course_id, pro_course_class_id, sort, status, created_at, updated_at, deleted_at, chapters, isExpand);
    }
}
