/*
 * Drives the purchase flow against the payment API: submitOrder creates an order and publishes the
 * result, and the caller then passes an order number to alipay, wechatPay or balPay. Each network
 * method posts its outcome to its own LiveData and reports failures only as a toast, leaving that
 * LiveData unchanged. getRechargeList loads recharge options the same way. getModeInfos builds the
 * list of payment choices for a course from its price, the balance and the platforms the server
 * allows.
 */
package com.cyvedor.gurus.mvp.model.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.AlipayInfo;
import com.cyvedor.gurus.mvp.model.info.OrderResultInfo;
import com.cyvedor.gurus.mvp.model.info.PaymentModeDetail;
import com.cyvedor.gurus.mvp.model.info.ProCourseInfo;
import com.cyvedor.gurus.mvp.model.info.Recharge;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.gurus.mvp.model.info.WechatPayInfo;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;
import com.cyvedor.libnetwork.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderViewModel extends ViewModel {
    private MutableLiveData<OrderResultInfo> orderLiveData = new MutableLiveData<>();
    private MutableLiveData<Result<List<Recharge>>> rechargeLiveData = new MutableLiveData<>();

    //支付宝
    private MutableLiveData<AlipayInfo> alipayLiveData = new MutableLiveData<>();

    //微信
    private MutableLiveData<WechatPayInfo> wechatPayLiveData = new MutableLiveData<>();

    //鱼干
    private MutableLiveData<Result> balPayLiveData = new MutableLiveData<>();

    public MutableLiveData<OrderResultInfo> getOrderLiveData() {
        return orderLiveData;
    }

    public MutableLiveData<Result<List<Recharge>>> getRechargeLiveData() {
        return rechargeLiveData;
    }

    public MutableLiveData<AlipayInfo> getAlipayLiveData() {
        return alipayLiveData;
    }

    public MutableLiveData<WechatPayInfo> getWechatPayLiveData() {
        return wechatPayLiveData;
    }

    public MutableLiveData<Result> getBalPayLiveData() {
        return balPayLiveData;
    }

    public void submitOrder(String productionId) {
        // The productions parameter is a one-element JSON array built by string concatenation, so
        // productionId "42" sends [{"production_id":"42"}].
        PostRequest request = (PostRequest) ApiService.post("/pay/make-order")
                .addParam("pay_platform", "android")
                .addParam("productions", "[{\"production_id\":\"" + productionId + "\"}]")
                .responseType(new TypeReference<OrderResultInfo>() {
                }.getType());
        request.execute(new JsonCallback<OrderResultInfo>() {
            @Override
            public void onSuccess(ApiResponse<OrderResultInfo> response) {
                // postValue can be called off the main thread; observers receive the value on the
                // main thread, and if several posts arrive before dispatch only the last is
                // delivered.
                orderLiveData.postValue(response.body);
            }

            @Override
            public void onError(ApiResponse<OrderResultInfo> response) {
                // Unlike the other requests here, the error text is first passed through
                // ApiResponse.convertMsg, and the message field of its result is shown.
                ToastProxy.showShort(ApiResponse.convertMsg(response.message).message);
            }
        });
    }

    public void alipay(String orderSn) {
        PostRequest request = (PostRequest) ApiService.post("/api/payment/alipay")
                .addParam("order_sn", orderSn)
                .responseType(new TypeReference<Result<AlipayInfo>>() {
                }.getType());
        request.execute(new JsonCallback<Result<AlipayInfo>>() {
            @Override
            public void onSuccess(ApiResponse<Result<AlipayInfo>> response) {
                // Only the data inside the Result wrapper is published, so observers never see the
                // wrapper's other fields.
                alipayLiveData.postValue(response.body.data);
            }

            @Override
            public void onError(ApiResponse<Result<AlipayInfo>> response) {
                ToastProxy.showShort(response.message);
            }
        });
    }

    public void wechatPay(String orderSn) {
        PostRequest request = (PostRequest) ApiService.post("/api/payment/wx")
                .addParam("order_sn", orderSn)
                .responseType(new TypeReference<Result<WechatPayInfo>>() {
                }.getType());
        request.execute(new JsonCallback<Result<WechatPayInfo>>() {
            @Override
            public void onSuccess(ApiResponse<Result<WechatPayInfo>> response) {
                // Same unwrapping as alipay: observers receive the WechatPayInfo itself, not the
                // Result around it.
                wechatPayLiveData.postValue(response.body.data);
            }

            @Override
            public void onError(ApiResponse<Result<WechatPayInfo>> response) {
                ToastProxy.showShort(response.message);
            }
        });
    }

    public void balPay(String orderSn) {
        PostRequest request = (PostRequest) ApiService.post("/api/payment/fish-ball")
                .addParam("order_sn", orderSn)
                .responseType(new TypeReference<Result>() {
                }.getType());
        request.execute(new JsonCallback<Result>() {
            @Override
            public void onSuccess(ApiResponse<Result> response) {
                // The whole Result is published here, not its data, so observers read the outcome
                // from the wrapper itself.
                balPayLiveData.postValue(response.body);
            }

            @Override
            public void onError(ApiResponse<Result> response) {
                ToastProxy.showShort(response.message);
            }
        });
    }

    public void getRechargeList() {
        PostRequest request = (PostRequest) ApiService.post("/api/fish-ball/recharge/android")
                .responseType(new TypeReference<Result<List<Recharge>>>() {
                }.getType());
        request.execute(new JsonCallback<Result<List<Recharge>>>() {
            @Override
            public void onSuccess(ApiResponse<Result<List<Recharge>>> response) {
                // Also publishes the full Result, so observers take the recharge list out of the
                // wrapper themselves.
                rechargeLiveData.postValue(response.body);
            }

            @Override
            public void onError(ApiResponse<Result<List<Recharge>>> response) {
                ToastProxy.showShort(response.message);
            }
        });
    }

    /**
     * The balance option goes first when the balance covers the price, and last with different
     * flags when it does not. In the short case each listed platform is inserted at the front, so
     * platforms appear in reverse order of the server list.
     */
    public List<PaymentModeDetail> getModeInfos(ProCourseInfo info) {
        List<PaymentModeDetail> paymentModeDetails = new ArrayList<>();
        // Both strings are parsed as floats, so a non-numeric value throws NumberFormatException.
        // Equal values count as covered: price "30" with balance "30" gives false.
        boolean isOutBal = Float.valueOf(info.data.sale_rmb_price) > Float.valueOf(info.money);
        List<String> allPayType = info.data.payment.android;
        if (!isOutBal) {
            paymentModeDetails.add(new PaymentModeDetail(0, R.drawable.yugan_pay, "鱼干支付", "（余额：" + info.money + "）", false, true));
        }
        // Only "alipay" and "wx" produce entries; other strings are skipped, and a repeated string
        // adds a second entry.
        for (int i = 0; i < allPayType.size(); i++) {
            switch (allPayType.get(i)) {
                case "alipay":
                    // When covered, this appends after the balance entry with a false last flag;
                    // when short, it inserts at index 0 and passes true as the last flag.
                    paymentModeDetails.add(isOutBal ? 0 : paymentModeDetails.size(), new PaymentModeDetail(1, R.drawable.alipay_pay, "支付宝支付", "", false, isOutBal));
                    break;
                case "wx":
                    int index = isOutBal ? 0 : paymentModeDetails.size();
                    // The last flag is true only when the balance is short and alipay is not
                    // listed, so when both platforms are listed only alipay gets true.
                    PaymentModeDetail wxModeDetail = new PaymentModeDetail(2, R.drawable.wechat_pay, "微信支付", "", false, isOutBal && !allPayType.contains("alipay"));
                    paymentModeDetails.add(index, wxModeDetail);
                    break;
            }
        }

        // Trace: price "30", balance "10", payment ["alipay","wx"] gives [wx, alipay] after the
        // loop and [wx, alipay, balance] here. With balance "50" the result is [balance, alipay,
        // wx].
        if (isOutBal) {
            paymentModeDetails.add(new PaymentModeDetail(0, R.drawable.yugan_pay, "鱼干支付", "（余额不足：" + info.money + "）", true, false));
        }
        return paymentModeDetails;
    }
}
