/*
 * Shows a course order-confirmation screen that fills in the course details, lets the user pick a
 * payment method, submits the order and then pays by account balance, Alipay or WeChat Pay.
 * Tapping pay calls submitOrder. The order result then fires an observer that reads the checked
 * payment option and asks OrderViewModel for the matching payment. Each payment response has its
 * own observer that starts the SDK flow or reports success. Payment outcomes arrive as the strings
 * "paysucceed" or "payfailed" on the default EventBus. A success shows the result page and
 * refreshes the account balance.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.Alipay;
import com.cyvedor.gurus.app.helper.AlipayHandler;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.app.helper.WechatPay;
import com.cyvedor.gurus.databinding.ActivityCfmOrderBinding;
import com.cyvedor.gurus.mvp.model.info.AlipayInfo;
import com.cyvedor.gurus.mvp.model.info.OrderResultInfo;
import com.cyvedor.gurus.mvp.model.info.PaymentModeDetail;
import com.cyvedor.gurus.mvp.model.info.ProCourseInfo;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.gurus.mvp.model.info.WechatPayInfo;
import com.cyvedor.gurus.mvp.model.vm.OrderViewModel;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.adapter.OrderPaymentAdapter;
import com.cyvedor.gurus.widget.view.DBImageView;
import com.cyvedor.gurus.widget.view.PageTitleBar;
import com.cyvedor.gurus.widget.view.ResultPage;
import com.cyvedor.libcommon.utils.ActivityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CfmOrderActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to the activity itself when the object is built; the observers and click handlers cast
     * it to Activity for the payment helpers and navigation.
     */
    private Context mContext = this;
    private ResultPage resultPage;

    private PageTitleBar titleBar;
    private DBImageView pic;
    private TextView courseTitle;
    private TextView schooltime;
    private TextView price;
    private RecyclerView paymentMode;
    private TextView payNum;
    private TextView pay;

    private OrderViewModel mViewModel;

    private OrderPaymentAdapter mAdapter;
    /**
     * Built in configActivity and shared with the adapter, which can change the checked flags; the
     * order observer scans these flags to choose the payment path.
     */
    private List<PaymentModeDetail> mModeInfos;
    private ProCourseInfo mInfo;
    private ActivityCfmOrderBinding mBinding;
    private AlipayHandler mAlipayHandler;

    /**
     * The three extra keys written here are the ones configActivity reads back, so renaming a key
     * on one side alone breaks the screen.
     */
    public static void start(Activity context, ProCourseInfo proCourseInfo,
                             String cover, String schooltime) {
        Intent intent = new Intent(context, CfmOrderActivity.class);
        intent.putExtra("pro_course_info", proCourseInfo);
        intent.putExtra("cover", cover);
        intent.putExtra("schooltime", schooltime);
        ActivityUtils.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy undoes it with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cfm_order);
        // Order matters: configActivity uses the paymentMode view found by initView and the
        // mViewModel created by configViewModel, so it must run last.
        initView();
        configViewModel();
        configActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeChat Pay helper and drops the Alipay handler so neither outlives this
        // screen.
        WechatPay.destroy();
        mAlipayHandler = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void configViewModel() {
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        mViewModel.getOrderLiveData().observe(this, new Observer<OrderResultInfo>() {
            @Override
            public void onChanged(OrderResultInfo orderInfo) {
                // The payment mode is read when the order result arrives, not when pay was tapped.
                // With no option checked, mode stays 0, which means balance payment. If several
                // are checked, the last in list order wins. For example, [mode 0 unchecked, mode 1
                // checked, mode 2 unchecked] gives mode 1, so alipay is called with the order's
                // order_sn.
                int mode = 0;
                for (PaymentModeDetail detail : mModeInfos) {
                    if (detail.checked) {
                        mode = detail.mode;
                    }
                }
                // Any mode other than 0, 1 or 2 leaves the order submitted with no payment request
                // sent.
                switch (mode) {
                    case 0:
                        mViewModel.balPay(orderInfo.data.order_sn);
                        break;
                    case 1:
                        mViewModel.alipay(orderInfo.data.order_sn);
                        break;
                    case 2:
                        mViewModel.wechatPay(orderInfo.data.order_sn);
                        break;
                }
            }
        });

        mViewModel.getWechatPayLiveData().observe(this, new Observer<WechatPayInfo>() {
            @Override
            public void onChanged(WechatPayInfo info) {

                WechatPay.startWxpay(mContext, info);
            }
        });

        mViewModel.getAlipayLiveData().observe(this, new Observer<AlipayInfo>() {
            @Override
            public void onChanged(AlipayInfo info) {
                // Created lazily on the first Alipay response and then reused for later attempts
                // on this screen.
                if (null == mAlipayHandler) {
                    mAlipayHandler = new AlipayHandler((Activity) mContext);
                }
                Alipay.startAlipay((Activity) mContext, info.content, mAlipayHandler);

            }
        });

        mViewModel.getBalPayLiveData().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                ToastProxy.showShort("鱼丸购买成功");
                // Balance success is posted on EventBus instead of calling payResultResolve
                // directly, so it reaches the screen through eventPush like any other "paysucceed"
                // post.
                EventBus.getDefault().post("paysucceed");
            }
        });
    }

    /**
     * Shows the result page and reloads the balance on success, or a failure toast otherwise.
     * state is auto-unboxed, so it must not be null.
     */
    private void payResultResolve(Boolean state) {
        if (state) {
            resultPage.setVisibility(View.VISIBLE);
            UserManager.get().refreshAccBal();
        } else {
            ToastProxy.showShort("支付失败");
        }
    }

    private void configActivity() {
        if (getIntent().hasExtra("pro_course_info")) {
            mInfo = (ProCourseInfo) getIntent().getSerializableExtra("pro_course_info");
            mInfo.cover = getIntent().getStringExtra("cover");
            mInfo.schooltime = getIntent().getStringExtra("schooltime");
            // Replaces the course's money field with the user's active balance as text so the
            // layout can display it. This requires UserManager to hold a user.
            mInfo.money = "" + UserManager.get().getUser().active_money;
            mBinding.setInfo(mInfo);

            // The payment options depend on the course info, which is why this runs only after
            // mInfo is fully filled in.
            mModeInfos = mViewModel.getModeInfos(mInfo);
            mAdapter = new OrderPaymentAdapter(this, mModeInfos);

            paymentMode.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            paymentMode.setAdapter(mAdapter);

        } else {
            // Without the course extra there is nothing to order, so the screen shows a toast and
            // closes.
            ToastProxy.showShort("课程信息获取失败");
            finish();
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        pic = findViewById(R.id.pic);
        courseTitle = findViewById(R.id.course_title);
        schooltime = findViewById(R.id.schooltime);
        price = findViewById(R.id.price);
        paymentMode = findViewById(R.id.payment_mode);
        payNum = findViewById(R.id.pay_num);
        pay = findViewById(R.id.pay);
        resultPage = findViewById(R.id.result_page);

        pay.setOnClickListener(this::onClick);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        resultPage.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving the result page opens the main screen on the study tab route and closes
                // this confirmation screen.
                MainActivity.start((Activity) mContext, "main/tabs/study");
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay) {
            // The production id is sent as a string; the payment step follows only after the order
            // LiveData emits.
            mViewModel.submitOrder(mInfo.data.production_id + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPush(String state) {
        // Any other String event posted on the default bus reaches this method and is ignored.
        switch (state) {
            case "paysucceed":
                payResultResolve(true);
                break;
            case "payfailed":
                payResultResolve(false);
                break;
        }
    }

}
