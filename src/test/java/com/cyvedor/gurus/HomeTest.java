/*
 * Robolectric tests that drive the home tab, the category browser, the home list page, course
 * detail, sharing and the consult chat through real activities and ServerTestRunner's server. Each
 * test launches a screen with the AppTest helpers, reads what it shows as texts, and acts on it
 * with clicks and the drag helper. A positive dy in drag pulls down to refresh, and a negative dy
 * pulls up to load more. Counts asserted here, such as 1 + 3 + 9 on the home list, depend on the
 * data the server seeds.
 */
package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvedor.gurus.mvp.model.vm.CategoryViewModel;
import com.cyvedor.gurus.mvp.ui.activity.CategoryActivity;
import com.cyvedor.gurus.mvp.ui.activity.LoginActivity;
import com.cyvedor.gurus.mvp.ui.activity.MainActivity;
import com.cyvedor.gurus.mvp.ui.activity.ProCourseActivity;
import com.cyvedor.gurus.mvp.ui.activity.RecordedActivity;
import com.cyvedor.gurus.mvp.ui.fragment.HomeFragment;
import com.cyvedor.gurus.mvp.ui.fragment.HomeListFragment;
import com.cyvedor.libcommon.adapter.AbsPagedListAdapter;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The home tab, the category browser, the home list, course detail, share and consult. */
public class HomeTest extends AppTest {

    private static Fragment shown(MainActivity main) {
        // The fragment MainActivity marks as its primary navigation fragment is taken as the one
        // on screen.
        return main.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    /** Drags from the middle of view by dy pixels. */
    static void drag(View view, float dy) {
        // Down, a move halfway, a move all the way and up are sent 50 ms apart and share one down
        // time, so the view receives them as a single drag gesture.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    @Test
    public void homeListsItsCoursesThenTheBannerAndPullReloads() {
        MainActivity main = launch(MainActivity.class);
        HomeFragment home = (HomeFragment) shown(main);
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        AbsPagedListAdapter<?, ?> adapter = (AbsPagedListAdapter<?, ?>) list.getAdapter();
        assertEquals(1, adapter.getHeaderCount());
        // One banner header, followed by 3 + 9 rows from the seeded home data.
        assertEquals(1 + 3 + 9, adapter.getItemCount());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("首页", "推荐课程", "小学数学思维（一年级）")));
        assertRowsSpan(list);
        ImageView banner = list.getChildAt(0).findViewById(R.id.ads);
        ImageView cover = list.getChildAt(1).findViewById(R.id.pic);
        // Glide loads images on its own threads, so waitFor keeps idling until both drawables are
        // set.
        waitFor(() -> banner.getDrawable() != null && cover.getDrawable() != null);

        // A reload hands the adapter a new list object, so a change of identity shows that the
        // refresh has finished.
        Object before = adapter.getCurrentList();
        drag(home.getView().findViewById(R.id.refresh_layout), 300);
        waitFor(() -> adapter.getCurrentList() != before);
        assertEquals(1, adapter.getHeaderCount());

        // Child 1 is the first row after the header. Its more button starts the category browser
        // with that row's subject preselected.
        click(list.getChildAt(1).findViewById(R.id.more));
        Intent category = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is only inspected here and is never launched.
        assertEquals("数学", category.getStringExtra("select"));
        click(list.getChildAt(1));
        ProCourseActivity detail = follow(ProCourseActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("course_id"));
    }

    @Test
    public void categoryTabsListTheirCoursesAndLoadMorePages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("select", "英语");
        CategoryActivity category = launch(CategoryActivity.class, intent);
        ViewPager2 pages = category.findViewById(R.id.course_container);
        assertEquals(4, pages.getAdapter().getItemCount());
        // A select extra of "英语" puts the pager on page 2 of 4.
        assertEquals(2, pages.getCurrentItem());
        assertEquals(3, listOf(category, 2).getAdapter().getItemCount());

