/*
 * Lets a user set a new password after phone verification. The phone number and code arrive as
 * intent extras, and two hidden-text fields take the password and its repeat; the button is
 * enabled only while both fields pass isValidPsw. On click both fields are checked again, must be
 * equal, and are posted with the phone and code to the password reset endpoint. A response
 * carrying user info logs the user in through UserManager and opens MainActivity, and any other
 * outcome shows a failure toast.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.LoginResult;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.widget.view.HideEditText;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.cyvedor.libcommon.utils.RegexUtils;
import com.cyvedor.libcommon.utils.Utils;
import com.cyvedor.libnetwork.ApiResponse;
import com.cyvedor.libnetwork.ApiService;
import com.cyvedor.libnetwork.JsonCallback;

public class SetNewPswActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used as the Context for the MainActivity intent inside the network callback.
     */
    private Context mContext = this;
    private ImageView back;
    private HideEditText psw;
    private HideEditText pswCheck;
    private Button completeLogin;
    /**
     * Both come only from the intent and are sent unchanged with the reset request.
     */
    private String phone;
    private String code;

    public static void start(Activity activity, String phone, String code) {
        Intent intent = new Intent(activity, SetNewPswActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        ActivityUtils.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_psw);

        // Both extras are required, and if either is missing the screen finishes. finish() does
        // not end onCreate, though, so the views below are still set up.
        if (getIntent().hasExtra("phone") && getIntent().hasExtra("code")) {
            this.phone = getIntent().getStringExtra("phone");
            this.code = getIntent().getStringExtra("code");
        } else {
            finish();
        }

        back = findViewById(R.id.back);
        psw = findViewById(R.id.psw);
        pswCheck = findViewById(R.id.psw_check);
        completeLogin = findViewById(R.id.complete_login);

        back.setOnClickListener(this::onClick);
        completeLogin.setOnClickListener(this::onClick);

        psw.setTextChangedListener(new HideEditText.onTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while both fields pass isValidPsw. Whether the two
                // fields match is checked only on click.
                completeLogin.setEnabled(isValidPsw(s.toString()) && isValidPsw(pswCheck.getText()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirror of the first field's listener with the roles swapped, so typing in either field
        // re-evaluates the button.
        pswCheck.setTextChangedListener(new HideEditText.onTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                completeLogin.setEnabled(isValidPsw(s.toString()) && isValidPsw(psw.getText()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 验证方法
     */
    public boolean isValidPsw(String psw) {
        // Accepts text matching the pattern of 6 to 20 ASCII letters or digits. For example,
        // "abc12" (5 characters) and "abc 123" (contains a space) fail, while "abc123" passes.
        return RegexUtils.isMatch("[A-Za-z0-9]{6,20}", psw);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            /**
             * 完成登录
             */
            case R.id.complete_login:
                // The order of checks picks the message: an invalid first field reports a bad
                // password, and a valid first field with an invalid or different second field
                // reports a second-entry error.
                if (isValidPsw(psw.getText())) {
                    if (isValidPsw(pswCheck.getText()) && TextUtils.equals(psw.getText(), pswCheck.getText())) {
                        // The request carries both entries, though they were already checked as
                        // equal here.
                        ApiService.post("/api/auth/password/reset")
                                .addParam("phone", phone)
                                .addParam("code", code)
                                .addParam("password", psw.getText())
                                .addParam("rePassword", pswCheck.getText())
                                .execute(new JsonCallback<LoginResult>() {
                                    @Override
                                    public void onSuccess(ApiResponse<LoginResult> response) {
                                        super.onSuccess(response);
                                        // Every level down to user_info must be present; a success
                                        // callback without them is treated as a failed login.
                                        if (response.body != null && response.body.data != null && response.body.data.info != null
                                                && response.body.data.info.user_info != null) {
                                            // Stores the user and token before MainActivity
                                            // starts; this screen itself is not finished here.
                                            UserManager.get().save(response.body.data.info.user_info, response.body.data.token);
                                            ToastProxy.showShort("登录成功");
                                            startActivity(new Intent(mContext, MainActivity.class));
                                        } else {
                                            // This failure toast is posted through
                                            // Utils.runOnUiThread, while the success toast and the
                                            // onError toast are shown directly.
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
                                        super.onError(response);
                                        ToastProxy.showShort("登录失败");
                                    }
                                });
                    } else {
                        ToastProxy.showShort("第二次密码输入错误");
                    }
                } else {
                    ToastProxy.showShort("请输入正确的密码");
                }
                break;
        }

    }


}
