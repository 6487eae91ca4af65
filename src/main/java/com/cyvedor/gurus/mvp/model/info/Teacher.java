/*
 * Serializable teacher record, compared and hashed by its id and its three name and avatar
 * strings.
 */
package com.cyvedor.gurus.mvp.model.info;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

public class Teacher extends BaseObservable implements Serializable {

    public int teacher_id;
    public String real_name;
    public String nick_name;
    public String avatar;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Teacher teacher = (Teacher) o;
        // TextUtils.equals treats two nulls as equal and otherwise compares string contents. This
        // matches the Objects.hash in hashCode, so equal teachers share a hash.
        return teacher_id == teacher.teacher_id &&
                TextUtils.equals(real_name, teacher.real_name) &&
                TextUtils.equals(nick_name, teacher.nick_name) &&
                TextUtils.equals(avatar, teacher.avatar);
    }

    @Override
    public int hashCode() {
        return Objects.hash(teacher_id, real_name, nick_name, avatar);
    }
}
