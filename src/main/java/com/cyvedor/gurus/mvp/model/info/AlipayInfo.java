/*
 * Data holder for a payment reply: a content string, a return time and a sign value, all kept as
 * text. It extends BaseObservable for data binding and implements Serializable, so an instance can
 * be placed in a Bundle or Intent extra.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlipayInfo extends BaseObservable implements Serializable {

    /**
     * content : alipay_sdk=alipay-sdk-php-20180705&app_id=YOUR_APP_ID&biz_content=...&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=...&sign=YOUR_SIGN&sign_type=RSA2&timestamp=2019-03-05+12%3A37%3A49&version=1.0
     * return_time : 2019-03-05 12:37:51
     * zenvavik_sign : YOUR_SIGN
     */

    public String content;
    public String return_time;
    public String zenvavik_sign;

    /**
     * Prints every field in full, content and zenvavik_sign among them.
     */
    @Override
    public String toString() {
        return "AlipayInfo{" +
                "content='" + content + '\'' +
                ", return_time='" + return_time + '\'' +
                ", zenvavik_sign='" + zenvavik_sign + '\'' +
                '}';
    }
}
