/* Stand-in for the Polyv live-class SDK (not served): who watches the live class. */
package com.easefun.polyv.cloudclass.config;

public class PolyvVClassGlobalConfig {
    public static String userId;
    public static String viewerId;
    public static String username;
}
