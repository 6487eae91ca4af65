/*
 * Keeps Next enabled only while the phone field holds a number that RegexUtils.isMobileExact
 * accepts, re-evaluated on every text change. A click checks the number again before passing it to
 * SmsVerifyActivity.start, and otherwise shows a toast asking for a valid number.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.widget.view.HideEditText;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.cyvedor.libcommon.utils.RegexUtils;

/**
 * First step of a password reset: the phone number. Next sends the SMS code.
 */
public class FindBackPswActivity extends AppCompatActivity {
    private HideEditText phone;
    private Button next;

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, new Intent(activity, FindBackPswActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_back_psw);
        phone = findViewById(R.id.et_phone);
        next = findViewById(R.id.next);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        phone.setTextChangedListener(new HideEditText.onTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on each edit, so before the first edit the button keeps whatever
                // enabled state the layout gives it.
                next.setEnabled(RegexUtils.isMobileExact(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        next.setOnClickListener(v -> {
            // The second check means that even a button enabled by the layout before any typing
            // cannot pass on a number the pattern rejects.
            if (RegexUtils.isMobileExact(phone.getText())) {
                SmsVerifyActivity.start(this, phone.getText());
            } else {
                ToastProxy.showShort("请输入正确的手机号");
            }
        });
    }
}
