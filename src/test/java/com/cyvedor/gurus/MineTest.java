/*
 * Tests the mine tab and the screens it opens: profile editing (nickname, sex, birthday, avatar),
 * settings with cache clearing and the update download, and feedback with a screenshot. The
 * picture selector is driven by calling its static result listener directly with real PNG files,
 * and uploads are checked by what the course server recorded. Waits use waitFor wherever a request
 * or image load finishes later.
 */
package com.cyvedor.gurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyvedor.gurus.mvp.model.vm.UserManager;
import com.cyvedor.gurus.mvp.ui.activity.AccBalActivity;
import com.cyvedor.gurus.mvp.ui.activity.EditNicknameActivity;
import com.cyvedor.gurus.mvp.ui.activity.EditProfileActivity;
import com.cyvedor.gurus.mvp.ui.activity.FeedbackActivity;
import com.cyvedor.gurus.mvp.ui.activity.MainActivity;
import com.cyvedor.gurus.mvp.ui.activity.SettingActivity;
import com.cyvedor.gurus.service.DownloadService;
import com.cyvedor.libcommon.utils.SPUtils;
import com.cyvedor.libcommon.utils.StorageUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The mine tab, profile editing, settings with the update, and feedback. */
public class MineTest extends AppTest {

    private static String rowValue(EditProfileActivity profile, int rowId) {
        // Each profile row shows its current value in a child with id des.
        return ((TextView) profile.findViewById(rowId).findViewById(R.id.des)).getText().toString();
    }

