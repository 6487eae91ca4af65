/*
 * Shows a centered volume indicator while the player's vertical swipe on the right changes volume.
 * The player calls setViewVolumeValue on each step with a 0..100 value; the panel stays visible
 * until the gesture ends, the bar shows the value, and the icon switches between muted and
 * unmuted.
 */
package com.zenvavik.polyvplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvavik.polyvplayer.R;

public class PolyvPlayerVolumeView extends FrameLayout {
    private View view;
    private ImageView iv_volume;
    private ProgressBar pb_volume;
    private TextView tv_volume;
    private RelativeLayout rl_center_volume;

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view; findIdAndNew then looks up the panel, icon and bar in the
        // inflated layout.
        view = LayoutInflater.from(context).inflate(R.layout.polyv_player_media_center_volume, this);
        findIdAndNew();
    }

    private void findIdAndNew() {
        rl_center_volume = view.findViewById(R.id.rl_center_volume);
        iv_volume = view.findViewById(R.id.iv_volume);
        pb_volume = view.findViewById(R.id.pb_volume);
    }

    public void hide() {
        // Guarded against a null panel, unlike setViewVolumeValue.
        if (rl_center_volume != null) {
            rl_center_volume.setVisibility(GONE);
        }
    }

    public void setViewVolumeValue(int progress, boolean isEnd) {
        // The panel stays visible while the swipe continues and is hidden on the final callback,
        // where isEnd is true.
        if (isEnd) {
            rl_center_volume.setVisibility(View.GONE);
        } else {
            rl_center_volume.setVisibility(View.VISIBLE);
        }
        pb_volume.setProgress(progress);
        // Only exactly 0 shows the muted icon; any positive value shows unmuted.
        if (progress > 0) {
            iv_volume.setImageResource(R.drawable.icon_volume_unmuted);
        } else {
            iv_volume.setImageResource(R.drawable.icon_volume_muted);
        }
    }
}
