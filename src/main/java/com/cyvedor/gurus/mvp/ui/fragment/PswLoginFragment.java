/*
 * Lets the user sign in with a phone number or email plus a password, and opens password recovery,
 * the user agreement and the privacy policy. Two text watchers keep the login button enabled only
 * when the first field holds an exact mobile number and the password is not empty. The click
 * handler checks both fields again, also accepting an email, before posting the credentials to the
 * account login endpoint. A successful response that carries user info is saved to UserManager
 * with the token, and the hosting activity is then closed.
 */
package com.cyvedor.gurus.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.LoginResult;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.activity.FindBackPswActivity;
import com.cyvedor.gurus.mvp.ui.activity.WebViewActivity;
import com.cyvedor.gurus.widget.view.HideEditText;
import com.cyvedor.libcommon.utils.RegexUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;

public class PswLoginFragment extends Fragment implements View.OnClickListener {

    private HideEditText etPhone;
    private HideEditText etPsw;
    private TextView forgetPsw;
    private Button login;
    private TextView userAgreement;
    private TextView privacyPolicy;

    public static PswLoginFragment newInstance() {
        return new PswLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_psw_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etPhone = view.findViewById(R.id.et_phone);
        etPsw = view.findViewById(R.id.et_psw);
        forgetPsw = view.findViewById(R.id.forget_psw);
        login = view.findViewById(R.id.login);
        userAgreement = view.findViewById(R.id.tv_user_agreement);
        privacyPolicy = view.findViewById(R.id.tv_privacy_policy);
        // All four views share the onClick switch below, which picks the action by view id.
        forgetPsw.setOnClickListener(this::onClick);
        login.setOnClickListener(this::onClick);
        userAgreement.setOnClickListener(this::onClick);
        privacyPolicy.setOnClickListener(this::onClick);
        etPhone.setTextChangedListener(new HideEditText.onTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher reads the other field's current text, so the button reflects both
                // fields whichever one changed. For example, an exact mobile number with an empty
                // password keeps the button disabled.
                login.setEnabled(RegexUtils.isMobileExact(s) && !TextUtils.isEmpty(etPsw.getText()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
            
        });
        etPsw.setTextChangedListener(new HideEditText.onTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the phone watcher: the password change is checked together with the
                // phone field's current text.
                login.setEnabled(RegexUtils.isMobileExact(etPhone.getText()) && !TextUtils.isEmpty(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_psw:
                FindBackPswActivity.start(getActivity());
                break;
            case R.id.login:
                // The first field may hold either an exact mobile number or an email. Anything
                // else shows a prompt and sends nothing.
                if (RegexUtils.isMobileExact(etPhone.getText()) || RegexUtils.isEmail(etPhone.getText())) {
                    if (!TextUtils.isEmpty(etPsw.getText())) {
                        // The typed account and password are sent as request parameters together
                        // with a fixed brand value, and the result comes back through the
                        // JsonCallback.
                        ApiService.post("/api/auth/login/account")
                                .addParam("login", etPhone.getText())
                                .addParam("password", etPsw.getText())
                                .addParam("brand", "guru")
                                .execute(new JsonCallback<LoginResult>() {
                                    @Override
                                    public void onSuccess(ApiResponse<LoginResult> response) {
                                        // A missing level anywhere from body down to user_info
                                        // counts as a failed login, because the save below reads
                                        // user_info directly.
                                        if (response.body == null || response.body.data == null || response.body.data.info == null
                                                || response.body.data.info.user_info == null) {
                                            // The failure toast is posted through
                                            // Utils.runOnUiThread so that it is shown from the UI
                                            // thread.
                                            Utils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastProxy.showShort("登录失败");
                                                }
                                            });
                                        } else {
                                            // The user info and token are handed to UserManager
                                            // before the activity is closed.
                                            UserManager.get().save(response.body.data.info.user_info, response.body.data.token);
                                            ToastProxy.showShort("登录成功");
                                            // The fragment may already be detached when the
                                            // response arrives, so finish is only called when an
                                            // activity is still present.
                                            if (getActivity() != null) {
                                                getActivity().finish();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ApiResponse<LoginResult> response) {
                                        // Network and server errors show the response message as
                                        // it is.
                                        ToastProxy.showShort(response.message);
                                    }
                                });
                    } else {
                        ToastProxy.showShort("请输入密码");
                    }
                } else {
                    ToastProxy.showShort("请输入正确邮箱或手机号");
                }

                break;
            case R.id.tv_privacy_policy:
                // Both legal pages open in WebViewActivity with a fixed address.
                WebViewActivity.start(getContext(), "https://app.example/privacyPolicy");
                break;
            case R.id.tv_user_agreement:
                WebViewActivity.start(getContext(), "https://app.example/serviceProtocol");
                break;
        }
    }

}
