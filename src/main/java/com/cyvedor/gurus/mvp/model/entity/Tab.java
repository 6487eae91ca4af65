/*
 * Data holder for a page's tab strip settings: style values shared by all tabs, plus a nested Tabs
 * entry for each tab. It has no logic.
 */
package com.cyvedor.gurus.mvp.model.entity;

import java.util.List;

/**
 * 页面配置
 */

public class Tab {

    /**
     * select : 2
     * activeColor : #757575
     * normalColor : #3e909c
     * normalSize : 32
     * activeSize : 32
     */

    public int select;
    public String activeColor;
    public String normalColor;
    public int normalSize;
    public int activeSize;
    /**
     * tabGravity does not appear in the sample above, so if nothing sets it, it stays at Java's
     * default of 0.
     */
    public int tabGravity;

    /**
     * index : 0
     * title : 个人信息
     * enable : true
     */

    public List<Tabs> tabs;

    public static class Tabs {
        public int index;
        public String title;
        public boolean enable;
        public String tag;
    }
}
