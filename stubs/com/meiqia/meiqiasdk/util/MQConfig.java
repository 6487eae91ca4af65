/* Stand-in for the Meiqia chat SDK (not served; there is no chat service here). */
package com.meiqia.meiqiasdk.util;

import android.content.Context;

public class MQConfig {
    static String sAppKey;

    public static void init(Context context, String appKey) {
        sAppKey = appKey;
    }

    public static void closeMeiqiaService() {
    }
}
