/*
 * Serializable set of payment request fields, all strings. fastjson maps one of them from a
 * renamed key, and toString prints every field in full.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WechatPayInfo extends BaseObservable implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String noncestr;

    /**
     * package is a Java keyword and cannot be a field name, so the field is called packageX, and
     * the annotation maps it to the JSON key package when fastjson reads or writes it.
     */
    @JSONField(name = "package")
    public String packageX;

    public String sign;
    public String return_time;
    public String zenvavik_sign;

    @Override
    public String toString() {
        return "WechatPayInfo{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", packageX='" + packageX + '\'' +
                ", sign='" + sign + '\'' +
                ", return_time='" + return_time + '\'' +
                ", zenvavik_sign='" + zenvavik_sign + '\'' +
                '}';
    }
}
