/*
 * Route table entry that maps a page URL to an id and a class name, with flags for login, start
 * page and fragment use. It holds data only. toString prints every field on one line, and strings
 * are quoted.
 */
package com.cyvedor.gurus.mvp.model.entity;

/**
 * 路由表实体
 */
public class Destination {

    /**
     * pageUrl : main/tabs/home
     * id : 610511776
     * needLogin : false
     * asStarter : false
     * isFragment : true
     * className : com.cyvedor.gurus.ui.home.HomeFragment
     */

    public String pageUrl;
    public int id;
    public boolean needLogin;
    public boolean asStarter;
    public boolean isFragment;
    public String className;

    @Override
    public String toString() {
        return "Destination{" +
                "pageUrl='" + pageUrl + '\'' +
                ", id=" + id +
                ", needLogin=" + needLogin +
                ", asStarter=" + asStarter +
                ", isFragment=" + isFragment +
                ", className='" + className + '\'' +
                '}';
    }
}
