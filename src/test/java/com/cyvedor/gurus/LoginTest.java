/*
 * Tests the three ways into an account against the course server: password log-in, SMS-code log-in
 * (which also registers), and the reset chain from FindBackPswActivity through SmsVerifyActivity
 * to SetNewPswActivity. Each step is checked by its toast and by the state UserManager keeps
 * afterwards. The SMS codes are read back from the server, so the tests never depend on a fixed
 * code.
 */
package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.activity.FindBackPswActivity;
import com.cyvedor.gurus.mvp.ui.activity.LoginActivity;
import com.cyvedor.gurus.mvp.ui.activity.MainActivity;
import com.cyvedor.gurus.mvp.ui.activity.SetNewPswActivity;
import com.cyvedor.gurus.mvp.ui.activity.SmsVerifyActivity;

import org.junit.Test;

/** Log-in by password, registration and log-in by SMS code, and the password reset. */
public class LoginTest extends AppTest {
    /**
     * The number differs from the seeded PHONE, so the first SMS log-in with it has to create an
     * account; its last four digits reappear in the generated nickname.
     */
    private static final String NEW_PHONE = "13911112222";

    /** The view of the log-in page at position (0 password, 1 SMS code). */
    private static View page(LoginActivity login, int position) {
        ((ViewPager2) login.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // Idling lets the pager create and attach the fragment for the new page before it is
        // looked up.
        idle();
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, and the
        // lookup relies on the item id being the position.
        Fragment fragment = login.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment.getView();
    }

    private static void logInByPassword(LoginActivity login, String phone, String password) {
        View page = page(login, 0);
        type(page.findViewById(R.id.et_phone), phone);
        type(page.findViewById(R.id.et_psw), password);
        // All three steps act on the password page, so switching the pager first keeps them off
        // the SMS page's fields with the same ids.
        click(page.findViewById(R.id.login));
    }

    @Test
    public void passwordLogInChecksThePasswordAndSavesTheUser() {
        LoginActivity login = launch(LoginActivity.class);
        // An empty password is refused before any request: the button ends up disabled and the
        // toast asks for a password.
        logInByPassword(login, PHONE, "");
        assertFalse(page(login, 0).findViewById(R.id.login).isEnabled());
        assertEquals("请输入密码", toast());

        logInByPassword(login, PHONE, "wrong1");
        assertEquals("账号或密码错误", toast());
        // A rejected password must leave no user saved, not just show the error.
        assertFalse(UserManager.get().isLogin());

        logInByPassword(login, PHONE, PASSWORD);
        assertEquals("登录成功", toast());
        // A successful log-in closes the log-in screen and stores the server's profile for the
        // seeded account.
        assertTrue(login.isFinishing());
        assertEquals("试用账号", UserManager.get().getUser().nickname);
    }

    private void logInBySms(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        View page = page(login, 1);
        type(page.findViewById(R.id.et_phone), phone);
        // The code button sits inside the verify-code field, so it is found through that field's
        // view rather than the page.
        View codeButton = page.findViewById(R.id.et_verify_code).findViewById(R.id.btn_get_verify);
        assertTrue(codeButton.isEnabled());
        click(codeButton);
        assertEquals("验证码已发送", toast());
        // Once a code is sent, the button is disabled, so a second request can't be fired at once.
        assertFalse(codeButton.isEnabled());
        // The code is whatever the server issued for this phone, so it matches by construction.
        type(page.findViewById(R.id.et_verify_code), server().smsCode(phone));
        click(page.findViewById(R.id.login));
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeRegistersANewUserAndLaterLogsItIn() {
        logInBySms(NEW_PHONE);
        int userId = UserManager.get().getUser().user_id;
        // The new account's generated nickname ends with the phone's last four digits, 2222.
        assertEquals("用户2222", UserManager.get().getUser().nickname);
        UserManager.get().logout();

        logInBySms(NEW_PHONE);
        // The second SMS log-in must find the account made by the first, not register another with
        // a new id.
        assertEquals(userId, UserManager.get().getUser().user_id);
    }

    @Test
    public void passwordIsResetByCodeAndThenLogsIn() {
        FindBackPswActivity findBack = launch(FindBackPswActivity.class);
        type(findBack.findViewById(R.id.et_phone), PHONE);
        click(findBack.findViewById(R.id.next));
        SmsVerifyActivity verify = follow(SmsVerifyActivity.class);
        // Only the masked form of the phone is shown on the code screen.
        assertEquals("验证码已发送至 138****0001", ((android.widget.TextView) verify.findViewById(R.id.send_phone)).getText().toString());

        // A code sure to be wrong: if the server issued 0000 the test types 1111, otherwise 0000.
        type(verify.findViewById(R.id.verify_code), "0000".equals(server().smsCode(PHONE)) ? "1111" : "0000");
        click(verify.findViewById(R.id.next));
        assertEquals("验证码发送失败请稍后再试", toast());

        type(verify.findViewById(R.id.verify_code), server().smsCode(PHONE));
        click(verify.findViewById(R.id.next));
        SetNewPswActivity setNew = follow(SetNewPswActivity.class);
        type(setNew.findViewById(R.id.psw), "newpass9");
        // The confirmation differs in its last character, which must be refused before anything is
        // sent.
        type(setNew.findViewById(R.id.psw_check), "newpass8");
        click(setNew.findViewById(R.id.complete_login));
        assertEquals("第二次密码输入错误", toast());

        type(setNew.findViewById(R.id.psw_check), "newpass9");
        click(setNew.findViewById(R.id.complete_login));
        assertEquals("登录成功", toast());
        // A finished reset logs the user straight in and opens the main shell; the logout that
        // follows sets up the re-check below.
        follow(MainActivity.class);
        UserManager.get().logout();

        LoginActivity login = launch(LoginActivity.class);
        logInByPassword(login, PHONE, PASSWORD);
        // After the reset, the old password no longer works and only the new one does.
        assertEquals("账号或密码错误", toast());
        logInByPassword(login, PHONE, "newpass9");
        assertEquals("登录成功", toast());
    }
}
