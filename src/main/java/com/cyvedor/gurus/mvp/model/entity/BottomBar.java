/*
 * Plain data holder for bottom navigation settings: shared colors, the selected tab, and one
 * nested Tab entry per tab. It has no logic, so every field is set directly by the code that
 * builds it.
 */
package com.cyvedor.gurus.mvp.model.entity;

import java.util.List;

/**
 * 底部导航的配置实体
 */
public class BottomBar {
    public String activeColor;
    public String inActiveColor;
    public int selectTab;
    public List<Tab> tabs;

    public static class Tab {

        /**
         * size : 44.0
         * enable : true
         * index : 0
         * pageUrl : main/tabs/home
         * title : 首页
         * tintColor :
         */

        public int size;
        public boolean enable;
        public int index;
        public String pageUrl;
        public String title;
        public String tintColor;
    }
}
