/*
 * Builds the log-in screen from AppConfig.getLoginTabConfig. Only tabs with enable set go into
 * mTabs, and that list drives both the ViewPager2 page count and the TabLayout titles, so pager
 * and tab positions always match. A tab tagged "verify" gets VerifyLoginFragment and every other
 * tab gets PswLoginFragment. Each tab uses a custom view that styleTab recolors and resizes, in
 * sp, from the config's active or normal values as the selection changes.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.databinding.ActivityLoginBinding;
import com.cyvedor.gurus.mvp.model.entity.Tab;
import com.cyvedor.gurus.mvp.ui.fragment.PswLoginFragment;
import com.cyvedor.gurus.mvp.ui.fragment.VerifyLoginFragment;
import com.cyvedor.gurus.utils.AppConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * Log-in screen with two tabs, password and SMS code, as login_tabs_config.json configures them.
 */
public class LoginActivity extends AppCompatActivity {
    private ActivityLoginBinding mBinding;
    private Tab mConfig;
    /**
     * Enabled config tabs in config order. Position i here is both pager page i and tab i.
     */
    private final List<Tab.Tabs> mTabs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mBinding.close.setOnClickListener(v -> finish());
        mConfig = AppConfig.getLoginTabConfig();
        for (Tab.Tabs tab : mConfig.tabs) {
            if (tab.enable) {
                mTabs.add(tab);
            }
        }
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any other tag, including null, falls to the password fragment.
                return "verify".equals(mTabs.get(position).tag)
                        ? VerifyLoginFragment.newInstance() : PswLoginFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return mTabs.size();
            }
        });
        mBinding.tabLayout.setTabGravity(mConfig.tabGravity);
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, (tab, position) -> {
            View view = View.inflate(this, R.layout.widget_tl_tab, null);
            ((TextView) view.findViewById(R.id.tab_txt)).setText(mTabs.get(position).title);
            tab.setCustomView(view);
            // Every tab view starts in the normal style; the selected one is restyled at the end
            // of onCreate.
            styleTab(tab, false);
        }).attach();
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // select indexes the enabled tabs, not the config list, because the pager's pages come
        // from mTabs.
        mBinding.viewPager.setCurrentItem(mConfig.select, false);
        // When select matches the page already shown, no selection event reaches the listener, so
        // the selected tab is styled directly here.
        styleTab(mBinding.tabLayout.getTabAt(mBinding.tabLayout.getSelectedTabPosition()), true);
    }

    private void styleTab(TabLayout.Tab tab, boolean selected) {
        // Also covers getTabAt returning null when there are no tabs and the selected position is
        // -1.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView text = tab.getCustomView().findViewById(R.id.tab_txt);
        // activeColor and normalColor must be strings that Color.parseColor accepts, such as
        // "#RRGGBB"; anything else throws IllegalArgumentException.
        text.setTextColor(Color.parseColor(selected ? mConfig.activeColor : mConfig.normalColor));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mConfig.activeSize : mConfig.normalSize);
    }
}
