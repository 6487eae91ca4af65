package com.cyvedor.gurus.http;

import android.text.TextUtils;

/**
 * 图片地址转换，相对路径补全为完整地址
 */
public class URLConvert {
    /** System property naming the media host to use instead of the given one. */
    public static final String MEDIA_PROPERTY = "gurus.media.url";

    /**
     * Null or empty input comes back unchanged. Any other value gets the media host prepended
     * unless it already contains it.
     */
    public static String convertImgUrl(String rawUrl){
        String url = rawUrl;
        String host = System.getProperty(MEDIA_PROPERTY, "http://s-dev.media-cdn.example/");

        // Uses contains, not startsWith, so the host prefix counts wherever it appears. An address
        // on any other host is still prefixed.
        if(!TextUtils.isEmpty(rawUrl) && !rawUrl.contains(host)){
            url = host + rawUrl;
        }

        return url;
    }
}
