/*
 * Wraps the video SDK's player view in a portrait-first layout and wires the overlays inflated
 * with it: controller, preview, loading, error, marquee and the brightness, volume and seek
 * indicators. Callers pass a vid through setVid or setVidAndPlay, which run play(). play() checks
 * the network policy, resets the overlays and starts LoadVideoJson. Its result either starts the
 * video at once or arms the preview's start button. Gesture callbacks share fastForwardPos across
 * one swipe, and the network listener and retry paths re-enter play() with the last startNow flag.
 * Hosts forward lifecycle and back-key events through resume, pause, destroy and onKeyDown.
 */
package com.zenvavik.polyvplayer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.zenvavik.polyvplayer.PolyvPlayerMediaController;
import com.zenvavik.polyvplayer.R;
import com.zenvavik.polyvplayer.utils.PolyvNetworkDetection;
import com.zenvavik.polyvplayer.utils.PolyvScreenUtils;

public class PolyvPlayerView extends ConstraintLayout {
    private Context mContext;
    private ConstraintLayout mParentView;// 顶层视图
    private PolyvVideoView mVideoView;// 播放器视图
    private String mVid;// 视频id
    /**
     * Target position for an ongoing horizontal swipe; 0 means no swipe is in progress, so the
     * first callback of a swipe seeds it from the current position and the end of the swipe sets
     * it back to 0.
     */
    private int fastForwardPos = 0;
    /**
     * Last startNow passed to play(), kept so the Wi-Fi branch of the network listener and
     * LoadVideoJson can repeat the same choice of instant start versus preview.
     */
    private boolean mStartNow;
    /**
     * Value returned by onActivityStop in pause(); resume() only asks the video view to resume
     * when it is true.
     */
    private boolean isPlay = false;
    private PolyvPlayerMediaController mController;// 控制条视图; 播放控制视图
    private Activity mActivity;
    private PolyvPlayerPreviewView mFirstStartView;// 首次开始视图，缩略图
    private PolyvLoadingLayout mLoadingLayout = null;//加载视图
    private PolyvPlayerPlayErrorView mPlayErrorView = null;// 播放错误
    private PolyvMarqueeView mMarqueeView = null;// 跑马灯视图
    private PolyvNetworkDetection mDetection;// 网络检测者
    private PolyvPlayerLightView mLightView = null; //滑动亮度视图
    private PolyvPlayerVolumeView mVolumeView = null; //滑动声音视图
    private PolyvPlayerProgressView mProgressView = null; //滑动进度视图
    private LinearLayout mFlowPlayLayout;// 非wifi提示视图
    private TextView mFlowPlayButton;// 非wifi提示，继续播放按钮
    private TextView mCancelFlowPlayButton;// 非wifi提示，取消继续播放按钮
    /**
     * Kept as a field because play() attaches it again each time it shows the mobile-data prompt.
     */
    private View.OnClickListener mFlowButtonOnClickListener;

