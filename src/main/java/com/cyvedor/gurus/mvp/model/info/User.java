/*
 * Serializable account record holding identity, contact, profile, delivery address, balance and
 * roles, plus a nested LoginInfo and an expires_time that starts at Long.MAX_VALUE. It overrides
 * only toString, so two User objects are equal only when they are the same instance.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class User extends BaseObservable implements Serializable {

    /**
     * Stays at Long.MAX_VALUE until it is assigned, so any check against the current time sees an
     * unset user as not expired. Adding to it overflows: Long.MAX_VALUE + 1 wraps to
     * Long.MIN_VALUE.
     */
    public long expires_time = Long.MAX_VALUE;

    public int id;
    public String email;
    public String phone;
    public String created_at;
    public String updated_at;
    public int user_id;
    public String nickname;
    public String gender;
    public int level;//用户等级
    public int experience;
    public String birthday;
    public String avatar;
    public String bio;
    public String contact_qq; //QQ号
    public String province;//配送地址 省
    public String city;//配送地址 市
    public String area;//配送地址  区

    public LoginInfo login_info;
    public String gender_name;
    public String avatar_src;
    /**
     * The balance is a string, and toString prints it under the label money rather than
     * active_money.
     */
    public String active_money;//用户余额
    public List<String> roles;


    @Override
    public String toString() {
        // login_info is printed through its own toString and roles through the list's, so nested
        // objects appear in full in the output.
        return "User{" +
                ", expires_time=" + expires_time +
                ", id=" + id +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", user_id=" + user_id +
                ", nickname='" + nickname + '\'' +
                ", gender='" + gender + '\'' +
                ", level=" + level +
                ", experience=" + experience +
                ", birthday='" + birthday + '\'' +
                ", avatar='" + avatar + '\'' +
                ", bio='" + bio + '\'' +
                ", contact_qq='" + contact_qq + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", login_info=" + login_info +
                ", gender_name='" + gender_name + '\'' +
                ", avatar_src='" + avatar_src + '\'' +
                ", money=" + active_money +
                ", roles=" + roles +
                '}';
    }
}
