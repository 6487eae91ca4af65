/*
 * Stand-in for the Polyv video SDK's PolyvVideoView (not served; there is no video service or
 * decoder here). It takes a vid, keeps play, pause, position and duration as a player would, tells
 * its listeners when a video is prepared, and turns touches into the SDK's gesture callbacks:
 * vertical swipes on the left or right half, horizontal swipes, taps and double taps.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    /** Every stand-in video lasts ten minutes. */
    private static final int DURATION_MS = 10 * 60 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;
    private View mBufferingIndicator;
    private boolean mNeedGestureDetector;
    private boolean mOpenMarquee;
    private String mVid;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mCompleted;
    private int mPositionMs;
    private long mPlayingSince;
    private int mVolume = 50;
    /** Which way the current swipe goes: 0 none yet, 1 vertical on the left, 2 vertical on the right, 3 horizontal. */
    private int mSwipe;

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mSwipe = 0;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onGestureClickListener != null) {
                    onGestureClickListener.callback(isPlaying(), isCompletedState());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onGestureDoubleClickListener != null) {
                    onGestureDoubleClickListener.callback();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
                if (mSwipe == 0) {
                    mSwipe = Math.abs(distanceX) > Math.abs(distanceY) ? 3 : down.getX() < getWidth() / 2f ? 1 : 2;
                }
                swipe(distanceX, distanceY, false);
                return true;
            }
        });
    }

    private void swipe(float distanceX, float distanceY, boolean isEnd) {
        if (mSwipe == 1 && distanceY > 0 && onGestureLeftUpListener != null) {
            onGestureLeftUpListener.callback(true, isEnd);
        } else if (mSwipe == 1 && distanceY <= 0 && onGestureLeftDownListener != null) {
            onGestureLeftDownListener.callback(true, isEnd);
        } else if (mSwipe == 2 && distanceY > 0 && onGestureRightUpListener != null) {
            onGestureRightUpListener.callback(true, isEnd);
        } else if (mSwipe == 2 && distanceY <= 0 && onGestureRightDownListener != null) {
            onGestureRightDownListener.callback(true, isEnd);
        } else if (mSwipe == 3 && distanceX > 0 && onGestureSwipeLeftListener != null) {
            onGestureSwipeLeftListener.callback(true, isEnd ? 0 : 5, isEnd);
        } else if (mSwipe == 3 && distanceX <= 0 && onGestureSwipeRightListener != null) {
            onGestureSwipeRightListener.callback(true, isEnd ? 0 : 5, isEnd);
        }
    }

    private float mLastX;
    private float mLastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mNeedGestureDetector) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
        }
        mGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mSwipe != 0) {
            swipe(mLastX - event.getX(), mLastY - event.getY(), true);
            mSwipe = 0;
        }
        return true;
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        controller.setMediaPlayer(this);
    }

    public void setNeedGestureDetector(boolean need) {
        mNeedGestureDetector = need;
    }

    public void setPlayerBufferingIndicator(View indicator) {
        mBufferingIndicator = indicator;
    }

    /** Screen capture is a device matter; the stand-in only marks the window secure. */
    public void disableScreenCAP(Activity activity, boolean disable) {
        if (activity != null && disable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    /** Loads the video {@code vid} and starts it as soon as it is prepared. */
    public void setVid(String vid, int bitRate) {
        // Nothing is fetched here: preparation is posted to the main looper at once, bitRate is
        // ignored, and no error is ever reported. The SDK loads the video over the network at the
        // chosen bit rate.
        release();
        mVid = vid;
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(VISIBLE);
        }
        mHandler.post(() -> {
            if (!vid.equals(mVid)) {
                return;
            }
            if (mBufferingIndicator != null) {
                mBufferingIndicator.setVisibility(GONE);
            }
            mPrepared = true;
            start();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
    }

    public void start() {
        if (!mPrepared) {
            return;
        }
        if (mCompleted) {
            mCompleted = false;
            mPositionMs = 0;
        }
        if (!mPlaying) {
            mPlaying = true;
            mPlayingSince = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        pause(false);
    }

    public void pause(boolean fromUser) {
        if (mPlaying) {
            mPositionMs = getCurrentPosition();
            mPlaying = false;
        }
    }

    public boolean isPlaying() {
        if (mPlaying && getCurrentPosition() >= DURATION_MS) {
            mPositionMs = DURATION_MS;
            mPlaying = false;
            mCompleted = true;
        }
        return mPlaying;
    }

    public int getCurrentPosition() {
        if (!mPlaying) {
            return mPositionMs;
        }
        return (int) Math.min(DURATION_MS, mPositionMs + SystemClock.uptimeMillis() - mPlayingSince);
    }

    public int getDuration() {
        // This stub always gives the same ten minutes once prepared, whatever the vid. The SDK
        // reports the length of the video it loaded.
        return mPrepared ? DURATION_MS : 0;
    }

    public void seekTo(int positionMs) {
        if (!mPrepared) {
            return;
        }
        mPositionMs = Math.max(0, Math.min(DURATION_MS, positionMs));
        mPlayingSince = SystemClock.uptimeMillis();
        mCompleted = mPositionMs == DURATION_MS;
    }

    public boolean isCompletedState() {
        isPlaying();
        return mCompleted;
    }

    public boolean isInPlaybackState() {
        return mPrepared;
    }

    public boolean isExceptionCompleted() {
        return false;
    }

    public boolean isLocalPlay() {
        return false;
    }

    public void release() {
        mPrepared = false;
        mPlaying = false;
        mCompleted = false;
        mPositionMs = 0;
        mVid = null;
    }

    public void destroy() {
        release();
    }

    /** Pauses for the activity's stop; true when it was playing, so that resume restarts it. */
    public boolean onActivityStop() {
        boolean wasPlaying = isPlaying();
        pause();
        return wasPlaying;
    }

    public void onActivityResume() {
        start();
    }

    /** Window brightness in percent; 50 while the window follows the system. */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        return brightness < 0 ? 50 : Math.round(brightness * 100);
    }

    public void setBrightness(Activity activity, int percent) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = percent / 100f;
        activity.getWindow().setAttributes(params);
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int percent) {
        // This only stores the number, and no audio output changes. The SDK changes the playback
        // volume.
        mVolume = percent;
    }

    public void setOpenMarquee(boolean open) {
        mOpenMarquee = open;
    }

    public void setMarqueeView(PolyvMarqueeView marqueeView, PolyvMarqueeItem item) {
        if (mOpenMarquee) {
            marqueeView.show(item);
        }
    }
}
