/*
 * Builds the navigation graph with NavGraphBuilder into the NavHostFragment and drives it from the
 * AppBottomBar. Each selected item id is navigated to directly, unless a destination in
 * AppConfig's route table with that id needs login and no user is signed in. In that case the
 * selection is refused, UserManager.login starts, and an observer re-selects the item once isLogin
 * is true, which runs the same check again and now passes. showPage picks the starting page from
 * the navPageUrl extra.
 */
package com.cyvedor.gurus.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.mvp.model.entity.Destination;
import com.cyvedor.gurus.mvp.model.info.User;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.utils.AppConfig;
import com.cyvedor.gurus.widget.builder.NavGraphBuilder;
import com.cyvedor.gurus.widget.view.AppBottomBar;
import com.cyvedor.libcommon.utils.ActivityUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main shell: one bottom-bar tab per page of the destination.json route table. A page that
 * needs a signed-in user opens log-in first, and is switched to once the user has signed in.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Request code that a settings launch must use for onActivityResult to reset the bar.
     */
    public static final int REQUEST_SETTING_CODE = 1001;

    private NavController navController;
    private AppBottomBar navView;

    /** Brings the shell up afresh on the page of pageUrl, so the page loads what is new. */
    public static void start(Activity activity, String pageUrl) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("navPageUrl", pageUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navView = findViewById(R.id.nav_view);
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = NavHostFragment.findNavController(host);
        // The graph must exist before the listener and showPage navigate, because both use the
        // destination ids it sets up.
        NavGraphBuilder.build(this, navController, host.getId());
        navView.setOnNavigationItemSelectedListener(this);
        showPage(getIntent());
    }

    private void showPage(Intent intent) {
        String pageUrl = intent.getStringExtra("navPageUrl");
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        // Ids that belong to a bar item are selected, which goes through onNavigationItemSelected
        // and its login check. A positive id with no bar item is navigated to directly and skips
        // that check.
        int itemId = AppBottomBar.getItemId(pageUrl);
        if (navView.getMenu().findItem(itemId) != null) {
            navView.setSelectedItemId(itemId);
        } else if (itemId > 0) {
            navController.navigate(itemId);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        final int itemId = item.getItemId();
        for (Destination destination : AppConfig.getDestConfig().values()) {
            // Only a destination whose id matches, that needs login, and that is reached while
            // signed out diverts to log-in.
            if (destination.id == itemId && destination.needLogin && !UserManager.get().isLogin()) {
                LiveData<User> login = UserManager.get().login(this);
                login.observe(this, new Observer<User>() {
                    @Override
                    public void onChanged(User user) {
                        if (UserManager.get().isLogin()) {
                            // The observer removes itself once signed in, so later user changes
                            // never re-select the item. Emissions that leave isLogin false keep it
                            // attached.
                            login.removeObserver(this);
                            navView.setSelectedItemId(itemId);
                        }
                    }
                });
                // Returning false keeps the bar on the previously selected item until the
                // re-selection after log-in.
                return false;
            }
        }
        // Ids with no matching destination, or whose destination needs no login, navigate right
        // away.
        navController.navigate(itemId);
        return true;
    }

    /** Back from settings after a logout: the signed-in pages give way to the first tab. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING_CODE && resultCode == SettingActivity.RESULT_OK) {
            // Selecting the first item goes through onNavigationItemSelected like a user tap.
            navView.setSelectedItemId(navView.getMenu().getItem(0).getItemId());
        }
    }
}
