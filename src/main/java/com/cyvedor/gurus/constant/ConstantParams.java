/*
 * Collects the keys that pages use to pass values through Intent extras or HashMap parameters,
 * grouped by feature such as user data, course content, payment, APK updates, dynamic navigation
 * and WebView, plus the splash wait time.
 */
package com.cyvedor.gurus.constant;

/**
 * @Description: Intent页面跳转,或者其他HashMap相关传参静态参数键
 */

public class ConstantParams {

    /** 开屏页面等待时间 ms */
    public final static int SPLASH_SLEEP_TIME = 2000;
    /**------------------- 页面间传递的公用静态参数 -----------------------*/
    /** 状态码 */
    public final static String CODE = "code";

    /** 用户 */
    public final static String NICKNAME = "nickname";
    public final static String USER_ID = "user_id";

    /** 是否是第一次 */
    public final static String IS_FIRST = "is_first";

    /** 缓存类别 */
    public final static String CACHE_CATEGORY = "cache_category";

    /** 传递内容相关 */
    public final static String TITLE = "title";
    public final static String COURSE_ID = "course_id";
    public final static String COVER = "cover";

    /** 职业课程传递的参数 */
    public final static String PRO_COURSE_INFO = "pro_course_info";

    /** 渠道参数 */
    public final static String CHANNEL_ID = "channel_id";
    /** cs参数 */
    public final static String SELECT = "select";
    /** 修改个人资料的参数 */
    public final static String PHONE = "phone";
    /** 明星课程参数 */
    public final static String SCHOOLTIME = "schooltime";
    /**
     * 支付相关
     */
    public final static String PARAMS = "params";
    public final static String PAY_SUCCEED = "paysucceed";
    public final static String PAY_FAILED = "payfailed";

    /**
     * ApkFileBean相关
     */
    public final static String APK_DOWNLOAD_URL = "url";
    public final static String APK_IS_FORCED = "is_forced";

    /**
     * 动态导航栏相关
     */
    public final static String NAV_CLAZ_NAME = "navClazName";
    public final static String NAV_PAGE_URL = "navPageUrl";


    /**
     * WebView相关
     */
    public final static String URL = "url";

}
