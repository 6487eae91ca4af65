/*
 * Plain record for an update notice: a forced flag, version strings, title, content and url.
 */
package com.cyvedor.gurus.mvp.model.info;

public class UpdateInfo {
    public boolean forced; //是否是强制更新
    public String version_code;
    public String title;
    public String version;//版本号
    public String content;
    public String url;
}
