/*
 * Handles sign-in with a phone number and an SMS code. Text watchers on both fields enable the
 * login button only when the phone passes RegexUtils.isMobileExact and the code is exactly four
 * characters. The code field's button asks for an SMS and keeps the reply's exist flag. A login
 * click then posts to the login endpoint when exist is true and to the register endpoint
 * otherwise. When the reply is complete, it saves the user info and token through UserManager and
 * closes the host activity. Two text links open fixed pages in WebViewActivity.
 */
package com.cyvedor.gurus.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.LoginResult;
import com.cyvedor.gurus.mvp.model.info.VerifyLoginResult;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.activity.WebViewActivity;
import com.cyvedor.gurus.widget.view.IconEditText;
import com.cyvedor.libcommon.utils.RegexUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;

public class VerifyLoginFragment extends Fragment implements View.OnClickListener {

    private IconEditText etPhone;
    private IconEditText etVerifyCode;
    private Button login;
    /**
     * Only a successful SMS request with a body sets this. It starts false, so a login sent before
     * any SMS reply goes to the register endpoint.
     */
    private boolean exist;
    private TextView userAgreement;
    private TextView privacyPolicy;

    public static VerifyLoginFragment newInstance() {
        return new VerifyLoginFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etPhone = view.findViewById(R.id.et_phone);
        etVerifyCode = view.findViewById(R.id.et_verify_code);
        login = view.findViewById(R.id.login);
        userAgreement = view.findViewById(R.id.tv_user_agreement);
        privacyPolicy = view.findViewById(R.id.tv_privacy_policy);

        login.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);

        etPhone.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etVerifyCode != null) {
                    // The code field's button is enabled only while the phone text is a valid
                    // mobile number.
                    etVerifyCode.setBtnEnable(RegexUtils.isMobileExact(s));
                }
                // Login is re-evaluated from both fields on every phone edit; with a valid phone,
                // the code "123" keeps it disabled and "1234" enables it.
                login.setEnabled(RegexUtils.isMobileExact(s) && !TextUtils.isEmpty(etVerifyCode.getText())
                        && etVerifyCode.getText().length() == 4);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etVerifyCode.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same rule as the phone watcher, read from the current phone text, so an
                // edit to either field gives the same result.
                login.setEnabled(RegexUtils.isMobileExact(etPhone.getText()) && !TextUtils.isEmpty(s) && s.length() == 4);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etVerifyCode.setCallBack(new IconEditText.CallBack() {
            @Override
            public void onClickBtn() {
                // The phone is checked again here, and an invalid number only shows a toast
                // without any request.
                if (RegexUtils.isMobileExact(etPhone.getText())) {
                    // The SMS request carries the phone, a fixed source of "app" and the brand
                    // parameter.
                    ApiService.<VerifyLoginResult>post("/common/fast-register-sms")
                            .addParam("phone", etPhone.getText())
                            .addParam("source", "app")
                            .addParam("brand", "guru")
                            .execute(new JsonCallback<VerifyLoginResult>() {
                                @Override
                                public void onSuccess(ApiResponse<VerifyLoginResult> response) {
                                    ToastProxy.showShort("验证码已发送");
                                    if (response.body != null) {
                                        // This flag later picks the login endpoint over the
                                        // register endpoint in onClick.
                                        exist = response.body.exist;
                                    }
                                }

                                @Override
                                public void onError(ApiResponse<VerifyLoginResult> response) {
                                    ToastProxy.showShort("验证码发送失败，请稍后再试");
                                    // If the SMS could not be sent, the code field's countdown is
                                    // stopped.
                                    etVerifyCode.stopCountdownTimer();
                                }
                            });
                } else {
                    ToastProxy.showShort("请输入正确的手机号");
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown task is destroyed with the view, so it does not outlive the field it
        // updates.
        if (etVerifyCode != null)
            etVerifyCode.destroyCountdownTimeTask();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                if (RegexUtils.isMobileExact(etPhone.getText())) {
                    // This only checks that the code is not empty; the four-character rule is kept
                    // by the button's enabled state. The exist flag from the SMS reply then
                    // selects which endpoint is posted to.
                    if (!TextUtils.isEmpty(etVerifyCode.getText())) {
                        (exist ? ApiService.<LoginResult>post("/api/auth/login/sms")
                                : ApiService.<LoginResult>post("/api/auth/register"))
                                .addParam("phone", etPhone.getText())
                                .addParam("code", etVerifyCode.getText())
                                .addParam("brand", "guru")
                                .execute(new JsonCallback<LoginResult>() {
                                    @Override
                                    public void onSuccess(ApiResponse<LoginResult> response) {
                                        // Every level from the body down to user_info must be
                                        // present; a reply missing any of them counts as a failed
                                        // login.
                                        if (response.body != null && response.body.data != null && response.body.data.info != null
                                                && response.body.data.info.user_info != null) {
                                            UserManager.get().save(response.body.data.info.user_info, response.body.data.token);
                                            ToastProxy.showShort("登录成功");
                                            // By the time the reply arrives, the fragment may be
                                            // detached and getActivity() may return null, so the
                                            // activity is finished only if it is still there.
                                            if (getActivity() != null) {
                                                getActivity().finish();
                                            }
                                        } else {
                                            Utils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastProxy.showShort("登录失败");
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(ApiResponse<LoginResult> response) {
                                        ToastProxy.showShort("登录失败，请稍后再试");
                                    }
                                });
                    } else {
                        ToastProxy.showShort("请输入验证码");
                    }
                } else {
                    ToastProxy.showShort("请输入正确的手机号");
                }
                break;
            case R.id.tv_user_agreement:
                // Both links pass getContext() with a fixed page address to WebViewActivity.start.
                WebViewActivity.start(getContext(), "https://staging.app-site.example/serviceProtocol");
                break;
            case R.id.tv_privacy_policy:
                WebViewActivity.start(getContext(), "https://staging.app-site.example/privacyPolicy");
                break;
        }
    }
}
