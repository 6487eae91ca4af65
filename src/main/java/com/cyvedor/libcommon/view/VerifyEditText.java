/*
 * Number-only text field held to CODE_LENGTH characters by an InputFilter. A TextWatcher added in
 * the constructor reports each edit to a single listener and, when the length reaches CODE_LENGTH,
 * also reports completion.
 */
package com.cyvedor.libcommon.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * SMS code field: digits, at most CODE_LENGTH of them. Listeners hear every change, and once more
 * when the code is complete.
 */
public class VerifyEditText extends AppCompatEditText {
    private static final int CODE_LENGTH = 4;
    private inputCompleteListener mListener;

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the whole filter array, so a maxLength given in XML is dropped in
        // favour of this limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a listener is set are not reported later.
                if (mListener == null) {
                    return;
                }
                mListener.inputChange(VerifyEditText.this, s.toString());
                // Completion fires on every edit that leaves four characters. Typing the fourth
                // digit, or deleting one and typing it again, each gives inputChange and then
                // inputComplete.
                if (s.length() == CODE_LENGTH) {
                    mListener.inputComplete(VerifyEditText.this, s.toString());
                }
            }
        });
    }

    public void setInputCompleteListener(inputCompleteListener listener) {
        mListener = listener;
    }

    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }

    public interface inputCompleteListener {
        void inputComplete(VerifyEditText verifyEditText, String content);

        void inputChange(VerifyEditText verifyEditText, String content);
    }
}
