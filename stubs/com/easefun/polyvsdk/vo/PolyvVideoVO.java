/* Stand-in for the Polyv video SDK (not served): what is known of a video before it plays. */
package com.easefun.polyvsdk.vo;

public class PolyvVideoVO {
    private final int dfNum;

    public PolyvVideoVO(int dfNum) {
        this.dfNum = dfNum;
    }

    /** How many bit rates (definitions) the video has. */
    public int getDfNum() {
        return dfNum;
    }
}
