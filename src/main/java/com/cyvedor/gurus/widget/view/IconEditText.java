/*
 * Builds an input field with a leading icon and an optional button that starts a 60-second
 * countdown and notifies a CallBack. Configuration comes from XML attributes read once in the
 * four-argument constructor. The countdown runs on StringCdTimer, whose tick listener feeds
 * changeVerificationTipStyle. That method updates the button text and, through the shared
 * mAcquiring flag, disables the button while counting and re-enables it afterwards. setBtnEnable
 * checks the same flag, so callers cannot enable the button mid-countdown.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvedor.gurus.R;
import com.cyvedor.libcommon.widget.StringCdTimer;

public class IconEditText extends FrameLayout {

    public IconEditText(Context context) {
        this(context, null);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconEditText, defStyleAttr, defStyleRes);
            iconRes = a.getResourceId(2, R.drawable.signin_phone);
            hintText = a.getString(1);
            visible = a.getBoolean(0, false);
            maxNum = a.getInteger(4, 11);
            inputType = a.getInt(3, InputType.TYPE_CLASS_TEXT);
            a.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.layout_input_edit_text, this);
        icon = findViewById(R.id.icon);
        icon.setImageResource(iconRes);
        input = findViewById(R.id.input);
        input.setHint(hintText);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        input.setInputType(inputType);

        btn = findViewById(R.id.btn_get_verify);
        if (visible) {
            btn.setVisibility(VISIBLE);
            // The countdown starts before the callback runs, so the button's text and enabled
            // state change even when no CallBack has been set.
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCountdownTimer();
                    if (mCallBack != null) {
                        mCallBack.onClickBtn();
                    }
                }
            });
        } else {
            btn.setVisibility(GONE);
        }

    }

    /**
     * 开始定时任务
     */
    public void startCountdownTimer() {
        // The timer runs 60000 ms in 1000 ms steps, and each tick hands its string and continued
        // flag to changeVerificationTipStyle. The returned handle is kept so
        // destroyCountdownTimeTask can cancel it.
        mCountDownTimer = StringCdTimer.startTimer(60000L, 1000L, new StringCdTimer.OnTickListener() {
            @Override
            public void onTickString(String val, boolean continued) {
                changeVerificationTipStyle(val, continued);
            }
        });
    }

    /**
     * 停止定时任务
     */
    public void stopCountdownTimer() {
        // Cancelling first stops later ticks from overwriting the text. The call with acquiring
        // false then sets the idle text and re-enables the button if a countdown had disabled it.
        destroyCountdownTimeTask();
        changeVerificationTipStyle("重新获取验证码", false);
    }

    /**
     * 销毁定时任务
     */
    public void destroyCountdownTimeTask() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 验证码信息展示
     * @param second 剩余的时间
     * @param acquiring 是否处于获取验证码的状态
     */
    public void changeVerificationTipStyle(final String second, final boolean acquiring) {
        if (acquiring) {
            btn.setText(second + "s后可重新获取");
        } else {
            btn.setText("请重新获取验证码");
        }

        // The enabled state changes only when the state itself changes. Starting from mAcquiring
        // false, the first tick with acquiring true disables the button, later ticks leave it
        // alone, and the first call with false enables it again.
        if (acquiring != mAcquiring) {
            btn.setEnabled(!acquiring);
        }

        mAcquiring = acquiring;
    }

    private boolean mAcquiring;

    private int iconRes;

    private String hintText;

    private boolean visible;

    private int maxNum, inputType;

    private ImageView icon;
    private EditText input;
    private Button btn;

    private CountDownTimer mCountDownTimer;

    public void setTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    /**
     * While a countdown is running this call is ignored, so a caller enabling the button from text
     * input cannot cut the wait short.
     */
    public void setBtnEnable(boolean enable) {
        if (!mAcquiring) {
            btn.setEnabled(enable);
        }
    }

    public String getText() {
        return input.getText().toString().trim();
    }

    public interface CallBack {
        void onClickBtn();
    }

    private CallBack mCallBack;

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
}
