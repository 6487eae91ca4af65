/*
 * Passes a server-prepared order to the WeChat app. It creates and registers an API client for the
 * order's app id, copies WechatPayInfo field by field into a PayReq, and sends it. Only immediate
 * failures are posted from here, as payfailed.
 */
package com.cyvedor.gurus.app.helper;

import android.content.Context;

import com.cyvedor.gurus.mvp.model.info.WechatPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat payment. With WeChat not installed, or a request that cannot be sent, the payment counts
 * as failed ("payfailed").
 */
public class WechatPay {
    /**
     * Stays static until destroy so the latest client can be detached; each startWxpay replaces it
     * without detaching the previous one.
     */
    private static IWXAPI sApi;

    public static void startWxpay(Context context, WechatPayInfo info) {
        // The application context keeps the calling screen from being held through the static
        // field.
        sApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), info.appid);
        sApi.registerApp(info.appid);
        if (!sApi.isWXAppInstalled()) {
            ToastProxy.showShort("未安装微信");
            EventBus.getDefault().post("payfailed");
            return;
        }
        PayReq req = new PayReq();
        req.appId = info.appid;
        req.partnerId = info.partnerid;
        req.prepayId = info.prepayid;
        req.packageValue = info.packageX;
        req.nonceStr = info.noncestr;
        req.timeStamp = info.timestamp;
        req.sign = info.sign;
        // A false return means the request was not handed to WeChat, so failure is posted at once;
        // a true return posts nothing here.
        if (!sApi.sendReq(req)) {
            EventBus.getDefault().post("payfailed");
        }
    }

    /**
     * Repeated calls do nothing once the field is null.
     */
    public static void destroy() {
        if (sApi != null) {
            sApi.detach();
            sApi = null;
        }
    }
}
