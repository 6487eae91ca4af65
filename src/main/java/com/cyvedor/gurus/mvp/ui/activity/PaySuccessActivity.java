/*
 * Shows the layout's ResultPage and closes the screen when its left button is clicked. start opens
 * it through ActivityUtils from the calling activity.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.widget.view.ResultPage;
import com.cyvedor.libcommon.utils.ActivityUtils;

/**
 * Shown after a top-up has been paid.
 */
public class PaySuccessActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, new Intent(activity, PaySuccessActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ResultPage resultPage = findViewById(R.id.result_page);
        // finish closes only this screen; the screens beneath it in the back stack are left as
        // they were.
        resultPage.setLeftClickListener(v -> finish());
    }
}
