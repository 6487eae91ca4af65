/*
 * Settings screen that turns each row tap into an action: opening the password-reset flow,
 * clearing the disk cache, checking for an update, opening three web pages, or asking before
 * logging out. initView binds the views and builds the update dialog, the logout popup and the
 * UpdateViewModel observer once, so onClick only has to trigger them. An update check goes through
 * the view model, and its LiveData result is compared with the installed version by
 * isAppNewVersion before the dialog is shown. Confirming the update hands the stored URL and
 * forced flag to DownloadService, while confirming logout returns RESULT_OK to the activity that
 * called start.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.gurus.mvp.model.info.UpdateInfo;
import com.cyvedor.gurus.mvp.model.vm.UpdateViewModel;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.service.DownloadService;
import com.cyvedor.gurus.widget.dialog.TipDialog;
import com.cyvedor.gurus.widget.pop.PopTwoItemBottom;
import com.cyvedor.gurus.widget.view.FunctionBar;
import com.cyvedor.gurus.widget.view.PageTitleBar;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.cyvedor.libcommon.utils.AppUtils;
import com.cyvedor.libcommon.utils.CacheDiskStaticUtils;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set after a logout; start opens this screen for a result under
     * MainActivity.REQUEST_SETTING_CODE, so the launching activity receives this value.
     */
    public static final int RESULT_OK = 100020;

    private PageTitleBar titleBar;
    private FunctionBar changePsw;
    private FunctionBar clearCache;
    private FunctionBar checkUpdate;
    private FunctionBar privacyPolicy;
    private FunctionBar userAgreement;
    private FunctionBar aboutOur;
    private TextView logout;

    private UpdateViewModel mViewModel;
    /**
     * Null until a check finds a newer version, which is why confirm tests it before starting the
     * download.
     */
    private UpdateInfo mUpdateInfo;
    private PopTwoItemBottom mLogoutPop;
    private TipDialog mUpdateDialog;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        ActivityUtils.startActivityForResult(activity, intent, MainActivity.REQUEST_SETTING_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        changePsw = findViewById(R.id.change_psw);
        clearCache = findViewById(R.id.clear_cache);
        checkUpdate = findViewById(R.id.check_update);
        privacyPolicy = findViewById(R.id.privacy_policy);
        userAgreement = findViewById(R.id.user_agreement);
        aboutOur = findViewById(R.id.about_our);
        logout = findViewById(R.id.logout);
        changePsw.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        checkUpdate.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        aboutOur.setOnClickListener(this);
        logout.setOnClickListener(this);

        // Whole megabytes by integer division: 3,500,000 bytes gives 3,500,000 / 1024 = 3417, then
        // 3417 / 1024 = 3, shown as "3M"; anything under 1 MB shows "0M".
        clearCache.setTip(CacheDiskStaticUtils.getCacheSize() / 1024 / 1024 + "M");

        // Built once and reused for every check; without stored update info, confirm only shows a
        // toast.
        mUpdateDialog = new TipDialog(this, "立即更新") {
            @Override
            public void confirm() {
                if (mUpdateInfo != null) {
                    Intent intent = new Intent(getApplicationContext(), DownloadService.class);
                    intent.putExtra("url", mUpdateInfo.url);
                    intent.putExtra("is_forced", mUpdateInfo.forced);
                    startService(intent);
                } else {
                    ToastProxy.showShort("更新信息获取失败");
                }
            }
        };
        // The observer rewrites this text with the server's version before each show.
        mUpdateDialog.setDesc("检测到最新版本V1.2.0，是否立即更新");
        mLogoutPop = new PopTwoItemBottom(this, "确定退出登录", "确定", "取消") {
            @Override
            public void first() {
                // Clears the user through UserManager, then reports RESULT_OK and closes; the
                // other two callbacks only close the popup.
                UserManager.get().logout();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void second() {
                dismiss();
            }

            @Override
            public void dismissPw() {
                dismiss();
            }
        };

        // Observing with this activity as owner delivers results only while the screen is active
        // and removes the observer when it is destroyed.
        mViewModel = ViewModelProviders.of(this).get(UpdateViewModel.class);
        mViewModel.getLiveData().observe(this, new Observer<Result<UpdateInfo>>() {
            @Override
            public void onChanged(Result<UpdateInfo> result) {
                // Only a "success" message with a strictly newer server version shows the dialog;
                // every other result ends in the same up-to-date toast.
                if (result.message.equals("success") && isAppNewVersion(AppUtils.getAppVersionName(),
                        result.data.version)) {
                    mUpdateInfo = result.data;
                    mUpdateDialog.setDesc("检测到最新版本V" + mUpdateInfo.version + "，是否立即更新");
                    mUpdateDialog.show();
                } else {
                    ToastProxy.showShort("当前为最新版本");
                }
            }
        });
    }

    /**
     * Compares dot-separated parts as integers, so "1.10.0" against current "1.2.9" is newer: 1
     * equals 1, then 10 > 2 returns true. Every compared part must be a plain number, since
     * Integer.parseInt throws NumberFormatException otherwise.
     */
    public static boolean isAppNewVersion(String currentVersion, String newVersion) {
        if (currentVersion.equals(newVersion)) { // 版本号是否相同：
            return false;
        }
        String[] versionArrayLocal = currentVersion.split("\\.");
        String[] versionArrayNew = newVersion.split("\\.");
        int minLen = versionArrayLocal.length < versionArrayNew.length ? versionArrayLocal.length : versionArrayNew.length;
        for (int i = 0; i < minLen; i++) {
            if (Integer.parseInt(versionArrayNew[i]) > Integer.parseInt(versionArrayLocal[i])) {
                return true;
            } else if (Integer.parseInt(versionArrayNew[i]) < Integer.parseInt(versionArrayLocal[i])) {
                return false;
            }
        }
        // Reached only when every part up to the shorter length is equal but the strings differ,
        // for example "1.2" vs "1.2.0": the new version is newer only when it has more parts.
        return versionArrayNew.length > versionArrayLocal.length;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_psw:
                FindBackPswActivity.start(this);
                break;
            case R.id.clear_cache:
                // The tip is recomputed after clearing, so it shows whatever size remains.
                CacheDiskStaticUtils.clear();
                clearCache.setTip(CacheDiskStaticUtils.getCacheSize() / 1024 / 1024 + "M");
                break;
            case R.id.check_update:
                // Only starts the check; the result arrives through the observer set up in
                // initView.
                mViewModel.check4Update();
                break;
            case R.id.privacy_policy:
                WebViewActivity.start(this, "https://staging.portal.example/privacyPolicy");
                break;
            case R.id.user_agreement:
                WebViewActivity.start(this, "https://staging.portal.example/serviceProtocol");
                break;
            case R.id.about_our:
                WebViewActivity.start(this, "https://staging.portal.example/aboutUs_app");
                break;
            case R.id.logout:
                // The logout itself happens only in the popup's first callback.
                mLogoutPop.showAtLocation(logout, Gravity.CENTER, 0, 0);
                mLogoutPop.show();
                break;
            default:
                break;
        }
    }
}
