/* Stand-in for the Meiqia chat SDK (not served; there is no chat service here). */
package com.meiqia.meiqiasdk.util;

import android.content.Context;

public class MQConfig {
    /** There is no chat service to register the key with. */
    public static void init(Context context, String appKey) {
    }

    public static void closeMeiqiaService() {
    }
}
