/*
 * Second step of a password reset: it sends an SMS code to the phone number given to start, then
 * lets the user enter and submit that code. Sending happens in startCountdownTimer, once on create
 * and again on each tap of the get-code text. A successful send starts a 60-second countdown whose
 * ticks drive changeVerificationTipStyle, and a failure resets the text for a retry.
 * mCountDownTimer is the single shared timer, cancelled by destroyCountdownTimeTask before a new
 * one starts and when the screen is destroyed. Submitting posts the phone and code for checking
 * and, on success, opens SetNewPswActivity with both.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.cyvedor.libcommon.utils.RegexUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libcommon.view.VerifyEditText;
import com.cyvedor.libcommon.widget.StringCdTimer;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.PostRequest;

public class SmsVerifyActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView back;
    private TextView sendPhone;
    private VerifyEditText verifyCode; // 验证码输入框
    private Button next; // 下一步
    private TextView getCode; // 获取短信验证码
    private CountDownTimer mCountDownTimer;
    /**
     * Last acquiring flag passed to changeVerificationTipStyle; comparing against it lets the
     * style change only when the state flips.
     */
    private boolean mAcquiring;
    /**
     * Lets the anonymous network callback name the activity, where this would mean the callback.
     */
    private Activity mActivity = this;
    private String phone;

    /**
     * The phone extra is required; onCreate finishes the screen when it is absent.
     */
    public static void start(Activity activity, String phone) {
        Intent intent = new Intent(activity, SmsVerifyActivity.class);
        intent.putExtra("phone", phone);
        ActivityUtils.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verify);

        back = findViewById(R.id.back);
        sendPhone = findViewById(R.id.send_phone);
        verifyCode = findViewById(R.id.verify_code);
        next = findViewById(R.id.next);
        getCode = findViewById(R.id.get_code);

        // 点击事件
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        getCode.setOnClickListener(this);

        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
            // Masks the middle four of eleven digits, for example "12345678901" becomes
            // "123****8901".
            sendPhone.setText("验证码已发送至 " + RegexUtils.getReplaceAll(phone, "(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            finish();
        }

        //输入完成监听
        verifyCode.setInputCompleteListener(new VerifyEditText.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText verifyEditText, String str) {
                // Both callbacks apply the same rule so the button tracks every edit: four
                // characters enable it, and deleting one back to three disables it again.
                next.setEnabled(str.length() == 4);
            }

            @Override
            public void inputChange(VerifyEditText verifyEditText, String str) {
                next.setEnabled(str.length() == 4);
            }
        });

        // The code is requested as soon as the screen opens, not on the first tap.
        startCountdownTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from reaching the views of a destroyed screen.
        destroyCountdownTimeTask();
    }

    /**
     * Requests an SMS code for the phone, and only a successful send starts the countdown.
     */
    public void startCountdownTimer() {
        PostRequest<Result> postRequest = ApiService.post("/common/reset-password-sms")
                .addParam("phone", phone)
                .addParam("source", "app");
        // No second request while this one is pending; a failure or the countdown's end enables it.
        getCode.setEnabled(false);
        postRequest.execute(new JsonCallback<Result>() {
            @Override
            public void onSuccess(ApiResponse<Result> response) {
                super.onSuccess(response);
                // The timer and its view updates are set up through Utils.runOnUiThread, whichever
                // thread this callback runs on.
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A screen left before the code was sent starts no countdown.
                        if (isFinishing()) {
                            return;
                        }
                        // Cancels any earlier timer first, so repeated sends never leave two
                        // timers ticking.
                        destroyCountdownTimeTask();
                        // 60,000 ms in 1,000 ms steps gives one tick per second; a tick with
                        // acquiring false ends the countdown inside changeVerificationTipStyle.
                        mCountDownTimer = StringCdTimer.startTimer(60 * 1000, 1000, new StringCdTimer.OnTickListener() {
                            @Override
                            public void onTickString(String string, boolean acquiring) {
                                changeVerificationTipStyle(string, acquiring);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(ApiResponse<Result> response) {
                super.onError(response);
                ToastProxy.showShort("验证码发送失败请稍后再试");
                // The countdown never started, so this resets the get-code text to the retry label
                // and enables it.
                stopCountdownTimer();
            }
        });
    }

    /**
     * Cancels any countdown, then posts the reset to the UI thread so callers need not be on it.
     */
    public void stopCountdownTimer() {
        destroyCountdownTimeTask();
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeVerificationTipStyle("重新获取", false);
            }
        });
    }

    /**
     * Can be called any number of times: after the first call the field is null and later calls do
     * nothing.
     */
    public void destroyCountdownTimeTask() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Background and enabled state change only on a transition of mAcquiring. That field starts
     * false, so the first acquiring tick disables the button. Any non-acquiring call also cancels
     * the timer, shows the retry label and enables the button.
     */
    public void changeVerificationTipStyle(String string, boolean acquiring) {
        if (acquiring) {
            // Each tick updates only the label, adding the "s" unit to the tick text.
            getCode.setText(string + "s");
            if (acquiring != mAcquiring) {
                getCode.setBackgroundResource(R.color.transparent);
            }
        } else {
            destroyCountdownTimeTask();
            getCode.setText("重新获取");
            getCode.setBackgroundResource(R.color.light_pink);
            getCode.setEnabled(true);
        }
        if (acquiring != mAcquiring) {
            getCode.setEnabled(!acquiring);
        }
        mAcquiring = acquiring;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                startCountdownTimer();
                break;
            case R.id.next:
                // Only emptiness is checked here; the button itself is enabled only at four
                // characters.
                if (!TextUtils.isEmpty(verifyCode.getContent())) {
                    String code = verifyCode.getContent();
                    PostRequest<Result> postRequest = ApiService.post("/api/auth/password/code")
                            .addParam("phone", phone)
                            .addParam("code", code);
                    postRequest.execute(new JsonCallback<Result>() {
                        @Override
                        public void onSuccess(ApiResponse<Result> response) {
                            super.onSuccess(response);
                            // The code the server verified goes on, whatever the field holds now.
                            SetNewPswActivity.start(mActivity, phone, code);
                        }

                        @Override
                        public void onError(ApiResponse<Result> response) {
                            super.onError(response);
                            ToastProxy.showShort("验证码发送失败请稍后再试");
                            // A failed check also cancels any running countdown and re-enables the
                            // get-code text, so the user can ask for a new code.
                            stopCountdownTimer();
                        }
                    });
                } else {
                    ToastProxy.showShort("验证码不能为空");
                }
                break;
            default:
                break;
        }
    }
}
