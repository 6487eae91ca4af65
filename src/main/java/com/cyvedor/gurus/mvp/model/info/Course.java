package com.cyvedor.gurus.mvp.model.info;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 课程实体
 */
public class Course extends BaseObservable implements Serializable {
    /**
     "id": 1,
     "subject": "数学",
     "title": "快乐学数学（一年级）-测试",
     "posters": {
     "id": 1,
     "index": 0,
     "url": "/mock/course/math_1.png"
     },
     "begins_period": "4周",
     "course_teacher": [
     {
     "id": 3,
     "bio": "深残",
     "avatar": "/resources/avatars/2383328402938714524_1542029895.jpg",
     "gender": "男",
     "level5": "役一段",
     "level9": "幫刀也",
     "burst_title": "顶级架构师",
     "is_expert": 1,
     "location": "济南市"
     }
     ],
     */
    public static final int TYPE_REC = 2;
    /**
     * Values for itemType.
     */
    public static final int TYPE_PRO = 1;

    public int id;
    public String subject;
    public String title;
    public Posters posters;
    public String begins_period;
    public List<Teacher> course_teacher;
    //For Ui
    public int itemType;
    /**
     * Starts at -1 until set. Like itemType, it is left out of equals and hashCode.
     */
    public int pos = -1;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Course course = (Course) o;
        // subject is left out of equals and hashCode as well, so two courses differing only in
        // subject are equal.
        return id == course.id &&
                TextUtils.equals(title, course.title) &&
                Objects.equals(posters, course.posters) &&
                TextUtils.equals(begins_period, course.begins_period) &&
                Objects.equals(course_teacher, course.course_teacher);
    }

    @Override
    public int hashCode() {

        return Objects.hash(id, title, posters, begins_period, course_teacher);
    }
}
