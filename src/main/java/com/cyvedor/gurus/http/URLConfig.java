/*
 * Holds string constants for the HTTP layer: one host, three full page addresses, and three nested
 * groups for request paths, parameter keys and default parameter values. Nothing here is computed.
 * Every member is a public static final String initialised with a literal, so each is a
 * compile-time constant that the compiler may inline into callers. A change here therefore takes
 * effect in a caller only after that caller is recompiled.
 */
package com.cyvedor.gurus.http;

/**
 * 管理接口路径
 */
public class URLConfig {
    /**
     * BASE_URL has no trailing slash, while each Path constant begins with one, so plain
     * concatenation such as BASE_URL + "/api/auth/logout" yields exactly one slash between host
     * and path.
     */
    public static final String BASE_URL = "https://staging.edu-portal.example";

    /**
     * These three are complete addresses with the host written out rather than built from
     * BASE_URL, so editing BASE_URL does not move them and each must be edited on its own.
     */
    public static final String PRIVACY_POLICY = "https://staging.edu-portal.example/privacyPolicy";
    public static final String USER_AGREEMENT = "https://staging.edu-portal.example/serviceProtocol";
    public static final String ABOUT_OUR = "https://staging.edu-portal.example/aboutUs_app";
    /**
     * 接口路径
     */
    public static class Path {
        /**
         * Each path starts with a slash and has no host or query string, so it must be joined to a
         * host before use. Most sit under /api, but SUBMIT_ORDER, GET_FAST_LOGIN_SMS and
         * GET_RESET_PSW_SMS do not, so code must not assume a shared /api prefix.
         */
        public static final String AUTH_FORGET_CODE = "/api/auth/password/code";
        public static final String RESET_PSW_LOGIN = "/api/auth/password/reset";
        public static final String PSW_LOGIN_SMS = "/api/auth/login/account";
        public static final String UPDATE_OPTIONAL_PROFILE = "/api/zone/update/optional-profile";
        public static final String COURSE_LIST = "/api/zone/user/course";
        public static final String SUBMIT_ORDER = "/pay/make-order";
        public static final String GET_QINIU_TOKEN = "/api/qiniu-token-true";
        public static final String GET_FAST_LOGIN_SMS = "/common/fast-register-sms";
        public static final String GET_RESET_PSW_SMS = "/common/reset-password-sms";
        public static final String FAST_LOGIN_SMS = "/api/auth/login/sms";
        public static final String FEEDBACK = "/api/common/feedback";
        public static final String BANNER = "/api/common/banana";
        public static final String CHECK_FOR_UPDATE = "/api/version/android";
        public static final String HOME_PRO_COURSE = "/api/proCourse";
        public static final String PRO_CAT_LIST = "/api/proCourseAll";
        public static final String PRO_CAT_TAGS = "/api/proCourseAllTag";
        /**
         * This path holds a %s placeholder and is unusable until filled, for example
         * String.format(PRO_COURSE_DETAIL, 12) gives /api/proCourseIntroduction/12.
         * SECTION_PRO_COURSE_LIST on the next line works the same way.
         */
        public static final String PRO_COURSE_DETAIL = "/api/proCourseIntroduction/%s";
        public static final String SECTION_PRO_COURSE_LIST = "/api/procourse/section/%s";
        public static final String LOGOUT = "/api/auth/logout";
        public static final String FAST_REGISTER_SMS = "/api/auth/register";
        public static final String WECHAT_PAY = "/api/payment/wx";
        public static final String ALIPAY = "/api/payment/alipay";
        public static final String BAL_PAY = "/api/payment/fish-ball";
        public static final String RECHARGE_PAY = "/api/fish-ball/recharge/android";
    }

    /**
     * 接口参数
     */
    public static class Params {
        /**
         * These are the keys under which request values are sent. The spelling mixes snake_case,
         * such as course_id, with camelCase, such as rePassword, so a key cannot be derived from
         * its constant name and must be copied exactly.
         */
        public static final String PASSWORD = "password";
        public static final String PHONE = "phone";
        public static final String NICKNAME = "nickname";
        public static final String LOGIN = "login";
        public static final String REPORT = "report";
        public static final String BIRTHDAY = "birthday";
        public static final String FIDUCIARY = "fiduciary";
        public static final String GENDER = "gender";
        public static final String BIO = "bio";
        public static final String CODE = "code";
        public static final String FROM = "from";
        public static final String TAG = "tag";
        public static final String SUBJECT_ID = "subject_id";
        public static final String LIMIT = "limit";
        public static final String PAGE = "page";
        public static final String RE_PASSWORD = "rePassword";
        public static final String WORK_ID = "work_id";
        public static final String COURSE_ID = "course_id";
        public static final String BROWSER = "browser";
        public static final String PRODUCTION_ID = "production_id";
        public static final String FILE_INFO = "file_info";
        public static final String PRODUCTIONS = "productions";
        public static final String CONTENT = "content";
        public static final String CONTACT = "contact";
        public static final String REASON = "reason";
        public static final String RESOURCE = "resource";
        public static final String ID = "id";
        public static final String XXX = "";
        public static final String BRAND = "brand";
        public static final String SOURCE = "source";
        public static final String USER_ID = "user_id";
        public static final String HOMEWROK_ID = "homework_id";
        public static final String SCREENSHOTS = "screenshots";
        public static final String PAY_PLATFORM = "pay_platform";
        public static final String AVATAR = "avatar";
        public static final String ORDER_SN = "order_sn";

    }

    /**
     * 常用默认值
     */
    public static class DefaultValue {
        public static final String ANY_ELSE = "any_else";
        public static final String MALE = "male";
        public static final String FEMALE = "female";
        public static final String XXX1 = "";
        public static final String XXX2 = "";
        public static final String XXX3 = "";
        public static final String MOM = "mom";
        public static final String PAPA = "papa";
        public static final String BRAND = "guru";
        public static final String HOMEWORK = "homework";
        public static final String WORKS = "works";
        public static final String TRAIL = "trail";
        /**
         * FROM and SOURCE both hold "app" but are separate constants, so changing one leaves the
         * other unchanged.
         */
        public static final String FROM = "app";
        public static final String FORMAL = "formal";
        /**
         * LIMIT, PAGE and BANNER are numbers stored as text, for example "100", so arithmetic on
         * them needs Integer.parseInt first.
         */
        public static final String LIMIT = "100";
        public static final String PAGE = "1";
        public static final String BANNER = "10";
        public static final String SOURCE = "app";
    }

}
