/*
 * Groups a User with role text, a guru flag, a works count, an environment string and a list of
 * DaChu entries.
 */
package com.cyvedor.gurus.mvp.model.info;

import java.util.List;

public class Userinfo {
    public User user_info;
    public String actor; //职务
    public boolean is_guru;
    public int works_total;
    public String env;
    public List<DaChu> dachu;


    @Override
    public String toString() {
        // The printed label reads InfoBean rather than the class name.
        return "InfoBean{" +
                "user_info=" + user_info +
                ", actor='" + actor + '\'' +
                ", is_guru=" + is_guru +
                ", works_total=" + works_total +
                ", env='" + env + '\'' +
                ", dachu=" + dachu +
                '}';
    }
}
