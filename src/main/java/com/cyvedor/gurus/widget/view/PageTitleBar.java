/*
 * Builds a page header with a left icon, a title, a right icon and a right text, configured from
 * XML attributes in the four-argument constructor. After construction it exposes click-listener
 * setters and a static title setter. Without attributes the fields stay at Java defaults, so the
 * title gets null text and gravity 0, and both image resources are 0.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvedor.gurus.R;

public class PageTitleBar extends FrameLayout {

    public PageTitleBar(Context context) {
        this(context, null);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PageTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageTitleBar, defStyleAttr, defStyleRes);
            titleText = a.getString(6);
            // Title gravity falls back to Gravity.CENTER when the attribute is missing.
            titleGravity = a.getInteger(7, Gravity.CENTER);

            iconLeftRes = a.getResourceId(0, R.drawable.return_left);
            iconRightRes = a.getResourceId(1, R.drawable.xiangqing_share);

            iconRightVisible = a.getBoolean(2, false);

            txtRightVisible = a.getBoolean(5, false);
            txtRightEnable = a.getBoolean(4, false);
            rightText = a.getString(3);

            a.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.layout_page_title, this);

        title = findViewById(R.id.title);
        iconLeft = findViewById(R.id.left);
        iconRight = findViewById(R.id.right);
        rightTxt = findViewById(R.id.right_txt);
        rightTxt.setVisibility(txtRightVisible ? VISIBLE : GONE);
        rightTxt.setEnabled(txtRightEnable);

        // A hidden right icon is made INVISIBLE rather than GONE, so it still takes its space in
        // the layout, unlike the right text, which is removed with GONE.
        if (iconRightVisible) {
            iconRight.setVisibility(VISIBLE);
        } else {
            iconRight.setVisibility(INVISIBLE);
        }

        // An empty or missing right text leaves the text the layout itself defines.
        if (!TextUtils.isEmpty(rightText)) {
            rightTxt.setText(rightText);
        }

        title.setText(titleText);
        title.setGravity(titleGravity);
        iconLeft.setImageResource(iconLeftRes);
        iconRight.setImageResource(iconRightRes);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        iconLeft.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        iconRight.setOnClickListener(listener);
    }

    /**
     * Only the enabled state changes; the right text's visibility stays as set at construction.
     */
    public void setRightTxtEnable(boolean enable) {
        rightTxt.setEnabled(enable);
    }

    public void setRightTxtOnClickListener(OnClickListener listener) {
        rightTxt.setOnClickListener(listener);
    }

    /**
     * The method is static, so the bar is passed in explicitly. It writes the private title view
     * directly and leaves titleText unchanged.
     */
    public static void setTitle(PageTitleBar titleBar, String str) {
        titleBar.title.setText(str);
    }

    private String titleText;
    private int titleGravity;
    private int iconLeftRes;
    private int iconRightRes;

    private boolean iconRightVisible;
    private boolean txtRightVisible;
    private boolean txtRightEnable;

    private String rightText;

    private TextView title;
    private ImageView iconLeft;
    private ImageView iconRight;
    private TextView rightTxt;
}
