/*
 * Data holder for one chapter record: its times, video id, type and status, plus three fields for
 * local screen state. The four string constants give status values, and the sample's notnow
 * matches NOTNOW. equals and hashCode cover the fifteen fields from the reply but leave out
 * channelID, index and isSelected. As a result, local screen state never changes equality or the
 * hash.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

/**
 * 章纪录
 */
public class Chapters extends BaseObservable implements Serializable {
    /**
     {
     "id": 1,
     "pro_course_id": 1,
     "pro_course_class_id": 2,
     "serial_number": 3,
     "topic_name": "上次15",
     "begin_at": "2019-01-17 07:00:00",
     "finish_at": "2019-01-17 09:00:00",
     "pro_video_id": "12",
     "type": "live",
     "is_trial": 0,
     "section_id": 1,
     "created_at": "2019-02-18 11:43:29",
     "updated_at": "2019-02-18 11:43:27",
     "deleted_at": null,
     "status": "notnow"
     }
     */
    public final static String LIVING = "living";
    public final static String WAITVID = "waitvid";
    public final static String GONE = "gone";
    public final static String NOTNOW = "notnow";

    public int id;
    public int pro_course_id;
    public int pro_course_class_id;
    public int serial_number;
    public String topic_name;
    public String begin_at;
    public String finish_at;
    public String pro_video_id;
    public String type;
    /**
     * is_trial is an int flag, 0 in the sample, not a boolean, so test it against a number.
     */
    public int is_trial;
    public int section_id;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public String status;

    /**
     * These three fields are outside equals and hashCode, so flipping isSelected does not change
     * equality or the hash. An item can therefore stay in a HashSet or HashMap while its selection
     * changes.
     */
    public String channelID;
    public int index; //本地标识
    public boolean isSelected;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Chapters chapters = (Chapters) o;

        // status is part of equality, so the same chapter before and after a status change, such
        // as notnow to living, compares unequal.
        return id == chapters.id &&
                pro_course_id == chapters.pro_course_id &&
                pro_course_class_id == chapters.pro_course_class_id &&
                serial_number == chapters.serial_number &&
                is_trial == chapters.is_trial &&
                section_id == chapters.section_id &&
                Objects.equals(topic_name, chapters.topic_name) &&
                Objects.equals(begin_at, chapters.begin_at) &&
                Objects.equals(finish_at, chapters.finish_at) &&
                Objects.equals(pro_video_id, chapters.pro_video_id) &&
                Objects.equals(type, chapters.type) &&
                Objects.equals(created_at, chapters.created_at) &&
                Objects.equals(updated_at, chapters.updated_at) &&
                Objects.equals(deleted_at, chapters.deleted_at) &&
                Objects.equals(status, chapters.status);
    }

    @Override
    public int hashCode() {

        return Objects.hash(id, pro_course_id, pro_course_class_id, serial_number, topic_name, begin_at, finish_at, pro_video_id, type, is_trial, section_id, created_at, updated_at, deleted_at, status);
    }
}