    public PolyvPlayerView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PolyvPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Attaches the layout to this view, so the findViewById calls in initView can resolve the
        // child views.
        LayoutInflater.from(mContext).inflate(R.layout.my_player_layout, this, true);
        mActivity = ActivityUtils.getTopActivity();// 获取界面activity
        // initView must run before initNetworkDetection, which hands mController and the
        // flow-prompt views to the detector.
        initView();// 设置ui组件
        initPlayErrorView();// 播放错误提示
        initNetworkDetection(0);//网络检测者
        PolyvScreenUtils.generateHeight16_9(mActivity);// 高度是0则设置默认高度
        mController.changeToPortrait();//初始是竖屏
    }

    // findViewById and listener
    private void initView() {
        mVideoView = findViewById(R.id.my_polyv_player);
        mParentView = findViewById(R.id.my_polyv_parent);
        mFirstStartView = findViewById(R.id.my_polyv_first_start_view);
        mController = findViewById(R.id.my_polyv_player_media_controller);
        mLoadingLayout = findViewById(R.id.my_polyv_loading_layout);
        mPlayErrorView = findViewById(R.id.my_polyv_player_play_error_view);
        mMarqueeView = findViewById(R.id.my_polyv_marquee_view);
        mLightView = findViewById(R.id.my_polyv_player_light_view);
        mVolumeView = findViewById(R.id.my_polyv_player_volume_view);
        mProgressView = findViewById(R.id.my_polyv_player_progress_view);
        mFlowPlayLayout = findViewById(R.id.my_polyv_flow_play_layout);
        mFlowPlayButton = findViewById(R.id.my_polyv_flow_play_button);
        mCancelFlowPlayButton = findViewById(R.id.my_polyv_cancel_flow_play_button);

        // Controller setup runs before the title, the listeners and the hide, resetView and
        // changeToPortrait calls made on it later.
        mController.initConfig(mParentView);

        /******************************************************************
         **  设置视频播放本地控制器，设置显示器
         ******************************************************************/
        // 设置视频名字
        mController.setTitle("");

        // 设置控制条
        mVideoView.setMediaController(mController);

        // 设置手势控制
        mVideoView.setNeedGestureDetector(true);
        // The loading layout is both registered as the buffering indicator and bound back to the
        // video view.
        mVideoView.setPlayerBufferingIndicator(mLoadingLayout);
        mLoadingLayout.bindVideoView(mVideoView);
        mVideoView.disableScreenCAP(mActivity, true); // 禁止截屏、录屏
        mVideoView.setAutoContinue(true);

        // 播放准备的监听器
        mVideoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mController.preparedView();
                mProgressView.setViewMaxValue(mVideoView.getDuration());
            }
        });

        // 设置播放错误报错
        mVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int reason) {
                mPlayErrorView.show(reason, mVideoView);
                return true;
            }
        });

        // 左侧往上边划动亮度变更的监听器
        mVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            // Every gesture handler returns early while the controller is locked, so a locked
            // screen ignores swipes.
            @Override
            public void callback(boolean isLeft, boolean isEnd) {
                if (mController.isLocked()) {
                    return;
                }
                // Brightness moves 5 per callback and is clamped to 0..100, e.g. 98 + 5 = 103
                // becomes 100; the light view shows the new value and uses isEnd from the gesture.
                int value = mVideoView.getBrightness(mActivity) + 5;
                if (value > 100) {
                    value = 100;
                }
                mVideoView.setBrightness(mActivity, value);
                mLightView.setViewLightValue(value, isEnd);
            }
        });

        // 左侧往下边划动亮度变更的监听器
        mVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isLeft, boolean isEnd) {
                if (mController.isLocked()) {
                    return;
                }
                int value = mVideoView.getBrightness(mActivity) - 5;
                if (value < 0) {
                    value = 0;
                }
                mVideoView.setBrightness(mActivity, value);
                mLightView.setViewLightValue(value, isEnd);
            }
        });

        // 右侧往上边划动声音变更的监听器
        mVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isRight, boolean isEnd) {
                if (mController.isLocked()) {
                    return;
                }
                // Volume moves 10 per callback, clamped to 0..100, e.g. 95 + 10 = 105 becomes 100,
                // and the volume view mirrors the value.
                int value = mVideoView.getVolume() + 10;
                if (value > 100) {
                    value = 100;
                }
                mVideoView.setVolume(value);
                mVolumeView.setViewVolumeValue(value, isEnd);
            }
        });

        // 右侧往下边划动声音变更的监听器
        mVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isRight, boolean isEnd) {
                if (mController.isLocked()) {
                    return;
                }
                int value = mVideoView.getVolume() - 10;
                if (value < 0) {
                    value = 0;
                }
                mVideoView.setVolume(value);
                mVolumeView.setViewVolumeValue(value, isEnd);
            }
        });

        // 往左滑动后退的监听器
        mVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isLeft, int time, boolean isEnd) {
                if (mController.isLocked()) {
                    return;
                }
                // A value of 0 marks the start of a swipe, so the target is seeded from the
                // playback position.
                if (fastForwardPos == 0) {
                    fastForwardPos = mVideoView.getCurrentPosition();
                }
                if (isEnd) {
                    // -1 from the step branch stands for the start of the video and is clamped to
                    // 0 just before seeking.
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    mVideoView.seekTo(fastForwardPos);
                    // A seek alone does not leave the completed state, so playback is started
                    // again after seeking back.
                    if (mVideoView.isCompletedState()) {
                        mVideoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each step subtracts time * 1000; reaching 0 or below stores -1 instead of 0,
                    // because 0 would make the next callback reseed from the current position. For
                    // example, with position 3000 and time 2, the first step gives 1000 and the
                    // second gives -1000, which is stored as -1.
                    fastForwardPos -= time * 1000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), isEnd, false);
            }
        });

        // 往右滑动快进的监听器
        mVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isRight, int time, boolean isEnd) {
                if (mController.isLocked()) {
                    return;
                }
                if (fastForwardPos == 0) {
                    fastForwardPos = mVideoView.getCurrentPosition();
                }
                if (isEnd) {
                    // The target is capped at the duration both while swiping and at the end, e.g.
                    // 58000 + 5000 with a duration of 60000 gives 60000.
                    if (fastForwardPos > mVideoView.getDuration()) {
                        fastForwardPos = mVideoView.getDuration();
                    }
                    // In the completed state a seek to exactly the duration does nothing; a seek
                    // to an earlier point restarts playback from there.
                    if (!mVideoView.isCompletedState()) {// 没播放完
                        mVideoView.seekTo(fastForwardPos);
                    } else if (mVideoView.isCompletedState() && fastForwardPos != mVideoView.getDuration()) {
                        mVideoView.seekTo(fastForwardPos);
                        mVideoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each forward step adds time * 1000 to the target.
                    fastForwardPos += time * 1000;
                    if (fastForwardPos > mVideoView.getDuration()) {
                        fastForwardPos = mVideoView.getDuration();
                    }
                }
                // The last argument tells the progress view the swipe direction: true here, false
                // in the backward handler.
                mProgressView.setViewProgressValue(fastForwardPos, mVideoView.getDuration(), isEnd, true);
            }
        });

        // 单击时
        mVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean stateIsPlaying, boolean stateIsCompleted) {
                // Taps only toggle the controller once the video is in a playback state or has
                // ended with an exception, so taps during loading or errors are ignored.
                if (mVideoView.isInPlaybackState() || mVideoView.isExceptionCompleted()) {
                    if (mController != null) {
                        if (mController.isShowing()) {
                            mController.hide();
                        } else {
                            mController.show();
                        }
                    }
                }
            }
        });

        // 双击时
        mVideoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                if (mVideoView.isInPlaybackState() || mVideoView.isExceptionCompleted()) {
                    // Unlike a single tap, double-tap play/pause also respects the lock.
                    if (mController != null && !mController.isLocked()) {
                        mController.playOrPause();
                    }
                }
            }
        });

        // 点击继续播放按钮
        mFlowButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mobile data is allowed first, so the play(true) that follows passes the network
                // check instead of showing the prompt again.
                mDetection.allowMobile();
                mFlowPlayLayout.setVisibility(GONE);
                play(true);
            }
        };
        mFlowPlayButton.setOnClickListener(mFlowButtonOnClickListener);

        // 点击取消继续播放按钮
        mCancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.changeToPortrait();
            }
        });
    }

    // 网络检测者
    private void initNetworkDetection(int wifiStatus) {
        // Created once per view; play() reads it on every call, and destroy() releases it.
        mDetection = new PolyvNetworkDetection(mContext);
        mController.setPolyvNetworkDetection(mDetection, mFlowPlayLayout, mFlowPlayButton, mCancelFlowPlayButton, wifiStatus);
        mDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
            @Override
            public void onChanged(int netType) {
                // Local files are not affected by network changes.
                if (mVideoView.isLocalPlay()) {// 如果是本地文件，直接返回，本地播放不检测网络
                    return;
                }
                if (mDetection.isMobileType()) {// 当前网络是数据流量
                    // Playback is paused only if it is running on a disallowed mobile network; the
                    // cancel button is offered only in landscape, where it returns to portrait.
                    if (!mDetection.isAllowMobile() && mVideoView.isPlaying()) {
                        mVideoView.pause(true);
                        mFlowPlayLayout.setVisibility(VISIBLE);
                        if (PolyvScreenUtils.isPortrait(mContext)) {
                            mCancelFlowPlayButton.setVisibility(GONE);
                        } else {
                            mCancelFlowPlayButton.setVisibility(VISIBLE);
                        }
                    }
                } else if (mDetection.isWifiType()) {
                    // Returning to Wi-Fi only acts if the mobile-data prompt is visible: a player
                    // already in a playback state resumes, otherwise the load is repeated with the
                    // last startNow value.
                    if (mFlowPlayLayout.getVisibility() == VISIBLE) {
                        mFlowPlayLayout.setVisibility(GONE);
                        if (mVideoView.isInPlaybackState()) {
                            mVideoView.start();
                        } else {
                            play(mStartNow);
                        }
                    }
                }
            }
        });
    }

    // 播放错误提示
    private void initPlayErrorView() {
        mPlayErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {
            @Override
            public void onRetry() {
                // Retry always starts playback at once, skipping the preview.
                play(true);
            }
        });
    }

    public void setVid(String vid) {
        mVid = vid;
        // false leaves the preview visible, so playback waits for its start button.
        play(false);// 不关闭缩略图
    }

    public void setVidAndPlay(String vid) {
        mVid = vid;
        play(true);// 关闭缩略图
    }

    // 真正播放视频
    private void play(boolean startNow) {
        // An empty vid is logged and ignored, and mStartNow keeps its previous value.
        if (TextUtils.isEmpty(mVid)) {
            LogUtils.e("vid不能为空");
            return;
        }
        // Stored before the network check, so a blocked call can be replayed with the same mode
        // when Wi-Fi returns.
        mStartNow = startNow;

        // 当前网络状态要求不能播放
        if (mDetection.isMobileType() && !mDetection.isAllowMobile()) {
            mFlowPlayButton.setOnClickListener(mFlowButtonOnClickListener);
            mFlowPlayLayout.setVisibility(VISIBLE);
            if (PolyvScreenUtils.isPortrait(mContext)) {
                mCancelFlowPlayButton.setVisibility(GONE);
            } else {
                mCancelFlowPlayButton.setVisibility(VISIBLE);
            }
            return;
        }

        // 释放播放器
        mVideoView.release();
        mController.hide();
        mController.resetView();// 重置控制器
        mFirstStartView.hide();
        mProgressView.resetMaxValue();
        mLoadingLayout.setVisibility(GONE);
        mPlayErrorView.hide();
        // A new task runs on every call; the network work happens off the UI thread and the result
        // is handled on it.
        new LoadVideoJson().execute();// 准备视频相关的信息，包括清晰度
    }

    /**
     * Returns true when the back key was consumed: while the controller is locked, or in
     * landscape, where it switches to portrait. Other keys, and back in portrait, return false so
     * the host can handle them.
     */
    public boolean onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键消费掉，
            if (mController != null && mController.isLocked()) {
                return true;
            }
            if (PolyvScreenUtils.isLandscape(mContext)) {// 横屏时点击返回键则变为竖屏
                if (mController != null) {
                    mController.changeToPortrait();
                    return true;
                }
            }
        }
        return false;
    }

    public void switchToLand(){
        // Both switches return early if the screen already has the requested orientation, so the
        // controller is not asked to switch again.
        if(ScreenUtils.isLandscape()){
            return;
        }
        mController.changeToLandscape();
    }

    public void switchToPort(){
        if(ScreenUtils.isPortrait()){
            return;
        }
        mController.changeToPortrait();
    }

    public void setTitle(String title){
        // An empty title is ignored, so the controller keeps the empty title set in initView.
        if(TextUtils.isEmpty(title)){
            return;
        }
        mController.setTitle(title);
        mFirstStartView.setTitle(title);
    }
    public void setMarquee(String watcher){
        // An empty watcher leaves the marquee disabled; otherwise the watcher is embedded in the
        // scrolling text, with the duration and interval given in milliseconds.
        if(TextUtils.isEmpty(watcher)){
            return;
        }
        mVideoView.setOpenMarquee(true);
        mVideoView.setMarqueeView(mMarqueeView, new PolyvMarqueeItem()
                //设置播放样式
                .setStyle(1)
                //播放时长
                .setDuration(10 * 1000)
                //要显示的内容
                .setText("示例平台用户: " + watcher + " 正在观看")
                //字体大小
                .setSize(16)
                //字体颜色
                .setColor(Color.WHITE)
                //字体的透明度
                .setTextAlpha(70)
                //滚动方式时文字的滚动速度（文字循环出现等待的时间(ms)）
                .setInterval(1000)
                //透明样式时文字停留的时间
                .setLifeTime(1000)
                //透明样式是文字渐隐渐现的时间
                .setTweenTime(1000)
                //描边
                .setHasStroke(true)
                //模糊
                .setBlurStroke(true)
                //描边的宽度
                .setStrokeWidth(3)
                //描边的颜色
                .setStrokeColor(Color.GRAY)
                //透明样式时文字再次出现的时间
                .setReappearTime(3000)
                //描边的透明度
                .setStrokeAlpha(70));
    }

    public void resume(){
        // Only resumes the video when the last pause() reported that it had been playing; the
        // controller is resumed regardless.
        if(isPlay)
            mVideoView.onActivityResume();
        mController.resume();
    }
    public void pause(){
        // The result of onActivityStop is kept so resume() can decide whether to restart the
        // video.
        isPlay = mVideoView.onActivityStop();
        mController.pause();
    }
    public void destroy(){
        // Tears down the video view, disables the controller and destroys the network detector,
        // which play() and its listener both use.
        mVideoView.destroy();
        mController.disable();
        mDetection.destroy();
    }

    /**
     * 获取视频json数据
     */
    private class LoadVideoJson extends AsyncTask<String, Void, PolyvVideoVO> {

        @Override
        protected PolyvVideoVO doInBackground(String... params) {
            // Any exception while loading is printed and turned into null, for which onPostExecute
            // shows the error view with its retry.
            Video videoVO = null;
            try {// 视频Id
                videoVO = PolyvSDKUtil.loadVideoJSON2Video(mVid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return videoVO;
        }

        @Override
        protected void onPostExecute(PolyvVideoVO videoVO) {
            super.onPostExecute(videoVO);
            // On null the loading layout and preview stay hidden, since play() hid them, and the
            // error view offers a retry.
            if (videoVO == null) {
                mPlayErrorView.show(PolyvPlayErrorReason.LOAD_VIDEO_INFO_ERROR, mVideoView);
                return;
            }
            // The result's getDfNum value is passed to setVid as the bitrate in both branches.
            final int bitRate = videoVO.getDfNum();
            // mStartNow is read when the task finishes, so it reflects the most recent play()
            // call.
            if (mStartNow) {// 立即播放,就关闭缩略图
                mVideoView.setVid(mVid, bitRate);
            } else {
                // In preview mode the video is not set until the preview's start button is
                // clicked, using the vid and bitrate captured here.
                mFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                    @Override
                    public void onClickStart() {
                        mVideoView.setVid(mVid, bitRate);
                    }
                });
                mFirstStartView.show(mVid);//显示缩略图信息
            }
        }
    }
}
