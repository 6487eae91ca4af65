package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 目录实体
 */
public class CatListInfo extends BaseObservable implements Serializable {
    /**
     {
     "position": "",
     "onclick": "",
     "paginate": {
     "from": 1,
     "current_page": 1,
     "last_page": 1,
     "total": 1
     },
     "course": [
     {
     "id": 1,
     "title": "6至8岁国际数学线上课【幂次方】",
     "subject": "数学",
     "posters": {
     "id": 1,
     "index": 0,
     "url": "/mock/course/math_1.png"
     },
     "begins_period": "3月6日-5月28日，每周二21:00-21:45"
     }
     ],
     "tags": [
     "一年级",
     "全部",
     "二年级",
     "三年级",
     "四年级",
     "五、六年级",
     "中考",
     "高考",
     "试听"
     ]
     }
     */
    public String position;
    /**
     * course elements compare by Course.equals, which leaves out subject, itemType and pos.
     */
    public String onclick;
    public List<Course> course;
    public PaginateBean paginate;
    public List<String> tags;

    /**
     * List fields compare element by element and in order. The same courses or tags in a different
     * order make two instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        CatListInfo that = (CatListInfo) o;

        return Objects.equals(position, that.position) &&
                Objects.equals(onclick, that.onclick) &&
                Objects.equals(paginate, that.paginate) &&
                Objects.equals(course, that.course) &&
                Objects.equals(tags, that.tags);
    }

    /**
     * Uses the same five fields as equals. A field added to one must be added to the other.
     */
    @Override
    public int hashCode() {

        return Objects.hash(position, onclick, paginate, course, tags);
    }
}
