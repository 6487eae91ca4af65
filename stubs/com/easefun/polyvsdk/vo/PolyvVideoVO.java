/* Stand-in for the Polyv video SDK (not served): what is known of a video before it plays. */
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    private final String vid;
    private final int dfNum;

    public PolyvVideoVO(String vid, int dfNum) {
        this.vid = vid;
        this.dfNum = dfNum;
    }

    public String getVid() {
        return vid;
    }

    /** How many bit rates (definitions) the video has. */
    public int getDfNum() {
        return dfNum;
    }
}
