/*
 * Starts an Alipay payment on a new thread, because PayTask.payV2 blocks until the payment flow
 * returns, and sends the result map to the given handler.
 */
package com.cyvedor.gurus.app.helper;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment. The pay task runs on a worker thread and hands its result to AlipayHandler.
 */
public class Alipay {

    public static void startAlipay(final Activity activity, final String orderInfo, final AlipayHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // The message carries SDK_PAY_FLAG, the only value AlipayHandler acts on, with the
                // result map as its obj.
                handler.sendMessage(handler.obtainMessage(AlipayHandler.SDK_PAY_FLAG, result));
            }
        }).start();
    }
}
