/*
 * Labelled row with a title and a description text view, filled from XML attributes at inflation
 * and through data binding afterwards. Attribute values are applied only when they are non-empty,
 * so otherwise the layout's own text stays; the description can also carry a hint.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.cyvedor.gurus.R;

public class FormulaBar extends FrameLayout {

    private TextView title;
    private TextView des;
    private String titleTxt;
    private String desTxt;
    private String desHintTxt;

    public FormulaBar(@NonNull Context context) {
        this(context, null);
    }

    public FormulaBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormulaBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FormulaBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FormulaBar, defStyleAttr, defStyleRes);
            // Reads by raw index into the FormulaBar styleable array: 2 for the title, 0 for the
            // description text and 1 for its hint.
            titleTxt = ta.getString(2);
            desTxt = ta.getString(0);
            desHintTxt = ta.getString(1);
            // The TypedArray must be recycled once reading is done, and it is not used after this.
            ta.recycle();
        }


        // Inflating with this view as the root attaches the row's children here, so findViewById
        // finds them right away.
        LayoutInflater.from(context).inflate(R.layout.widget_item_formula, FormulaBar.this);
        title = findViewById(R.id.title);
        des = findViewById(R.id.des);
        if (!TextUtils.isEmpty(titleTxt)) {
            title.setText(titleTxt);
        }
        if (!TextUtils.isEmpty(desTxt)) {
            des.setText(desTxt);
        }
        if (!TextUtils.isEmpty(desHintTxt)) {
            des.setHint(desHintTxt);
        }
    }

    /**
     * Binding adapter for des that ignores null or empty values, keeping the current text or hint;
     * setDesTxt instead sets any value, including null.
     */
    @BindingAdapter(value = "des")
    public static void setDes(FormulaBar bar, String des) {
        if (!TextUtils.isEmpty(des)) {
            bar.des.setText(des);
        }
    }

    public void setDesTxt(String des) {
        this.des.setText(des);
    }
}
