package com.cyvedor.gurus.app.helper;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：支付在子线程进行，结果交给 AlipayHandler
 */
public class Alipay {

    public static void startAlipay(final Activity activity, final String orderInfo, final AlipayHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.sendMessage(handler.obtainMessage(AlipayHandler.SDK_PAY_FLAG, result));
            }
        }).start();
    }
}
