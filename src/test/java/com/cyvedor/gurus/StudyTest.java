/*
 * Robolectric tests that drive the study tab and the lessons screen of course 6 through their real
 * views, then read the results back from the Polyv player and the outline list. Most tests start
 * from openLessons, which signs in, opens the course with its id and title extras and returns once
 * the player is playing. The helpers inherited from AppTest then click, wait and follow the next
 * activity. Outline rows are looked up by their text each time, because opening or closing a
 * section changes which rows exist. A row counts as current when its background has the c4 colour.
 */
package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyvedor.gurus.mvp.model.info.CourseOutlineInfo;
import com.cyvedor.gurus.mvp.model.vm.RecordedViewModel;

import com.cyvedor.gurus.mvp.ui.activity.MainActivity;
import com.cyvedor.gurus.mvp.ui.activity.RecordedActivity;
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenvavik.polyvplayer.utils.PolyvScreenUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The study tab, the lessons of a course and their player (on a tall screen, so the outline shows whole). */
@Config(qualifiers = "h1200dp")
public class StudyTest extends AppTest {

    /**
     * Returns the controller rather than the activity, so a test can deliver configuration changes
     * through it. Waiting until isPlaying holds means the first tap or swipe meets a playing
     * video, not one still loading.
     */
    private ActivityController<RecordedActivity> openLessons() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordedActivity.class)
                .putExtra("course_id", "6").putExtra("title", "自然拼读");
        ActivityController<RecordedActivity> controller = control(RecordedActivity.class, intent);
        PolyvVideoView video = controller.get().findViewById(R.id.my_polyv_player);
        waitFor(video::isPlaying);
        return controller;
    }

    @Test
    public void fullScreenTurnsToLandscapeAndBackKeepingTheChapterPlaying() {
        ActivityController<RecordedActivity> controller = openLessons();
        RecordedActivity lessons = controller.get();
        PolyvVideoView video = lessons.findViewById(R.id.my_polyv_player);
        View fullScreen = lessons.findViewById(R.id.controller_screen);

        // Under Robolectric, setting the requested orientation does not change the configuration.
        // So after checking the request, the test applies the land qualifier and delivers the
        // change itself.
        click(fullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, lessons.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // Getting the same instance back after configurationChange shows that the activity handled
        // the rotation itself instead of being recreated, which is what keeps the player alive.
        assertSame(lessons, controller.get());
        assertTrue(PolyvScreenUtils.isLandscape(lessons));

        click(fullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, lessons.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertSame(lessons, controller.get());
        // The same video view is still playing after going to landscape and back.
        assertTrue(video.isPlaying());
    }

    private static RecyclerView outline(RecordedActivity lessons) {
        return lessons.findViewById(R.id.recycler_view);
    }

    /** The outline row showing text. */
    private static View row(RecordedActivity lessons, String text) {
        // Only the children currently laid out are searched, so a row scrolled out of view is not
        // found; the tall-screen qualifier on the class keeps the whole outline laid out.
        RecyclerView outline = outline(lessons);
        for (int i = 0; i < outline.getChildCount(); i++) {
            if (texts(outline.getChildAt(i)).contains(text)) {
                return outline.getChildAt(i);
            }
        }
        // Fails with every text in the list, so a missing row shows what was there instead.
        throw new AssertionError("no row " + text + " in " + texts(outline));
    }

    @Test
    public void studyTabListsTheUsersCoursesAndOpensTheirLessons() {
        signIn();
        MainActivity.start(launch(MainActivity.class), "main/tabs/study");
        MainActivity main = follow(MainActivity.class);
        // findViewById returns the first item_container in the fragment's tree, so course is the
        // first course card. Its parent must be the RecyclerView itself for the cast below to
        // hold.
        View course = main.getSupportFragmentManager().getPrimaryNavigationFragment().getView()
                .findViewById(R.id.item_container);
        assertTrue(texts(course).containsAll(List.of("自然拼读", "李老师")));
        assertRowsSpan((RecyclerView) course.getParent());
        click(course);
        RecordedActivity lessons = follow(RecordedActivity.class);
        // Course 6 is the id that openLessons uses, so the card and the direct launch open the
        // same lessons.
        assertEquals("6", lessons.getIntent().getStringExtra("course_id"));
    }

    @Test
    public void lessonsOpenAndCloseSectionsAndPlayTheChosenChapter() {
        RecordedActivity lessons = openLessons().get();
        PolyvVideoView video = lessons.findViewById(R.id.my_polyv_player);
        assertEquals("有效期至 2027-06-30 23:59:59", ((TextView) lessons.findViewById(R.id.cut_off_date)).getText().toString());
        assertEquals("示例平台用户: 13800000001 正在观看", ((TextView) lessons.findViewById(R.id.my_polyv_marquee_view)).getText().toString());
        // There are six rows: two section headers plus the four chapters of the open first section
        // (课程介绍, 基础概念, 直播答疑, 回放整理中). Closing the first section leaves the 2 headers, and opening
        // the second adds its 2 chapters, for 4.
        assertEquals(6, outline(lessons).getAdapter().getItemCount());
        assertRowsSpan(outline(lessons));

        int highlight = lessons.getColor(R.color.c4);
        assertEquals(highlight, shade(row(lessons, "课程介绍")));
        click(row(lessons, "第一章 英语入门"));
        assertEquals(2, outline(lessons).getAdapter().getItemCount());
        click(row(lessons, "第二章 英语进阶"));
        assertEquals(4, outline(lessons).getAdapter().getItemCount());
        // 期末直播 is listed but cannot be tapped.
        assertFalse(row(lessons, "期末直播").isEnabled());

        // Seeks forward first, so that a position below the recorded one, with the player running,
        // proves the chosen chapter starts from its beginning rather than the old chapter carrying
        // on.
        swipe(video, video.getWidth() * 0.2f, video.getHeight() * 0.5f, video.getWidth() * 0.9f, video.getHeight() * 0.5f);
        int position = video.getCurrentPosition();
        click(row(lessons, "综合练习"));
        waitFor(() -> video.isPlaying() && video.getCurrentPosition() < position);
        assertEquals(highlight, shade(row(lessons, "综合练习")));

        // Closing the second section and reopening the first brings back its four rows, and none
        // of them may still carry the highlight while another chapter plays.
        click(row(lessons, "第二章 英语进阶"));
        click(row(lessons, "第一章 英语入门"));
        for (String chapter : List.of("课程介绍", "基础概念", "直播答疑", "回放整理中")) {
            assertNotEquals(chapter, highlight, shade(row(lessons, chapter)));
        }
    }

    private static int shade(View row) {
        // 0 stands for no background; any other background must be a ColorDrawable, or the cast
        // throws.
        return row.getBackground() == null ? 0 : ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void anOutlineWhoseFirstSectionIsEmptyIsShown() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordedActivity.class)
                .putExtra("course_id", "6").putExtra("title", "自然拼读");
        RecordedActivity lessons = launch(RecordedActivity.class, intent);
        // Feeds an outline straight into the LiveData of the activity-scoped view model, skipping
        // the request, with one section whose chapter list is empty; only its header must appear.
        new ViewModelProvider(lessons).get(RecordedViewModel.class).getOutlineData()
                .setValue(JSON.parseObject("{\"data\":[{\"title\":\"开课准备\",\"chapters\":[]}]}", CourseOutlineInfo.class));
        idle();
        assertEquals(List.of("开课准备"), texts(outline(lessons)));
    }

    @Test
    public void livingChapterOpensTheLiveClass() {
        RecordedActivity lessons = openLessons().get();
        // 直播答疑 is a live chapter: tapping it opens the live class for channel_6 and pauses the
        // recorded player behind it.
        click(row(lessons, "直播答疑"));
        PolyvCloudClassHomeActivity live = follow(PolyvCloudClassHomeActivity.class);
        String shown = String.join("\n", texts(live.getWindow().getDecorView()));
        // The shown text is the failure message, so a mismatch prints what the live screen
        // displayed.
        assertTrue(shown, shown.contains("channel_6") && shown.contains("试用账号"));
        assertFalse(((PolyvVideoView) lessons.findViewById(R.id.my_polyv_player)).isPlaying());
    }

    private static void swipe(View view, float fromX, float fromY, float toX, float toY) {
        // Builds one drag from a single down time: a down at the start, four moves 20 ms apart at
        // even quarters of the way, and an up at 100 ms. From x = 0.2w to 0.9w, the moves land at
        // 0.375w, 0.55w, 0.725w and 0.9w.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, fromY + (toY - fromY) * step / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    @Test
    public void playerGesturesChangeVolumeBrightnessAndPositionAndTheControllerPlaysAndPauses() {
        RecordedActivity lessons = openLessons().get();
        PolyvVideoView video = lessons.findViewById(R.id.my_polyv_player);
        float w = video.getWidth();
        float h = video.getHeight();
        int volume = video.getVolume();
        // An upward drag on the right side must raise the volume, and a downward drag on the left
        // must lower the brightness. A rightward drag across 70% of the width must seek at least
        // 5000 ms.
        swipe(video, w * 0.8f, h * 0.8f, w * 0.8f, h * 0.2f);
        assertTrue(video.getVolume() > volume);
        int brightness = video.getBrightness(lessons);
        swipe(video, w * 0.2f, h * 0.2f, w * 0.2f, h * 0.8f);
        assertTrue(video.getBrightness(lessons) < brightness);
        int position = video.getCurrentPosition();
        swipe(video, w * 0.2f, h * 0.5f, w * 0.9f, h * 0.5f);
        assertTrue(video.getCurrentPosition() >= position + 5000);

        View controller = lessons.findViewById(R.id.my_polyv_player_media_controller);
        // The media controller is hidden, yet its play button still toggles playback: the first
        // tap pauses and the second resumes.
        assertEquals(View.GONE, controller.getVisibility());
        click(controller.findViewById(R.id.controller_play));
        assertFalse(video.isPlaying());
        click(controller.findViewById(R.id.controller_play));
        assertTrue(video.isPlaying());
    }
}
