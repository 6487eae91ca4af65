/*
 * Shows a full-screen, transparent popup whose bottom panel slides in with a tip line and two
 * options labelled by the caller. The constructor takes the tip and both labels, inflates the
 * layout and sets them on their text views. Tapping the surrounding background plays the slide-out
 * animation and calls dismissPw() once it ends. Tapping an option calls first() or second()
 * without hiding the popup. show() only animates the panel, so the caller must display the window,
 * and subclasses must close it in dismissPw() because nothing here calls dismiss().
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

public abstract class PopTwoItemBottom extends PopupWindow implements View.OnClickListener {


    /**
     * Both animations are loaded once in init and reused for every show and hide; only the hide
     * animation has a listener.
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

    private TextView mTvTip;

    private TextView mTvFirst;

    private TextView mTvSecond;

    public PopTwoItemBottom(Context context, String tip, String firstText, String secondText) {
        super(context);
        init(context, tip, firstText, secondText);
    }

    //初始化
    private void init(Context context, String tip, String firstText, String secondText) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //铺满整个布局
        rootView = mInflater.inflate(R.layout.widget_pop_two_item, null);
        setContentView(rootView);
        setFocusable(false);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window-level animation style applies on show and dismiss, on top of the panel slides
        // defined below.
        setAnimationStyle(R.style.Animation_Pop_Alpha_Fade);

        mRelativeLayoutBg = rootView.findViewById(R.id.container);
        // The full-screen container is what the user taps outside the panel; its clicks go to
        // hide() in onClick.
        mRelativeLayoutBg.setOnClickListener(this);
        mLinearLayoutPop = rootView.findViewById(R.id.pop);

        mTvTip = rootView.findViewById(R.id.tip);
        mTvTip.setText(tip);

        mTvFirst = rootView.findViewById(R.id.first_item);
        mTvFirst.setOnClickListener(this);
        mTvFirst.setText(firstText);
        mTvSecond = rootView.findViewById(R.id.second_item);
        mTvSecond.setOnClickListener(this);
        mTvSecond.setText(secondText);

        //自定义动画
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_come_from_below);
        // Sets both slides to 300 ms, overriding whatever duration the animation resources
        // declare.
        showAnimation.setDuration(300);

        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_come_from_above);
        hideAnimation.setDuration(300);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss hook waits for the slide-out to finish, so the panel visibly leaves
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
        // Only animates the panel in and does not display the window, so pair it with showing the
        // popup.
        mLinearLayoutPop.startAnimation(showAnimation);
    }

    // 隐藏
    private void hide() {
        mLinearLayoutPop.startAnimation(hideAnimation);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the background closes the popup with an animation, while both
        // options only forward to the subclass, which decides whether to close.
        switch (v.getId()) {
            case R.id.container:
                hide();
                break;
            case R.id.first_item:
                first();
                break;
            case R.id.second_item:
                second();
                break;
        }
    }

    /**
     * Runs when the hide animation ends; implementations must dismiss the window, since this class
     * never does.
     */
    public abstract void dismissPw();

    public abstract void first();

    public abstract void second();
}
