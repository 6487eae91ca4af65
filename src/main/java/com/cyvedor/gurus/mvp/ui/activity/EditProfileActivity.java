/*
 * Shows the signed-in user's profile and edits single fields: avatar, gender and birthday here,
 * with nickname and motto in their own screens. Each edit sends a one-key map through
 * EditProfileViewModel, and a "success" result shows a toast. The avatar path runs in steps. The
 * image picker returns a cropped file, UploadImageViewModel uploads it, and the uploaded value is
 * then sent as the "avatar" field. The binding follows UserManager's user LiveData, so changes
 * made in the child screens also show here.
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.MatisseHelper;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.databinding.ActivityEditProfileBinding;
import com.cyvedor.gurus.mvp.model.info.Result;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.vm.EditProfileViewModel;
import com.cyvedor.gurus.mvp.model.vm.UploadImageViewModel;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.widget.dialog.SexDialog;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.cyvedor.libcommon.utils.TimeUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EditProfileActivity extends AppCompatActivity {
    Context mContext = this;
    UploadImageViewModel mUploadImgViewModel;
    private ActivityEditProfileBinding mBinding;
    private TimePickerView mPickerView;
    private SexDialog mSexDialog;
    private EditProfileViewModel mViewModel;

    public static void start(Activity context) {
        ActivityUtils.startActivity(context, new Intent(context, EditProfileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        // Binds the current user at once so the screen is filled before the user LiveData emits.
        mBinding.setUser(UserManager.get().getUser());
        configObserver();
        initView();
    }

    private void configObserver() {

        // Re-binds whenever UserManager publishes a user, which also picks up edits saved in the
        // nickname and motto screens after they close.
        UserManager.get().getUserLiveData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                mBinding.setUser(user);
            }
        });

        mViewModel = ViewModelProviders.of(this).get(EditProfileViewModel.class);

        mViewModel.getProfileLiveData().observe(this, new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // A refused edit posts no result.
                if (result != null && result.message.equals("success")) {
                    ToastProxy.showShort("修改成功");
                }
            }
        });

        // Uploading is a separate step. Its LiveData emits the uploaded avatar value, which is
        // then saved to the profile under the "avatar" key.
        mUploadImgViewModel = ViewModelProviders.of(this).get(UploadImageViewModel.class);
        mUploadImgViewModel.getUploadLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String avatar) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("avatar", avatar);
                mViewModel.editProfile(hashMap);
            }
        });
    }

    private void initView() {
        mBinding.titleBar.setLeftOnClickListener(view -> finish());
        mBinding.nickname.setOnClickListener(view -> {
            EditNicknameActivity.start(this);
        });
        mBinding.motto.setOnClickListener(view -> {
            EditMottoActivity.start(this);
        });
        mBinding.avatarContainer.setOnClickListener(view -> {
            MatisseHelper.openAvatar(this, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    // Uses only the first picked item and its cropped path, so the picker must
                    // return at least one item with a crop.
                    mUploadImgViewModel.uploadAvatar(mContext, result.get(0).getCutPath());
                }

                @Override
                public void onCancel() {

                }
            });
        });

        mSexDialog = new SexDialog(this);
        // The value chosen in the dialog is sent as-is under the "gender" key.
        mSexDialog.setSexListener(new SexDialog.SexListener() {
            @Override
            public void onSexSelected(String sex) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("gender", sex);
                mViewModel.editProfile(hashMap);
            }
        });
        mBinding.sex.setOnClickListener(view -> {
            mSexDialog.show();
        });

        // The picker opens on today's date and allows dates from 1 January 1970 up to today, so
        // future birthdays cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance(); //起始日期
        startDate.set(1970, Calendar.JANUARY, 1);

        // Only the year, month and day columns are shown. The chosen date is sent as "yyyy-MM-dd",
        // for example "1995-03-08" for 8 March 1995.
        mPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("birthday", TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd"));
                mViewModel.editProfile(hashMap);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the current wheel date, so
                                // the save happens before the picker closes; cancel only
                                // dismisses.
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xff24AD9D)
                .build();

        // The picker is built once in initView and reused for every tap on the birthday row.
        mBinding.birth.setOnClickListener(view -> {
            mPickerView.show();
        });
    }
}
