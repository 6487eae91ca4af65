package com.cyvedor.gurus.mvp.model.info;

/**
 * 在线答疑
 */
public class DaChu {

    /**
     * teacher_id : 1
     * video_id : 01b047258d7742639216af9d7e391536
     * video_auth : {"vid":"f96d82d7a1d14edabbaaaf342149220c","timestamp":1551257725,"sign":"YOUR_SIGN"}
     * introduction : SDFGHJJHGFDS
     * major : GHJHGFDS
     * contact : {"weibo_name":"GHJ","weibo_url":"GHJH","weixin":"GHJHGF"}
     * heat :
     * set_top :
     * set_top_at :
     * status : 1
     * created_at :
     * updated_at :
     */

    public int teacher_id;
    /**
     * The sample also carries fields with empty values, such as heat and set_top. Those are kept
     * as Strings.
     */
    public String video_id;
    /**
     * timestamp is a long. The sample 1551257725 would also fit in int.
     */
    public VideoAuthBean video_auth;
    public String introduction;
    public String major;
    public ContactBean contact;
    public String heat;
    public String set_top;
    public String set_top_at;
    public String status;
    public String created_at;
    public String updated_at;

    public static class VideoAuthBean {
        /**
         * vid : f96d82d7a1d14edabbaaaf342149220c
         * timestamp : 1551257725
         * sign : YOUR_SIGN
         */

        public String vid;
        public long timestamp;
        public String sign;
    }

    public static class ContactBean {
        /**
         * weibo_name : GHJ
         * weibo_url : GHJH
         * weixin : GHJHGF
         */

        public String email;
        public String weibo_name;
        public String weibo_url;
        public String weixin;
    }
}
