/*
 * Shows the user's balance and a grid of recharge packages, and runs the purchase flow. Once a
 * package is picked, the pay button submits an order through OrderViewModel, and the returned
 * order opens a PopPay popup. The popup's Alipay or WeChat choice asks the view model for payment
 * data, which goes to the matching payment helper. The outcome comes back as an EventBus string
 * event, which either refreshes the balance through UserManager and opens PaySuccessActivity, or
 * shows a failure toast. The balance view is bound to UserManager's user LiveData, so any save
 * there updates the screen.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.Alipay;
import com.cyvedor.gurus.app.helper.AlipayHandler;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.app.helper.WechatPay;
import com.cyvedor.gurus.databinding.ActivityAccBalBinding;
import com.cyvedor.gurus.mvp.model.info.AlipayInfo;
import com.cyvedor.gurus.mvp.model.info.OrderResultInfo;
import com.cyvedor.gurus.mvp.model.info.Recharge;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.info.WechatPayInfo;
import com.cyvedor.gurus.mvp.model.vm.OrderViewModel;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.adapter.RechargeAdapter;
import com.cyvedor.gurus.widget.pop.PopPay;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.cyvedor.libcommon.utils.AdaptScreenUtils;
import com.cyvedor.libcommon.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccBalActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView driedFish;
    private ImageView refreshBal;
    private RecyclerView rcv;
    private EditText inputSum;
    private TextView pay;

    private OrderViewModel mViewModel;
    private List<Recharge> mRecharges;
    private RechargeAdapter mAdapter;
    private ActivityAccBalBinding mBinding;
    private PopPay mPopPay;
    /**
     * Last order returned by the view model; the popup's pay actions read its order_sn.
     */
    private OrderResultInfo orderResult;
    private AlipayHandler mAlipayHandler;
    /**
     * Stays null until a grid item is tapped; the pay button will not submit an order without it.
     */
    private Recharge selectRecharge;
    /**
     * Set when the activity is constructed and cast to Activity wherever the payment helpers need
     * one.
     */
    private Context mContext = this;

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, new Intent(activity, AccBalActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_acc_bal);
        // Registration is checked first because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binds the user held right now, so a balance shows before any refresh finishes.
        mBinding.setInfo(UserManager.get().getUser());
        // The order matters: the list must exist and the views must be found before
        // configViewModel starts requests whose results use them.
        initData();
        initView();
        configViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WechatPay.destroy();
        mAlipayHandler = null;
        // Unregistering stops eventPush from being called on a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void configViewModel() {
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        mViewModel.getRechargeLiveData().observe(this, new Observer<Result<List<Recharge>>>() {
            @Override
            public void onChanged(Result<List<Recharge>> result) {
                refreshAdapter(result);
            }
        });
        mViewModel.getOrderLiveData().observe(this, new Observer<OrderResultInfo>() {
            @Override
            public void onChanged(OrderResultInfo info) {
                orderResult = info;
                // The popup is built only when the recharge list first arrives, so an order
                // returned before that opens nothing.
                if (mPopPay != null) {
                    mPopPay.showAtLocation(pay, Gravity.CENTER, 0, 0);
                    mPopPay.show();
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
                // The handler is created on the first Alipay request and reused for later ones.
                if (mAlipayHandler == null) {
                    mAlipayHandler = new AlipayHandler((Activity) mContext);
                }
                Alipay.startAlipay((Activity) mContext, info.content, mAlipayHandler);
            }
        });
        UserManager.get().getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                mBinding.setInfo(user);
            }
        });
        // Starts the recharge list request; its result builds the grid and the pay popup in
        // refreshAdapter.
        mViewModel.getRechargeList();
    }

    private void initView() {
        back = findViewById(R.id.back);
        driedFish = findViewById(R.id.dried_fish);
        refreshBal = findViewById(R.id.refresh_bal);
        rcv = findViewById(R.id.rcv);
        inputSum = findViewById(R.id.input_sum);
        pay = findViewById(R.id.pay);
        back.setOnClickListener(this);
        refreshBal.setOnClickListener(this);
        pay.setOnClickListener(this);
    }

    private void initData() {
        mRecharges = new ArrayList<>();
    }

    /**
     * Copies result.data into the list the adapter holds, so result.data must not be null. The
     * adapter, the 3-column grid, the 5pt spacing decoration and the pay popup are created only on
     * the first call. Later calls only refresh the data, which keeps decorations from stacking.
     */
    private void refreshAdapter(Result<List<Recharge>> result) {
        mRecharges.clear();
        mRecharges.addAll(result.data);
        if (mAdapter == null) {
            mAdapter = new RechargeAdapter(mContext, mRecharges, new RechargeAdapter.OnItemClickListener() {
                @Override
                public void onClick(Recharge recharge) {
                    selectRecharge = recharge;
                    // The button label shows the chosen package's sale price.
                    pay.setText("确认支付 ￥" + recharge.sale_rmb_price);
                }
            });
            rcv.setLayoutManager(new GridLayoutManager(mContext, 3));
            rcv.addItemDecoration(new SpacesItemDecoration(AdaptScreenUtils.pt2Px(5)));
            rcv.setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();
        if (mPopPay == null) {
            mPopPay = new PopPay(mContext) {
                @Override
                public void alipay() {
                    // Without an order there is no order_sn to pay with, so the user gets a toast
                    // instead.
                    if (orderResult != null) {
                        mViewModel.alipay(orderResult.data.order_sn);
                        dismiss();
                    } else {
                        ToastProxy.showShort("订单生成失败，无法支付");
                    }
                }

                @Override
                public void wechatPay() {
                    if (orderResult != null) {
                        mViewModel.wechatPay(orderResult.data.order_sn);
                        dismiss();
                    } else {
                        ToastProxy.showShort("订单生成失败，无法支付");
                    }
                }

                @Override
                public void dismissPw() {
                    dismiss();
                }
            };
        }
    }

    /**
     * On success the balance is fetched again through UserManager, whose save updates the binding
     * observed in configViewModel. PaySuccessActivity opens at once, without waiting for that
     * fetch.
     */
    private void payResultResolve(Boolean succeed) {
        if (succeed) {
            UserManager.get().refreshAccBal();
            PaySuccessActivity.start((Activity) mContext);
        } else {
            ToastProxy.showShort("支付失败");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
            }
            break;
            case R.id.refresh_bal: {
                UserManager.get().refreshAccBal();
            }
            break;
            case R.id.pay: {
                if (selectRecharge != null) {
                    // The product id is sent as a string. The order result arrives through
                    // getOrderLiveData and opens the popup.
                    mViewModel.submitOrder("" + selectRecharge.production_id);
                } else {
                    ToastProxy.showShort("请先选择商品后充值");
                }
            }
            break;
        }
    }

    /**
     * Delivered on the main thread; any string other than "paysucceed" or "payfailed" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventPush(String event){
        switch (event) {
            case "paysucceed": {
                payResultResolve(true);
            }
            break;
            case "payfailed": {
                payResultResolve(false);
            }
            break;
        }
    }
}
