/*
 * Launch screen that waits ConstantParams.SPLASH_SLEEP_TIME in doInBackground, off the main
 * thread, then continues in onPostExecute on the main thread. There it either opens MainActivity
 * at once or, until the user has agreed to the policy, shows the agreement dialog first.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.constant.ConstantParams;
import com.cyvedor.gurus.widget.dialog.TipAgreementDialog;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.cyvedor.libcommon.utils.SPUtils;

public class SplashActivity extends AppCompatActivity {

    private Context mContext = this;

    private long mStartTime;
    private long mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashAsyncTask().execute();
    }

    /**
     * Finishing after the start removes the splash from the back stack, so back from the main
     * screen does not return here.
     */
    private void jumpToApp() {
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }

    class SplashAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(ConstantParams.SPLASH_SLEEP_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Leaving the splash during the wait ends the start.
            if (isFinishing()) {
                return;
            }
            // The dialog shows until agree stores true under agree_policy; after that every launch
            // goes straight to jumpToApp.
            if (!SPUtils.getInstance().getBoolean("agree_policy")) {
                new TipAgreementDialog(mContext) {
                    @Override
                    public void agree() {
                        SPUtils.getInstance().put("agree_policy", true);
                        jumpToApp();
                    }

                    @Override
                    public void refuse() {
                        // Refusing closes the screen and ends the process, so the app does not
                        // continue without agreement.
                        finish();
                        System.exit(0);
                    }
                }.show();
            } else {
                jumpToApp();
            }

        }
    }
}
