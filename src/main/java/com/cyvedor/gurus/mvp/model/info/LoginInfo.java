/*
 * Data holder for the user record in a login reply: a numeric user id, then a registration id,
 * alias, status and two timestamps, all kept as text. toString prints every field and shows unset
 * ones as null.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 账号登录返回结果
 */

public class LoginInfo extends BaseObservable implements Serializable {

    /**
     * user_id : 7
     * reg_id : 0005
     * status : active
     * created_at : 2019-01-22 12:34:01
     * updated_at : 2019-01-22 12:34:01
     */

    public int user_id;
    public String reg_id;
    /**
     * alias does not appear in the sample above, so it stays null unless something sets it.
     */
    public String alias;
    public String status;
    public String created_at;
    public String updated_at;

    @Override
    public String toString() {
        return "LoginInfo{" +
                "user_id=" + user_id +
                ", reg_id='" + reg_id + '\'' +
                ", alias='" + alias + '\'' +
                ", status='" + status + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }
}
