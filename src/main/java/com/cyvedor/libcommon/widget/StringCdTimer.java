package com.cyvedor.libcommon.widget;

import android.os.CountDownTimer;

/**
 * 倒计时：每次计时把剩余秒数作为文字回调，结束时最后回调一次 "0" 且 acquiring 为 false
 */
public class StringCdTimer {

    public static CountDownTimer startTimer(long millisInFuture, long countDownInterval, OnTickListener listener) {
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTickString(String.valueOf((millisUntilFinished + 999) / 1000), true);
            }

            @Override
            public void onFinish() {
                listener.onTickString("0", false);
            }
        };
        timer.start();
        return timer;
    }

    public interface OnTickListener {
        void onTickString(String remaining, boolean acquiring);
    }
}
