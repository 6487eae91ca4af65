/* Stand-in for the Polyv video SDK (not served): shows the marquee's text over the video. */
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class PolyvMarqueeView extends AppCompatTextView {
    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(PolyvMarqueeItem item) {
        setText(item.getText());
        setTextColor(item.getColor());
        setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getSize());
        setVisibility(VISIBLE);
    }
}
