/*
 * Consent dialog showing fixed agreement text with two clickable, colored ranges that open the
 * user agreement and privacy policy pages in WebViewActivity. Subclasses implement agree and
 * refuse, which are wired to the confirm and cancel buttons. The dialog does not dismiss itself on
 * either button, so that is left to the subclass.
 */
package com.cyvedor.gurus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.ui.activity.WebViewActivity;
import com.cyvedor.libcommon.plugin.NoneUnderLineClickableSpan;

public abstract class TipAgreementDialog extends Dialog {
    /**
     * Package-private so subclasses in this package can restyle the views; tvAgreement holds the
     * confirm button.
     */
    TextView tvTitle;
    TextView tvDesc;
    TextView tvCancel;

    TextView tvAgreement;

    public TipAgreementDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.widget_dialog_agreement_tip);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuse();
            }
        });

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });

        tvTitle = findViewById(R.id.title);
        tvDesc = findViewById(R.id.des);
        tvAgreement = findViewById(R.id.confirm);
        tvCancel = findViewById(R.id.cancel);
        // A back press cancels the dialog without calling refuse, because refuse runs only from
        // the cancel button.
        setCancelable(true);

        String content =
                "大触来了非常重视保护用户的合法权益，请您仔细阅读《用户协议》和《隐私政策》，若您充分阅读、理解并接受上述协议全部内容，请您通过点击下方”同意“按钮完成签署。\n"
                        + " 为向您提供服务，在您使用过程中我们需要连接网络，并可能会对您的个人信息进行手机，使用与共享。我们将严格遵守法律规定的要求对您的个人信息予以保护。";

        // Spans cover 《用户协议》 (24-30) and 《隐私政策》 (31-37) in the text above
        SpannableStringBuilder ps = new SpannableStringBuilder(content);
        // Offsets are hard-coded character indices with exclusive ends, so 24..30 spans indices 24
        // through 29; editing any text before them shifts the ranges.
        ps.setSpan(
                new NoneUnderLineClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.start(context, "https://api.example/serviceProtocol");
                    }
                },
                24,
                30,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The color span uses the same range as the click span so the linked text stands out.
        ps.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.c3)),
                24,
                30,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ps.setSpan(
                new NoneUnderLineClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.start(context, "https://api.example/privacyPolicy");
                    }
                },
                31,
                37,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ps.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.c3)),
                31,
                37,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(ps);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Called on a confirm tap; the implementation decides whether to dismiss.
     */
    public abstract void agree();

    public abstract void refuse();
}
