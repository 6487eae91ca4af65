/*
 * Tests the main shell: its bottom tabs and their pages, how a tab that needs an account sends a
 * signed-out user to log in, opening a tab from a page url, returning from settings after a
 * logout, and loading an address into the web page. Tab ids come from AppBottomBar.getItemId, so
 * the tests name tabs by their page urls.
 */
package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.activity.LoginActivity;
import com.cyvedor.gurus.mvp.ui.activity.MainActivity;
import com.cyvedor.gurus.mvp.ui.activity.SettingActivity;
import com.cyvedor.gurus.mvp.ui.activity.WebViewActivity;
import com.cyvedor.gurus.widget.view.AppBottomBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The shell's tabs, its pageUrl entry, the return from settings after a logout, and the web page. */
public class MainTest extends AppTest {

    private static String screen(MainActivity main) {
        // The visible texts are joined into one string so a test can look for a phrase with
        // contains.
        return String.join("\n", texts(main.getWindow().getDecorView()));
    }

    @Test
    public void tabsShowTheirPagesAndSignedInPagesAskForLogIn() {
        MainActivity main = launch(MainActivity.class);
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        assertTrue(screen(main).contains("推荐课程"));

        bar.setSelectedItemId(AppBottomBar.getItemId("main/tabs/mine"));
        idle();
        // Choosing the mine tab while signed out opens log-in, and the selection falls back to
        // home.
        follow(LoginActivity.class);
        assertEquals(AppBottomBar.getItemId("main/tabs/home"), bar.getSelectedItemId());

        signIn();
        idle();
        // After signing in, the test expects the bar to move on to the mine tab that was asked
        // for.
        assertEquals(AppBottomBar.getItemId("main/tabs/mine"), bar.getSelectedItemId());
        assertTrue(screen(main).contains("试用账号"));
    }

    @Test
    public void startOpensThePageOfItsUrlAndLogoutLeavesTheSignedInPages() {
        signIn();
        MainActivity.start(launch(MainActivity.class), "main/tabs/mine");
        MainActivity home = follow(MainActivity.class);
        BottomNavigationView bar = home.findViewById(R.id.nav_view);
        assertEquals(AppBottomBar.getItemId("main/tabs/mine"), bar.getSelectedItemId());

        click(home.findViewById(R.id.setting));
        // peek leaves the intent queued for follow, while a copy is kept to match the result to
        // its request below.
        Intent toSettings = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SettingActivity settings = follow(SettingActivity.class);
        click(settings.findViewById(R.id.logout));
        // Logging out asks for confirmation in a popup; its first item confirms.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.first_item));
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.get().isLogin());

        // The settings result is handed back to the shell by hand, as Android would on return;
        // with no user the shell must leave the mine tab for home.
        shadowOf(home).receiveResult(toSettings, shadowOf(settings).getResultCode(), null);
        idle();
        assertEquals(AppBottomBar.getItemId("main/tabs/home"), bar.getSelectedItemId());

        // Refreshing the balance with no user signed in is expected to send the app to the log-in
        // screen.
        UserManager.get().refreshAccBal();
        follow(LoginActivity.class);
    }

    @Test
    public void webPageShowsTheAddressItIsGiven() {
        WebViewActivity.start(RuntimeEnvironment.getApplication(), "https://staging.portal.example/aboutUs_app");
        WebViewActivity page = follow(WebViewActivity.class);
        WebView webView = page.findViewById(R.id.web_view);
        // The shadow records the last url the WebView was asked to load, so the check doesn't
        // depend on any network.
        assertEquals("https://staging.portal.example/aboutUs_app", shadowOf(webView).getLastLoadedUrl());
    }
}
