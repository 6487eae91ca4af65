/*
 * Turns the Alipay result message into a plain string event on the default EventBus, so screens
 * subscribe to strings rather than parsing the map.
 */
package com.cyvedor.gurus.app.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Takes the Alipay result: resultStatus 9000 is a payment made and posts "paysucceed", anything else
 * posts "payfailed".
 */
public class AlipayHandler extends Handler {
    public static final int SDK_PAY_FLAG = 1;
    private static final String RESULT_SUCCEED = "9000";

    /**
     * Held weakly, so a queued result does not keep a closed screen alive; once that screen is
     * collected, results are dropped and no event is posted.
     */
    private final WeakReference<Activity> mActivity;

    public AlipayHandler(Activity activity) {
        // Bound to the main looper, so handleMessage runs on the UI thread even though Alipay
        // sends from a worker thread.
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SDK_PAY_FLAG || mActivity.get() == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        Map<String, String> result = (Map<String, String>) msg.obj;
        // TextUtils.equals treats a missing resultStatus, which is null, as a mismatch, so that
        // case posts payfailed.
        if (TextUtils.equals(result.get("resultStatus"), RESULT_SUCCEED)) {
            EventBus.getDefault().post("paysucceed");
        } else {
            EventBus.getDefault().post("payfailed");
        }
    }
}
