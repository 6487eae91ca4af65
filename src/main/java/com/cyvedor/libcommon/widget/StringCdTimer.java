/*
 * Wraps a CountDownTimer that it starts at once and returns, so the caller can cancel it.
 */
package com.cyvedor.libcommon.widget;

import android.os.CountDownTimer;

/**
 * Countdown that hands each tick's remaining seconds on as text. At the end it calls back once more
 * with "0" and acquiring false.
 */
public class StringCdTimer {

    public static CountDownTimer startTimer(long millisInFuture, long countDownInterval, OnTickListener listener) {
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59001 ms left shows "60", and 59000 shows "59".
                listener.onTickString(String.valueOf((millisUntilFinished + 999) / 1000), true);
            }

            @Override
            public void onFinish() {
                // Runs only when the countdown ends; calling cancel on the returned timer skips
                // it.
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
