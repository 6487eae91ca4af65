/*
 * Loads the "url" extra in a WebView with JavaScript turned on and keeps navigation inside that
 * view with a plain WebViewClient. Each page title that the WebChromeClient reports is copied into
 * the title bar. Back first walks the WebView's page history before closing the screen.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.databinding.ActivityWebViewBinding;
import com.cyvedor.gurus.widget.view.PageTitleBar;

/**
 * Shows the web page at the address it is given, titled with the page's own title.
 */
public class WebViewActivity extends AppCompatActivity {
    private ActivityWebViewBinding mBinding;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a non-Activity context, such as the Application, requires
        // NEW_TASK, or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        mBinding.titleBar.setLeftOnClickListener(v -> finish());
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, followed links would open outside this view instead of loading
        // in it.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                PageTitleBar.setTitle(mBinding.titleBar, title);
            }
        });
        mBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are stepped back through first; only with no history
        // left does Back close the screen.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
