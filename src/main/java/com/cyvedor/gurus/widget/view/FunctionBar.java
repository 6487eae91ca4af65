/*
 * Settings-style row with an icon, a label, an optional tip text and a trailing arrow, configured
 * from XML attributes. Each attribute is read once in the constructor and applied to the views
 * inflated into this frame. After that, only the tip text can change, through setTip.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvedor.gurus.R;

public class FunctionBar extends FrameLayout {

    private TextView des;
    private TextView tip;
    private ImageView icon;
    private ImageView arrow;

    private String desTxt;
    private String tipHint;
    private int iconRes;

    /**
     * Without attributes these flags stay false and iconRes stays 0, so a row built in code hides
     * its icon, arrow and tip.
     */
    private boolean showTip;
    private boolean showIcon;
    private boolean showArrow;


    public FunctionBar(@NonNull Context context) {
        this(context, null);
    }

    public FunctionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FunctionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FunctionBar, defStyleAttr, defStyleRes);
            desTxt = ta.getString(1);
            tipHint = ta.getString(5);
            // With attributes, the defaults are the setup_my icon, icon and arrow shown, and tip
            // hidden; indices are raw positions in the FunctionBar styleable array.
            iconRes = ta.getResourceId(2, R.drawable.setup_my);
            showTip = ta.getBoolean(4, false);
            showIcon = ta.getBoolean(3, true);
            showArrow = ta.getBoolean(0, true);
            ta.recycle();
        }

        // Inflating with this frame as the root attaches the children here, so the findViewById
        // calls that follow find them.
        LayoutInflater.from(context).inflate(R.layout.widget_item_function, FunctionBar.this);
        icon = findViewById(R.id.icon);
        des = findViewById(R.id.des);
        tip = findViewById(R.id.tip);
        arrow = findViewById(R.id.arrow);
        if (!TextUtils.isEmpty(desTxt)) {
            des.setText(desTxt);
        }
        if (!TextUtils.isEmpty(tipHint)) {
            tip.setText(tipHint);
        }
        icon.setImageResource(iconRes);
        icon.setVisibility(showIcon ? VISIBLE : GONE);
        arrow.setVisibility(showArrow ? VISIBLE : GONE);
        tip.setVisibility(showTip ? VISIBLE : GONE);
    }

    /**
     * Changes only the text; visibility stays as showTip set it, so a hidden tip stays hidden.
     */
    public void setTip(String text) {
        if (tip != null) {
            tip.setText(text);
        }
    }

}
