/*
 * Builds a form field from one inflated layout: a leading icon, an EditText, an optional show/hide
 * toggle and an optional clear button. All of them are configured once from XML attributes in the
 * four-argument constructor, which the shorter constructors reach with null attributes and zero
 * styles. The toggle swaps the input's transformation method between plain and masked text. The
 * clear button follows focus and text length through listeners that depend on the clearVisible
 * flag read at construction. Callers read trimmed text with getText and may add a watcher that
 * also keeps the clear button in step.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvedor.gurus.R;

public class HideEditText extends FrameLayout {

    public HideEditText(Context context) {
        this(context, null);
    }

    public HideEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HideEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HideEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Without attributes no styled values are read, so every configuration field keeps its
        // Java default: resource ids, maxNum and inputType are 0 and all three flags are false.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HideEditText, defStyleAttr, defStyleRes);
            iconRes = a.getResourceId(2, R.drawable.signin_phone);
            toggleRes = a.getResourceId(6
                    , R.drawable.selector_hide_show_eye);

            hintText = a.getString(1);

            visible = a.getBoolean(7, false);
            iconVisible = a.getBoolean(3, false);
            clearVisible = a.getBoolean(0, false);
            maxNum = a.getInteger(5, 11);
            inputType = a.getInt(4, InputType.TYPE_CLASS_TEXT);
            a.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.layout_hide_edit_text, this);
        clear = findViewById(R.id.clear);

        icon = findViewById(R.id.icon);
        icon.setVisibility(iconVisible ? VISIBLE : GONE);
        icon.setImageResource(iconRes);
        input = findViewById(R.id.input);
        input.setHint(hintText);
        // This length filter replaces any filters the layout set on the input; with the attribute
        // default of 11, a twelfth typed character is dropped.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum)});
        input.setInputType(inputType);

        toggle = findViewById(R.id.toggle);
        toggle.setBackgroundResource(toggleRes);
        // The listener is attached only when the toggle is shown, so a hidden toggle never changes
        // the masking that inputType sets up.
        if (visible) {
            toggle.setVisibility(VISIBLE);
            toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Setting the selection to the text length puts the cursor after the last
                    // character whenever the masking changes, e.g. at index 6 for a six-character
                    // entry.
                    input.setSelection(input.getText().toString().length());
                }
            });
        } else {
            toggle.setVisibility(GONE);
        }

        // The clear-button listeners are wired only when clearVisible is true; otherwise the clear
        // view keeps the visibility the layout gives it.
        if (clearVisible) {
            clear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    input.setText("");
                    clear.setVisibility(GONE);
                }
            });

            input.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus alone shows the button, even over empty text; the text watcher below
                    // then adjusts it as characters change.
                    clear.setVisibility(hasFocus ? VISIBLE : GONE);
                }
            });

            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // beforeTextChanged sees the old text, so typing the first character first
                    // hides the button (length 0), and onTextChanged then shows it (length 1).
                    clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


    }

    /**
     * Each call adds one more watcher rather than replacing an earlier one. The clear-button
     * update and the forwarding to the given listener run alongside the watcher installed by the
     * constructor.
     */
    public void setTextChangedListener(final onTextChangedListener textWatcher) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (clearVisible) {
                    clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                }
                textWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (clearVisible) {
                    clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                }
                textWatcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                textWatcher.afterTextChanged(s);
            }
        });
    }

    /**
     * Leading and trailing whitespace is stripped, so "  abc " comes back as "abc" and an
     * all-space entry as an empty string.
     */
    public String getText() {
        return input.getText().toString().trim();
    }


    public interface onTextChangedListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    private ImageView clear;
    private ImageView icon;
    private EditText input;
    private CheckBox toggle;

    private int iconRes;
    private int toggleRes;

    private String hintText;

    private boolean visible, iconVisible, clearVisible;

    private int maxNum, inputType;

}
