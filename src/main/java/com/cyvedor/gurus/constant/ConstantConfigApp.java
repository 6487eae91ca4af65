/*
 * Holds shared string constants for app configuration: the names of the JSON config resources for
 * the main tabs, login tabs and navigation destinations, the key that records whether the user
 * accepted the privacy policy, and two networking values.
 */
package com.cyvedor.gurus.constant;

/**
 * @Description: App配置相关
 */
public class ConstantConfigApp {

    /** 主Tab的配置JSON */
    public final static String MAIN_TABS_CONFIG_JSON = "main_tabs_config.json";
    /** 登录Tab的配置JSON */
    public final static String LOGIN_TABS_CONFIG_JSON = "login_tabs_config.json";
    /** 跳转地址的配置JSON */
    public final static String DESTINATION_JSON = "destination.json";

    /** 用户是否同意App隐私政策 */
    public final static String AGREE_POLICY = "agree_policy";

    /** 网络相关 */
    public final static String OKHTTP3_TAG = "Okhttp3Helper ----->>> ";
    public final static String HTTP_CACHE_FILE = "http_cache_file";
}
