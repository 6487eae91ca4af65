/*
 * Control bar laid over a video view. It inflates its own layout, starts hidden, and acts on the
 * player given to setMediaPlayer and the parent given to initConfig. Both are optional, and
 * methods that need them skip their work while they are null. show and playOrPause refresh the
 * play state and time text from the player, orientation changes resize the parent, and disable
 * stops the bar from showing or toggling again.
 */
package com.zenvavik.polyvplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenvavik.polyvplayer.utils.PolyvNetworkDetection;
import com.zenvavik.polyvplayer.utils.PolyvScreenUtils;
import com.zenvavik.polyvplayer.view.PolyvPlayerProgressView;


/**
 * The player's control bar: title, play and pause, position and duration, the screen lock and the
 * switch between portrait and landscape.
 */
public class PolyvPlayerMediaController extends PolyvBaseMediaController {
    private final TextView mTitle;
    private final ImageView mPlay;
    private final TextView mTime;
    private final ImageView mLock;
    private final ImageView mScreen;
    private PolyvVideoView mPlayer;
    private ViewGroup mParent;
    private boolean mLocked;
    /**
     * Set only by disable and never cleared.
     */
    private boolean mDisabled;

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.polyv_controller_media, this);
        mTitle = findViewById(R.id.controller_title);
        mPlay = findViewById(R.id.controller_play);
        mTime = findViewById(R.id.controller_time);
        mLock = findViewById(R.id.controller_lock);
        mScreen = findViewById(R.id.controller_screen);
        mPlay.setOnClickListener(v -> playOrPause());
        mLock.setOnClickListener(v -> {
            // The lock only flips this flag and the button's selected state; the flag is exposed
            // through isLocked.
            mLocked = !mLocked;
            mLock.setSelected(mLocked);
        });
        mScreen.setOnClickListener(v -> {
            // The button toggles against the current orientation, so one tap in landscape returns
            // to portrait.
            if (PolyvScreenUtils.isPortrait(getContext())) {
                changeToLandscape();
            } else {
                changeToPortrait();
            }
        });
        setVisibility(GONE);
    }

    @Override
    public void setMediaPlayer(PolyvVideoView player) {
        mPlayer = player;
    }

    /** The view resized on a change of orientation. */
    public void initConfig(ViewGroup parent) {
        mParent = parent;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** The mobile-data prompt is the player view's to show; the controller only hides with it. */
    public void setPolyvNetworkDetection(PolyvNetworkDetection detection, LinearLayout flowPlayLayout,
                                         TextView flowPlayButton, TextView cancelFlowPlayButton, int wifiStatus) {
    }

    private Activity activity() {
        return ActivityUtils.getActivityByContext(getContext());
    }

    public void changeToPortrait() {
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // activity may be null here and is passed on as it is; a computed height of 0 leaves the
        // parent untouched.
        resizeParent(PolyvScreenUtils.generateHeight16_9(activity));
        // The lock is shown only in landscape, so leaving landscape also releases it.
        mLock.setVisibility(GONE);
        mLocked = false;
        mLock.setSelected(false);
    }

    public void changeToLandscape() {
        Activity activity = activity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // MATCH_PARENT is -1, not 0, so it gets past the zero check in resizeParent.
        resizeParent(ViewGroup.LayoutParams.MATCH_PARENT);
        mLock.setVisibility(VISIBLE);
    }

    private void resizeParent(int height) {
        // A missing parent or a zero height both mean no resize. setLayoutParams is called again
        // so that the new height starts a new layout.
        if (mParent == null || height == 0) {
            return;
        }
        ViewGroup.LayoutParams params = mParent.getLayoutParams();
        if (params != null) {
            params.height = height;
            mParent.setLayoutParams(params);
        }
    }

    public void preparedView() {
        updateViews();
    }

    public void resetView() {
        mPlay.setSelected(false);
        // Shows zero for both position and duration, as before any video is prepared.
        mTime.setText(PolyvPlayerProgressView.time(0) + " / " + PolyvPlayerProgressView.time(0));
    }

    private void updateViews() {
        if (mPlayer == null) {
            return;
        }
        mPlay.setSelected(mPlayer.isPlaying());
        // The time text is "position / duration", each part formatted by
        // PolyvPlayerProgressView.time.
        mTime.setText(PolyvPlayerProgressView.time(mPlayer.getCurrentPosition()) + " / " + PolyvPlayerProgressView.time(mPlayer.getDuration()));
    }

    public boolean isLocked() {
        return mLocked;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        // A disabled bar stays hidden even when asked to show; hide still works.
        if (mDisabled) {
            return;
        }
        // Values are refreshed before the bar becomes visible, so it does not appear with stale
        // ones.
        updateViews();
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void playOrPause() {
        if (mPlayer == null || mDisabled) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        // Refreshes the play button right after the switch so it shows the new state.
        updateViews();
    }

    public void resume() {
        updateViews();
    }

    public void pause() {
        // Pausing only hides the bar; the player itself is not paused here.
        hide();
    }

    public void disable() {
        mDisabled = true;
        hide();
    }
}
