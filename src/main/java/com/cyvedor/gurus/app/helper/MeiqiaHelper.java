/*
 * Wraps the Meiqia SDK. init registers the app key, and startMQActivity opens the chat screen,
 * either anonymously or tagged with a customer id and a profile map built by configClientInfo.
 * closeMQ shuts the service down when asked.
 */
package com.cyvedor.gurus.app.helper;

import android.app.Activity;

import com.cyvedor.gurus.mvp.model.info.User;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

/**
 * Opens the Meiqia customer chat.
 */
public class MeiqiaHelper {
    private static final String APP_KEY = "YOUR_MEIQIA_APP_KEY";

    public static void init(Activity activity) {
        MQConfig.init(activity, APP_KEY);
    }

    /** Leaves the chat service once the chat has been opened from this screen. */
    public static void closeMQ(Activity activity, boolean online) {
        // With online false the call does nothing, so the caller passes whether a chat was
        // actually opened.
        if (online) {
            MQConfig.closeMeiqiaService();
        }
    }

    /** A chat as an anonymous visitor. */
    public static void startMQActivity(Activity activity) {
        activity.startActivity(new MQIntentBuilder(activity).build());
    }

    /**
     * Identifies the visitor by clientId and attaches clientInfo, normally the map returned by
     * configClientInfo.
     */
    public static void startMQActivity(Activity activity, String clientId, HashMap<String, String> clientInfo) {
        activity.startActivity(new MQIntentBuilder(activity)
                .setCustomizedId(clientId)
                .setClientInfo(clientInfo)
                .build());
    }

    /** What the agent sees of the user, with the course asked about. */
    public static HashMap<String, String> configClientInfo(User user, String courseTitle) {
        // A null field on user is stored as a null value, while a null user throws before any map
        // is returned.
        HashMap<String, String> info = new HashMap<>();
        info.put("name", user.nickname);
        info.put("avatar", user.avatar);
        info.put("tel", user.phone);
        // The title follows a fixed prefix: a course titled X is sent as "咨询课程：X".
        info.put("comment", "咨询课程：" + courseTitle);
        return info;
    }
}
