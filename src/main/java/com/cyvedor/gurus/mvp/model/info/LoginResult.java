/*
 * Wraps a login reply: a message, a numeric status code, and a DataBean holding a token string and
 * a LoginInfo. The outer toString calls DataBean.toString, which calls LoginInfo.toString, so one
 * call prints the whole nested reply, token included.
 */
package com.cyvedor.gurus.mvp.model.info;

/**
 * 登录返回结果
 */

public class LoginResult {

    /**
     * message : 参数错误
     * status_code : 0
     * data : {"token":"Bearer YOUR_TOKEN","info":{"user_id":7,"reg_id":"0005","status":"active","created_at":"2019-01-22 12:34:01","updated_at":"2019-01-22 12:34:01"}}
     */

    public String message;
    public int status_code;
    public DataBean data;

    @Override
    public String toString() {
        // Concatenating data goes through String.valueOf, so a null data prints as null instead of
        // throwing.
        return "LoginResult{" +
                "message='" + message + '\'' +
                ", status_code=" + status_code +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * token : Bearer YOUR_TOKEN
         * info : {"user_id":7,"reg_id":"0005","status":"active","created_at":"2019-01-22 12:34:01","updated_at":"2019-01-22 12:34:01"}
         */

        public String token;
        public Userinfo info;

        @Override
        public String toString() {
            return "DataBean{" +
                    "token='" + token + '\'' +
                    ", info=" + info +
                    '}';
        }
    }
}
