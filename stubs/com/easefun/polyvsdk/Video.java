/* Stand-in for the Polyv video SDK (not served): a video's description as the SDK loads it. */
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class Video extends PolyvVideoVO {
    public Video(int dfNum) {
        super(dfNum);
    }
}
