/*
 * Stand-in for the Polyv live-class screen (not served; there is no live service here): shows the
 * channel, the class and the viewer it was opened with.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;

public class PolyvCloudClassHomeActivity extends Activity {
    private static final String CHANNEL_ID = "channelId";
    private static final String USER_ID = "userId";
    private static final String TITLE = "title";

    /**
     * isNormalLive is ignored here, and the userId extra is never read back. The Polyv demo uses
     * isNormalLive to choose the kind of live room it opens.
     */
    public static void startActivityForLive(Activity activity, String channelId, String userId, String title,
            boolean isNormalLive) {
        Intent intent = new Intent(activity, PolyvCloudClassHomeActivity.class);
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("直播频道 " + getIntent().getStringExtra(CHANNEL_ID) + "\n"
                + getIntent().getStringExtra(TITLE) + "\n"
                + PolyvVClassGlobalConfig.username + " (" + PolyvVClassGlobalConfig.viewerId + ")");
        setContentView(text);
    }
}
