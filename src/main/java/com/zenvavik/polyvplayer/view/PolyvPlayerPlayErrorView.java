/*
 * A black full-size frame with a centred message, created hidden. show writes the failure text
 * with its reason code and makes the frame visible. A click on the message hides the frame first
 * and then calls the retry listener, if one is set.
 */
package com.zenvavik.polyvplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * Tells that playing failed; a click retries.
 */
public class PolyvPlayerPlayErrorView extends FrameLayout {
    private final TextView mMessage;
    private IRetryPlayListener mRetryPlayListener;

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setGravity(Gravity.CENTER);
        addView(mMessage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Hiding comes before the callback, so a retry that fails again can call show and leave
        // the frame visible.
        mMessage.setOnClickListener(v -> {
            hide();
            if (mRetryPlayListener != null) {
                mRetryPlayListener.onRetry();
            }
        });
        setVisibility(GONE);
    }

    public void show(int reason, PolyvVideoView videoView) {
        // Only NETWORK_DENIED gets the network message, and every other code gets the load-failure
        // message. The code itself is appended in either case, so a reason of 5 ends with "(5)".
        mMessage.setText((reason == PolyvPlayErrorReason.NETWORK_DENIED ? "网络异常" : "视频加载失败")
                + "(" + reason + ")，点击重试");
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setRetryPlayListener(IRetryPlayListener listener) {
        mRetryPlayListener = listener;
    }

    public interface IRetryPlayListener {
        void onRetry();
    }
}
