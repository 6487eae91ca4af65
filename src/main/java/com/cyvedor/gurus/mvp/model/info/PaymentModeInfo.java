/*
 * Serializable pair of string lists, one under ios and one under android. toString prints both
 * lists, or null for either one that was never set.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class PaymentModeInfo extends BaseObservable implements Serializable {

    public List<String> ios;
    public List<String> android;

    @Override
    public String toString() {
        return "PaymentModeInfo{" +
                "ios=" + ios +
                ", android=" + android +
                '}';
    }
}
