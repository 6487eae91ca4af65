/*
 * Shows a tab bar over a ViewPager2 of CatListFragment pages, one per category loaded by
 * CategoryViewModel, plus a leading "全部" page. The category named in the "select" extra is opened
 * first when it is in the list. A TabLayoutMediator builds the tabs once the categories arrive,
 * and onDestroy detaches it.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.vm.CategoryViewModel;
import com.cyvedor.gurus.mvp.ui.fragment.CatListFragment;
import com.cyvedor.gurus.widget.view.PageTitleBar;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class CategoryActivity extends AppCompatActivity {

    private PageTitleBar titleBar;
    private TabLayout catNav;
    private ViewPager2 container;
    /**
     * Category to open first. It is null when the activity was started without the extra, and then
     * the first page stays shown.
     */
    private String select;
    private CategoryViewModel mViewModel;
    private TabLayoutMediator mediator;

    public static void start(Activity activity, String selectCat) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.putExtra("select", selectCat);
        ActivityUtils.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_list);
        titleBar = findViewById(R.id.title_bar);
        catNav = findViewById(R.id.cat_nav);
        container = findViewById(R.id.course_container);
        select = getIntent().getStringExtra("select");
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        mViewModel.getCatsData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                refreshPage(list);
            }
        });
        // Triggers the load whose result reaches refreshPage through the observer above.
        mViewModel.loadCatsInfo();
    }

    private void refreshPage(List<String> cats) {
        // Inserts into the view model's own list, so every later position shifts by one; for
        // example ["A","B"] becomes ["全部","A","B"].
        cats.add(0, "全部");
        // Keeps every page other than the visible one created; the pager takes no limit under 1.
        container.setOffscreenPageLimit(Math.max(1, cats.size() - 1));
        // Each position maps to a new CatListFragment for that category name. FragmentStateAdapter
        // ties the pages to this activity's fragment manager and lifecycle.
        container.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return getCatFragment(cats.get(position));
            }

            @Override
            public int getItemCount() {
                return cats.size();
            }
        });
        catNav.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Passing true makes the mediator rebuild the tabs when the adapter's data changes. Each
        // tab uses the inflated custom view rather than plain text.
        mediator = new TabLayoutMediator(catNav, container, true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setCustomView(makeTabView(cats.get(position)));
                    }
                });
        mediator.attach();
        if (cats.contains(select)) {
            // With ["全部","A","B"] and select "B", the pager jumps to index 2 without animation.
            // The jump is posted so that it runs in a later main-thread message, after the adapter
            // and mediator set above are in place.
            container.post(() -> container.setCurrentItem(cats.indexOf(select), false));
        }
    }

    private View makeTabView(String text) {
        // Inflated with no parent, so the root layout params in widget_tl_tab are not applied
        // here; the lint warning for this is suppressed.
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.widget_tl_tab, null);
        TextView title = view.findViewById(R.id.tab_txt);
        title.setText(text);
        return view;
    }

    /**
     * Every page, "全部" included, is created by passing its label to CatListFragment.newInstance.
     */
    public Fragment getCatFragment(String cat) {
        return CatListFragment.newInstance(cat);
    }

    @Override
    public void onDestroy() {
        // the mediator only exists once the categories have loaded
        if (mediator != null) {
            mediator.detach();
        }
        super.onDestroy();
    }
}
