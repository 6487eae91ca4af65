/*
 * Downloads a package file named by the "url" extra on the IntentService worker thread. It writes
 * the file to the app cache directory under the URL's last path segment and shows percentage
 * progress in one notification. When the stream ends it sets "is_first" in SPUtils, starts the
 * system installer, and removes the notification. If "is_forced" was set, the app exits once the
 * installer has started. Any failure during download is only logged, and a partly written file
 * stays in place; both streams are always closed in the finally block.
 */
package com.cyvedor.gurus.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.cyvedor.gurus.R;
import com.cyvedor.gurus.app.App;
import com.cyvedor.gurus.app.helper.ToastProxy;
import com.cyvedor.libcommon.utils.SPUtils;
import com.cyvedor.libcommon.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

public class DownloadService extends IntentService {
    private static final String TAG = "DownloadService";
    /**
     * Each read fills at most 10 KiB.
     */
    private static final int BUFFER_SIZE = 10 * 1024;
    /**
     * One fixed ID is used by updateProgress and by the final cancel, so every update replaces the
     * same notification.
     */
    private static final int NOTIFICATION_ID = 0;

    private NotificationManager mNotifyManager;
    private Notification.Builder mBuilder;
    /**
     * Read from each intent, then consulted in installApk after the installer starts.
     */
    private boolean isForced = false;

    public DownloadService() {
        super("DownloadService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The builder is rebuilt for each intent and uses the app's label as its title and the
        // app's icon.
        mBuilder = new Notification.Builder(this);
        String title = getString(getApplicationInfo().labelRes);
        int icon = getApplicationInfo().icon;
        mBuilder.setContentTitle(title).setSmallIcon(icon);

        String urlStr = intent.getStringExtra("url");
        isForced = intent.getBooleanExtra("is_forced", false);
        InputStream in = null;
        FileOutputStream out = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            // Connect and read each time out after 10 seconds, and the resulting exception ends in
            // the catch below.
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Charset", "UTF-8");
            // The bytes are saved as they come, so the package is asked for uncompressed.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.connect();
            // getContentLength gives -1 when the server sends no length, which is why the progress
            // is computed only when this is positive.
            long bytetotal = urlConnection.getContentLength();
            long bytesum = 0;
            int byteread = 0;
            in = urlConnection.getInputStream();
            File outDir = StorageUtils.getCacheDirectory(this);
            // The file name is the text after the last slash; for example, a URL ending in
            // "/files/app.apk" saves "app.apk" in the cache directory.
            String filename = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.length());
            File apkFile = new File(outDir, filename);
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[BUFFER_SIZE];

            int oldProgress = 0;
            while ((byteread = in.read(buffer)) != -1) {
                bytesum += byteread;
                out.write(buffer, 0, byteread);
                // An unknown length (-1) shows no progress.
                int progress = bytetotal > 0 ? (int) (bytesum * 100L / bytetotal) : 0;
                // 进度与之前进度相等时不更新
                if (progress != oldProgress) {
                    // Example: with 2,000,000 bytes in total, after three 10 KiB reads bytesum is
                    // 30,720 and progress is 3,072,000 / 2,000,000 = 1, so the notification
                    // changes about once per whole percent, not once per read.
                    updateProgress(progress);
                }
                oldProgress = progress;

            }
            ToastProxy.showShort("下载完成,准备安装");
            installApk(apkFile);
            // The notification is removed only after the installer has been started.
            mNotifyManager.cancel(NOTIFICATION_ID);
        } catch (Exception e) {
            Log.e(TAG, "download apk file error");
            Timber.tag(TAG).e(e);
        } finally {
            // Each stream is closed in its own try, so a failure closing one still closes the
            // other.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }

            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void updateProgress(int progress) {

        // The bar's maximum is 100, matching the percentage computed in the loop.
        mBuilder.setContentText(getString(R.string.android_auto_update_download_progress, progress)).setProgress(100, progress, false);
        // FLAG_CANCEL_CURRENT replaces the pending intent from the previous update each time.
        PendingIntent pendingintent = PendingIntent.getActivity(this, NOTIFICATION_ID, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingintent);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void installApk(File file) {
        // The "is_first" flag is set to true before the installer is started.
        SPUtils.getInstance().put("is_first", true);
        Intent installIntent = new Intent("android.intent.action.VIEW");
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // chmod 644 makes the file readable by other processes. The process is started without
            // waiting for it, and an IOException is ignored.
            String[] command = {"chmod", "644", file.toString()};
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.start();
        } catch (IOException ignored) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.cyvedor.gurus.app.fileProvider", file);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        try {
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
            // which was added above.
            getApplicationContext().startActivity(installIntent);
            if (isForced) {
                // The app exits only if startActivity returned without throwing. When no app can
                // open the file, the catch shows a toast and the app keeps running.
                App.getInstance().exitSystem();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastProxy.showShort("没有找到打开此类文件的程序");
        }
    }

}
