/*
 * Shows the signed-in user's profile through data binding and opens the edit, settings, feedback
 * and balance screens from their buttons. The binding is filled once from UserManager's current
 * user, then again on every change of its user LiveData for as long as the view exists.
 */
package com.cyvedor.gurus.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.cyvedor.gurus.databinding.FragmentMineBinding;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.activity.AccBalActivity;
import com.cyvedor.gurus.mvp.ui.activity.EditProfileActivity;
import com.cyvedor.gurus.mvp.ui.activity.FeedbackActivity;
import com.cyvedor.gurus.mvp.ui.activity.SettingActivity;

public class MineFragment extends Fragment {

    private FragmentMineBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMineBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the current user right away, so the screen is filled before the LiveData delivers
        // anything.
        mBinding.setUser(UserManager.get().getUser());
        // Tied to the view lifecycle, so the observer ends with the view and does not write to a
        // binding whose view has been destroyed.
        UserManager.get().getUserLiveData().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                mBinding.setUser(user);
            }
        });
        // Each button starts its screen from the hosting activity returned by getActivity.
        mBinding.edit.setOnClickListener(v -> EditProfileActivity.start(getActivity()));
        mBinding.setting.setOnClickListener(v -> SettingActivity.start(getActivity()));
        mBinding.feedback.setOnClickListener(v -> FeedbackActivity.start(getActivity()));
        mBinding.fishBall.setOnClickListener(v -> AccBalActivity.start(getActivity()));
    }

}
