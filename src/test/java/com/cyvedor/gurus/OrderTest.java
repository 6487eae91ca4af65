/*
 * Tests buying a course through the order screen and topping up the balance. A course page is
 * opened for an id, sign-up leads to CfmOrderActivity, and the payment rows and pay button decide
 * between balance, Alipay and WeChat. Results are checked against the server's own course list for
 * the user and against the balance. Payments through Alipay or WeChat end unpaid here, and a
 * top-up success is driven by posting the EventBus event the app listens for.
 */
package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.cyvedor.gurus.mvp.model.info.StudyListInfo;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.activity.AccBalActivity;
import com.cyvedor.gurus.mvp.ui.activity.CfmOrderActivity;
import com.cyvedor.gurus.mvp.ui.activity.MainActivity;
import com.cyvedor.gurus.mvp.ui.activity.PaySuccessActivity;
import com.cyvedor.gurus.mvp.ui.activity.ProCourseActivity;
import com.cyvedor.libnetwork.ApiService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Confirming an order and paying it by balance, Alipay or WeChat; the balance and its top-up. */
public class OrderTest extends AppTest {

    private ProCourseActivity openCourse(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProCourseActivity.class)
                .putExtra("course_id", courseId).putExtra("cover", "course/cover.png").putExtra("schooltime", "3月1日");
        return launch(ProCourseActivity.class, intent);
    }

    private CfmOrderActivity confirmOrder(String courseId) {
        click(openCourse(courseId).findViewById(R.id.sign_up));
        return follow(CfmOrderActivity.class);
    }

    /** The order's pay button, beside its price (the payment rows have pay buttons of their own). */
    private static View payButton(CfmOrderActivity order) {
        // Looking up from the price's parent finds the order's own pay button rather than the
        // first row's.
        return ((View) order.findViewById(R.id.pay_num).getParent()).findViewById(R.id.pay);
    }

    private static List<String> modes(CfmOrderActivity order) {
        return texts(order.findViewById(R.id.payment_mode));
    }

    private static List<StudyListInfo.DataBean> myCourses() {
        // The list comes straight from the server, so it shows what was really bought rather than
        // what the screen shows.
        return ((StudyListInfo) ApiService.post("/api/zone/user/course").responseType(new TypeReference<StudyListInfo>() {
        }.getType()).execute().body).data;
    }

    private static int studyRows(MainActivity main) {
        // The shell's primary navigation fragment is the tab on show, here the study tab.
        View study = main.getSupportFragmentManager().getPrimaryNavigationFragment().getView();
        return ((RecyclerView) study.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void balanceBuysTheCourseAndShowsTheResult() {
        signIn();
        Intent studyTab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("navPageUrl", "main/tabs/study");
        // The controller is kept so the same shell can be handed a new intent later.
        ActivityController<MainActivity> shell = control(MainActivity.class, studyTab);
        assertEquals(1, studyRows(shell.get()));
        CfmOrderActivity order = confirmOrder("1");
        // With enough balance, the balance row is listed first.
        assertEquals(List.of("鱼干支付", "（余额：500.00）", "支付宝支付", "微信支付"), modes(order));
        assertRowsSpan(order.findViewById(R.id.payment_mode));

        click(payButton(order));
        assertEquals(View.VISIBLE, order.findViewById(R.id.result_page).getVisibility());
        // The course price is taken from the 500.00 balance, leaving 401.00, so the price is
        // 99.00.
        assertEquals("401.00", UserManager.get().getUser().active_money);
        // The seeded user had one course; the purchase makes two.
        assertEquals(2, myCourses().size());

        click(order.findViewById(R.id.left_btn));
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Returning asks the shell for the study tab, where the new course should show.
        assertEquals("main/tabs/study", main.getStringExtra("navPageUrl"));
        assertTrue(order.isFinishing());
        // as Android starts it: single-top hands the intent to the running shell, else a new shell comes up
        MainActivity shown = (main.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                ? shell.newIntent(main).get() : launch(MainActivity.class, main);
        idle();
        // The refreshed study tab lists both courses.
        assertEquals(2, studyRows(shown));
    }

    @Test
    public void anOwnedCourseIsNotSoldAgainAndTheBalanceStays() {
        ProCourseActivity detail = openCourse("6");
        signIn();
        // The course page was opened before signing in; signing up afterwards must still reach the
        // order screen.
        click(detail.findViewById(R.id.sign_up));
        CfmOrderActivity order = follow(CfmOrderActivity.class);
        click(payButton(order));
        // The server refuses a second sale, which shows only as a toast.
        waitFor(() -> "您已购买该课程".equals(toast()));
        assertEquals(View.GONE, order.findViewById(R.id.result_page).getVisibility());
        AccBalActivity balance = launch(AccBalActivity.class);
        click(balance.findViewById(R.id.refresh_bal));
        // After refreshing, the balance still shows 500.00, so nothing was charged for the refused
        // sale.
        assertEquals("500.00鱼干", ((TextView) balance.findViewById(R.id.dried_fish)).getText().toString());
    }

    @Test
    public void shortBalanceIsOfferedLastWithTopUpAndOtherPaymentsEndUnpaid() {
        signUp("13922223333");
        CfmOrderActivity order = confirmOrder("1");
        // A user with no balance gets WeChat first and the balance row last, marked short with a
        // top-up link.
        assertEquals(List.of("微信支付", "支付宝支付", "鱼干支付", "（余额不足：0.00）", "去充值"), modes(order));

        click(payButton(order));
        // The default choice, WeChat, ends unpaid.
        waitFor(() -> "支付失败".equals(toast()));

        RecyclerView modes = order.findViewById(R.id.payment_mode);
        // Each row's bar selects that payment; row 0 is the first one listed.
        click(modes.getChildAt(0).findViewById(R.id.bar));
        click(payButton(order));
        assertEquals("支付失败", toast());
        assertEquals(View.GONE, order.findViewById(R.id.result_page).getVisibility());
        // No unpaid order may add a course.
        assertTrue(myCourses().isEmpty());

        // The third row is the balance row; its pay control is the top-up link.
        click(modes.getChildAt(2).findViewById(R.id.pay));
        follow(AccBalActivity.class);
    }

    @Test
    public void topUpNeedsAnItemAndOffersAlipayOrWechat() {
        signIn();
        AccBalActivity balance = launch(AccBalActivity.class);
        click(balance.findViewById(R.id.refresh_bal));
        assertEquals("500.00鱼干", ((TextView) balance.findViewById(R.id.dried_fish)).getText().toString());

        click(balance.findViewById(R.id.pay));
        // Paying before choosing an item only gives a toast.
        assertEquals("请先选择商品后充值", toast());

        RecyclerView items = balance.findViewById(R.id.rcv);
        assertEquals(3, items.getAdapter().getItemCount());
        click(items.getChildAt(1));
        // The button label takes the price of the chosen item, 30.00 for the second.
        assertEquals("确认支付 ￥30.00", ((TextView) balance.findViewById(R.id.pay)).getText().toString());
        click(balance.findViewById(R.id.pay));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        click(pay.getContentView().findViewById(R.id.alipay));
        waitFor(() -> "支付失败".equals(toast()));
        // A failed Alipay payment opens no further screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The app opens the success page when it receives this EventBus string.
        EventBus.getDefault().post("paysucceed");
        PaySuccessActivity success = follow(PaySuccessActivity.class);
        assertTrue(texts(success.getWindow().getDecorView()).contains("充值成功"));
    }
}
