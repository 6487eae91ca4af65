/*
 * Lets the user edit the nickname and save it as the profile's "nickname" field. A text watcher
 * keeps a counter out of 8 and enables the title bar's save text only for 2 to 8 characters. Save
 * opens a confirmation dialog whose confirm sends the edit through EditProfileViewModel. A
 * "success" result shows a toast and closes the screen.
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

public class EditNicknameActivity extends AppCompatActivity {

    PageTitleBar titleBar;
    EditText inputName;
    TextView nameCounter;
    private TipDialog mTipDialog;
    private EditProfileViewModel mViewModel;

    public static void start(Activity context) {
        ActivityUtils.startActivity(context, new Intent(context, EditNicknameActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        titleBar = findViewById(R.id.title_bar);
        inputName = findViewById(R.id.input_name);
        nameCounter = findViewById(R.id.name_counter);


        mViewModel = ViewModelProviders.of(this).get(EditProfileViewModel.class);

        // Only a message equal to "success" closes the screen; any other message keeps the page
        // open. result must not be null here.
        mViewModel.getProfileLiveData().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                if (result.message.equals("success")) {
                    ToastProxy.showShort("昵称修改成功");
                    finish();
                }
            }
        });

        // Confirm sends a one-key map holding the current field text, so only the nickname is
        // changed on the profile.
        mTipDialog = new TipDialog(this, "保存") {
            @Override
            public void confirm() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("nickname", inputName.getText().toString());
                mViewModel.editProfile(hashMap);
            }
        };
        mTipDialog.setDesc("是否保存修改");

        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Save needs 2 to 8 characters, but the counter only stops updating above 8. For
                // example, "a" shows "1/8" with save disabled. Nine characters leave the counter
                // at "8/8" with save disabled.
                titleBar.setRightTxtEnable(s.length() > 1 && s.length() < 9);
                if (s.length() < 9) {
                    nameCounter.setText(s.length() + "/8");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Save only opens the confirmation dialog; the edit is sent from its confirm.
        titleBar.setRightTxtOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.show();
            }
        });
    }
}
