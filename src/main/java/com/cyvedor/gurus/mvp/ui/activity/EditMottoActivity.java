/*
 * Lets the user edit a personal motto of up to 30 characters and save it as the profile's "bio"
 * field. A text watcher updates the character counter and enables the title bar's save text only
 * for valid lengths. Tapping save opens a confirmation dialog, and confirming sends the edit
 * through EditProfileViewModel. A "success" result shows a toast and closes the screen.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.gurus.mvp.model.vm.EditProfileViewModel;
import com.cyvedor.gurus.widget.dialog.TipDialog;
import com.cyvedor.gurus.widget.view.PageTitleBar;
import com.cyvedor.libcommon.utils.ActivityUtils;

import java.util.HashMap;

public class EditMottoActivity extends AppCompatActivity {
    PageTitleBar titleBar;
    EditText motto;
    TextView mottoCounter;
    private TipDialog mTipDialog;
    private EditProfileViewModel mViewModel;

    public static void start(Activity context) {
        ActivityUtils.startActivity(context, new Intent(context, EditMottoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_motto);
        titleBar = findViewById(R.id.title_bar);
        motto = findViewById(R.id.motto);
        mottoCounter = findViewById(R.id.motto_counter);

        mViewModel = ViewModelProviders.of(this).get(EditProfileViewModel.class);

        // Only a message equal to "success" closes the screen; any other message leaves the user
        // on the page with the text unchanged. result must not be null here.
        mViewModel.getProfileLiveData().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result.message.equals("success")) {
                    ToastProxy.showShort("个性签名修改成功");
                    finish();
                }
            }
        });

        // The dialog's confirm reads the field when the user confirms, not when the dialog is
        // opened, and sends a single-key map so only the bio changes.
        mTipDialog = new TipDialog(this, "保存") {
            @Override
            public void confirm() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("bio", motto.getText().toString());
                mViewModel.editProfile(hashMap);
            }
        };
        mTipDialog.setDesc("是否保存修改");

        motto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter stops updating once the text is past 30 characters, while save is
                // enabled only for 1 to 30 characters. For example, 30 characters show "30/30"
                // with save enabled. At 31 characters the counter still reads "30/30" but save is
                // disabled.
                if (s.length() < 31) {
                    mottoCounter.setText(s.length() + "/30");
                }
                titleBar.setRightTxtEnable(s.length() > 0 && s.length() < 31);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Save opens the confirmation dialog rather than submitting directly; only its confirm
        // sends the edit.
        titleBar.setRightTxtOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.show();
            }
        });
    }
}
