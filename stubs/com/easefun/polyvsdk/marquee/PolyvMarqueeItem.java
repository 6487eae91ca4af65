/* Stand-in for the Polyv video SDK (not served): the text and look of the watermark marquee. */
package com.easefun.polyvsdk.marquee;

public class PolyvMarqueeItem {
    private String text;
    private int color;
    private int size;

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public PolyvMarqueeItem setText(String text) {
        this.text = text;
        return this;
    }

    public PolyvMarqueeItem setColor(int color) {
        this.color = color;
        return this;
    }

    public PolyvMarqueeItem setSize(int size) {
        this.size = size;
        return this;
    }

    /**
     * This setter and the ones below ignore their arguments, so only text, colour and size reach
     * the view. The SDK applies these settings to the moving marquee.
     */
    public PolyvMarqueeItem setStyle(int style) {
        return this;
    }

    public PolyvMarqueeItem setDuration(int duration) {
        return this;
    }

    public PolyvMarqueeItem setTextAlpha(int alpha) {
        return this;
    }

    public PolyvMarqueeItem setInterval(int interval) {
        return this;
    }

    public PolyvMarqueeItem setLifeTime(int lifeTime) {
        return this;
    }

    public PolyvMarqueeItem setTweenTime(int tweenTime) {
        return this;
    }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) {
        return this;
    }

    public PolyvMarqueeItem setBlurStroke(boolean blurStroke) {
        return this;
    }

    public PolyvMarqueeItem setStrokeWidth(int width) {
        return this;
    }

    public PolyvMarqueeItem setStrokeColor(int color) {
        return this;
    }

    public PolyvMarqueeItem setReappearTime(int reappearTime) {
        return this;
    }

    public PolyvMarqueeItem setStrokeAlpha(int alpha) {
        return this;
    }
}
