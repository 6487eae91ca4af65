/*
 * Stand-in for the share SDK (not served; no share platform can be reached here): takes what is to
 * be shared and says that sharing is not available.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    private String mPlatform;

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    /**
     * Dropped, as are the url and image; ShareSDK shares them.
     */
    public void setTitle(String title) {
    }

    public void setUrl(String url) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void show(Context context) {
        Toast.makeText(context, "分享到" + mPlatform + "暂不可用", Toast.LENGTH_SHORT).show();
    }
}
