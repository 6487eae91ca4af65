/*
 * Shows a full-screen, transparent popup whose inner panel slides in to offer two payment choices
 * and a cancel button. The constructor inflates the layout, configures the window and makes this
 * object the click listener for the background, both choices and cancel. show() only animates the
 * panel, so the caller must display the window itself. Cancel plays the slide-out animation and
 * calls dismissPw() when it ends. Subclasses supply dismissPw(), alipay() and wechatPay(), and
 * nothing here calls dismiss() directly.
 */
package com.cyvedor.gurus.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvedor.gurus.R;

public abstract class PopPay extends PopupWindow implements View.OnClickListener {


    /**
     * Both animations are loaded once in init and reused on every show and hide; only the hide
     * animation carries a listener.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    private View rootView;
    /**
     * 声明LayoutInflater
     */
    private LayoutInflater mInflater;

    /**
     * 弹出界面布局控件
     */
    private LinearLayout mLinearLayoutPop;

    /**
     * 全布局视图控件
     */
    private RelativeLayout mRelativeLayoutBg;

    private TextView mAlipay;

    private TextView mWechatPay;

    private TextView mCancel;

    public PopPay(Context context) {
        super(context);
        init(context);
    }

    //初始化
    private void init(Context context) {
        // The inflater comes from the given context, so the layout is inflated with that context's
        // theme and resources.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //铺满整个布局
        rootView = mInflater.inflate(R.layout.widget_pop_pay, null);
        setContentView(rootView);
        setFocusable(false);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window's own animation style runs when the window is shown or dismissed, separately
        // from the panel animations set up below.
        setAnimationStyle(R.style.Animation_Pop_Alpha_Fade);

        mRelativeLayoutBg = rootView.findViewById(R.id.container);
        mRelativeLayoutBg.setOnClickListener(this);
        mLinearLayoutPop = rootView.findViewById(R.id.pop);

        mAlipay = rootView.findViewById(R.id.alipay);
        mWechatPay = rootView.findViewById(R.id.wechat_pay);
        mCancel = rootView.findViewById(R.id.cancel);
        mAlipay.setOnClickListener(this);
        mWechatPay.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        //自定义动画
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_come_from_below);
        // Sets both slide durations to 300 ms, whatever duration the animation resources declare.
        showAnimation.setDuration(300);

        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_come_from_above);
        hideAnimation.setDuration(300);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal waits until the slide-out has finished, so the panel is seen leaving
                // before the subclass closes the window.
                dismissPw();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // 显示
    public void show() {
        // Only starts the slide-in on the panel and does not display the window, so call it
        // together with showing the popup.
        mLinearLayoutPop.startAnimation(showAnimation);
    }

    // 隐藏
    private void hide() {
        mLinearLayoutPop.startAnimation(hideAnimation);
    }

    @Override
    public void onClick(View v) {
        // Choosing a payment option only calls the subclass hook and does not start the hide
        // animation, so closing after a choice is left to the subclass.
        switch (v.getId()) {
            case R.id.cancel:
                hide();
                break;
            case R.id.alipay:
                alipay();
                break;
            case R.id.wechat_pay:
                wechatPay();
                break;
        }
    }

    /**
     * Called when the hide animation ends; because this class never dismisses the window itself,
     * implementations are expected to do it here.
     */
    public abstract void dismissPw();

    public abstract void alipay();

    public abstract void wechatPay();

}
