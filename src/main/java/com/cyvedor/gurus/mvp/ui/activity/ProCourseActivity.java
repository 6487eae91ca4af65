/*
 * Shows a professional course page. The intent supplies a course id, cover and start time, the
 * view model loads the course info for that id, and refreshPage renders each non-null result into
 * the data binding and a list of introduction images. The first loaded info also creates the share
 * dialog that the title bar's right button opens; until then that button only shows a toast. The
 * bottom bar either opens the customer chat through the chat helper or sends a logged-in user to
 * order confirmation or to the recorded lessons, chosen by the sign-up button's label.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.helper.MeiqiaHelper;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.gurus.databinding.ActivityProCourseBinding;
import com.cyvedor.gurus.mvp.abs.MutableDataSource;
import com.cyvedor.gurus.mvp.model.info.Pics;
import com.cyvedor.gurus.mvp.model.info.ProCourseInfo;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.vm.ProCourseViewModel;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.adapter.PicsAdapter;
import com.cyvedor.gurus.widget.dialog.ShareDialog;
import com.cyvedor.gurus.widget.view.PageTitleBar;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class ProCourseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate before any data arrives; refreshPage later submits the image list to it.
     */
    private PagedListAdapter mAdapter;
    private ProCourseViewModel mViewModel;
    private ActivityProCourseBinding mBinding;
    private ProCourseInfo mProCourseInfo;
    private ShareDialog mShareDialog;

    private RecyclerView recyclerView;
    private ImageView meChat;
    private TextView originalPrice;
    private TextView price;
    private MaterialButton signUp;
    private LinearLayout navBuy;
    private PageTitleBar title;
    /**
     * Becomes true once the chat screen has been opened from this page and is handed to the chat
     * helper on every onResume; nothing in this class sets it back to false.
     */
    private boolean mqOnline;
    /**
     * These three come from the intent extras in onCreate and are written into each loaded
     * ProCourseInfo, so the binding, share dialog and order screen get them from here rather than
     * from the loaded data.
     */
    private String courseId;
    private String cover;
    private String schooltime;
    private String titleTxt;


    /**
     * onCreate reads these back under the same three keys: a missing course id closes the screen,
     * while a missing cover or start time only shows a toast.
     */
    public static void start(Activity activity, String courseId, String cover, String schooltime) {
        Intent intent = new Intent(activity, ProCourseActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("cover", cover);
        intent.putExtra("schooltime", schooltime);
        ActivityUtils.startActivity(activity, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pro_course);
        recyclerView = mBinding.recyclerView;
        meChat = mBinding.meChat;
        originalPrice = mBinding.originalPrice;
        price = mBinding.price;
        signUp = mBinding.signUp;
        navBuy = mBinding.navBuy;
        title = mBinding.topTitle;
        //添加删除线
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        meChat.setOnClickListener(this::onClick);
        signUp.setOnClickListener(this::onClick);

        title.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Before the first course info arrives mShareDialog is null, so sharing shows a
        // please-retry toast instead of an empty dialog.
        title.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null) {
                    mShareDialog.show();
                } else {
                    ToastProxy.showShort("课程信息获取中，请稍后再试");
                }
            }
        });

        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);


        mViewModel = ViewModelProviders.of(this).get(ProCourseViewModel.class);
        // Null values are ignored, so a failed load leaves the page, mProCourseInfo and the share
        // dialog as they were.
        mViewModel.getProCourseData().observe(this, new Observer<ProCourseInfo>() {
            @Override
            public void onChanged(ProCourseInfo proCourseInfo) {
                if (proCourseInfo != null) {
                    refreshPage(proCourseInfo);
                }
            }
        });
        // finish() does not return from onCreate, so with no course id the cover and start-time
        // checks and the chat init below still run before the screen closes.
        if (getIntent().hasExtra("course_id")) {
            courseId = getIntent().getStringExtra("course_id");
            mViewModel.loadProCourseInfo(courseId);
        } else {
            ToastProxy.showShort("当前课程为空");
            finish();
        }
        if (getIntent().hasExtra("cover")) {
            this.cover = getIntent().getStringExtra("cover");
        } else {
            ToastProxy.showShort("无法获取封面图");
        }
        if (getIntent().hasExtra("schooltime")) {
            this.schooltime = getIntent().getStringExtra("schooltime");
        } else {
            ToastProxy.showShort("无法获取课程开始时间");
        }

        MeiqiaHelper.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, with the flag that the chat button sets.
        MeiqiaHelper.closeMQ(this, this.mqOnline);
    }

    /**
     * Public factory for the image adapter that refreshPage feeds.
     */
    public PagedListAdapter getAdapter() {
        return new PicsAdapter(this);
    }

    private void refreshPage(ProCourseInfo proCourseInfo) {
        this.mProCourseInfo = proCourseInfo;

        Pics pics = proCourseInfo.data.introduction_image.m;
        if (pics != null) {
            List<String> stringList = pics.up;
            if (stringList != null && stringList.size() > 0) {
                MutableDataSource<String> dataSource = new MutableDataSource<>();
                List<String> list = proCourseInfo.data.introduction_image.m.up;
                dataSource.data.addAll(list);
                // Page size and initial load hint both equal the image count, so the whole list
                // loads as one page: for 5 images both are 5. The empty check above keeps the size
                // from being 0.
                PagedList pagedList = dataSource.buildNewPagedList(
                        new PagedList.Config.Builder()
                                .setPageSize(list.size())
                                .setInitialLoadSizeHint(list.size())
                                .build());

                mAdapter.submitList(pagedList);
            }
        }

        // Kept for the chat button, which passes it into the client info. It stays null until the
        // first load.
        titleTxt = proCourseInfo.data.title;

        /**
         * 这里是为了获取一些用的到的信息
         * 课程id
         * 课程封面
         * 上课时间
         */
        this.mProCourseInfo.courseId = courseId;
        this.mProCourseInfo.cover = cover;
        this.mProCourseInfo.schooltime = schooltime;
        mBinding.setInfo(this.mProCourseInfo);

        // Built once, from the first loaded info; later refreshes update the binding but do not
        // rebuild the dialog.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, this.mProCourseInfo);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_chat:
                // Logged-in users open the chat with their user id and client info built from the
                // user and the course title; everyone else opens it without that. Either way
                // mqOnline is set afterwards.
                if (UserManager.get().isLogin()) {
                    User user = UserManager.get().getUser();
                    MeiqiaHelper.startMQActivity(this, user.user_id + "", MeiqiaHelper.configClientInfo(user, titleTxt));
                } else {
                    MeiqiaHelper.startMQActivity(this);
                }
                mqOnline = true;
                break;
            case R.id.sign_up:
                // Both targets need a login and loaded info. The button label picks the target:
                // when it equals the fixed sign-up text, the user goes to order confirmation with
                // the cover and start time; any other label opens the recorded lessons for this
                // course.
                if (UserManager.get().isLogin()) {
                    if (mProCourseInfo != null) {
                        if (signUp.getText().toString().equals("报名学习")) {
                            CfmOrderActivity.start(this, mProCourseInfo, cover, schooltime);
                        } else {
                            RecordedActivity.start(this, courseId, mProCourseInfo.data.title);
                        }
                    } else {
                        ToastProxy.showShort("专业课程信息获取失败");
                    }
                } else {
                    UserManager.get().login(this);
                }
                break;
        }
    }
}
