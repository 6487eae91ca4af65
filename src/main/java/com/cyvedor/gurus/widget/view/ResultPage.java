/*
 * Builds a result screen with a main tip, several optional hint lines and two buttons, configured
 * from XML attributes in the four-argument constructor. Text attributes are applied only when
 * non-empty, so otherwise the layout's own text stays, and each optional line is shown or removed
 * according to its boolean attribute. An optional 10-second countdown writes the remaining seconds
 * into the middle hint line. It calls the CountDownListener when the timer reports it is no longer
 * continuing. Button listeners and the countdown listener are attached after construction, and the
 * timer is cancelled through stopCountdownTimer or destroyCountdownTimeTask.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvedor.gurus.R;
import com.cyvedor.libcommon.widget.StringCdTimer;

public class ResultPage extends FrameLayout {
    public ResultPage(Context context) {
        this(context, null);
    }

    public ResultPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultPage(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ResultPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ResultPage, defStyleAttr, defStyleRes);
            mainTipTxt = a.getString(6);
            hintFirstTipTxt = a.getString(0);
            tipFirstTxt = a.getString(2);
            hintSecondTipTxt = a.getString(10);
            hintMidTipTxt = a.getString(7);

            leftBtnTxt = a.getString(5);
            rightBtnTxt = a.getString(9);

            // With attributes present, the first hint line is the only one shown by default.
            // Without attributes all five flags stay false, so the first hint, first tip, second
            // hint, middle hint and left button all become GONE.
            hintFirstTipShow = a.getBoolean(1, true);
            tipFirstShow = a.getBoolean(3, false);
            hintSecondTipShow = a.getBoolean(11, false);
            hintMidTipShow = a.getBoolean(8, false);
            leftBtnShow = a.getBoolean(4, false);

            a.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.widget_result_page, this);
        icon = findViewById(R.id.icon);
        mainTip = findViewById(R.id.main_tip);
        hintFirstTip = findViewById(R.id.hint_tip_first);
        tipFirst = findViewById(R.id.tip_first);
        hintSecondTip = findViewById(R.id.hint_tip_second);
        hintMidTip = findViewById(R.id.mid_hint_tip);
        leftBtn = findViewById(R.id.left_btn);
        rightBtn = findViewById(R.id.right_btn);
        buttonContainer = findViewById(R.id.button_contaienr);

        if (!TextUtils.isEmpty(mainTipTxt)) {
            mainTip.setText(mainTipTxt);
        }

        if (!TextUtils.isEmpty(hintFirstTipTxt)) {
            hintFirstTip.setText(hintFirstTipTxt);
        }

        if (!TextUtils.isEmpty(tipFirstTxt)) {
            tipFirst.setText(tipFirstTxt);
        }

        if (!TextUtils.isEmpty(hintSecondTipTxt)) {
            hintSecondTip.setText(hintSecondTipTxt);
        }

        if (!TextUtils.isEmpty(hintMidTipTxt)) {
            hintMidTip.setText(hintMidTipTxt);
        }

        if (!TextUtils.isEmpty(leftBtnTxt)) {
            leftBtn.setText(leftBtnTxt);
        }

        if (!TextUtils.isEmpty(rightBtnTxt)) {
            rightBtn.setText(rightBtnTxt);
        }

        // Visibility is set here for five views only; the main tip, icon and right button keep the
        // visibility the layout gives them.
        hintFirstTip.setVisibility(hintFirstTipShow ? VISIBLE : GONE);
        tipFirst.setVisibility(tipFirstShow ? VISIBLE : GONE);
        hintSecondTip.setVisibility(hintSecondTipShow ? VISIBLE : GONE);
        hintMidTip.setVisibility(hintMidTipShow ? VISIBLE : GONE);
        leftBtn.setVisibility(leftBtnShow ? VISIBLE : GONE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }

    /**
     * 开始定时任务
     */
    public void startCountdownTimer() {
        // The timer runs 10000 ms in 1000 ms ticks, and each tick overwrites the middle hint text.
        // That line's visibility is still governed only by hintMidTipShow, so the countdown can be
        // seen only when that attribute is true.
        mCountDownTimer = StringCdTimer.startTimer(10000L, 1000L, new StringCdTimer.OnTickListener() {
            @Override
            public void onTickString(String val, boolean continued) {
                hintMidTip.setText(val + "s 返回原页面");
                // countFinish fires only on a tick whose continued flag is false, and only if a
                // listener has been set.
                if (!continued && ResultPage.this.mListener != null) {
                    mListener.countFinish();
                }
            }
        });
    }

    /**
     * 停止定时任务
     */
    public void stopCountdownTimer() {
        destroyCountdownTimeTask();
    }

    /**
     * 销毁定时任务
     */
    public void destroyCountdownTimeTask() {
        // The null check makes every call after the first do nothing. Clearing the field lets a
        // later startCountdownTimer store a fresh handle.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public interface CountDownListener {
        void countFinish();
    }

    private CountDownListener mListener;


    private CountDownTimer mCountDownTimer;

    public void setListener(CountDownListener mListener) {
        this.mListener = mListener;
    }

    private ImageView icon;
    private TextView mainTip;
    private TextView hintFirstTip;
    private TextView tipFirst;
    private TextView hintSecondTip;
    private TextView hintMidTip;
    private TextView leftBtn;
    private TextView rightBtn;
    private LinearLayout buttonContainer;

    private String mainTipTxt;
    private String hintFirstTipTxt;
    private String tipFirstTxt;
    private String hintSecondTipTxt;
    private String hintMidTipTxt;
    private String leftBtnTxt;
    private String rightBtnTxt;

    private boolean hintFirstTipShow;
    private boolean tipFirstShow;
    private boolean hintSecondTipShow;
    private boolean hintMidTipShow;
    private boolean leftBtnShow;
}
