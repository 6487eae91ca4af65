/*
 * Holds a course's details: a few top-level strings and a nested DataBean with title, ids, prices,
 * teachers, payment options, period and posters. The nested IntroductionImageBean groups two Pics
 * sets. DataBean and IntroductionImageBean define value equality, but the outer class does not
 * override equals, so two ProCourseInfo objects are equal only when they are the same instance.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ProCourseInfo extends BaseObservable implements Serializable {

    /**
     * cover, money, schooltime and courseId sit beside data rather than inside it, and toString
     * leaves them out.
     */
    public String cover;

    public String money;
    public String schooltime;
    public String courseId;

    public DataBean data;

    @Override
    public String toString() {
        return "ProCourseInfo{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer ProCourseInfo.
     */
    public static class DataBean extends BaseObservable implements Serializable {

        public String title;
        public int production_id;
        public IntroductionImageBean introduction_image;
        public int buy;
        public String origin_rmb_price;
        public String sale_rmb_price;
        public List<Teacher> course_teacher;
        public PaymentModeInfo payment;
        public String begins_period;
        public Posters posters;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            // Only title, production_id, introduction_image, buy, the two prices and
            // course_teacher are compared. payment, begins_period and posters are ignored, so two
            // beans that differ only there count as equal. course_teacher is compared through
            // List.equals, which means Teacher.equals decides each element and order matters.
            return production_id == dataBean.production_id &&
                    buy == dataBean.buy &&
                    Objects.equals(title, dataBean.title) &&
                    Objects.equals(introduction_image, dataBean.introduction_image) &&
                    Objects.equals(origin_rmb_price, dataBean.origin_rmb_price) &&
                    Objects.equals(sale_rmb_price, dataBean.sale_rmb_price) &&
                    Objects.equals(course_teacher, dataBean.course_teacher);
        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields that equals compares, so equal beans share a hash.
            return Objects.hash(title, production_id, introduction_image, buy, origin_rmb_price, sale_rmb_price, course_teacher);
        }

        @Override
        public String toString() {
            // Prints only the seven fields that take part in equality.
            return "DataBean{" +
                    "title='" + title + '\'' +
                    ", production_id=" + production_id +
                    ", introduction_image=" + introduction_image +
                    ", buy=" + buy +
                    ", origin_rmb_price='" + origin_rmb_price + '\'' +
                    ", sale_rmb_price='" + sale_rmb_price + '\'' +
                    ", course_teacher=" + course_teacher +
                    '}';

        }


        /**
         * Pairs two Pics groups, pc and m. Equality defers to Pics.equals for each, so it stays
         * value-based all the way down to the string lists.
         */
        public static class IntroductionImageBean extends BaseObservable implements Serializable {

            public Pics pc;
            public Pics m;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                IntroductionImageBean that = (IntroductionImageBean) o;
                return Objects.equals(pc, that.pc) &&
                        Objects.equals(m, that.m);
            }

            @Override
            public int hashCode() {
                return Objects.hash(pc, m);
            }
        }


    }
}
