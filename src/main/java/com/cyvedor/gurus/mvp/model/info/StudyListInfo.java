/*
 * Groups links, a MetaBean of paging counters and a list of DataBean entries. Each entry carries
 * its teachers, posters and a nested user-course record.
 */
package com.cyvedor.gurus.mvp.model.info;

import java.util.List;

public class StudyListInfo {

    public Links links;
    public MetaBean meta;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int production_id;
        public String title;
        public String begins_period;
        public List<Teacher> course_teacher;
        public ProCourseUserBean pro_course_user;
        public Posters posters;


        /**
         * Holds the expiry time and expiry status as unparsed strings.
         */
        public static class ProCourseUserBean {

            public String expired_at;
            public String expired_status;

        }
    }
}
