/*
 * Data holder for one labeled catalog entry with an embedded Course, plus value equality. Two
 * entries are equal only when all ten fields match, the nested course included. equals and
 * hashCode read the same ten fields, so equal entries always produce the same hash.
 */
package com.cyvedor.gurus.mvp.model.info;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

/**
 * 目录实体
 */
public class Catalog extends BaseObservable implements Serializable{
    /**
     {
     "label_id": 1,
     "label_name": "测试",
     "weight": 8,
     "end_type": 2,
     "status": 2,
     "local_code": 1,
     "resource_id": 0,
     "static_resource": "",
     "type_name": "推荐课程",
     "course": {
     "id": 1,
     "subject": "",
     "title": "快乐学数学（一年级）-测试",
     "period": "4周",
     "img": "",
     "course_target": "",
     "course_brief": "",
     "hours_total": 0,
     "class_hours": 1,
     "start_time": "",
     "end_time": "",
     "score": 0.0
     }
     }
     */
    public int label_id;
    public String label_name;
    public int weight;
    public int end_type;
    public int status;
    public int local_code;
    public String static_resource;
    public String type_name;
    public int resource_id;
    public Course course;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The getClass comparison, rather than instanceof, means an instance of any subclass never
        // equals a plain Catalog.
        if (o == null || getClass() != o.getClass()) return false;

        Catalog catalog = (Catalog) o;

        // Strings are compared with TextUtils.equals, which treats two nulls as equal, and course
        // with Objects.equals, so this result also depends on Course.equals.
        return label_id == catalog.label_id &&
                weight == catalog.weight &&
                end_type == catalog.end_type &&
                status == catalog.status &&
                local_code == catalog.local_code &&
                resource_id == catalog.resource_id &&
                TextUtils.equals(label_name, catalog.label_name) &&
                TextUtils.equals(static_resource, catalog.static_resource) &&
                TextUtils.equals(type_name, catalog.type_name) &&
                Objects.equals(course, catalog.course);
    }

    @Override
    public int hashCode() {

        // These are the same fields equals reads. A field added to one of the two methods must be
        // added to the other, or equal entries could hash differently.
        return Objects.hash(label_id, label_name, weight, end_type, status, local_code, static_resource, type_name, resource_id, course);
    }
}