        pages.setCurrentItem(1, false);
        idle();
        RecyclerView math = listOf(category, 1);
        assertEquals(4, math.getAdapter().getItemCount());
        assertRowsSpan(math);
        // The list is scrolled to its end first, so the upward drag reaches the load-more footer
        // instead of scrolling the list.
        math.scrollBy(0, 10_000);
        drag((View) math.getParent(), -300);
        // One more page adds one item, taking the count from 4 to 5.
        waitFor(() -> math.getAdapter().getItemCount() == 5);
    }

    @Test
    public void categoryOpenedOfflineLoadsMoreOnceOnlineAndAnEmptyTagListLeavesAll() {
        // The category info is loaded once before going offline. The test then expects four pages
        // with an empty first list.
        new CategoryViewModel().loadCatsInfo();
        setOnline(false);
        CategoryActivity category = launch(CategoryActivity.class);
        ViewPager2 pages = category.findViewById(R.id.course_container);
        assertEquals(4, pages.getAdapter().getItemCount());
        RecyclerView all = listOf(category, 0);
        assertEquals(0, all.getAdapter().getItemCount());

        setOnline(true);
        // Once back online, pulling up on the empty list loads its 4 items.
        drag((View) all.getParent(), -300);
        waitFor(() -> all.getAdapter().getItemCount() == 4);

        // Setting an empty category list must collapse the pager to a single page.
        new ViewModelProvider(category).get(CategoryViewModel.class).getCatsData().setValue(new ArrayList<>());
        idle();
        assertEquals(1, pages.getAdapter().getItemCount());
    }

    private static RecyclerView listOf(CategoryActivity category, int page) {
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which with
        // default ids equals the page position.
        return category.getSupportFragmentManager().findFragmentByTag("f" + page).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void homeListOpensFromItsPageUrlAndLoadsMore() {
        // Opening by page url starts a second MainActivity, and follow launches that one.
        MainActivity.start(launch(MainActivity.class), "main/home/list");
        MainActivity main = follow(MainActivity.class);
        assertTrue(shown(main) instanceof HomeListFragment);
        RecyclerView list = shown(main).getView().findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("小学数学思维（一年级）"));

        // The first page already holds all 5 items, so load-more must finish without adding rows.
        list.scrollBy(0, 100_000);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        drag(refresh, -300);
        // Waits for loading to stop rather than for a count, because the count is expected to stay
        // at 5.
        waitFor(() -> !refresh.isLoading());
        assertEquals(5, list.getAdapter().getItemCount());
    }

    private ProCourseActivity openCourse(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProCourseActivity.class)
                .putExtra("course_id", id).putExtra("cover", "course/cover_" + id + ".png").putExtra("schooltime", "3月1日");
        return launch(ProCourseActivity.class, intent);
    }

    @Test
    public void courseDetailShowsTitleAndPricesAndSignUpAsksForLogIn() {
        ProCourseActivity detail = openCourse("4");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("奥数入门", "￥159.00", "￥259.00", "报名学习")));
        RecyclerView intro = detail.findViewById(R.id.recycler_view);
        // Course 4's introduction has two image rows.
        assertEquals(2, intro.getChildCount());
        waitFor(() -> ((ImageView) intro.getChildAt(0)).getDrawable() != null && ((ImageView) intro.getChildAt(1)).getDrawable() != null);
        assertRowsSpan(intro);
        click(detail.findViewById(R.id.sign_up));
        // Tapping sign-up while signed out opens the log-in screen.
        follow(LoginActivity.class);

        signIn();
        // The seeded account owns course 6, so the button shows the start label and opens the
        // recorded-lesson screen.
        ProCourseActivity bought = openCourse("6");
        assertTrue(texts(bought.getWindow().getDecorView()).contains("开始学习"));
        click(bought.findViewById(R.id.sign_up));
        follow(RecordedActivity.class);
    }

    @Test
    public void shareCopiesTheCourseLinkAndOtherTargetsSayTheyAreUnavailable() {
        ProCourseActivity detail = openCourse("2");
        // The right button of the title bar opens the share dialog.
        click(detail.findViewById(R.id.top_title).findViewById(R.id.right));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).containsAll(List.of("小学数学思维（二年级）", "讲师：王老师")));

        // Every target except copy-link only shows a toast, so the dialog has to be opened again
        // for the copy.
        click(dialog.findViewById(R.id.share_weibo));
        assertEquals("分享到微博暂不可用", toast());
        click(detail.findViewById(R.id.top_title).findViewById(R.id.right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.copy_link));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.example/api/proCourseIntroduction/2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link also closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consultOpensTheChatForTheSignedInUser() {
        signIn();
        ProCourseActivity detail = openCourse("1");
        // The share and chat icons must differ, which shows that the test clicks the chat control.
        assertNotEquals(art(detail.findViewById(R.id.top_title).findViewById(R.id.right)), art(detail.findViewById(R.id.me_chat)));
        click(detail.findViewById(R.id.me_chat));
        MQConversationActivity chat = follow(MQConversationActivity.class);
        String shown = String.join("\n", texts(chat.getWindow().getDecorView()));
        // The chat must show the signed-in account and the course being asked about.
        assertTrue(shown, shown.contains("试用账号") && shown.contains("咨询课程：小学数学思维（一年级）"));
    }
}
