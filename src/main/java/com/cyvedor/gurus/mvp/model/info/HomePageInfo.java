package com.cyvedor.gurus.mvp.model.info;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 首页的实体
 */
public class HomePageInfo extends BaseObservable implements Serializable {
    /**
     {
     "main_course": [
     {
     "key": "热门课程",
     "value": [
     {
     "label_id": 1,
     "label_name": "测试",
     "weight": 22,
     "end_type": 1,
     "status": 1,
     "local_code": 1,
     "resource_id": 0,
     "static_resource": "",
     "type_name": "热门课程",
     "course": {
     "id": 1,
     "subject": "数学",
     "title": "快乐学数学（一年级）-测试",
     "period": "4周",
     "img": "/tombstone/imgs/5bccea2803bac355405378.png",
     "course_target": "",
     "course_brief": "",
     "hours_total": 0,
     "class_hours": 1,
     "start_time": "",
     "end_time": "",
     "score": 0
     }
     }
     ]
     }
     ],
     "recommend": {
     "links": {
     "first": "http://api.example/api?page=1",
     "last": "http://api.example/api?page=3",
     "prev": "",
     "next": "http://api.example/api?page=2"
     },
     "meta": {
     "current_page": 1,
     "from": 1,
     "last_page": 3,
     "path": "http://api.example/api",
     "per_page": 12,
     "to": 12,
     "total": 36,
     "minute_online": 60,
     "brand": "guru"
     },
     "data": [
     {
     "id": 0,
     "subject": "英语",
     "title": "与自然名师面对面",
     "posters": {
     "id": 2,
     "index": 0,
     "url": "/mock/course/english_1.png"
     },
     "begins_period": "4周",
     "course_teacher": []
     }
     ]
     },
     "position": ""
     }
     */

    public RecommendBean recommend;
    /**
     * main_course is a list of sections, each with a key and a list of Catalog entries. recommend
     * is one page of courses with its links and meta.
     */
    public String position;
    public List<Outline> main_course;

    /**
     * Lists compare in order, so a reordered main_course makes two instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        HomePageInfo that = (HomePageInfo) o;

        return Objects.equals(main_course, that.main_course) &&
                Objects.equals(recommend, that.recommend) &&
                Objects.equals(position, that.position);
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    @Override
    public int hashCode() {

        return Objects.hash(main_course, recommend, position);
    }

    /**
     * In the sample, per_page 12 and total 36 give last_page 3, matching links.last at page=3 and
     * links.next at page=2.
     */
    public static class RecommendBean extends BaseObservable implements Serializable {
        /**
         "links": {
         "first": "http://api.example/api?page=1",
         "last": "http://api.example/api?page=3",
         "prev": "",
         "next": "http://api.example/api?page=2"
         },
         "meta": {
         "current_page": 1,
         "from": 1,
         "last_page": 3,
         "path": "http://api.example/api",
         "per_page": 12,
         "to": 12,
         "total": 36,
         "minute_online": 60,
         "brand": "guru"
         },
         "data": [
         {
         "id": 0,
         "subject": "英语",
         "title": "与自然名师面对面",
         "posters": {
         "id": 2,
         "index": 0,
         "url": "/mock/course/english_1.png"
         },
         "begins_period": "4周",
         "course_teacher": []
         }
         ]
         */

        public Links links;
        public MetaBean meta;
        /**
         * Compares by Course.equals, which ignores itemType and pos, so UI state on a course does
         * not change equality.
         */
        public List<Course> data;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            RecommendBean that = (RecommendBean) o;

            return Objects.equals(links, that.links) &&
                    Objects.equals(meta, that.meta) &&
                    Objects.equals(data, that.data);
        }

        @Override
        public int hashCode() {

            return Objects.hash(links, meta, data);
        }
    }

    /**
     * key is the section title, e.g. "热门课程", and value is that section's entries.
     */
    public static class Outline extends BaseObservable implements Serializable{
        /**
         "key": "热门课程",
         "value": [
         {
         "label_id": 1,
         "label_name": "测试",
         "weight": 22,
         "end_type": 1,
         "status": 1,
         "local_code": 1,
         "resource_id": 0,
         "static_resource": "",
         "type_name": "热门课程",
         "course": {
         "id": 1,
         "subject": "数学",
         "title": "快乐学数学（一年级）-测试",
         "period": "4周",
         "img": "/tombstone/imgs/5bccea2803bac355405378.png",
         "course_target": "",
         "course_brief": "",
         "hours_total": 0,
         "class_hours": 1,
         "start_time": "",
         "end_time": "",
         "score": 0
         }
         }
         ]
         */
        public String key;
        public List<Catalog> value;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            Outline outline = (Outline) o;

            // TextUtils.equals treats null as equal only to null.
            return TextUtils.equals(key, outline.key) &&
                    Objects.equals(value, outline.value);
        }

        @Override
        public int hashCode() {

            // Hashes the same two fields that equals compares.
            return Objects.hash(key, value);
        }
    }

}
