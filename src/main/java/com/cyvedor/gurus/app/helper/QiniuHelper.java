/*
 * Uploads local files to Qiniu with an upload token supplied by the caller. Each call builds a
 * fresh UploadManager, aimed either at the SDK's default zone or at the host named by
 * App.SERVER_PROPERTY. A single file reports progress through the SDK's progress hook. A list of
 * files goes up one at a time, each completion starting the next call and adding its key to the
 * caller's JSONArray.
 */
package com.cyvedor.gurus.app.helper;

import com.cyvedor.gurus.app.App;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Uploads files to Qiniu. Each upload succeeds with the file's key, its address relative to the
 * media host.
 */
public class QiniuHelper {

    /** The upload service's own zone, or the server that the app is pointed at by its setting. */
    private static UploadManager uploadManager() {
        // This is the same property App reads for the API server, so when it is set, uploads and
        // API calls both go to that one host.
        String server = System.getProperty(App.SERVER_PROPERTY);
        if (server == null) {
            return new UploadManager();
        }
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{server.replaceFirst("^https?://", "")}))
                .useHttps(server.startsWith("https"))
                .build();
        return new UploadManager(config);
    }

    private static String newKey(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Keeps the extension after the last dot under a random name: photo.jpg becomes
        // upload/<uuid>.jpg, a.tar.gz keeps only .gz, and a name with no dot gets no extension.
        return "upload/" + UUID.randomUUID() + (dot >= 0 ? name.substring(dot) : "");
    }

    public static void uploadImg(File file, String token, UploadImgCallback callback) {
        uploadManager().put(file, newKey(file), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // Hands back the key that Qiniu reports; the JSONArray argument is always null
                    // here.
                    callback.success(key, null);
                } else {
                    callback.fail();
                }
            }
        }, new UploadOptions(null, null, false, (key, percent) -> callback.progress(percent), null));
    }

    /** Uploads files from startIndex on, one after another, adding each key to keys. */
    public static void uploadImgs(List<File> files, String token, JSONArray keys, UploadImgsCallback callback, int startIndex) {
        // Base case. When startIndex is past the end, or the list is empty, success fires with
        // keys as filled so far.
        if (startIndex >= files.size()) {
            callback.success(keys);
            return;
        }
        File file = files.get(startIndex);
        uploadManager().put(file, newKey(file), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // Keys come out in file order, because the next upload starts only from this
                    // completion.
                    keys.put(key);
                    // This is the fraction done after this file: with 4 files, finishing index 1
                    // gives (1+1)/4.0 = 0.5, and the last file always gives 1.0.
                    callback.progress((startIndex + 1) / (double) files.size());
                    uploadImgs(files, token, keys, callback, startIndex + 1);
                } else {
                    // A failure stops the chain: later files are not uploaded, fail is called, and
                    // keys keeps the keys of the earlier files.
                    callback.fail();
                }
            }
        }, null);
    }

    /**
     * success receives the uploaded key as url.
     */
    public interface UploadImgCallback {
        void success(String url, JSONArray jsonArray);

        void progress(double percent);

        void fail();
    }

    public interface UploadImgsCallback {
        void success(JSONArray jsonArray);

        void progress(double percent);

        void fail();
    }
}