    /** A picture in the app's cache, as the picture selector hands one back. */
    private static LocalMedia picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A real 8x8 PNG is written so that whatever decodes or uploads the file gets valid image
        // data.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The cut path is set to the same file, since a cropped pick is read from it.
        media.setCutPath(file.getPath());
        return media;
    }

    @Test
    public void mineShowsTheUserAndOpensItsScreens() {
        signIn();
        MainActivity.start(launch(MainActivity.class), "main/tabs/mine");
        View mine = follow(MainActivity.class).getSupportFragmentManager().getPrimaryNavigationFragment().getView();
        // The mine tab shows the seeded user's nickname and balance.
        assertTrue(texts(mine).containsAll(List.of("试用账号", "500.00鱼干")));
        click(mine.findViewById(R.id.edit));
        follow(EditProfileActivity.class);
        click(mine.findViewById(R.id.fish_ball));
        AccBalActivity balance = follow(AccBalActivity.class);
        click(mine.findViewById(R.id.feedback));
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        // The set has three members only if the feedback row's icon, the balance refresh control
        // and the feedback add-picture control all give different art values.
        assertEquals(3, new HashSet<>(List.of(art(mine.findViewById(R.id.feedback).findViewById(R.id.icon)),
                art(balance.findViewById(R.id.refresh_bal)), art(feedback.findViewById(R.id.add_pic)))).size());
    }

    @Test
    public void nicknameIsCheckedThenSavedAndShown() {
        signIn();
        EditProfileActivity profile = launch(EditProfileActivity.class);
        click(profile.findViewById(R.id.nickname));
        EditNicknameActivity edit = follow(EditNicknameActivity.class);
        View save = edit.findViewById(R.id.right_txt);
        type(edit.findViewById(R.id.input_name), "A");
        // A one-letter name keeps save disabled.
        assertFalse(save.isEnabled());
        type(edit.findViewById(R.id.input_name), "新昵称");
        assertTrue(save.isEnabled());
        // The counter shows the name's length in characters against the limit: three characters
        // give 3/8.
        assertEquals("3/8", ((TextView) edit.findViewById(R.id.name_counter)).getText().toString());
        click(save);
        // Saving first asks for confirmation; only the dialog's confirm sends the change.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        assertEquals("昵称修改成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals("新昵称", rowValue(profile, R.id.nickname));
    }

    @Test
    public void sexBirthdayAndAvatarAreSaved() throws IOException {
        signIn();
        EditProfileActivity profile = launch(EditProfileActivity.class);
        click(profile.findViewById(R.id.sex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.female));
        assertEquals("修改成功", toast());
        assertEquals("女", rowValue(profile, R.id.sex));

        click(profile.findViewById(R.id.birth));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.timepicker)).updateDate(1990, 5, 15);
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("1990-06-15", rowValue(profile, R.id.birth));

        click(profile.findViewById(R.id.avatar_container));
        // Calling the selector's listener stands for the user picking a picture and runs the app's
        // upload path with it.
        PictureSelectionConfig.listener.onResult(List.of(picture("avatar.png")));
        // The avatar field changes to a server path beginning with upload/ only after the upload
        // and the profile update have both succeeded.
        waitFor(() -> UserManager.get().getUser().avatar.startsWith("upload/"));
        assertTrue(server().uploads().containsKey(UserManager.get().getUser().avatar));
        ImageView avatar = profile.findViewById(R.id.avatar);
        // The test ends when the new avatar has been loaded into the image view.
        waitFor(() -> avatar.getDrawable() != null);
    }

    private static void chooseSex(EditProfileActivity profile, int sex) {
        click(profile.findViewById(R.id.sex));
        click(ShadowDialog.getLatestDialog().findViewById(sex));
    }

    @Test
    public void profileEditsThatFailAreNotSaved() {
        signIn();
        EditProfileActivity profile = launch(EditProfileActivity.class);
        // Choosing female and then male fixes the shown value at male, whatever the account
        // started with.
        chooseSex(profile, R.id.female);
        chooseSex(profile, R.id.male);
        assertEquals("修改成功", toast());

        setOnline(false);
        chooseSex(profile, R.id.female);
        // Offline, the change is refused with the network toast, and the row still shows male.
        assertEquals("请检查网络连接", toast());
        assertEquals("男", rowValue(profile, R.id.sex));

        setOnline(true);
        // Overwriting the saved token makes the server reject the next request as signed out; the
        // row must again stay unchanged.
        SPUtils.getInstance().put("token", "expired");
        chooseSex(profile, R.id.female);
        assertEquals("请先登录", toast());
        assertEquals("男", rowValue(profile, R.id.sex));
    }

    @Test
    public void settingsClearTheCacheAndDownloadANewerVersion() throws IOException {
        signIn();
        File pictures = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        pictures.mkdirs();
        // A 3 MiB file is placed in Glide's default disk cache folder so the settings page has a
        // known size to show.
        Files.write(new File(pictures, "cover.0").toPath(), new byte[3 * 1024 * 1024]);
        SettingActivity settings = launch(SettingActivity.class);
        TextView cacheSize = settings.findViewById(R.id.clear_cache).findViewById(R.id.tip);
        // The size is shown in whole megabytes: 3 × 1024 × 1024 bytes appear as 3M.
        assertEquals("3M", cacheSize.getText().toString());
        click(settings.findViewById(R.id.clear_cache));
        assertEquals("0M", cacheSize.getText().toString());
        assertFalse(new File(pictures, "cover.0").exists());
        // A fresh UserManager, reading saved state, still finds the user, so clearing the cache
        // keeps the log-in.
        assertTrue(new UserManager().isLogin());

        click(settings.findViewById(R.id.check_update));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("检测到最新版本V1.2.0，是否立即更新"));
        click(update.findViewById(R.id.tv_dialog_confirm));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Building the IntentService and calling handleIntent runs the download on the test
        // thread, so it has finished when the next line runs.
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        File apk = new File(StorageUtils.getCacheDirectory(settings), "gurus-1.2.0.apk");
        // The downloaded file is named after the offered version and must hold the full 64 KiB the
        // server sends.
        assertEquals(64 * 1024, apk.length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // When the download ends, an activity is started with the APK MIME type so the system
        // installer can open the file.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("下载完成,准备安装", toast());
    }

    @Test
    public void feedbackWithContentAndAScreenshotReachesTheServer() throws IOException {
        signIn();
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        click(feedback.findViewById(R.id.add_pic));
        PictureSelectionConfig.listener.onResult(List.of(picture("screen.png")));
        // Idling lets the picked screenshot be added to the form before submitting.
        idle();
        type(feedback.findViewById(R.id.content), "视频有时卡顿");
        type(feedback.findViewById(R.id.contact), PHONE);
        click(feedback.findViewById(R.id.submit));
        waitFor(feedback::isFinishing);
        Map<String, String> received = server().feedbacks().get(0);
        assertEquals("视频有时卡顿", received.get("content"));
        assertEquals(PHONE, received.get("contact"));
        // The screenshots arrive as a JSON array of uploaded paths; the raw value is the failure
        // message.
        assertTrue(received.get("screenshots"), JSON.parseArray(received.get("screenshots")).getString(0).startsWith("upload/"));
    }
}
