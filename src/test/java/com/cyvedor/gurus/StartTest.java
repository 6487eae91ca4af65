/*
 * Tests the splash start: on a first run it asks for agreement to the user terms and privacy
 * policy, and agreeing saves that choice and opens the tabbed shell with its home content; back
 * during the splash wait ends the start with nothing shown; and once the agreement is saved, later
 * runs skip the dialog. The saved agree_policy flag is what tells a first run from a later one.
 */
package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.cyvedor.gurus.mvp.ui.activity.MainActivity;
import com.cyvedor.gurus.mvp.ui.activity.SplashActivity;
import com.cyvedor.gurus.mvp.ui.activity.WebViewActivity;
import com.cyvedor.libcommon.utils.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class StartTest extends AppTest {

    @Test
    public void firstRunAsksForAgreementAndAgreeingOpensTheTabs() {
        launch(SplashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView des = dialog.findViewById(R.id.des);
        // The dialog text must name both the user agreement and the privacy policy.
        assertTrue(des.getText().toString().contains("《用户协议》和《隐私政策》"));

        click(dialog.findViewById(R.id.confirm));
        // Agreeing is saved under agree_policy, the flag that laterRunsGoStraightOn sets up
        // itself.
        assertTrue(SPUtils.getInstance().getBoolean("agree_policy"));
        MainActivity main = follow(MainActivity.class);
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        assertEquals(Arrays.asList("首页", "学习", "我的"), Arrays.asList(
                bar.getMenu().getItem(0).getTitle().toString(),
                bar.getMenu().getItem(1).getTitle().toString(),
                bar.getMenu().getItem(2).getTitle().toString()));
        // The home tab must already show a course from the server.
        assertTrue(texts(main.getWindow().getDecorView()).contains("小学数学思维（一年级）"));
    }

    @Test
    public void backDuringTheWaitEndsTheStart() throws InterruptedException {
        launch(SplashActivity.class).onBackPressed();
        // The sleep outlasts the splash wait, and the idle runs anything that became due, so a
        // start that back failed to cancel would show here.
        Thread.sleep(2500);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // Neither the dialog nor a next screen may appear after back.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void laterRunsGoStraightOn() {
        // The saved agreement makes this run a later one, so no dialog is expected before the
        // shell starts.
        SPUtils.getInstance().put("agree_policy", true);
        launch(SplashActivity.class);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        follow(MainActivity.class);
    }
}
