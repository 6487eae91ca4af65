/*
 * Builds one payment-method row with an icon, a description, an optional tip, and either a check
 * mark or a pay button, configured from XML attributes in the four-argument constructor. Each path
 * that shows the check or the pay view sets the other to GONE, so they never show together. The
 * instance setters keep the checked and showPay fields in step with the views, while the static
 * setters change only the views. onSizeChanged installs a touch delegate that routes touches in
 * the bar to the check view.
 */
package com.cyvedor.gurus.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvedor.gurus.R;

public class PaymentBar extends FrameLayout {

    public PaymentBar(Context context) {
        this(context, null);
    }

    public PaymentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PaymentBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PaymentBar, defStyleAttr, defStyleRes);
            iconRes = a.getResourceId(2, R.drawable.yugan_pay);
            desTxt = a.getString(1);
            tipTxt = a.getString(5);
            showTip = a.getBoolean(4, false);
            checked = a.getBoolean(0, false);
            showPay = a.getBoolean(3, false);
            a.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.widget_payment_item, this);
        container = findViewById(R.id.container);
        icon = findViewById(R.id.icon);
        des = findViewById(R.id.des);
        tip = findViewById(R.id.tip);
        check = findViewById(R.id.check);
        pay = findViewById(R.id.pay);

        // The image follows the checked flag: true gives the checked layer list, and false, the
        // default, gives the ring shape.
        check.setImageResource(checked ? R.drawable.layer_list_payment_checked : R.drawable.shape_ring_bi);
        if (showTip) {
            tip.setText(tipTxt);
            tip.setVisibility(VISIBLE);
        } else {
            tip.setVisibility(GONE);
        }

        if (showPay) {
            check.setVisibility(GONE);
            pay.setVisibility(VISIBLE);
        } else {
            check.setVisibility(VISIBLE);
            pay.setVisibility(GONE);
        }

        des.setText(desTxt);
        icon.setImageResource(iconRes);
    }

    /**
     * 获取是否选中了当前的支付方式
     */
    public boolean getChecked() {
        return this.checked;
    }

    /**
     * 设置该支付方式被选中
     */
    public void setChecked(boolean checked) {
        // The field is written after the image, and getChecked returns it, so it reports the last
        // value passed here or read from XML.
        check.setImageResource(checked ? R.drawable.layer_list_payment_checked : R.drawable.shape_ring_bi);
        this.checked = checked;
    }

    /**
     * 是否展示支付
     */
    public void showPay(boolean showPay) {
        this.showPay = showPay;
        if (showPay) {
            check.setVisibility(GONE);
            pay.setVisibility(VISIBLE);
        } else {
            check.setVisibility(VISIBLE);
            pay.setVisibility(GONE);
        }
    }

    /**
     * 点击支付的监听
     */
    public void setClickGoPay(OnClickListener listener) {
        if (pay != null)
        pay.setOnClickListener(listener);
    }

    /**
     * The static setters reach the private child views of the bar passed in. Empty or null text is
     * ignored, so the previous description stays.
     */
    public static void setPayDesText(PaymentBar paymentBar, String text) {
        if (!TextUtils.isEmpty(text)) {
            paymentBar.des.setText(text);
        }
    }

    public static void setPayTipText(PaymentBar paymentBar, String tipText) {
        if (!TextUtils.isEmpty(tipText)) {
            paymentBar.tip.setText(tipText);
        }
    }

    /**
     * Only the image changes, so getChecked keeps returning the field value last set by setChecked
     * or the XML attribute.
     */
    public static void setPayChecked(PaymentBar paymentBar, boolean checked) {
        paymentBar.check.setImageResource(checked ? R.drawable.layer_list_payment_checked : R.drawable.shape_ring_bi);
    }

    public static void setPayShowTip(PaymentBar paymentBar, boolean show) {
        if (show) {
            paymentBar.tip.setVisibility(VISIBLE);
        } else {
            paymentBar.tip.setVisibility(GONE);
        }
    }

    /**
     * This has the same view effect as showPay, but it does not write the showPay field.
     */
    public static void setPayShowGo(PaymentBar paymentBar, boolean show) {
        if (show) {
            paymentBar.check.setVisibility(GONE);
            paymentBar.pay.setVisibility(VISIBLE);
        } else {
            paymentBar.check.setVisibility(VISIBLE);
            paymentBar.pay.setVisibility(GONE);
        }
    }
    public static void setPayIconRes(PaymentBar paymentBar, int iconRes) {
        paymentBar.icon.setImageResource(iconRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The delegate is rebuilt only on a real size change. Its rectangle spans the whole bar
        // from (0,0) to (w,h), so for a 300x80 bar any touch inside that area is forwarded to the
        // check view.
        if (w != oldw || h != oldh) {
            Rect rect = new Rect(0, 0, w, h);
            setTouchDelegate(new TouchDelegate(rect, check));
        }
    }

    private RelativeLayout container;
    private ImageView icon;
    private TextView des;
    private TextView tip;
    private ImageView check;
    private TextView pay;

    private boolean checked;
    private boolean showPay;

    private int iconRes;

    private String desTxt;
    private String tipTxt;

    private boolean showTip;
}
